/*
 * Alert payload; content fields default to null, but dismissible and showOnce are required.
 */
package com.taltelin.mobile.alerts.network.contract

data class AlertItemData(
    val kind: String ? = null,
    val heading: String ? = null,
    val text: AlertText ? = null,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val links: List<Link> ? = null
)
