package commons.service

import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.DetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Service for the products recommended to the customer at a store (the "start my cart" items).
 */
interface RecommendedProductsService {

    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v3/recommended-products")
    fun recommendedProductsV3(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Query("inclusions") inclusions: List<String>
    ): Call<ProductJsonWrapper, DetailErrorResponse>

    /**
     * As [recommendedProductsV3], for the modality the headers name (Override-Modality-Id).
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v3/recommended-products")
    fun recommendedProductsV3WithModalityId(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Query("inclusions") inclusions: List<String>,
        @HeaderMap headers: Map<String, String>
    ): Call<ProductJsonWrapper, DetailErrorResponse>
}
