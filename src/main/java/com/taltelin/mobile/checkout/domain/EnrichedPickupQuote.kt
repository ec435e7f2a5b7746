package com.taltelin.mobile.checkout.domain

/**
 * The pickup options of one store, from all quotes for it.
 *
 * @property storeId the division and store number, e.g. "01400512".
 */
data class EnrichedPickupQuote(
    val storeId: String,
    val options: MutableList<EnrichedQuoteOption>
)
