/*
 * Pairs an optional Schema with optional AlertItemLinkData; both default to null.
 */
package com.taltelin.mobile.alerts.network.contract

public data class Link(
    public val schema: Schema? = null,
    public val data: AlertItemLinkData? = null,
)
