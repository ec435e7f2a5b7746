package com.taltelin.mobile.coupon.cashback.analytics.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.coupon.common.model.AnalyticsAction

/**
 * Navigations to and within the cash back screens.
 */
sealed class CashBackAnalyticsAction(override val usageContext: UsageContext) : AnalyticsAction {
    /** The cash back carousel was opened from the savings center banner. */
    object NavigateToCashBackCarousel : CashBackAnalyticsAction(UsageContext.Custom("cash back"))
}
