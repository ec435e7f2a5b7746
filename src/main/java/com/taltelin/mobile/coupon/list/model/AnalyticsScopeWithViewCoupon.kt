package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page that reports coupons being viewed, under [viewCouponComponentName].
 */
interface AnalyticsScopeWithViewCoupon : AnalyticsPageScope {
    val viewCouponComponentName: ViewCouponComponentName
}
