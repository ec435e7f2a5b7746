/*
 * Fetches similar-item recommendations for a product UPC in the shopper's store and turns them
 * into a network state. getSimilarItems runs the blocking service call on the IO dispatcher and
 * writes every returned product to the local cache through cacheProducts. It then keeps only the
 * first group's products that support the shopper's modality type. A feature toggle decides which
 * store receives the cache write, and that write happens before filtering, so filtered-out
 * products are still cached.
 */
package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsItem
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.util.extensions.unwrapBody

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository class for getting recommendations
 */
class RecommendationsRepository @Inject constructor(
    private val api: ProductDetailsCarouselService,
    private val config: ConfigurationComponent,
    private val productRepository: ProductRepository,
    private val productFetcher: EnrichedProductFetcher
) {

    /**
     * Get similar products for an item.
     * @param modality the modality to use
     * @param banner the banner to use
     * @param upc the upc to get recommendations for
     */
    suspend fun getSimilarItems(
        modality: Modality,
        banner: String,
        upc: String
    ): RecommendationsNetworkState {
        // Switching to Dispatchers.IO keeps the synchronous execute call off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getRecommendedProducts(
                    banner,
                    modality.divisionNumber,
                    modality.storeNumber,
                    upc,
                    RecommendationsType.SIMILAR_ITEMS
                ).execute()

                // The when compares by equality, so a null body and any empty list both become
                // Failure, and first() below is reached only with at least one group.
                when (val recommendedProducts = response.unwrapBody()) {
                    null, emptyList<RecommendationsItem>() -> RecommendationsNetworkState.Failure
                    else -> {
                        cacheProducts(
                            recommendedProducts,
                            modality.divisionNumber,
                            modality.storeNumber
                        )
                        // Only the first group's items form the result, although every group was
                        // cached above.
                        val products = recommendedProducts.first().items
                        // The fold acts as a filter: an item stays only when its
                        // fulfillmentOptions list exists and contains the modality type's value,
                        // so a null list drops it; an item offering options A and B stays for a
                        // modality whose value is B.
                        RecommendationsNetworkState.Success(
                            products.fold(
                                mutableListOf<EnrichedProduct>(),
                            ) { accumulation, item ->
                                item.takeIf { it.fulfillmentOptions?.contains(modality.modalityType.value) == true }
                                    ?.let {
                                        accumulation.add(item) }
                                accumulation
                            }
                        )
                    }
                }
            } catch (exception: IOException) {
                // Only IOException becomes Failure; any other exception from the call or the cache
                // write reaches the caller.
                RecommendationsNetworkState.Failure
            }
        }
    }

    /**
     * Update the product cache
     */
    private fun cacheProducts(
        recommendations: List<RecommendationsItem>,
        division: String,
        store: String
    ) {
        val products = mutableListOf<EnrichedProduct>()
        // Items from all recommendation groups are flattened into one list before caching.
        recommendations.forEach { products.addAll(it.items) }

        // With the toggle on, products are keyed by division and store joined with no separator,
        // so "12" and "345" give "12345"; otherwise the fetcher receives them as separate
        // arguments.
        if (config.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.updateProductDetails(
                products,
                division + store
            )
        } else {
            productFetcher.updateProductsCache(products, division, store)
        }
    }

}
