package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Whether an entry was added to a shopping list from the weekly ad: the ad, its item and the
 * layout it was viewed in.
 */
sealed class AddToListWeeklyAd {

    data class IsFromWeeklyAd(
        val weeklyAdId: String,
        val weeklyAdItemId: String,
        val weeklyAdType: AnalyticsObject.WeeklyAdView?
    ) : AddToListWeeklyAd()

    object IsNotFromWeeklyAd : AddToListWeeklyAd()
}
