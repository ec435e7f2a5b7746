package com.taltelin.mobile.substitutions.models.dtos

/**
 * The customer's answers: every actionable item with whether its substitutions are accepted.
 */
data class SubstitutionsSubmission(
    val orderId: String,
    val actionableItems: List<ActionableItem>
)
