package com.taltelin.mobile.pharmacy.refillslist.ui.submit

import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.components.mvp.AbstractPresenter
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo

interface RefillsCheckoutOrderDialogContract {
    interface View {

        /**
         * Show Back to Home which directs to the AppHome
         */
        fun showBackToAppHome()

        /**
         * Show Back to Home which directs to the Pharmacy Home/Menu after success
         */
        fun showBackToPharmacyHome()

        /**
         * Show Refills Total Estimated Pay
         */
        fun showRefillsTotalEstimatedPay()

        /**
         * Show the user has turned  on notification after refills order is success
         */
        fun showNotificationMessage()

        /**
         * Show the user has turned off notification after refills order is success
         */
        fun showEnrollInNotificationMessage()

        /**
         * Error occurred on return notification
         */
        fun showErrorOnNotificationReturn()
    }

    abstract class Presenter : AbstractPresenter<View>() {

        /**
         * Shown verbatim as the amount text, so any currency formatting happens here.
         */
        abstract fun getRefillsTotalEstimatedPay(): String

        abstract fun getNotificationMessage(
            pharmacyUserRepo: PharmacyUserRepo,
            activity: FragmentActivity?
        ): String

        /**
         * usage receives the tapped button's displayed label.
         */
        abstract fun sendCheckoutNotificationStartAnalyticsEvent(usage: String)

        /**
         * Show the back button leading either to the app home or to the pharmacy home
         */
        abstract fun toggleBackToAppHomeOrRxHome()

        /**
         * Toggle Notification actions
         */
        abstract fun toggleNotificationAction(pharmacyUserRepo: PharmacyUserRepo)

        /**
         * Read on every resume: true shows the success layout, false the error layout, so it must
         * be settled before the dialog is shown.
         */
        abstract val success: Boolean

        /**
         * true sends the back-to-pharmacy button to PharmacyMenuActivity, false to
         * PharmacyHomeActivity.
         */
        abstract val isPharmacyNewMenuEnabled: Boolean
    }
}
