package com.taltelin.mobile.search.category.service

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.w
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Fetches the categories of a store in the background and caches them, unless fresh ones are
 * cached already. Callers do not wait: the categories screens read the cache.
 */
class SearchCategoryFetcher @Inject constructor(
    private val searchCategoriesApi: SearchCategoriesApi,
    private val searchCategoryCacheManager: SearchCategoryCacheManager
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts fetching the categories of the store [storeNumber] of [divisionNumber]; a store
     * given without both numbers is skipped.
     */
    fun fetchSearchCategories(storeNumber: String?, divisionNumber: String?, bannerKey: String?) {
        if (storeNumber.isNullOrBlank() || divisionNumber.isNullOrBlank()) return
        scope.launch { fetchAndCache(storeNumber, divisionNumber, bannerKey.orEmpty()) }
    }

    /**
     * Fetches and caches the categories of the store now; true when the cache holds them after.
     */
    suspend fun fetchAndCache(storeNumber: String, divisionNumber: String, bannerKey: String): Boolean {
        val divStore = divisionNumber + storeNumber
        if (searchCategoryCacheManager.hasCategoriesForStore(divStore)) return true
        val response = runCatching {
            searchCategoriesApi.getCategories(storeNumber, divisionNumber, bannerKey)
        }.getOrElse {
            Telemetry.w(TAG, "Categories of $divStore not fetched: ${it.message}")
            return false
        }
        val categories = response.body()?.toCategories()
        if (!response.isSuccessful || categories.isNullOrEmpty()) {
            Telemetry.w(TAG, "Categories of $divStore not fetched: HTTP ${response.code()}")
            return false
        }
        searchCategoryCacheManager.saveCategories(divStore, categories)
        return true
    }

    private companion object {
        const val TAG = "SearchCategoryFetcher"
    }
}
