package com.taltelin.mobile.components.product_card_coupon

/**
 * Remembers which product cards show their coupon expanded, by product UPC, so the state follows
 * the product when its card is recycled or moves.
 */
class ProductCardCouponExpandHelper {

    private val expandedUpcs = mutableSetOf<String>()

    /**
     * Expands the coupon of the product when collapsed, collapses it when expanded. A null UPC is
     * ignored.
     */
    fun handleExpandCollapse(upc: String?) {
        upc ?: return
        if (!expandedUpcs.remove(upc)) {
            expandedUpcs.add(upc)
        }
    }

    /**
     * Whether the coupon of the product is expanded; false for a null UPC.
     */
    fun isExpanded(upc: String?): Boolean = upc != null && upc in expandedUpcs
}
