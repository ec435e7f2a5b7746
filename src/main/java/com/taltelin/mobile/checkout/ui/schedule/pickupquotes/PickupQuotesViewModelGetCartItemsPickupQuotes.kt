package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import com.taltelin.mobile.checkout.domain.Quotes

/**
 * Returns the pickupQuotes for an item list
 * @param cartItems: items for quoting
 */
internal suspend fun PickupQuotesViewModel.pickupQuotesForCart(cartItems: List<com.taltelin.mobile.cart.domain.CartItem>): Quotes? {
    // Quotes are fetched at the checkout store's location; a null storeDetails throws
    // NullPointerException.
    val storeDetails = clickListCheckout.checkoutModality.storeDetails!!
    return getPickupQuotes(
        cartItemsList = cartItems,
        location = storeDetails.location
    )
}
