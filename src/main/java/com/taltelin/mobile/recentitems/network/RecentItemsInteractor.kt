package com.taltelin.mobile.recentitems.network

import com.taltelin.mobile.commons.domains.EnrichedProduct
import java.io.IOException
import javax.inject.Inject

/**
 * Pages through the customer's recent items: each call of [getRecentItems] returns the next page,
 * until a page comes back smaller than asked for; [reset] starts again from the first page.
 */
class RecentItemsInteractor @Inject constructor(
    private val api: RecentItemsApi
) {
    private var nextStart = 0
    private var reachedEnd = false

    /**
     * Whether there may be more recent items to fetch.
     */
    val shouldFetchFromEndpoint: Boolean
        get() = !reachedEnd

    fun reset() {
        nextStart = 0
        reachedEnd = false
    }

    /**
     * @return the next page of recent items; empty once all have been fetched
     * @throws IOException when the service cannot be reached or answers with an error
     */
    suspend fun getRecentItems(): List<EnrichedProduct> {
        if (reachedEnd) {
            return emptyList()
        }
        val response = api.getRecentItems(nextStart, PAGE_SIZE)
        if (!response.isSuccessful) {
            throw IOException("Recent items request failed with HTTP ${response.code()}")
        }
        val products = response.body()?.productList.orEmpty()
        nextStart += products.size
        reachedEnd = products.size < PAGE_SIZE
        return products
    }

    private companion object {
        const val PAGE_SIZE = 24
    }
}
