package com.taltelin.mobile.commons.service

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.CouponUPCProductWrapper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import javax.inject.Inject

/**
 * Finds the products a coupon can be used on in a store: the offer service names their UPCs,
 * and the products come from the product repository (with the Room product cache) or the
 * product fetcher.
 */
class CouponToUpcFetcher @Inject constructor(
    private val productFetcher: EnrichedProductFetcher,
    private val productCatalogApi: ProductCatalogApi,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {

    /**
     * Looks up the products of coupon [couponNumber] in [divisionNumber]'s [storeNumber].
     * [callback] gets whether the lookup succeeded and the products (none on failure). The product
     * details are read on the thread the offer service answers on.
     */
    fun fetchProductsForCoupon(
        couponNumber: String,
        storeNumber: String,
        divisionNumber: String,
        banner: String,
        callback: (Boolean, List<EnrichedProduct>) -> Unit
    ) {
        productCatalogApi.getUpcForCouponV2(couponNumber, listOf(INCLUSION_MOST_RELEVANT_COUPON))
            .enqueue(object : Callback<CouponUPCProductWrapper, ErrorResponse> {
                override fun onResponse(response: Response<CouponUPCProductWrapper, ErrorResponse>?) {
                    if (response == null || !response.isSuccessful) {
                        callback(false, emptyList())
                        return
                    }
                    val upcs = response.body()?.upcs.orEmpty()
                    callback(true, getProducts(divisionNumber, storeNumber, banner, upcs))
                }

                override fun onFailure(exception: IOException?) {
                    callback(false, emptyList())
                }
            })
    }

    private fun getProducts(
        divisionNumber: String,
        storeNumber: String,
        banner: String,
        upcs: List<String>
    ): List<EnrichedProduct> {
        if (upcs.isEmpty()) return emptyList()
        return if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.getProducts(
                ProductRequest(upcs, divisionNumber, storeNumber, banner, listOf(INCLUSION_MOST_RELEVANT_COUPON))
            )
        } else {
            productFetcher.getProductsForUpcs(divisionNumber, storeNumber, banner, upcs)
        }
    }

    private companion object {
        const val INCLUSION_MOST_RELEVANT_COUPON = "mostRelevantCoupon"
    }
}
