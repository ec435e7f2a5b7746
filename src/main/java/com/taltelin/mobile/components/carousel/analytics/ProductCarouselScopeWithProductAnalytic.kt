/*
 * Carousel contract for product analytics: implementers build a ProductAnalytic from a product and
 * its position, and basketID is an empty string unless overridden.
 */
package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

public interface ProductCarouselScopeWithProductAnalytic : AnalyticsPageScope {
    public val basketID: String get() = ""
    public fun buildProductAnalytic(
        position: Int,
        product: EnrichedProduct,
    ): ProductAnalytic
}
