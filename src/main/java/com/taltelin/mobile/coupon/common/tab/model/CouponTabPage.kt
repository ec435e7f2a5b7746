package com.taltelin.mobile.coupon.common.tab.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCustomerFacingServiceError
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithFilterItems
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts

/**
 * The pages of the coupon tabs, with the names their analytics events report. Coupons are
 * viewed, clipped (or loaded), searched and their products added to the cart or a list there.
 */
sealed class CouponTabPage(
    val tabType: CouponTabType,
    override val pageName: AnalyticsPageName,
    override val viewCouponComponentName: ViewCouponComponentName
) : AnalyticsScopeWithCoupons,
    AnalyticsScopeWithLoadCoupon,
    AnalyticsScopeWithLoadCashBackDeal,
    AnalyticsScopeWithProducts,
    AnalyticsScopeWithFilterItems,
    AnalyticsScopeWithCustomerFacingServiceError {

    override val componentName: ComponentName
        get() = viewCouponComponentName.value

    override val loadCouponComponentName: ViewCouponComponentName
        get() = viewCouponComponentName

    override val addToCartComponentName: AddToCartComponentName
        get() = AddToCartComponentName.CouponCarousel

    override val addToListComponentName: AddToListComponentName
        get() = AddToListComponentName.CouponCarousel

    /** Every coupon that can be clipped, with the page's eSpots among them. */
    object AllCoupons : CouponTabPage(
        CouponTabType.AllCoupons,
        AnalyticsPageName.Coupons.AllCoupons,
        ViewCouponComponentName.Coupons
    ), AnalyticsScopeWithEspots {
        override val espotComponent: EspotComponent = EspotComponent.Espot
        override val makeAGoodImpressionComponent: MakeAGoodImpressionComponent = MakeAGoodImpressionComponent.Espot
    }

    /** The coupons clipped to the customer's card. */
    object MyCoupons : CouponTabPage(
        CouponTabType.MyCoupons,
        AnalyticsPageName.Coupons.MyCouponsClipped,
        ViewCouponComponentName.MyCoupons
    )

    /** Every cash back deal that can be loaded. */
    object CashBackDeals : CouponTabPage(
        CouponTabType.CashBackDeals,
        AnalyticsPageName.SavingsCenter.CashBack,
        ViewCouponComponentName.Coupons
    )

    /** The cash back deals loaded to the customer's card. */
    object LoadedDeals : CouponTabPage(
        CouponTabType.LoadedDeals,
        AnalyticsPageName.SavingsCenter.CashBack,
        ViewCouponComponentName.MyCoupons
    )
}
