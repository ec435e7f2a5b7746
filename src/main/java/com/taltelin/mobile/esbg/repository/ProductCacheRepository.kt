package com.taltelin.mobile.esbg.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The store's scan, bag, go product cache as stored in the database.
 */
class ProductCacheRepository @Inject constructor(
    private val loadProductCacheFromFileUseCase: LoadProductCacheFromFileUseCase,
    private val sbgProductCacheItemDAO: SbgProductCacheItemDAO
) {

    /**
     * Replaces the stored cache with the products of the cache file, off the main thread.
     */
    suspend fun refreshCache() = withContext(Dispatchers.IO) {
        // An unreadable file leaves the stored cache as it is.
        val products = loadProductCacheFromFileUseCase() ?: return@withContext
        sbgProductCacheItemDAO.deleteAll()
        sbgProductCacheItemDAO.insertAll(products)
    }
}
