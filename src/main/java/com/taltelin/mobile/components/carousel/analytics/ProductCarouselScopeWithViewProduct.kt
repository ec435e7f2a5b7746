/*
 * Supplies the view-product analytics context for a carousel, on top of AnalyticsPageScope.
 * Implementers must give the page name and map each carousel position to a ViewProductComponent.
 * The mega event defaults to not-from-mega-event, and the filter lists and PZN tag default to
 * null.
 */
package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

public interface ProductCarouselScopeWithViewProduct : AnalyticsPageScope {
    public val viewProductPageName: AnalyticsPageName
    public val viewProductMegaEvent: ProductMegaEvent get() = ProductMegaEvent.IsNotFromMegaEvent
    public val filterChoice: List<String>? get() = null
    public val filterOption: List<String>? get() = null
    public fun loadViewComponentType(position: Int): ViewProductComponent
    public fun buildProductPZNTag(product: EnrichedProduct): String? = null
}
