package com.taltelin.mobile.loyaltyrewards.data

/**
 * Holds one month's rewards as text; only the balance can be null.
 */
internal data class RewardsSummary(
    val dateText: String,
    val currentBalanceText: String?,
    val expiryDateText: String
)
