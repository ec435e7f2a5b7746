/*
 * Callback contract through which a coupon view reports what the user does with its qualifying
 * products. Each call carries the coupon and a Position, so the handler can tell which coupon, and
 * for products which carousel slot, was touched.
 */
package com.taltelin.mobile.commons.coupon.listeners

import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Told what the user does with a coupon's qualifying products: opening or closing the list,
 * tapping a product, changing its quantity.
 */
interface QualifyingProductActionListener {

    /**
     * Receives the state the list was in when the button was pressed, which tells the handler
     * whether a load, a close or a retry is wanted.
     */
    fun onCouponShopAllItemsExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    )

    fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean
    )

    fun onMaxQuantityReached()

    /**
     * The product arrives here as a CartProduct, while a tap passes an EnrichedProduct.
     */
    fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int
    )
}
