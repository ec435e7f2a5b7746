/*
 * Asks the catalog API, asynchronously, for substitutes for one UPC and hands them to a callback
 * as enriched products. fetchSuggestions builds the request and enqueues it. A network failure, a
 * null response or an unsuccessful response each give the callback an empty list. A successful
 * response yields the associated items of the first substitution entry, which are written to the
 * product fetcher's cache for the given division and store and then passed on.
 */
package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductSubstituteRequest
import com.taltelin.mobile.commons.domains.SubstitutionsResponse
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import javax.inject.Inject

/**
 * Fetches substitutions for an item
 */
class ProductSubstitutionsFetcher @Inject constructor(
    private val productFetcher: EnrichedProductFetcher,
    private val productCatalogApi: ProductCatalogApi
) {
    /**
     * Fetches suggestions for an item (UPC)
     */
    fun fetchSuggestions(
        banner: String,
        divisionNumber: String,
        storeNumber: String,
        upc: String,
        fulfillment: String,
        callback: (List<EnrichedProduct>) -> Unit
    ) {
        // The single UPC becomes a one-element list; the request takes the store number before the
        // division number, the reverse of this method's parameter order.
        productCatalogApi.findSubstitutionsV2(
                ProductSubstituteRequest(banner, storeNumber, divisionNumber, listOf(upc), fulfillment)).enqueue(object :
            Callback<SubstitutionsResponse, ErrorResponse> {
            override fun onFailure(exception: IOException?) {
                handleSubstitutionError(callback)
            }

            override fun onResponse(response: Response<SubstitutionsResponse, ErrorResponse>?) {
                handleSubstitutionResponse(
                        response,
                        callback,
                        divisionNumber,
                        storeNumber
                )
            }
        })
    }

    /**
     * handles an error when fetching substitutions
     */
    private fun handleSubstitutionError(callback: (List<EnrichedProduct>) -> Unit) {
        callback.invoke(emptyList())
    }

    /**
     * handles the substitutions response and caches the associated items,
     * and finally returns the associated items as a list of enriched products
     */
    private fun handleSubstitutionResponse(
        response: Response<SubstitutionsResponse, ErrorResponse>?,
        callback: (List<EnrichedProduct>) -> Unit,
        divisionNumber: String,
        storeNumber: String
    ) {
        // A null response is handled the same as an unsuccessful one, so the caller cannot tell a
        // failed call from a product with no substitutes.
        if (response != null && response.isSuccessful) {
            val associatedItems =
                response.body().substitutions?.getOrNull(0)?.associatedItems ?: emptyList()
            // The cache is updated before the callback runs, so the products are already stored
            // when the caller receives the list.
            productFetcher.updateProductsCache(associatedItems, divisionNumber, storeNumber)
            callback.invoke(associatedItems)
        } else {
            callback.invoke(emptyList())
        }
    }
}
