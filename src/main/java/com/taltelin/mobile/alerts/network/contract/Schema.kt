/*
 * Holds a required name and version string; AlertText and Link both reference it.
 */
package com.taltelin.mobile.alerts.network.contract

public data class Schema(
    public val name: String,
    public val version: String,
)
