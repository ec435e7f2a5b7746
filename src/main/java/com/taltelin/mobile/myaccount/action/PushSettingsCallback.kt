package com.taltelin.mobile.myaccount.action

/**
 * Told when the push registration started from the push settings screen has answered.
 */
interface PushSettingsCallback {
    fun onReceiveResultReceived()
}
