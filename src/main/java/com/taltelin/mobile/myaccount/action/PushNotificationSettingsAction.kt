package com.taltelin.mobile.myaccount.action

import android.app.Activity

/**
 * Registers the device for push notifications from the push settings screen.
 */
interface PushNotificationSettingsAction {

    /**
     * Binds the action to the screen's [activity], which [pushSettingsCallback] represents.
     */
    fun init(activity: Activity, pushSettingsCallback: PushSettingsCallback)

    /**
     * @return true while the device still has to register for push.
     */
    fun callRegisterForPush(): Boolean

    /**
     * Sets up the receiver that the mapped GUID lookup answers to.
     */
    fun setDetachableResultsReceiver()

    fun clearReceiver()

    /**
     * Looks up the customer's mapped GUID, with which push is then registered.
     */
    fun getMappedGUID()
}
