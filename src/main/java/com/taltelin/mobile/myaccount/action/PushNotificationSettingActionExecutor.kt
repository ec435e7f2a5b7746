package com.taltelin.mobile.myaccount.action

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingContract
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.push.impl.PushManager
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.user.service.MappedGUIDIntentService

import javax.inject.Inject

/**
 * Action executor class to handle push notification settings actions.
 */
class PushNotificationSettingActionExecutor @Inject constructor(
    private val context: Context,
    private val preferencesManager: TaltelinPreferencesManager
) : PushNotificationSettingsAction, PushNotificationsOnboardingContract.View, DetachableResultsReceiver.Receiver {

    /**
     * Stays null until init runs; getMappedGUID starts nothing before then.
     */
    private var curActivity: Activity? = null
    var pushSettingCallback: PushSettingsCallback? = null

    var resultsReceiver: DetachableResultsReceiver? = null

    /**
     * True means push is not yet registered and registration is still needed.
     */
    override fun callRegisterForPush(): Boolean =
        !PushNotificationsOnboardingHelper.isRegisteredForPush(preferencesManager)

    /**
     * Set up a results receiver to get the results back from the service
     */
    override fun setDetachableResultsReceiver() {
        // Each call replaces the previous receiver without clearing it. Results arrive on the
        // Looper of the thread that made this call.
        resultsReceiver = DetachableResultsReceiver(Handler())
        resultsReceiver?.setReceiver(this)
    }

    override fun clearReceiver() {
        // Does nothing if no receiver has been set up.
        resultsReceiver?.clearReceiver()
    }

    override fun getMappedGUID() {
        // this guid is just passed and then registered to let the api know
        // how to send us messages
        val intent = MappedGUIDIntentService.buildIntentForMappedGUID(
            context,
            resultsReceiver
        )
        curActivity?.startService(intent)
    }

    override fun updatePrefsForNotNowOrNeverSelection() {
    }

    override fun updateTextToNever() {
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        /*
         * If we are successful, then register push with
         * the user specific guid and the email
         */
        if (resultCode == MappedGUIDIntentService.EXTRA_RESPONSE_CODE_MAPPED_GUID_SUCCESS && resultData != null) {
            val email = resultData.getString("email")
            val guid = resultData.getString("guid")
            // The injected context must be the Application, or this cast throws
            // ClassCastException.
            PushManager.getControllerInstance().register(
                context as Application,
                guid,
                email
            )
        }
        // Fires on every result, including failures and a null bundle, so callers cannot treat it
        // as proof of registration.
        pushSettingCallback?.onReceiveResultReceived()
    }

    /**
     * Init method
     *
     * @param activity
     * @param pushSettingsCallback
     */
    override fun init(activity: Activity, pushSettingsCallback: PushSettingsCallback) {
        curActivity = activity
        pushSettingCallback = pushSettingsCallback
    }
}
