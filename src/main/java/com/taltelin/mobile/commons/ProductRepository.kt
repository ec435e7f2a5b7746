package com.taltelin.mobile.commons

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Source of enriched products: the local product cache first, the product catalog service for
 * whatever the cache lacks. Also keeps the store's yellow tag and favorite products in sync.
 */
interface ProductRepository {

    /** Products for the request's UPCs in the request's store, from cache or network. */
    @WorkerThread
    fun getProducts(productRequest: ProductRequest): List<EnrichedProduct>

    /** The first product [getProducts] gives for the request, or null. */
    @WorkerThread
    fun getProduct(productRequest: ProductRequest): EnrichedProduct?

    /** Stores [products] in the cache under [divStore]. */
    fun updateProductDetails(products: List<EnrichedProduct>, divStore: String)

    /** Stores [products] in the cache under the selected store's divStore. */
    fun updateProductDetails(products: List<EnrichedProduct>)

    /** Fetches the selected store's yellow tag products and stores them; [onComplete] gets the result. */
    fun syncYellowTags(banner: String, onComplete: (Boolean) -> Unit)

    /** Fetches the selected store's favorite products and stores them; [onComplete] gets the result. */
    fun syncFavoriteItems(banner: String, onComplete: (Boolean) -> Unit)

    /** Stored yellow tag products of the selected store. */
    suspend fun getYellowTagProducts(): List<EnrichedProduct>

    fun clearYellowTags()

    fun clearFavorites()

    fun getYellowTagsLiveData(): LiveData<List<YellowTagEntity>>

    fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>>

    /** Stored favorite products of the selected store. */
    suspend fun getFavoriteProducts(): List<EnrichedProduct>
}
