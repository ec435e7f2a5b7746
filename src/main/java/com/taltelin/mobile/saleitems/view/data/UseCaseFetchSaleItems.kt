package com.taltelin.mobile.saleitems.view.data

import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.util.ProductFilterUtil
import com.taltelin.mobile.productmanager.ProductConverter
import javax.inject.Inject

/**
 * Fetches the sale items (yellow tags) from the product repository (Room), keeps those with a
 * fulfillment the store supports and converts them to cart products with their cart and list
 * quantities.
 */
class UseCaseFetchSaleItems @Inject constructor(
    private val productRepository: ProductRepository,
    private val taltelinContext: TaltelinContext,
    private val cartHelper: CartHelper,
    private val productFilterUtil: ProductFilterUtil,
    private val lafSelectors: LAFSelectors
) {

    suspend fun getSaleItems(): List<CartProduct> {
        val saleItems = productRepository.getYellowTagProducts()
        val filteredProducts = productFilterUtil.filterProductsBasedOnSupportedFulfillments(saleItems)
        return convertToCartProducts(filteredProducts)
    }

    /**
     * The stored yellow tags; changes when they are synced again. Each read asks the repository
     * again, so keep one reference when observing.
     */
    val saleItemsLiveData: LiveData<List<YellowTagEntity>>
        get() = productRepository.getYellowTagsLiveData()

    private suspend fun convertToCartProducts(products: List<EnrichedProduct>): List<CartProduct> {
        val cartProducts = ProductConverter.convertToCartProductsAsync(taltelinContext, products)

        // Check list for items added to cart already
        ProductConverter.getCartQuantityAsync(cartProducts, BasketType.FULFILLABLE, cartHelper)

        // Check for items on user's lists based on selected div & store number
        ProductConverter.getListQuantityAsync(
            taltelinContext,
            cartProducts,
            lafSelectors.divNumber(),
            lafSelectors.storeNumber()
        )
        return cartProducts
    }
}
