package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * The customer's answers: every actionable item with whether its substitutions are accepted.
 */
@JsonClass(generateAdapter = true)
data class SubstitutionsSubmission(
    val orderId: String,
    val actionableItems: List<ActionableItem>
)
