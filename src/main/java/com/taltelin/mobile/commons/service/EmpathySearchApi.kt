/*
 * Retrofit declaration of three suspend GET calls to the suggestion service. Each sends the term
 * as "q" and the store as "divStore" and carries the same application authorization header. Each
 * returns the raw Retrofit Response, so the caller reads the status and body itself.
 */
package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The search suggestion service: completions of what the user types, follow-up searches and
 * related tags, per store ("divStore": division and store number together).
 */
interface EmpathySearchApi {

    /**
     * On an HTTP error the body is null; SearchClient.callEmpathy turns that into a Left built
     * from the code and message.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v1/discovery/empathy/suggestions")
    suspend fun getSuggestions(
        @Query("q") searchTerm: String,
        @Query("divStore") divStore: String
    ): Response<EmpathySuggestionResult>

    /**
     * Takes the term the user searched last, not what is being typed now.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v1/discovery/empathy/next-queries")
    suspend fun getWhatNext(
        @Query("q") previousSearchTerm: String,
        @Query("divStore") divStore: String
    ): Response<EmpathyWhatNextResult>

    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v1/discovery/empathy/related-tags")
    suspend fun getRelatedTags(
        @Query("q") query: String,
        @Query("divStore") divStore: String
    ): Response<EmpathyRelatedTagsResult>
}
