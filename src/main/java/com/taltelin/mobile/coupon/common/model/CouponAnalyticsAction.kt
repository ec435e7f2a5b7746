package com.taltelin.mobile.coupon.common.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

/**
 * Navigations within the coupon lists.
 */
sealed class CouponAnalyticsAction(override val usageContext: UsageContext) : AnalyticsAction {
    /** The products of a coupon were opened ("shop all items"). */
    object ExpandShopAllItems : CouponAnalyticsAction(UsageContext.Custom("shop all items"))
}
