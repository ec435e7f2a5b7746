/*
 * Builds the analytics parameters for a coupon clipped to the card from a coupon page. The getter
 * derives the section and maps the coupon through toAnalyticsBaseCoupon and toAnalyticsLoadCoupon.
 * It then fills LoadCouponScenario with the scope's component and page, plus the search, product
 * and category taken from analytics.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsProductMapper
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsSearchMapper
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsBaseCoupon
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsLoadCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType

/**
 * A coupon of a coupon page was loaded (clipped) to the card.
 *
 * @param analytics where the coupons came from: section, search and product.
 * @param position the coupon's place in its list.
 */
data class LoadCouponDomainScenario(
    val scope: AnalyticsScopeWithLoadCoupon,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: Position,
    val activeModalityType: ModalityType?
) : Scenario {
    /**
     * Recomputed on every read with no caching; the map itself comes from
     * LoadCouponScenario.parameters.
     */
    override val parameters: Map<String, Any?>
        get() {
            // A section in analytics marks the coupon as shown in the coupons section and carries
            // its flag and row width. For example, clicklistOffers false with 3 per row gives
            // IsFromCouponSection(false, 3).
            val section = analytics.section?.let {
                CouponSection.IsFromCouponSection(it.clicklistOffers, it.numberOfItemsPerRow)
            } ?: CouponSection.IsNotFromCouponSection
            // Only a full Coupon carries the taltelin id, modalities and monetization details. For
            // a plain BaseCoupon all three are null, so the id is reported empty, the modalities
            // as not displayed and the load as not monetized.
            val full = coupon as? Coupon
            val loadCoupon = coupon.toAnalyticsBaseCoupon().toAnalyticsLoadCoupon(
                full?.taltelinId,
                full?.modalities,
                full?.monetizationDetails != null,
                section
            )
            // The search type is set only when search data exists. The product is reported with
            // the active modality, falling back to ModalityType.getDefaultModalityType() when none
            // is given.
            return LoadCouponScenario(
                componentName = scope.loadCouponComponentName,
                pageName = scope.pageName,
                component = listOf(loadCoupon),
                search = CouponAnalyticsSearchMapper.buildLoadCouponSearch(
                    analytics.searchData?.term,
                    analytics.searchData?.let { AnalyticsObject.SearchType.CouponSearch }
                ),
                recipe = LoadCouponRecipe.IsNotFromRecipe,
                products = CouponAnalyticsProductMapper.buildLoadCouponProduct(
                    analytics.product?.product,
                    activeModalityType ?: ModalityType.getDefaultModalityType()
                ),
                categoryNameUC = analytics.categoryName
            ).parameters
        }
}
