package com.taltelin.mobile.communityrewards.domain

/**
 * Defines possible screens that exist in the Community Rewards experience.
 *
 * A single activity ([CommunityRewardsActivity]) hosts these different views.
 */
sealed class CommunityRewardsView {

    // Shows org search screen
    object OrganizationSearch : CommunityRewardsView()

    // Shows the option to filter by org type
    object OrganizationTypeFilter : CommunityRewardsView()

    // Shows, updates, and removes current Community Rewards enrollment
    object CurrentEnrollment : CommunityRewardsView()
}
