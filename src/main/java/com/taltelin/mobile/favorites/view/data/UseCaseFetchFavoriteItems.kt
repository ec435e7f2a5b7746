/*
 * Builds the favorites list as cart products. getFavorites loads favorite products from the
 * repository, runs them through productFilterUtil's supported-fulfillment filter, then converts
 * what remains. Conversion creates the CartProduct list and hands it to two quantity lookups: one
 * against the FULFILLABLE basket and one against lists for the selected div and store.
 * favoritesLiveData separately exposes the repository's observable FavoritesEntity list, with no
 * filtering or conversion.
 */
package com.taltelin.mobile.favorites.view.data

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.util.ProductFilterUtil
import com.taltelin.mobile.productmanager.ProductConverter
import javax.inject.Inject

public class UseCaseFetchFavoriteItems @Inject
constructor(
    private val productRepository: ProductRepository,
    private val taltelinContext: TaltelinContext,
    private val cartHelper: CartHelper,
    private val productFilterUtil: ProductFilterUtil,
    private val lafSelectors: LAFSelectors
) {

    suspend fun getFavorites(): List<CartProduct> {
        val favorites = productRepository.getFavoriteProducts()
        val filteredProducts = productFilterUtil.filterProductsBasedOnSupportedFulfillments(favorites)
        return convertToCartProducts(filteredProducts)
    }

    val favoritesLiveData: LiveData<List<FavoritesEntity>>
        get() = productRepository.getFavoritesLiveData()

    @VisibleForTesting
    suspend fun convertToCartProducts(products: List<EnrichedProduct>): List<CartProduct> {
        // The list built here is passed to both quantity calls and then returned, so the caller
        // gets this same list instance after both calls finish.
        val cartProducts =
            ProductConverter.convertToCartProductsAsync(taltelinContext, products)

        // Check list for items added to cart already
        ProductConverter.getCartQuantityAsync(cartProducts, BasketType.FULFILLABLE, cartHelper)

        /**
         * Check for items on user's lists based on selected div & store number
         */
        val divNumber: String? = lafSelectors.divNumber()
        // Either selector may return null, and the value is passed on unchanged.
        val storeNumber: String? = lafSelectors.storeNumber()

        ProductConverter.getListQuantityAsync(taltelinContext, cartProducts, divNumber, storeNumber)

        return cartProducts
    }
}
