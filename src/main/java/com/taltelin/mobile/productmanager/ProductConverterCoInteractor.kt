/*
 * Turns enriched products into cart products and fills in their list and cart quantities through
 * ProductConverter. The list quantities use the division and store numbers from lafSelectors, and
 * the cart quantities use the cart held by cartHelper. run and convertToListOnly do the conversion
 * on the IO dispatcher. updateCartAndListData and updateListQuantities refresh the quantities on
 * lists that were already converted.
 */
package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductConverterCoInteractor @Inject constructor(
    val kontext: TaltelinContext,
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors
) {

    suspend fun <T> run(
        products: List<T>,
        basketType: BasketType
    ): List<CartProduct> where T : EnrichedProduct {
        // The whole conversion runs on the IO dispatcher, so the caller's thread is not blocked.
        return withContext(Dispatchers.IO) {
            if (products.isEmpty()) {
                return@withContext emptyList<CartProduct>()
            }

            val converter = ProductConverter

            // The quantity calls below do not use their return values. This list from
            // convertToCartProducts is what the method returns.
            val convertedList = converter.convertToCartProducts(kontext, products)

            // Here list quantities are filled in before cart quantities. updateCartAndListData
            // does these two steps in the reverse order.
            converter.getListQuantity(kontext, convertedList, lafSelectors.divNumber(), lafSelectors.storeNumber())
            converter.getCartQuantity(convertedList, basketType, cartHelper)

            convertedList
        }
    }

    /**
     * Unlike the other methods, this one does not switch dispatcher, so it runs on the caller's
     * thread.
     */
    fun updateCartAndListData(
        searchResults: List<CartProduct>,
        isCartEnabled: Boolean,
        basketType: BasketType
    ) {
        val converter = ProductConverter

        // List quantities are refreshed in both branches. Cart quantities are refreshed only when
        // isCartEnabled is true.
        when {
            isCartEnabled -> {
                converter.getCartQuantity(searchResults, basketType, cartHelper = cartHelper)
                converter.getListQuantity(kontext, searchResults, lafSelectors.divNumber(), lafSelectors.storeNumber())
            }
            else -> converter.getListQuantity(
                kontext,
                searchResults,
                lafSelectors.divNumber(),
                lafSelectors.storeNumber()
            )
        }
    }

    suspend fun convertToListOnly(products: List<EnrichedProduct>?): List<CartProduct> {
        return withContext(Dispatchers.IO) {
            // A null input gives an empty result. An empty list still goes through the conversion,
            // which skips cart quantities.
            if (products != null) {
                val converter = ProductConverter

                val convertedList = converter.convertToCartProducts(kontext, products)

                converter.getListQuantity(kontext, convertedList, lafSelectors.divNumber(), lafSelectors.storeNumber())
                convertedList
            } else {
                emptyList()
            }
        }
    }

    suspend fun updateListQuantities(products: List<CartProduct>) {
        return withContext(Dispatchers.IO) {
            ProductConverter.getListQuantity(kontext, products, lafSelectors.divNumber(), lafSelectors.storeNumber())
        }
    }
}
