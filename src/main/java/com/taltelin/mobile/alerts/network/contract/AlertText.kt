/*
 * Pairs an optional Schema with optional AlertItemTextData; both default to null.
 */
package com.taltelin.mobile.alerts.network.contract

public data class AlertText(
    public val schema: Schema? = null,
    public val data: AlertItemTextData? = null,
)
