package com.taltelin.mobile.commons.data.datasource.local

import androidx.lifecycle.LiveData
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The products kept on the device per store ("divStore": division and store number together),
 * with the store's yellow tag and favorite products.
 */
interface ProductLocalDataSource {

    /**
     * The stored, still fresh products among [upcs] for [divStore].
     */
    fun getProducts(upcs: List<String>, divStore: String): List<EnrichedProduct>

    /** Stores [products] for [divStore], replacing what was stored for them. */
    fun updateProductDetails(products: List<EnrichedProduct>, divStore: String)

    /** Replaces the stored yellow tag products with [products] for [divStore]. */
    fun updateYellowTags(products: List<EnrichedProduct>, divStore: String)

    /** Replaces the stored favorite products with [products] for [divStore]. */
    fun updateFavorites(products: List<EnrichedProduct>, divStore: String)

    /** The stored yellow tag products of [divStore] in their rank order; null when none are. */
    suspend fun getYellowTags(divStore: String): List<EnrichedProduct>?

    /** The stored favorite products of [divStore]; null when none are. */
    suspend fun getFavorites(divStore: String): List<EnrichedProduct>?

    fun clearYellowTags()

    fun clearFavorites()

    fun getYellowTagsLiveData(): LiveData<List<YellowTagEntity>>

    fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>>
}
