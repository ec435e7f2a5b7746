/*
 * Link payload inside an alert; only the to and deepLink targets may be null, defaulting to null.
 */
package com.taltelin.mobile.alerts.network.contract

data class AlertItemLinkData(
    val size: String,
    val kind: String,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val children: String,
    val to: String ? = null,
    val deepLink: String ? = null,
    val implied: Boolean,
    val inverse: Boolean
)
