package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Telemetry

/**
 * Sets up push notifications when the application starts.
 */
object PushNotificationManager {

    /**
     * Starts the push controller when the app was registered for push before; the start itself
     * runs in the background, so this returns at once.
     */
    fun setup(application: MyApplication) {
        Telemetry.record("start push notifications", PushNotificationsStarter(application))
    }
}
