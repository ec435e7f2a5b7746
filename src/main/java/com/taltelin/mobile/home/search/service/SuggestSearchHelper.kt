package com.taltelin.mobile.home.search.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.ProductConverterInteractor

/**
 * The type-ahead ("suggest") product search of screens that add products as the customer types,
 * such as the shopping list's item entry: asks the service for the products matching the typed
 * term, keeps them in the product caches so a product opened from the suggestions is found there,
 * and hands them on as cart products with their list and cart quantities.
 */
class SuggestSearchHelper(
    private val productConverterInteractor: ProductConverterInteractor,
    private val predictiveSearchClient: PredictiveSearchClient,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {

    /**
     * How long typing has to pause before a suggestion search is made: the configured delay, or
     * [DEFAULT_SUGGEST_DELAY_MILLIS] when none (or no number) is configured.
     */
    val suggestDelayMillis: Long
        get() = configurationComponent
            .getBootstrapFeatureValue(BootstrapFeature.PREDICTIVE_SEARCH_TIME_DELAY)
            ?.toLongOrNull() ?: DEFAULT_SUGGEST_DELAY_MILLIS

    /**
     * Searches the suggestions for [searchTerm] in the store [store] of division [division] and
     * passes them, converted, to [listener] (on the post-execution thread). Runs the search on the
     * calling thread.
     *
     * @return the failure's description when the search failed (the listener is then not called),
     * null otherwise.
     */
    @WorkerThread
    fun suggest(
        banner: String,
        division: String,
        store: String,
        searchTerm: String,
        basketType: BasketType,
        listener: ProductConverterInteractor.Listener
    ): String? {
        val result = predictiveSearchClient.predictiveSearchSynchronous(banner, store, division, searchTerm)
        if (result.isLeft()) return result.left()
        val products = result.right().items
        enrichedProductFetcher.updateProductsCache(products, division, store)
        productRepository.updateProductDetails(products)
        productConverterInteractor.execute(products, basketType, listener)
        return null
    }

    private companion object {
        const val DEFAULT_SUGGEST_DELAY_MILLIS = 500L
    }
}
