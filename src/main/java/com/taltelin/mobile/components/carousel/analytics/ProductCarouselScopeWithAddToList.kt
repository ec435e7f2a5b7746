package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * Carousel add-to-list analytics. Every source defaults to its "not from" variant, so implementers
 * override only what applies. The event, the component and the page name have no default and must
 * be supplied.
 */
public interface ProductCarouselScopeWithAddToList {
    public val addToListEvent: AddToListEvent
    public val addToListComponentName: AddToListComponentName
    public val addToListPageName: AnalyticsPageName
    public val addToListSearch: AddToListSearch get() = AddToListSearch.IsNotFromSearch
    public val addToListFilter: AddToListFilter get() = AddToListFilter.IsNotFromFilter
    public val addToListPostOrder: AddToListPostOrder get() = AddToListPostOrder.IsNotFromPostOrder
    public val addToListWeeklyAd: AddToListWeeklyAd get() = AddToListWeeklyAd.IsNotFromWeeklyAd
    public val addToListProductRecipe: ProductRecipe get() = ProductRecipe.IsNotRecipe

    /**
     * No coupon is attached unless an implementer overrides this; the product's coupons are
     * reported then.
     */
    public val addToListBaseCoupon: BaseCoupon? get() = null
}
