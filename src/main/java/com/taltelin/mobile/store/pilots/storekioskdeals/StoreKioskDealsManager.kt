package com.taltelin.mobile.store.pilots.storekioskdeals

import android.content.Context
import android.net.Uri
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.StoreKioskDealNewAccountScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Manages relevant data and logic for in-store kiosk deal identifier.
 */
class StoreKioskDealsManager @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val preferencesManager: TaltelinPreferencesManager,
    private val firebaseAnalytics: FirebaseAnalyticsInterceptor
) {

    private val isFeatureEnabled: Boolean
        get() = configurationComponent
            .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.STORE_KIOSK_TRACK_NEW_ACCOUNT_CREATION)

    var storeKioskDealName: String
        /**
         * Get the most recent store kiosk deal name generated within the kiosk app.
         *
         * @return The string containing the deal name
         */
        get() = preferencesManager.getString(STORE_KIOSK_DEAL_NAME_KEY, "")
        /**
         * Set up the most recent store kiosk deal name generated within the kiosk app.
         *
         * @param value The String containing the deal name.
         */
        set(value) = preferencesManager.setString(STORE_KIOSK_DEAL_NAME_KEY, value)

    /**
     * Persists the last path segment of [shortUri] as the store kiosk deal name
     *
     */
    fun handleStoreKioskDynamicLinkUrl(shortUri: Uri) {
        // A URI with no path segments returns early and leaves any stored deal name as it is,
        // while an empty segment or a disabled feature clears it.
        val dealName = shortUri.lastPathSegment ?: return
        storeKioskDealName = if (isFeatureEnabled && dealName.isNotEmpty()) dealName else ""
    }

    /**
     * Log the new account created to firebase analytics.
     *
     * @param context The context
     */
    fun logNewAccountCreated(context: Context?) {
        // The feature flag is read again on every access, so turning it off also stops logging of
        // a deal name that was saved earlier.
        if (context != null && isFeatureEnabled && storeKioskDealName.isNotEmpty()) {
            firebaseAnalytics.logEvent(StoreKioskDealNewAccountScenario(storeKioskDealName), context)
            // Clearing after logging means each kiosk deal is reported for at most one account
            // creation.
            storeKioskDealName = ""
        }
    }

    companion object {
        private const val STORE_KIOSK_DEAL_NAME_KEY = "StoreKioskDealNameKey"
    }
}
