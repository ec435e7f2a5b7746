package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page from which products are added to the cart, reported under [addToCartComponentName].
 */
interface AnalyticsScopeWithAddToCart : AnalyticsPageScope {
    val addToCartComponentName: AddToCartComponentName
}
