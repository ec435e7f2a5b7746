package com.taltelin.mobile.search.category.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Service for the product categories a store offers for browsing.
 */
interface SearchCategoriesApi {

    /**
     * @param storeNumber the store's number within its division
     * @param divisionNumber the store's division
     * @param bannerKey the banner the store trades under
     */
    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog"])
    @GET("/mobileproduct/api/v1/categories")
    suspend fun getCategories(
        @Query("storeNumber") storeNumber: String,
        @Query("divisionNumber") divisionNumber: String,
        @Query("banner") bannerKey: String
    ): Response<SearchCategoriesResponse>
}
