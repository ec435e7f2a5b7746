/*
 * Carries an optional list of AlertItem entries, which is null when omitted.
 */
package com.taltelin.mobile.alerts.network.contract

public data class AlertMessageResponse(
    public val alertItems: List<AlertItem>? = null,
)
