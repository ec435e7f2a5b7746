package com.taltelin.mobile.components.network_notification

/**
 * Whether the device has a network connection to the internet.
 */
sealed class NetworkStatus {
    /** A network with internet access is connected. */
    object Available : NetworkStatus()

    /** No network with internet access is connected. */
    object Unavailable : NetworkStatus()
}
