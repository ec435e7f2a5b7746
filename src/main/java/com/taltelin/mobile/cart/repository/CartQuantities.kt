package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Sets on each of [products] its quantities in the cart, read from [cache] (cart items by UPC, as
 * CartHelper.buildCartCacheSynchronous builds it); a product the cart lacks ends with none.
 * The plain-argument form of the List extension of the same name.
 */
fun setCartQuantitiesForProducts(products: List<CartProduct>?, cache: Map<String, List<CartItem>>) {
    products.setCartQuantitiesForProducts(cache)
}
