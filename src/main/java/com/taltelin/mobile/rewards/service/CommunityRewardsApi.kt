package com.taltelin.mobile.rewards.service

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.loyalty.domain.response.LoyaltyErrorResponse
import com.taltelin.mobile.rewards.domain.CommunityRewardsEnrollment
import com.taltelin.mobile.rewards.domain.Npo
import com.taltelin.mobile.rewards.domain.OrgType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the community rewards service, for the signed-in customer.
 */
interface CommunityRewardsApi {

    /**
     * The customer's enrollments: the current one and those of the previous quarter.
     */
    @GET("/mobileloyalty/api/v1/community-rewards/enrollments")
    fun getEnrollments(): Call<EnrollmentsResponse, LoyaltyErrorResponse>

    /**
     * The organization types the search can be filtered by.
     */
    @GET("/mobileloyalty/api/v1/community-rewards/organization-types")
    fun getOrgTypes(): Call<OrgTypesResponse, LoyaltyErrorResponse>

    /**
     * The organizations of [divisionNumber] whose name matches [searchText], of type [orgTypeCode]
     * (any type when null).
     */
    @GET("/mobileloyalty/api/v1/community-rewards/organizations")
    fun searchOrganizations(
        @Query("divisionNumber") divisionNumber: String,
        @Query("orgTypeCode") orgTypeCode: String?,
        @Query("searchText") searchText: String?
    ): Call<NpoSearchResponse, LoyaltyErrorResponse>

    /**
     * Enrolls the customer in the organization of the request, replacing any current enrollment.
     */
    @POST("/mobileloyalty/api/v1/community-rewards/enrollments")
    fun enroll(@Body request: EnrollRequest): Call<Void, LoyaltyErrorResponse>

    /**
     * Ends the customer's current enrollment.
     */
    @DELETE("/mobileloyalty/api/v1/community-rewards/enrollments")
    fun unEnroll(): Call<Void, LoyaltyErrorResponse>

    data class EnrollmentsResponse(
        @SerializedName("enrollments") val enrollments: List<CommunityRewardsEnrollment>? = null
    )

    data class OrgTypesResponse(
        @SerializedName("orgTypes") val orgTypes: List<OrgType>? = null
    )

    data class NpoSearchResponse(
        @SerializedName("organizations") val organizations: List<Npo>? = null
    )

    data class EnrollRequest(
        @SerializedName("npoName") val npoName: String,
        @SerializedName("npoNumber") val npoNumber: String
    )
}
