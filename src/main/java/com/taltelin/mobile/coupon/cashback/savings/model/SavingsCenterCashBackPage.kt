package com.taltelin.mobile.coupon.cashback.savings.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCustomerFacingServiceError
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts

/**
 * The cash back section of the savings center (and the cash out screens sharing its balance):
 * cash back deals are viewed and loaded there, their products added to the cart or a list.
 */
object SavingsCenterCashBackPage :
    AnalyticsScopeWithCoupons,
    AnalyticsScopeWithLoadCashBackDeal,
    AnalyticsScopeWithProducts,
    AnalyticsScopeWithCustomerFacingServiceError {

    override val pageName: AnalyticsPageName
        get() = AnalyticsPageName.SavingsCenter.CashBack

    override val componentName: ComponentName
        get() = ComponentName.Cashback

    override val viewCouponComponentName: ViewCouponComponentName
        get() = ViewCouponComponentName.Coupons

    override val addToCartComponentName: AddToCartComponentName
        get() = AddToCartComponentName.CouponCarousel

    override val addToListComponentName: AddToListComponentName
        get() = AddToListComponentName.CouponCarousel
}
