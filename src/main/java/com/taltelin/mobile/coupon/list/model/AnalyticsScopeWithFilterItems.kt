package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page whose coupons can be filtered and sorted; it reports the filters applied.
 */
interface AnalyticsScopeWithFilterItems : AnalyticsPageScope
