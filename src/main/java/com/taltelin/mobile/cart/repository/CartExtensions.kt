/*
 * Converts cart items and enriched products into CartItem objects, and copies cached cart
 * quantities onto product lists. Each product's quantities are cleared first, then refilled from
 * the cart items cached under its upc, with each item passing its quantity and its fulfillment's
 * modality type.
 */
package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.modality.ModalityType

/**
 * Builds a copy of the receiver that keeps its fulfillment, modality, instructions, preferred sub,
 * dates and id, and replaces only the substitute flag.
 */
fun CartItem.toCartItem(allowSubstitute: Boolean): CartItem {
    return CartItem(this, itemFulfillmentToModalityType().value).apply {
        itemFulfillment = this@toCartItem.itemFulfillment
        isAllowSubstitutes = allowSubstitute
        // a quantity of 0 is stored as 1
        cartQuantity = if (this@toCartItem.cartQuantity == 0) 1 else this@toCartItem.cartQuantity
        specialInstructions = this@toCartItem.specialInstructions
        preferredSub = this@toCartItem.preferredSub
        createdDate = this@toCartItem.createdDate
        itemId = this@toCartItem.itemId
    }
}

fun EnrichedProduct.toCartItem(modalityType: ModalityType): CartItem =
    CartItem(this, modalityType.value)

/**
 * @param cache cart items keyed by the product's "upc"
 */
fun List<CartProduct>?.setCartQuantitiesForProducts(cache: Map<String, List<CartItem>>) {
    this?.forEach { product ->
        product.clearCartQuantities()

        // A product whose upc has no cache entry gets null here, so it keeps cleared quantities.
        val cartItems = cache[product.upc]
        setCartQuantity(cartItems, product)
    }
}

private fun setCartQuantity(cartItems: List<CartItem>?, productQuantity: ProductQuantity) {
    // A null list passes nothing to the product.
    cartItems?.forEach { cartItem ->
        productQuantity.setCartQuantity(
            cartItem.cartQuantity,
            cartItem.itemFulfillmentToModalityType()
        )
    }
}
