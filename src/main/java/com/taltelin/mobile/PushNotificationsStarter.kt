package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.push.impl.PushManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * If the app was previously registered for push notifications, initializes the
 * push controller on the IO dispatcher.
 */
internal class PushNotificationsStarter(
    private val application: MyApplication
) : (Telemetry.Scope) -> Unit {

    override fun invoke(scope: Telemetry.Scope) {
        if (PushNotificationsOnboardingHelper.isRegisteredForPush(application.taltelinPreferencesManager)) {
            // The registration check runs synchronously, but init runs on IO, so invoke returns
            // before the controller is ready.
            application.appDefaultScope.launch(Dispatchers.IO) {
                PushManager.getControllerInstance().init(application)
            }
        }
    }
}
