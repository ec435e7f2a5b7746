package com.taltelin.mobile.circular.vm

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.circular.vm.interactors.ProductConverterInteractor
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the products a weekly ad item applies to (its qualifying products) at a store, as cart
 * products with their cart and list quantities.
 */
class ProductsViewModel @Inject constructor(
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val productConverterInteractor: ProductConverterInteractor
) : ViewModel() {

    /**
     * The products of [upcs] sold at the store; UPCs the store does not carry are left out.
     */
    suspend fun getCartProducts(
        upcs: List<String>,
        taltelinBanner: TaltelinBanner,
        divisionNumber: String,
        storeNumber: String
    ): List<CartProduct> {
        if (upcs.isEmpty()) return emptyList()
        val products = withContext(Dispatchers.IO) {
            enrichedProductFetcher.getProductsForUpcs(divisionNumber, storeNumber, taltelinBanner.bannerKey, upcs)
        }
        return productConverterInteractor.convertToCartProducts(products)
    }

    companion object {
        /**
         * The UPCs the screens ask qualifying products for. No fixed UPCs are shipped, so the
         * qualifying products list stays empty until the screens pass the item's own UPCs.
         */
        val TEST_UPCS: List<String> = emptyList()
    }
}
