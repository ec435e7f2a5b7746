/*
 * Holds an alert item's text as two required strings, text and plainText.
 */
package com.taltelin.mobile.alerts.network.contract

public data class AlertItemTextData(
    public val text: String,
    public val plainText: String,
)
