/*
 * Holds an order's fulfillment id, three Double amounts and its TipRateItem list for JSON
 * conversion.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipRateOrder(
    val fulfillmentId: String,
    val totalBeforeTip: Double,
    val initialTip: Double,
    val maximumTip: Double,
    val items: List<TipRateItem>
)
