package com.taltelin.mobile.loyaltyrewards.data

/**
 * A rewards screen is either loading, in error, or showing a primary and a secondary month
 * summary.
 */
internal sealed class ViewState {
    data class RewardsSummaryState(
        val primaryMonthRewardsSummary: RewardsSummary,
        val secondaryMonthRewardsSummary: RewardsSummary
    ) : ViewState()
    object LoadingState : ViewState()
    object ErrorState : ViewState()
}
