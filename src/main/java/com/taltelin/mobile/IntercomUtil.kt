package com.taltelin.mobile

import android.app.Application
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.mobile.util.log.Log
import io.intercom.android.sdk.Intercom

/**
 * Sets up the Intercom messenger with the keys of the selected environment.
 */
object IntercomUtil {

    private const val LOG_TAG = "IntercomUtil"

    /**
     * Environment options that hold the Intercom keys.
     */
    private const val INTERCOM_API_KEY_OPTION = "intercomApiKey"
    private const val INTERCOM_APP_ID_OPTION = "intercomAppId"

    /**
     * Initializes Intercom once per process. An environment without both keys leaves Intercom
     * uninitialized, and the messenger unavailable.
     */
    fun initIntercom(application: Application, taltelinContext: TaltelinContext) {
        val environment = taltelinContext.getComponent(ApplicationEnvironmentComponent::class.java)
        val apiKey = environment.getOption(INTERCOM_API_KEY_OPTION)
        val appId = environment.getOption(INTERCOM_APP_ID_OPTION)
        if (apiKey.isNullOrBlank() || appId.isNullOrBlank()) {
            Log.d(LOG_TAG, "No Intercom keys in this environment, Intercom stays off")
            return
        }
        Intercom.initialize(application, apiKey, appId)
    }
}
