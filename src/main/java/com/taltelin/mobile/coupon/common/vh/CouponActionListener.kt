package com.taltelin.mobile.coupon.common.vh

import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Receives what the customer does with a coupon view (see
 * [com.taltelin.mobile.commons.coupon.vh.CouponViewBinder]). Only taps on the coupon and on its
 * action button must be handled; the other events are optional.
 */
interface CouponActionListener {

    /** The coupon itself was tapped. */
    fun onCouponClick(coupon: BaseCoupon, position: Position)

    /** The coupon's action button (clip, unclip, sign in, add card) was tapped in [state]. */
    fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position)

    /** The special-program label of the coupon was tapped. */
    fun onSpecialCouponClick(coupon: BaseCoupon, state: CouponState, position: Position) {}

    /**
     * The "shop all items" button was tapped: opens or closes the coupon's products. Nothing
     * happens while their state is not known.
     */
    fun onShopAllItemsClick(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState?,
        position: Position
    ) {
        qualifyingProductsState?.let { onCouponShopAllItemsExpandCollapse(coupon, it, position) }
    }

    /** The coupon's products are to be opened or closed from [qualifyingProductsState]. */
    fun onCouponShopAllItemsExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    ) {}

    /** "View all" of the coupon's products was tapped. */
    fun onViewAllClick(coupon: BaseCoupon, position: Position) {}

    /** A product of the coupon can't be added any more often. */
    fun onMaxQuantityReached() {}

    /** A product of the coupon was tapped. */
    fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean = false
    ) {}

    /** A cart action was taken on a product of the coupon. */
    fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int
    ) {}
}
