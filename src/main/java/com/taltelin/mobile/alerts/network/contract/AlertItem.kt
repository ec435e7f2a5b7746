/*
 * Response entry pairing an alert's schema with its payload data.
 */
package com.taltelin.mobile.alerts.network.contract

data class AlertItem (
    val schema: Schema,
    val data: AlertItemData
)
