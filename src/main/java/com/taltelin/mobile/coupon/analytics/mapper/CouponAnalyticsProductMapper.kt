/*
 * Turns an optional product plus the active modality type into a one-element list of view or load
 * coupon analytics data, or null when there is no product.
 */
package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

object CouponAnalyticsProductMapper {
    /**
     * A null product yields null rather than an empty list; otherwise the list holds exactly the
     * one ProductAnalyticBuilder result.
     */
    fun buildViewCouponProduct(
        product: EnrichedProduct?,
        activeModalityType: ModalityType
    ): List<ProductValueBuilder.ViewCouponProduct>? = product?.let {
        listOf(
            ProductAnalyticBuilder.getViewCouponProductAnalyticData(
                it,
                activeModalityType
            )
        )
    }

    /**
     * Same shape as buildViewCouponProduct, but built with the load-coupon builder and type.
     */
    fun buildLoadCouponProduct(
        product: EnrichedProduct?,
        activeModalityType: ModalityType
    ): List<ProductValueBuilder.LoadCouponProduct>? = product?.let {
        listOf(
            ProductAnalyticBuilder.getLoadCouponProductAnalyticData(
                it,
                activeModalityType
            )
        )
    }
}
