package com.taltelin.mobile.recentitems.network

import com.taltelin.mobile.commons.service.ProductJsonWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Service for the products the customer bought recently, newest first, a page at a time.
 */
interface RecentItemsApi {

    /**
     * @param start the position of the first product of the page
     * @param count the page size
     */
    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog"])
    @GET("/mobileproduct/api/v1/recent-items")
    suspend fun getRecentItems(
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Response<ProductJsonWrapper>
}
