package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsSearchMapper
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsBaseCoupon
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsLoadCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * A cash back deal of a coupon page was loaded to the card. Reported as a coupon load under the
 * page's cash back component; a cash back deal has no qualifying product of its own.
 *
 * @param analytics where the deals came from: section and search.
 * @param position the deal's place in its list.
 */
data class LoadCashBackDealDomainScenario(
    val scope: AnalyticsScopeWithLoadCashBackDeal,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: Position
) : Scenario {
    override val parameters: Map<String, Any?>
        get() {
            val section = analytics.section?.let {
                CouponSection.IsFromCouponSection(it.clicklistOffers, it.numberOfItemsPerRow)
            } ?: CouponSection.IsNotFromCouponSection
            val full = coupon as? Coupon
            val loadCashBackDeal = coupon.toAnalyticsBaseCoupon().toAnalyticsLoadCoupon(
                full?.taltelinId,
                full?.modalities,
                full?.monetizationDetails != null,
                section
            )
            // Built as a coupon load, then reported under the page's own cash back component.
            val componentName = scope.loadCashBackDealComponentName
            return LoadCouponScenario(
                componentName = ViewCouponComponentName.Coupons,
                pageName = scope.pageName,
                component = listOf(loadCashBackDeal),
                search = CouponAnalyticsSearchMapper.buildLoadCouponSearch(
                    analytics.searchData?.term,
                    analytics.searchData?.let { AnalyticsObject.SearchType.CouponSearch }
                ),
                recipe = LoadCouponRecipe.IsNotFromRecipe,
                products = null,
                categoryNameUC = analytics.categoryName
            ).parameters + (componentName.key to componentName.value)
        }
}
