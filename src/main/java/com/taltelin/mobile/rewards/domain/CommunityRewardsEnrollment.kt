package com.taltelin.mobile.rewards.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One community rewards enrollment of the customer: the organization, whether it is the current
 * one, and what it received in the previous quarter. The no-argument form stands for "no
 * enrollment".
 */
data class CommunityRewardsEnrollment(
    @SerializedName("npoNumber") val npoNumber: String? = null,
    @SerializedName("npoName") val npoName: String? = null,
    @SerializedName("enrollmentDate") val enrollmentDate: Date? = null,
    @SerializedName("currentlyEnrolled") val isCurrentlyEnrolled: Boolean = false,
    @SerializedName("previousQuarterDonation") val previousQuarterDonation: Double = 0.0
)
