/*
 * Describes the add-to-cart analytics context that a product carousel supplies, on top of
 * AnalyticsScopeWithAddToCart. Implementers must supply only the page name and the basket ID type.
 * Every other source flag defaults to its "not from" value, so a scope overrides just the sources
 * that apply to it.
 */
package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithAddToCart
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType

public interface ProductCarouselScopeWithAddToCart : AnalyticsScopeWithAddToCart {
    public val addToCartPageName: AnalyticsPageName
    public val addToCartSearch: AddToCartSearch get() = AddToCartSearch.IsNotFromSearch
    public val addToCartProductMegaEvent: ProductMegaEvent get() = ProductMegaEvent.IsNotFromMegaEvent
    public val addToCartProductRecipe: ProductRecipe get() = ProductRecipe.IsNotRecipe
    /**
     * A function rather than a property, so the basket ID type can differ for each add-to-cart
     * call depending on the basket ID and modality passed in.
     */
    public fun getAddToCartBasketIDType(basketId: String, modalityType: ModalityType): FulfillmentBasketIDType
    public val addToCartPostOrder: AddToCartPostOrder get() = AddToCartPostOrder.IsNotFromPostOrder
    /**
     * Null means no coupon is attached to the add-to-cart event.
     */
    public val addToCartBaseCoupon: BaseCoupon? get() = null
    public val addToCartFilter: AddToCartFilter get() = AddToCartFilter.IsNotFromFilter
}
