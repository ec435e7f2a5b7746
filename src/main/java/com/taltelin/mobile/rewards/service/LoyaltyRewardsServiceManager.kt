package com.taltelin.mobile.rewards.service

import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.util.Either
import java.io.IOException
import javax.inject.Inject

/**
 * Reads the customer's loyalty rewards from the rewards service.
 */
class LoyaltyRewardsServiceManager @Inject constructor(
    private val loyaltyRewardsApi: LoyaltyRewardsApi
) {

    /**
     * The rewards program summaries of the customer for the banner [bannerKey]: Right with the
     * summaries, or Left with the failure when the service can't be reached or answers with an
     * error. Blocks the calling thread while the service answers.
     */
    @Suppress("TooGenericExceptionCaught")
    fun getRewardsProgramSummaries(bannerKey: String): Either<Exception, List<RewardsProgramSummary>> =
        try {
            val response = loyaltyRewardsApi.getRewardsProgramSummaries(bannerKey).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Either.ofRight(body.summaries)
            } else {
                Either.ofLeft(IOException("Rewards program summaries failed with HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            Either.ofLeft(e)
        }

    /**
     * The customer's fuel points transactions from [startDate] to [endDate] ("yyyy-MM-dd", both
     * included) for the banner [bannerKey]: Right with the transactions, or Left with the failure.
     * Blocks the calling thread while the service answers.
     */
    @Suppress("TooGenericExceptionCaught")
    fun getRewardsProgramTransactions(
        bannerKey: String,
        startDate: String,
        endDate: String
    ): Either<Exception, List<RewardsProgramTransaction>> =
        try {
            val response = loyaltyRewardsApi
                .getRewardsProgramTransactions(bannerKey, startDate, endDate)
                .execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Either.ofRight(body.transactions)
            } else {
                Either.ofLeft(IOException("Rewards transactions failed with HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            Either.ofLeft(e)
        }
}
