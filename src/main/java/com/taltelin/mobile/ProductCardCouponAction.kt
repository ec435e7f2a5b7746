package com.taltelin.mobile

import android.content.Context
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * What the coupon of a product card does: clip it to the card, unclip it, and explain special
 * offers. The outcome of a clip or unclip goes to the [CouponActionListener].
 */
interface ProductCardCouponAction {

    /**
     * True when the user is signed in but has no shopper card to clip coupons to.
     */
    val isNotAuthenticatedWithShopperCard: Boolean

    /**
     * Clips the most relevant coupon of [enrichedProduct].
     */
    fun loadCoupon(enrichedProduct: EnrichedProduct, listener: CouponActionListener)

    /**
     * Unclips the most relevant coupon of [enrichedProduct].
     */
    fun removeCoupon(enrichedProduct: EnrichedProduct, listener: CouponActionListener)

    /**
     * Shows what a special offer is.
     */
    fun showSpecialOfferDialog(context: Context)
}
