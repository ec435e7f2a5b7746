package com.taltelin.mobile.modifyorder.viewmodels

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem

/**
 * Updates the given cart item in the modifiable basket through the cart helper.
 *
 * @param item the #CartItem to be updated.
 * @see CartHelper
 */
internal suspend fun ModifyOrderViewModel.updateItemRequest(item: CartItem) {
    // Always targets the MODIFIABLE basket, whatever basket the item came from.
    cartHelper.newUpdateCartItem(item, BasketType.MODIFIABLE)
}
