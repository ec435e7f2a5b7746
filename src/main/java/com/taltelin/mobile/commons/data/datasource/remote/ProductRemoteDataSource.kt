package com.taltelin.mobile.commons.data.datasource.remote

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Products from the product catalog service.
 */
interface ProductRemoteDataSource {

    /**
     * The products [upcs] of [division]'s [store], with the parts named in [inclusions] (besides
     * those every call asks for); unknown or invalid products are left out. Blocks until answered.
     */
    fun getProducts(
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean
    ): List<EnrichedProduct>

    /**
     * Fetches the store's yellow tag (sale) products; [onCompletion] gets whether the call
     * succeeded and, if so, the products.
     */
    fun getYellowTagProducts(
        applicationName: String,
        shortdivision: String,
        storeNumber: String,
        onCompletion: (success: Boolean, results: List<EnrichedProduct>?) -> Unit
    )

    /**
     * Fetches the customer's favorite products in the store; [onCompletion] gets whether the call
     * succeeded and, if so, the products.
     */
    fun getFavoritesProducts(
        applicationName: String,
        shortdivision: String,
        storeNumber: String,
        onCompletion: (success: Boolean, results: List<EnrichedProduct>?) -> Unit
    )
}
