/*
 * Sends item, total-cart-quantity and view-options presses to navigateToPdp. An implementer only
 * supplies that one method, which receives the tapped position.
 */
package com.taltelin.mobile.components.recyclerview.listener

import com.taltelin.mobile.components.recyclerview.ProductViewHolder

interface ProductCardGoToPdpListener : ProductViewHolder.ItemPressListener,
    ProductViewHolder.ViewOptionsListener,
    ProductViewHolder.TotalCartQuantityListener {
    fun navigateToPdp(position: Int)

    override fun onItemPressed(position: Int) {
        navigateToPdp(position)
    }

    override fun onTotalCartQuantityPressed(position: Int) {
        navigateToPdp(position)
    }

    override fun onViewOptionsPressed(position: Int) {
        navigateToPdp(position)
    }
}
