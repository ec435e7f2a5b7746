package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation

/**
 * Contract between the pay-at-store page of the refill payment method screen and its presenter.
 */
interface RefillPayAtStoreContract {

    interface View {
        /** Goes on to the order review, the last checkout step. */
        fun navigateToReviewOrder()
    }

    interface Presenter {
        /** The pharmacy the order is picked up (and paid) at; null before one is chosen. */
        val pickUpStore: PharmacyPickupLocation?

        fun attachView(view: View)

        /** Store text as shown on the page: each word capitalised, empty for null. */
        fun prepareText(text: String?): String

        /** "City, ST 12345", each part prepared like [prepareText] but the state upper case. */
        fun concatCityStZip(city: String?, state: String?, zip: String?): String

        /** The user chose to pay at the store and continues. */
        fun onContinue()

        fun sendCompleteAnalyticsEvent()
    }
}
