package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName

/**
 * A page showing the products of coupons, from which they are added to the cart or the list.
 */
interface AnalyticsScopeWithProducts : AnalyticsScopeWithAddToCart {
    val addToListComponentName: AddToListComponentName
}
