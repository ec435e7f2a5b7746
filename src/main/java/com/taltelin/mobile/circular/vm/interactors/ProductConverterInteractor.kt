/*
 * Converts enriched products into cart products, then fills in their quantities, all in one
 * suspending call. The conversion must come first because both quantity lookups work on the cart
 * products it returns. The cart lookup goes through the cart helper, and the list lookup uses the
 * division and store numbers read from the selectors at call time.
 */
package com.taltelin.mobile.circular.vm.interactors

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productmanager.ProductConverter
import javax.inject.Inject

/**
 * Turns products into cart products carrying their quantities in the cart and on the active list
 * (at the selected store).
 */
class ProductConverterInteractor @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors
) {

    suspend fun convertToCartProducts(products: List<EnrichedProduct>): List<CartProduct> {
        val cartProducts = ProductConverter.convertToCartProductsAsync(taltelinContext, products)
        // Only the fulfillable basket is read, so quantities held in other basket types are not
        // counted.
        ProductConverter.getCartQuantityAsync(cartProducts, BasketType.FULFILLABLE, cartHelper)
        ProductConverter.getListQuantityAsync(
            taltelinContext,
            cartProducts,
            lafSelectors.divNumber(),
            lafSelectors.storeNumber()
        )
        return cartProducts
    }
}
