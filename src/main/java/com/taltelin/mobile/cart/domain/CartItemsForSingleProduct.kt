package com.taltelin.mobile.cart.domain

/**
 * The cart items of one product, one per fulfillment it is in the cart with; empty for a product
 * not in the cart.
 */
data class CartItemsForSingleProduct(val cartItems: List<CartItem>) {

    /**
     * The special instructions stored for the product: those of the first of its items that has
     * any, or null.
     */
    val specialInstructions: String?
        get() = cartItems.firstOrNull { !it.specialInstructions.isNullOrBlank() }?.specialInstructions

    /**
     * @param fulfillmentType a fulfillment value, e.g. "CURBSIDE".
     * @return the quantity in the cart of that fulfillment; 0 when the product is not in it.
     */
    fun getCartQuantity(fulfillmentType: String): Int =
        cartItems.filter { it.itemFulfillment.equals(fulfillmentType, ignoreCase = true) }
            .sumOf { it.cartQuantity }
}
