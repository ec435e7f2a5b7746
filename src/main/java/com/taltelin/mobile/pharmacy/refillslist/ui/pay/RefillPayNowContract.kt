package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import com.taltelin.mobile.components.mvp.AbstractPresenter
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard

/**
 * Contract between the pay-now page of the refill payment method screen and its presenter.
 */
interface RefillPayNowContract {

    /**
     * The pay-now page: the card the order is paid with, or the button to add one.
     */
    interface View {
        /** Shows the add-card button: the customer has no saved card. */
        fun showAddCreditOrDebitCard()

        /** Shows only the progress bar while the cards load. */
        fun showCardLoading()

        /** Shows [card], marked when it is expired or lacks a billing address. */
        fun showSelectedCard(card: PaymentCard, isExpired: Boolean, isBillingAddressRequired: Boolean)

        /** Tells that the cards could not be loaded; closing it calls [Presenter.onResolveProblem]. */
        fun showErrorDialog(title: String?, message: String?)

        /** Offers to update the expired card or to use a different one. */
        fun showExpiredCardResolutionDialog(cardId: String, cardNumber: String, cardDescription: String)

        /** Offers to add the missing billing address or to use a different card. */
        fun showBillingAddressRequiredResolutionDialog(cardId: String, cardNumber: String, cardDescription: String)

        /** Opens the wallet page that adds a card at [addCardUrl]. */
        fun navigateToCardManagement(addCardUrl: String)

        /** Opens the wallet to pick a card; [cardId] is the one chosen so far. */
        fun navigateToCardSelection(cardId: String?)

        /** Opens the wallet page that edits card [cardId] at [editCardUrl]. */
        fun navigateToEditCard(cardId: String, editCardUrl: String)

        /** Goes on to the order review. */
        fun navigateToReviewOrder()

        fun showPayNowButton(isEnabled: Boolean)

        /** Hides the card details, leaving the choice of paying at the store. */
        fun hidePaymentDetails()
    }

    /**
     * Card logic of the pay-now page.
     */
    abstract class Presenter : AbstractPresenter<View>() {

        /** Loads the cards again and shows the chosen one, or the add-card button. */
        abstract fun onCheckCardValidity()

        /** The customer continues with the shown card. */
        abstract fun onContinue()

        abstract fun onAddCard()

        abstract fun onSelectNewCard()

        /** The error dialog was closed. */
        abstract fun onResolveProblem()

        /** A resolution dialog led to picking another card; [reason] names the dialog. */
        abstract fun onDialogSelectNewCard(reason: String)

        abstract fun onDialogSelectEditCard(cardId: String)

        /** Card [cardId] was added or edited in the wallet. */
        abstract fun onCardAdded(cardId: String)

        abstract fun onCardSelected(card: PaymentCard)

        abstract fun onCardSelected(cardId: String)

        abstract fun sendCustomerFacingErrorScenario(userFacingMessage: String)

        abstract fun sendAddPaymentMethodAnalyticsEvent()

        abstract fun sendViewPaymentMethodAnalyticsEvent()

        abstract fun sendEditPaymentMethodAnalyticsEvent()

        abstract fun sendCompleteAnalyticsEvent()
    }
}
