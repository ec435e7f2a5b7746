package com.taltelin.mobile.aislefeedback.domain

/**
 * A customer's report that a product was not found at its listed aisle: the product, the store,
 * the aisle it was looked for in, the reason picked from the drop-down and a free comment.
 */
data class AisleLocationFeedback(
    val upc: String,
    val division: String,
    val storeNumber: String,
    val aisleNumber: String,
    val comment: String,
    val cannotFindReasonCode: String
)
