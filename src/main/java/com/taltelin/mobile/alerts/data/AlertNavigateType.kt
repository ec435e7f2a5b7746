/*
 * Describes where tapping an alert leads: a deep link URI, a web URL, or the alert's detail
 * screen.
 */
package com.taltelin.mobile.alerts.data

sealed class AlertNavigateType {
    data class DeepLink(val uri: String): AlertNavigateType()
    data class WebLink(val url: String): AlertNavigateType()
    object AlertDetail : AlertNavigateType()
}
