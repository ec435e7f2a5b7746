package com.taltelin.mobile.pharmacy.refillslist.ui.cart

import android.app.Activity

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo

/**
 * Contract between the rx cart summary screen and its presenter.
 */
interface RxCartSummaryContract {

    /**
     * The rx cart summary screen.
     */
    interface View {
        /** Redraws the cart after its refills changed. */
        fun showRXCartWithUpdatedRefills()

        /** Asks whether the refill named displayMsg, at position in the cart, is to be removed. */
        fun showRemoveFromCartAlert(displayMsg: String, position: Int)

        /** Shows the empty cart. */
        fun showEmptyCartScreen()

        /** Shows the checkout alert banner. */
        fun showCheckoutAlert()

        /** Hides the checkout alert banner. */
        fun hideCheckoutAlert()
    }

    /**
     * Cart logic of the rx cart summary screen.
     */
    interface Presenter {
        fun attachView(view: View)

        /**
         * Removes refill from the cart of the pharmacy user.
         */
        fun removeIconHasBeenSelected(activity: Activity, pharmacyUserRepo: PharmacyUserRepo, refill: PrescriptionRefill)

        /**
         * The refills in the cart; the list is the order model's own.
         */
        fun getRefillsAddedToCart(): MutableList<PrescriptionRefill>

        fun sendStartAnalyticsEvent()

        fun sendRemoveScriptAnalyticsEvent()

        fun sendCustomerFacingServerScenario(userFacingMessage: String)
    }
}
