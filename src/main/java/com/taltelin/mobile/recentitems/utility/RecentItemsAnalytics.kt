package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType

/**
 * Recent Items Analytic event interface
 */
interface RecentItemsAnalytics {
    /**
     * fires the Recent Items Landing page
     */
    fun recentItemsPageLoaded()

    /**
     * Fires the PDP Scenario associated with this page.
     */
    fun pdp(item: EnrichedProduct, position: Int)

    /**
     * Fires for an Add To Cart interaction
     */
    fun addToCart(
        updatedProduct: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        quantity: Int,
        position: Int
    )
    /**
     * Fires for an Add To List interaction. The reported index is position + 1, so the first item,
     * at position 0, is sent as 1.
     */
    fun addToList(
        item: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        position: Int
    )

    /**
     * Fires for coupon interactions
     */
    fun couponAnalytic(action: ProductCouponAnalyticAction, position: Int, product: EnrichedProduct)
}
