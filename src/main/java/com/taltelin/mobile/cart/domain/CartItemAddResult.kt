package com.taltelin.mobile.cart.domain

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * What a bulk move of items into the cart did.
 *
 * @property modalityType the modality whose cart the items went into.
 * @property movedProducts the products that were moved.
 * @property cartItems the cart items written, new and updated.
 * @property addedQuantitiesMap the quantity added, by UPC.
 * @property totalCartQuantitiesMap the quantity in the cart afterwards, by UPC.
 * @property existingCartItemsUPCs the UPCs that were already in the cart.
 * @property unresolvedItems the items that could not be added; null when there are none.
 */
data class CartItemAddResult(
    val modalityType: ModalityType,
    val movedProducts: MutableList<EnrichedProduct> = mutableListOf(),
    val cartItems: MutableList<CartItem> = mutableListOf(),
    val addedQuantitiesMap: MutableMap<String, Int> = mutableMapOf(),
    val totalCartQuantitiesMap: MutableMap<String, Int> = mutableMapOf(),
    val existingCartItemsUPCs: MutableList<String> = mutableListOf(),
    var unresolvedItems: List<UnresolvedCartItem>? = null
) {
    companion object {
        /**
         * @return an empty result for a move into the cart of [modalityType].
         */
        @JvmStatic
        fun init(modalityType: ModalityType) = CartItemAddResult(modalityType)
    }
}
