package com.taltelin.mobile.pharmacy.refillslist.ui.pickup

import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation

/**
 * Contract between the first refill checkout step, where the pickup pharmacy and time are shown,
 * and its presenter.
 */
interface RxCartCheckoutPickupLocationContract {

    /**
     * The pickup location and time screen.
     */
    interface View {
        /** Formats the promise dates of the order summary for display. */
        fun formatDatesToDisplay()

        /** Shows the default and the soonest pickup times to choose from. */
        fun displayPromiseTime(defaultDateTimeParts: DateTimeParts, soonest: DateTimeParts)

        /** The pickup pharmacy was tapped. */
        fun handleCheckoutButtonClick(v: android.view.View)

        /** The pharmacy's phone number was tapped: dials it. */
        fun handlePharmacyPhoneNumberTap(phoneNumber: String)

        /** The default pickup time was chosen. */
        fun handlePickupDateTimeOption(v: android.view.View)

        /** The soonest pickup time was chosen. */
        fun handlePickupDateTimeOptionASAP(v: android.view.View)
    }

    /**
     * Pickup logic of the screen; choices go to the order being checked out.
     */
    interface Presenter {
        /** The refills of the order. */
        val refillsAddedToCart: List<PrescriptionRefill>

        fun attachView(view: View)

        fun setPickupStore(store: PharmacyPickupLocation)

        /** Whether the pickup pharmacy takes online payment. */
        fun isOnlinePayEnabledForStore(): Boolean

        fun setPayAtStore(payAtStore: Boolean)

        /** The chosen pickup time as the backend sent it (UTC). */
        fun setPromiseTime(promiseTime: String)

        /** The label of the chosen pickup time, as shown. */
        fun setPromiseTimeSelected(promiseTimeLabel: String)

        fun setPickupDateTime(dateTimeParts: DateTimeParts)

        /** Calendar days from today to [dateTimeParts]: 0 today, 1 tomorrow. */
        fun daysDifference(dateTimeParts: DateTimeParts): Int

        fun sendCompleteAnalyticsEvent()

        fun sendClickToCallAnalyticsEvent(phoneNumber: String)
    }
}
