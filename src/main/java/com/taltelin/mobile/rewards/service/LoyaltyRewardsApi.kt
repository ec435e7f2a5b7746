package com.taltelin.mobile.rewards.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.loyalty.domain.response.LoyaltyErrorResponse
import com.taltelin.mobile.rewards.domain.response.RewardsProgramSummariesResponse
import com.taltelin.mobile.rewards.domain.response.RewardsProgramTransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the loyalty rewards service.
 */
interface LoyaltyRewardsApi {

    /**
     * The signed-in customer's rewards program summaries (fuel points per month, annual savings)
     * for the banner [banner].
     */
    @GET("/mobileloyalty/api/v1/rewards/program-summaries")
    fun getRewardsProgramSummaries(
        @Query("banner") banner: String
    ): Call<RewardsProgramSummariesResponse, LoyaltyErrorResponse>

    /**
     * The signed-in customer's fuel points transactions from [startDate] to [endDate]
     * ("yyyy-MM-dd", both included) for the banner [banner].
     */
    @GET("/mobileloyalty/api/v1/rewards/transactions")
    fun getRewardsProgramTransactions(
        @Query("banner") banner: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<RewardsProgramTransactionsResponse, LoyaltyErrorResponse>
}
