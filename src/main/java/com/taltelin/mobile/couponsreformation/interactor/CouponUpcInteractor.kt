/*
 * Loads the products a coupon applies to and returns them as cart products sorted by description.
 * execute runs on the IO dispatcher and takes one of two routes. If a UPC list is given, it looks
 * those UPCs up and keeps only products sold in store. If no list is given, it asks the coupon
 * fetcher for the coupon's products through a callback, which is bridged into the coroutine.
 * Either way, the enriched products are converted to cart products and given list and cart
 * quantities before being wrapped in the result.
 */
package com.taltelin.mobile.couponsreformation.interactor

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.CouponToUpcFetcher
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.util.Lce
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CouponUpcInteractor @Inject constructor(
    internal val couponToUpcFetcher: CouponToUpcFetcher,
    private val productFetcher: EnrichedProductFetcher,
    private val cartHelper: CartHelper,
    private val taltelinContext: TaltelinContext,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository,
    internal val banner: TaltelinBanner
) {
    interface Listener {
        fun update(lce: Lce<List<CartProduct>>)
    }

    /**
     * hasError is declared in the body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString.
     */
    data class CouponProductsResult(val products: List<CartProduct>) {
        var hasError = false
    }

    suspend fun execute(
        divisionNumber: String,
        storeNumber: String,
        taltelinCouponNumber: String,
        basketType: BasketType,
        upcs: List<String>?
    ) = withContext(Dispatchers.IO) {
        // Set when loading the products fails; the failure is still rethrown to the caller
        var hasError = false
        // Bridges both routes into one suspension point. The continuation must be resumed exactly
        // once, whether with products or with an exception.
        val products = suspendCancellableCoroutine<List<EnrichedProduct>> { cont ->
            if (upcs != null) {
                try {
                    // This lookup runs synchronously inside the block, which is already on the IO
                    // dispatcher.
                    cont.resume(getSoldInStoreProducts(divisionNumber, storeNumber, upcs))
                } catch (e: Throwable) {
                    hasError = true
                    cont.resumeWithException(e)
                }
            } else {
                try {
                    // The first callback argument is ignored. Unlike the UPC route, these products
                    // are not filtered by isSoldInStore.
                    couponToUpcFetcher.fetchProductsForCoupon(
                        taltelinCouponNumber, storeNumber, divisionNumber, banner.bannerKey
                    ) { _, enrichedProducts ->
                        try {
                            cont.resume(enrichedProducts)
                        } catch (e: Throwable) {
                            hasError = true
                            cont.resumeWithException(e)
                        }
                    }
                } catch (e: Throwable) {
                    hasError = true
                    cont.resumeWithException(e)
                }
            }
        }
        val cartProducts = products.toCartItems(basketType, divisionNumber, storeNumber)
        // hasError is assigned after construction because it is not a constructor parameter.
        CouponProductsResult(cartProducts.sortedBy { it.description }).apply { this.hasError = hasError }
    }

    @VisibleForTesting
    internal fun getSoldInStoreProducts(divisionNumber: String, storeNumber: String, upcs: List<String>?): List<EnrichedProduct> {
        // The feature toggle selects the data source. A null upcs becomes an empty list only on
        // the repository branch; the fetcher branch receives it as is.
        return if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.getProducts(
                ProductRequest(
                    upcs ?: listOf(),
                    divisionNumber,
                    storeNumber,
                    banner.bannerKey,
                    listOf("mostRelevantCoupon")
                )
            ).filter { it.isSoldInStore }
        } else {
            productFetcher.getProductsForUpcs(divisionNumber, storeNumber, banner.bannerKey, upcs)
                .filter { it.isSoldInStore }
        }
    }

    /**
     * Declared as a member extension so it can reach taltelinContext and cartHelper. The
     * FULFILLABLE default applies only when basketType is omitted; execute always passes its own
     * value.
     */
    @VisibleForTesting
    internal suspend fun List<EnrichedProduct>.toCartItems(
        basketType: BasketType = BasketType.FULFILLABLE,
        divisionNumber: String,
        storeNumber: String
    ) = ProductConverter.convertToCartProductsAsync(taltelinContext, this).also { cartProducts ->
        ProductConverter.getListQuantity(taltelinContext, cartProducts, divisionNumber, storeNumber)
        // also hands back the converted list itself, so these two quantity calls count only
        // through their effect on that list.
        ProductConverter.getCartQuantity(cartProducts, basketType, cartHelper)
    }
}
