package com.taltelin.mobile.pharmacy.refillslist.ui.review

import com.taltelin.mobile.components.mvp.AbstractPresenter
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderPrescriptionRequest
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation

/**
 * Contract between the refill order review screen, the last step before the order is submitted,
 * and its presenter.
 */
interface RefillsCheckoutReviewOrderContract {

    /**
     * The order review screen.
     */
    interface View {
        /** Shows the pharmacy the order is picked up at, or nothing without one. */
        fun showPickupStoreInfo(taltelinStore: PharmacyPickupLocation?)

        /** Shows the card the order is paid with. */
        fun showSelectedCardInfo(card: PaymentCard?)

        /** Hides the card details, for an order paid at the pharmacy. */
        fun hideSelectedCardInfo()

        /** Submits the order from the submit button. */
        fun handleSubmitOrderClick(v: android.view.View?)

        fun showProgressDialog(messageId: Int)

        fun hideProgressDialog()

        /** Tells that the submit failed; unauthorized when the pharmacy session had ended. */
        fun showErrorDialog(unauthorized: Boolean)

        /** Moves on to the order confirmation. */
        fun navigateToSubmitOrder()

        /** Shows when the order is promised. */
        fun showPromiseTime()
    }

    /**
     * Review and submit logic of the screen.
     */
    abstract class Presenter : AbstractPresenter<View>() {

        abstract fun hasSubmitCompleted(): Boolean

        abstract fun sendCompleteAnalyticEvent()

        abstract fun sendCustomerFacingErrorScenario(userFacingMessage: String)

        abstract fun getRefillsAddedToCart(): List<PrescriptionRefill>

        abstract fun getPromiseTime(): String

        abstract fun getStoreInfo(): PharmacyPickupLocation?

        abstract fun getRefillsSubmitOrderPrescriptionRequest(): RefillsSubmitOrderPrescriptionRequest

        /** Shows or hides the card details, as the order is paid now or at the pharmacy. */
        abstract fun togglePaymentDetails()

        abstract fun resetPatientProfileIndexBeingUsedToDefault()

        abstract fun onSubmitOrder(
            submitOrderRequest: RefillsSubmitOrderPrescriptionRequest,
            taltelinContext: TaltelinContext
        )
    }
}
