/*
 * Serves product data for one store by combining a local database with a remote service, keyed by
 * a divStore string that joins division and store numbers. getProducts reads cached products
 * first, works out which requested UPCs the cache lacked, fetches only those remotely, saves them
 * locally, and returns the fetched products followed by the cached ones. The yellow-tag and
 * favorites sync methods take division, store number and divStore from LAFSelectors, call the
 * remote source with a callback, store any non-empty result locally, and then pass the remote
 * status on. Reads, live data and clears go straight to the local source, and the suspend getters
 * return an empty list when no divStore is set.
 */
package com.taltelin.mobile.commons.data

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSource
import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSource
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors

class ProductRepositoryImpl(
    private val productLocalDataSource: ProductLocalDataSource,
    private val productRemoteDataSource: ProductRemoteDataSource,
    private val lafSelectors: LAFSelectors
) : ProductRepository {

    @WorkerThread
    override fun getProducts(productRequest: ProductRequest): List<EnrichedProduct> {
        // Neither data source is touched when divStore is empty or when no UPCs passed the
        // ProductRequest filter (null, wrong length or duplicate entries are already removed).
        return if (productRequest.divStore.isEmpty() || productRequest.upcs.isEmpty()) emptyList()
        else {
            // First, try to get it via DB
            val productsFromCache: List<EnrichedProduct> =
                productLocalDataSource.getProducts(productRequest.upcs, productRequest.divStore)

            // Example: a request for A, B and C with only A cached leaves B and C for the remote
            // call. If every UPC was cached, the list is empty and no network call is made.
            val filteredUpcs = filterUpcsToFetchFromRemote(productsFromCache, productRequest.upcs)
            // Attempt to fetch from the network.
            val productsFromRemote: List<EnrichedProduct> = fetchProductsFromRemote(filteredUpcs, productRequest)
            return productsFromRemote + productsFromCache
        }
    }

    @WorkerThread
    override fun getProduct(productRequest: ProductRequest): EnrichedProduct? {
        // The result is ordered remote first, then cached, not in request order. So with several
        // UPCs, the first element can be a different product than the first one requested.
        return getProducts(productRequest).firstOrNull()
    }

    override fun updateProductDetails(products: List<EnrichedProduct>, divStore: String) {
        productLocalDataSource.updateProductDetails(products, divStore)
    }

    override fun updateProductDetails(products: List<EnrichedProduct>) {
        // Does nothing when LAFSelectors has no divStore.
        lafSelectors.divStore()?.let {
            updateProductDetails(products, it)
        }
    }

    override fun syncYellowTags(banner: String, onComplete: (Boolean) -> Unit) {
        val shortdivision = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        val divStore: String? = lafSelectors.divStore()
        // When any of the three values is null or empty, onComplete(false) runs at once on the
        // calling thread and no remote call is made.
        if (shortdivision.isNullOrEmpty() || storeNumber.isNullOrEmpty() || divStore.isNullOrEmpty()) {
            onComplete(false)
        } else {
            productRemoteDataSource.getYellowTagProducts(
                applicationName = banner,
                shortdivision = shortdivision,
                storeNumber = storeNumber
            ) { status, products ->
                if (!products.isNullOrEmpty()) updateYellowTags(products, divStore)
                // The remote status is reported even when the product list is null or empty. Local
                // yellow tags are only written for a non-empty result.
                onComplete(status)
            }
        }
    }

    override fun syncFavoriteItems(banner: String, onComplete: (Boolean) -> Unit) {
        val shortdivision = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        val divStore: String? = lafSelectors.divStore()
        if (shortdivision.isNullOrEmpty() || storeNumber.isNullOrEmpty() || divStore.isNullOrEmpty()) {
            onComplete(false)
        } else {
            productRemoteDataSource.getFavoritesProducts(
                applicationName = banner,
                shortdivision = shortdivision,
                storeNumber = storeNumber
            ) { status, products ->
                if (!products.isNullOrEmpty()) updateFavorites(products, divStore)
                // Same rule as the yellow-tag sync: favorites are written only for a non-empty
                // result, and the status is always passed on.
                onComplete(status)
            }
        }
    }

    override suspend fun getYellowTagProducts(): List<EnrichedProduct> {
        // Gives an empty list both when no divStore is set and when the local source returns null.
        return lafSelectors.divStore()?.let { divStore ->
            productLocalDataSource.getYellowTags(divStore) ?: emptyList()
        } ?: emptyList()
    }

    private fun updateYellowTags(products: List<EnrichedProduct>, divStore: String) {
        productLocalDataSource.updateYellowTags(products, divStore)
    }

    private fun updateFavorites(products: List<EnrichedProduct>, divStore: String) {
        productLocalDataSource.updateFavorites(products, divStore)
    }

    override fun clearYellowTags() {
        productLocalDataSource.clearYellowTags()
    }

    override fun clearFavorites() {
        productLocalDataSource.clearFavorites()
    }

    override fun getYellowTagsLiveData(): LiveData<List<YellowTagEntity>> {
        return productLocalDataSource.getYellowTagsLiveData()
    }

    override fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>> {
        return productLocalDataSource.getFavoritesLiveData()
    }

    override suspend fun getFavoriteProducts(): List<EnrichedProduct> {
        return lafSelectors.divStore()?.let { divStore ->
            productLocalDataSource.getFavorites(divStore) ?: emptyList()
        } ?: emptyList()
    }

    private fun filterUpcsToFetchFromRemote(productsFromCache: List<EnrichedProduct>, requestedUpcs: List<String>) =
        requestedUpcs.toMutableList().apply {
            // Matching against a set of cached UPCs removes every occurrence. The requested UPCs
            // are already distinct.
            removeAll(productsFromCache.map { it.upc }.toSet())
        }

    private fun fetchProductsFromRemote(
        requestUpcs: List<String>,
        productRequest: ProductRequest
    ): List<EnrichedProduct> {
        return if (requestUpcs.isNotEmpty()) {
            val productsFromRemote = productRemoteDataSource.getProducts(
                productRequest.division,
                productRequest.store,
                productRequest.banner,
                requestUpcs,
                productRequest.additionalInclusions,
                productRequest.includeUnverifiedItems
            )
            // Fetched products are saved under the request's divStore, so a later request for the
            // same UPCs is served from the cache.
            updateProductDetails(productsFromRemote, productRequest.divStore)
            productsFromRemote
        } else {
            emptyList()
        }
    }
}
