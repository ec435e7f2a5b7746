package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.domains.CouponUPCProductWrapper
import com.taltelin.mobile.commons.domains.ProductSubstituteRequest
import com.taltelin.mobile.commons.domains.SubstitutionsResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.DetailErrorResponse
import com.taltelin.mobile.util.app.DetailsErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import com.taltelin.mobile.util.app.SearchErrorResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Retrofit service for retrieving product data.
 */
interface ProductCatalogApi {
    /**
     * Every method in this interface sends X-ApplicationAuthorizationToken: ProductCatalog as a
     * fixed header.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @POST("/mobileproduct/api/v2/substitutes")
    fun findSubstitutionsV2(
            @Body body: ProductSubstituteRequest
    ): Call<SubstitutionsResponse, ErrorResponse>

    @Headers("Content-Type: application/json", "Accept: application/json", "X-ApplicationAuthorizationToken: ProductCatalog")
    @POST("/mobileproduct/api/v3/product/info")
    fun getEnrichedProductInfoV3(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Body upcs: List<String>,
        @Query("inclusions") inclusions: List<String>,
        @Query("unverified") unverifiedItems: Boolean = false
    ): Call<ResponseBody, DetailErrorResponse>

    @Headers("Content-Type: application/json", "Accept: application/json", "X-ApplicationAuthorizationToken: ProductCatalog")
    @POST("/mobileproduct/api/v3/product/info")
    fun getEnrichedProductInfoV3ForModalityId(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Body upcs: List<String>,
        @Query("inclusions") inclusions: List<String>,
        @Query("unverified") unverifiedItems: Boolean = false,
        @HeaderMap modalityId: Map<String, String>
    ): Call<ResponseBody, DetailErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v3/recommended-products")
    fun getFavorites(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Query("inclusions") inclusions: List<String>
    ): Call<ProductJsonWrapper, ErrorResponse>

    /**
     * The value = [...] array form sends the same headers as the vararg form used above.
     */
    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog", "AkamaiBotmanHeaderRequired: true"])
    @GET("/mobileproduct/api/v1/product/offers/offer-upc")
    fun getUpcForCouponV2(
        @Query("couponNumber") couponNumber: String,
        @Query("inclusions") inclusions: List<String>
    ): Call<CouponUPCProductWrapper, ErrorResponse>

    /**
     * This call fixes the Authorization header to the literal No-Authorization.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog", "Authorization: No-Authorization")
    @GET("/mobileproduct/api/v3/yellowtags")
    fun getYellowTags(
            @Query("banner") banner: String,
            @Query("division") division: String,
            @Query("store") store: String,
            @Query("inclusions") inclusions: List<String>
    ): Call<ProductJsonWrapper, ErrorResponse>

    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog", "AkamaiBotmanHeaderRequired: true"])
    @GET("/mobileproduct/api/v2/espot/search")
    fun eSpotSearchV2(
        @QueryMap parameters: Map<String, String>,
        @Query("inclusions") inclusions: String,
        @Query("start") offset: Int,
        @Query("count") count: Int
    ): Call<ProductJsonWrapper, DetailsErrorResponse>

    /**
     * The user's search term goes in as q. division and store map from divisionNumber and
     * storeNumber.
     */
    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog", "AkamaiBotmanHeaderRequired: true"])
    @GET("/mobileproduct/api/v3/discovery/suggest")
    fun predictiveSuggestV3(
        @Query("banner") banner: String,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String,
        @Query("q") searchTerm: String
    ): Call<ProductJsonWrapper, SearchErrorResponse>

    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog", "AkamaiBotmanHeaderRequired: true"])
    @GET("/mobileproduct/api/v2/discovery/category/search")
    fun searchProductsByCategoryV2(
        @Query("store") store: String,
        @Query("division") division: String,
        @Query("banner") banner: String,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("tax") taxonomyId: String,
        @Query("searchSource") searchSource: String? = null,
        @Query("fulfillment") modality: String? = null,
        @Query("activeFilter") activeFilter: String? = null,
        @Query("inclusions") inclusion: List<String>,
        @Query("sort") sortType: String? = null,
        @Query("brand") brands: String? = null,
        @Query("nutrition") nutrition: String? = null,
        @Query("facets") facets: String? = null
    ): Call<ProductJsonWrapper, SearchErrorResponse>

    /**
     * @param parameters: The map of additional query parameters
     * @param divisionNumber: The division of the store to use for search results
     * @param storeNumber: The store to use for search results
     * @param offset: The start offset from the search results
     * @param count: The page size for the search results
     * @param taxonomy: The branch or taxonomy Id
     * @param sortType: The sort value for the results
     * @param savings: The savings sort value
     * @param brands: The list of brands to include in the search parameters
     * @param nutrition: The list of nutritional items to include in the search parameters
     * @param inclusions: The list of inclusion values to be returned with the results
     * @param searchSource: The value to indicate if the search was by category or search term
     * @param facets: The category search filters.
     */
    @Headers(value = ["X-ApplicationAuthorizationToken: ProductCatalog", "AkamaiBotmanHeaderRequired: true"])
    @GET("/mobileproduct/api/v3/discovery/search")
    fun searchV3(
        @QueryMap parameters: Map<String, String>,
        @Query("banner") banner: String,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String,
        @Query("start") offset: Int,
        @Query("count") count: Int,
        @Query("tax") taxonomy: String? = null,
        @Query("sort") sortType: String? = null,
        @Query("savings") savings: String? = null,
        @Query("brand") brands: String? = null,
        @Query("nutrition") nutrition: String? = null,
        @Query("inclusions") inclusions: String,
        @Query("facets") facets: String? = null,
        @Query("searchSource") searchSource: String? = null,
        @Query("fulfillment") modality: String? = null,
        @Query("activeFilter") activeFilter: String? = null,
        @Query("broaderCategorySearch") broaderCategorySearch: String? = null
    ): Call<ProductJsonWrapper, DetailsErrorResponse>
}
