package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The weekly ad item a product was viewed from: the ad (circular), the item and the layout it was
 * viewed in.
 */
data class ViewProductAd(
    val circularId: String,
    val circularItemId: String,
    val weeklyAdView: AnalyticsObject.WeeklyAdView
)
