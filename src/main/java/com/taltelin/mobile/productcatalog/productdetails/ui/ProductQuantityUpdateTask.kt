package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.productmanager.ProductConverter

/**
 * Loads, off the main thread, how many of the product on the details page are in the cart of
 * [basketType] and on the active shopping list at the store.
 */
class ProductQuantityUpdateTask(
    context: Context?,
    private val taltelinContext: TaltelinContext,
    private val product: EnrichedProduct,
    private val basketType: BasketType,
    private val cartHelper: CartHelper,
    private val divisionNumber: String?,
    private val storeNumber: String?
) : AsyncTaskLoader<CartProduct>(requireNotNull(context) { "A loader needs a context" }) {

    override fun loadInBackground(): CartProduct {
        val cartProduct = ProductConverter.convertToCartProducts(taltelinContext, listOf(product)).firstOrNull()
            ?: CartProduct(product)
        val cartProducts = listOf(cartProduct)
        ProductConverter.getCartQuantity(cartProducts, basketType, cartHelper)
        ProductConverter.getListQuantity(taltelinContext, cartProducts, divisionNumber, storeNumber)
        return cartProduct
    }
}
