package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToListCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType

/**
 * A qualifying product of a coupon was added to the shopping list from a coupon page.
 *
 * @param scopeProductForFriendsAndFamily the page the product was added from.
 * @param data where the coupons came from.
 * @param position the place of the coupon in its list.
 * @param activeModality the modality the product was added for.
 * @param item whether this was the product's first add to the list.
 */
data class AddToListDomainCouponScenario(
    val scopeProductForFriendsAndFamily: AnalyticsScopeWithProducts,
    val data: CouponAnalytics,
    val product: CartProduct,
    val coupon: BaseCoupon,
    val position: Position,
    val activeModality: ModalityType,
    val item: Boolean
) : Scenario {
    override val parameters: Map<String, Any?>
        get() = AddToListScenario(
            addToListEvent = AddToListEvent.AddToList,
            addToListComponentName = scopeProductForFriendsAndFamily.addToListComponentName,
            addToListPageName = scopeProductForFriendsAndFamily.pageName,
            addToListProduct = listOf(
                product.toAnalyticsAddToListProduct(initialAdd = item, modalityType = activeModality)
            ),
            addToListSearch = AddToListSearch.IsNotFromSearch,
            addToListFilter = AddToListFilter.IsNotFromFilter,
            addToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
            addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
            addToListCoupon = listOf(coupon.toAnalyticsAddToListCoupon()),
            index = AnalyticsObject.Index.Value(value = position.oneBasedPosition)
        ).parameters
}
