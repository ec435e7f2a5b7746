package com.taltelin.mobile.krogerpay.fuelpay.service

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.krogerpay.fuelpay.data.CancelFuelAuthRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.CancelFuelRewardsRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelAuthorizeRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelLoyaltyRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelReward
import com.taltelin.mobile.krogerpay.fuelpay.data.GetRewardsRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.LoyaltyRange
import com.taltelin.mobile.krogerpay.fuelpay.data.PumpIdResponse
import com.taltelin.mobile.rewards.domain.response.RewardsProgramSummariesResponse
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Business logic for fuel pay service calls
 */
public class FuelPayServiceManager @Inject constructor(
    private val fuelPayService: FuelPayService,
    private val taltelinBanner: TaltelinBanner,
) {
    /**
     * All possible service responses springing from this Taltelin Pay service
     */
    public sealed class FuelPayServiceResponse<out T> {
        /**
         * Successful service response
         */
        public class Success<T : Any>(public val success: T) : FuelPayServiceResponse<T>()

        /**
         * Failed service response
         */
        public data class Failure(
            val responseCode: Int? = null,
            val validationCode: DetailItem.ValidationCode? = null,
            val problemArea: DetailItem.ProblemArea? = null,
            val userFacingTitle: String? = null,
            val userFacingMessage: String? = null,
        ) : FuelPayServiceResponse<Nothing>()
    }

    /**
     * Object to indicate a nonspecific series of successful response(s)
     */
    public object GeneralSuccess

    /**
     * Storage for pump information provided when calling site-config.
     */
    public data class SiteConfigSuccess(
        val pumpList: List<PumpIdResponse>,
    )

    /**
     * Storage for authorization information provided after calling authorize-pump.
     */
    public data class AuthorizationSuccess(
        val pumpId: String,
        val authorizedAmount: Int?,
        val authorizedReward: Int?,
        val authorizeToken: String,
    )

    /**
     * Storage for rewards calculated from the rewards endpoint
     */
    public data class RewardsSuccess(
        val rewardsList: List<FuelReward>,
        val streetReward: FuelReward,
        val fuelAmounts: List<Int>,
    )

    /**
     * Storage for loyalty discount inputs calculated from loyalty endpoint
     */
    public sealed class LoyaltySuccess {
        /**
         * Success state for response that contains no discount data
         */
        public data class Empty(val fuelAmounts: List<Int>) : LoyaltySuccess()

        /**
         * Success state for response that contains discount data
         */
        public data class Success(
            val streetReward: Int?,
            val kpfReward: LoyaltyRange?,
            val regularReward: LoyaltyRange?,
            val fuelAmounts: List<Int>,
        ) : LoyaltySuccess()
    }

    /**
     * Fetches site config information for the current store and station.
     *
     * @param storeId the current store id and division
     * @return result of site-config with success object if successfully called, failure object if
     * not
     */
    public suspend fun getSiteConfig(
        storeId: StoreId,
    ): FuelPayServiceResponse<SiteConfigSuccess> = withContext(Dispatchers.IO) {
        // The helpers below call execute(), which blocks the calling thread until the network call
        // finishes. Each public entry point therefore switches to Dispatchers.IO before calling
        // them, so callers can use these functions from the main thread.
        getSiteConfigResponse(storeId)
    }

    /**
     * Fetches fuel rewards for the current store and pump.
     *
     * @param storeId the current store id and division
     * @param pumpId id of the pump as retrieved from site-config
     * @param siteConfigDataToken dataToken from site-config response
     * @return result of the rewards call with success object if successfully called, failure object
     * if not
     */
    public suspend fun getRewards(
        storeId: StoreId,
        pumpId: String,
        siteConfigDataToken: String,
    ): FuelPayServiceResponse<RewardsSuccess> = withContext(Dispatchers.IO) {
        getRewardsResponse(storeId, pumpId, siteConfigDataToken)
    }

    /**
     * Fetches loyalty discounts for the current store and pump.
     *
     * @param storeId the current store id and division
     * @param pumpId id of the pump as retrieved from site-config
     * @return result of the loyalty call with success object if successfully called, failure
     * object if not
     */
    public suspend fun getLoyalty(
        storeId: StoreId,
        pumpId: String,
    ): FuelPayServiceResponse<LoyaltySuccess> = withContext(Dispatchers.IO) {
        getLoyaltyResponse(storeId, pumpId)
    }

    /**
     * Cancels the active fuel rewards for the current pump.
     *
     * @param storeId the current store id and division
     * @param pumpId id of the pump as retrieved from site-config
     * @return result of cancel-fuel-rewards with success object if successfully called, failure
     * object if not
     */
    public suspend fun cancelRewards(
        storeId: StoreId,
        pumpId: String,
    ): FuelPayServiceResponse<GeneralSuccess> = withContext(Dispatchers.IO) {
        cancelRewardsCall(storeId, pumpId)
    }

    /**
     * Cancels the current fuel authorization
     *
     * @param storeId the current store id and division
     * @param pumpId id of the pump as retrieved from site-config
     * @param authDataToken dataToken from the authorization response
     * @return result of cancel-fuel-auth with success object if successfully called, failure object
     * if not
     */
    public suspend fun cancelAuth(
        storeId: StoreId,
        pumpId: String,
        authDataToken: String,
    ): FuelPayServiceResponse<GeneralSuccess> = withContext(Dispatchers.IO) {
        cancelAuthorization(storeId, pumpId, authDataToken)
    }

    /**
     * Authorizes the pump with the given payment and reward.
     *
     * @param storeId the current store id and division
     * @param pumpId id of the pump as retrieved from site-config
     * @param paymentToken the payment token
     * @param paymentAmount the authorized amount, nullable if the user does not authorize an
     * amount
     * @param rewardAmount the authorized reward, nullable if the user does not authorize a
     * reward
     * @param rewardType the authorized reward type, nullable if user does not authorize a reward
     * @return result of authorize-pump with success object if successfully called, failure object
     * if not
     */
    public suspend fun startAuthorization(
        storeId: StoreId,
        pumpId: String,
        paymentToken: String,
        paymentAmount: Int?,
        rewardAmount: Int?,
        rewardType: String?,
    ): FuelPayServiceResponse<AuthorizationSuccess> = withContext(Dispatchers.IO) {
        // The arguments are positional, so their order must match the FuelAuthorizeRequest
        // constructor: division, store, pump, payment token, amount, reward amount, reward type.
        // Null amount, reward and type are passed on unchanged.
        FuelAuthorizeRequest(
            storeId.division,
            storeId.store,
            pumpId,
            paymentToken,
            paymentAmount,
            rewardAmount,
            rewardType,
        ).let { fuelAuthorizeRequest ->
            authorizationPump(fuelAuthorizeRequest)
        }
    }

    /**
     * Retrieves multi program rewards point summaries
     */
    public suspend fun getRewardsPoint(): RewardsProgramSummariesResponse? {
        // Unlike the other calls, this one reports failure as null instead of
        // FuelPayServiceResponse.Failure. Callers must null-check the result.
        return withContext(Dispatchers.IO) { getRewardPointsFromService() }
    }

    /**
     * This reads the pump list from site-config. The data token that getRewards needs as
     * siteConfigDataToken is not part of SiteConfigSuccess.
     */
    private fun getSiteConfigResponse(
        storeId: StoreId,
    ): FuelPayServiceResponse<SiteConfigSuccess> {
        return try {
            val siteConfigResponse =
                fuelPayService.getSiteConfig(storeId.division, storeId.store).execute()

            if (siteConfigResponse.isSuccessful) {
                val successBody = siteConfigResponse.body()
                FuelPayServiceResponse.Success(
                    SiteConfigSuccess(
                        successBody.pumpList,
                    ),
                )
            } else {
                buildDetailedFailureResponse(siteConfigResponse.error())
            }
        } catch (e: Exception) {
            // Any exception thrown while building, sending or reading the call ends up here. The
            // result is a Failure with every field null, so callers cannot tell it apart from an
            // error response that carried no detail.
            FuelPayServiceResponse.Failure()
        }
    }

    private fun getRewardsResponse(
        storeId: StoreId,
        pumpId: String,
        siteConfigDataToken: String,
    ): FuelPayServiceResponse<RewardsSuccess> {
        return try {
            val getRewardsRequest =
                GetRewardsRequest(
                    storeId.division,
                    storeId.store,
                    pumpId,
                    siteConfigDataToken,
                )

            // The rewards request carries the site-config data token, so site-config has to
            // succeed before rewards can be fetched for a pump.
            val rewardsResponse = fuelPayService.getRewards(getRewardsRequest).execute()

            if (rewardsResponse.isSuccessful) {
                // streetDiscount is mapped to RewardsSuccess.streetReward, and fuelRewardList to
                // rewardsList.
                val successBody = rewardsResponse.body()
                FuelPayServiceResponse.Success(
                    RewardsSuccess(
                        successBody.fuelRewardList,
                        successBody.streetDiscount,
                        successBody.fuelAmounts,
                    ),
                )
            } else {
                buildDetailedFailureResponse(rewardsResponse.error())
            }
        } catch (e: Exception) {
            FuelPayServiceResponse.Failure()
        }
    }

    private fun getLoyaltyResponse(
        storeId: StoreId,
        pumpId: String,
    ): FuelPayServiceResponse<LoyaltySuccess> {
        return try {
            val loyaltyRequest =
                FuelLoyaltyRequest(
                    storeId.division,
                    storeId.store,
                    pumpId,
                )

            val loyaltyResponse = fuelPayService.getFuelLoyalty(loyaltyRequest).execute()

            if (loyaltyResponse.isSuccessful) {
                val successBody = loyaltyResponse.body()
                // The result is Empty only when all three discounts are null. If even one is
                // present, the result is Success, and the others stay null inside it. Both
                // variants carry fuelAmounts, so amount choices are still available when there is
                // no discount.
                if (successBody.streetDiscount == null &&
                    successBody.kpfDiscount == null &&
                    successBody.regularDiscount == null
                ) {
                    FuelPayServiceResponse.Success(
                        LoyaltySuccess.Empty(
                            successBody.fuelAmounts,
                        ),
                    )
                } else {
                    FuelPayServiceResponse.Success(
                        LoyaltySuccess.Success(
                            successBody.streetDiscount,
                            successBody.kpfDiscount,
                            successBody.regularDiscount,
                            successBody.fuelAmounts,
                        ),
                    )
                }
            } else {
                buildDetailedFailureResponse(loyaltyResponse.error())
            }
        } catch (e: Exception) {
            FuelPayServiceResponse.Failure()
        }
    }

    private fun authorizationPump(
        fuelAuthorizeRequest: FuelAuthorizeRequest,
    ): FuelPayServiceResponse<AuthorizationSuccess> {
        return try {
            val fuelAuthorizeResponse =
                fuelPayService.authorizePump(fuelAuthorizeRequest).execute()

            if (fuelAuthorizeResponse.isSuccessful) {
                val successBody = fuelAuthorizeResponse.body()
                // authorizedAmount is taken from presetAmountDollars and authorizedReward from
                // rewardAmountCents. Both are passed through without conversion, so the two Int
                // values may not be in the same unit. The dataToken becomes authorizeToken, which
                // is the value cancelAuth expects as authDataToken.
                FuelPayServiceResponse.Success(
                    AuthorizationSuccess(
                        successBody.pumpId,
                        successBody.presetAmountDollars,
                        successBody.rewardAmountCents,
                        successBody.dataToken,
                    ),
                )
            } else {
                buildDetailedFailureResponse(fuelAuthorizeResponse.error())
            }
        } catch (e: Exception) {
            FuelPayServiceResponse.Failure()
        }
    }

    private fun cancelRewardsCall(
        storeId: StoreId,
        pumpId: String,
    ): FuelPayServiceResponse<GeneralSuccess> {
        return try {
            val cancelFuelRewardsRequest =
                CancelFuelRewardsRequest(
                    storeId.division,
                    storeId.store,
                    pumpId,
                )
            // Cancelling rewards needs no data token, unlike cancelAuthorization, which also sends
            // the token from authorize-pump.
            val cancelFuelRewardsResponse =
                fuelPayService.cancelRewards(cancelFuelRewardsRequest).execute()

            if (cancelFuelRewardsResponse.isSuccessful) {
                FuelPayServiceResponse.Success(GeneralSuccess)
            } else {
                // This path returns a Failure with all fields null. Error details from the
                // response are not read here, unlike the other calls.
                FuelPayServiceResponse.Failure()
            }
        } catch (e: Exception) {
            FuelPayServiceResponse.Failure()
        }
    }

    private fun cancelAuthorization(
        storeId: StoreId,
        pumpId: String,
        authDataToken: String,
    ): FuelPayServiceResponse<GeneralSuccess> {
        return try {
            val cancelFuelAuthRequest =
                CancelFuelAuthRequest(
                    storeId.division,
                    storeId.store,
                    pumpId,
                    authDataToken,
                )

            val cancelFuelAuthResponse =
                fuelPayService.cancelFuelAuth(cancelFuelAuthRequest).execute()

            if (cancelFuelAuthResponse.isSuccessful) {
                FuelPayServiceResponse.Success(GeneralSuccess)
            } else {
                // A failed cancel keeps the server's detail fields, so callers can show
                // userFacingTitle and userFacingMessage.
                buildDetailedFailureResponse(cancelFuelAuthResponse.error())
            }
        } catch (e: Exception) {
            FuelPayServiceResponse.Failure()
        }
    }

    /**
     * Retrieves multi program rewards point summaries
     */
    private fun getRewardPointsFromService(): RewardsProgramSummariesResponse? {
        // The result stays null on a non-success response, on any exception, and whenever body()
        // yields null. Callers cannot tell these cases apart.
        var result: RewardsProgramSummariesResponse? = null
        try {
            // The banner key comes from the injected TaltelinBanner, so the summaries returned
            // depend on the banner the app is running under.
            val response = fuelPayService.getRewardPoints(taltelinBanner.bannerKey).execute()
            if (response.isSuccessful) {
                result = response.body()
            }
        } catch (e: Exception) {
            // no-op
        }
        return result
    }

    /**
     * Every field is read through safe calls. A null error, or an error without detail, gives a
     * Failure whose fields are null instead of throwing. For example, an error with httpStatus 400
     * but no detail yields Failure(responseCode = 400) and nulls elsewhere.
     */
    private fun buildDetailedFailureResponse(error: BaseDetailErrorResponse?): FuelPayServiceResponse.Failure {
        val responseCode = error?.httpStatus
        val validationCode = error?.detail?.validationCode
        val problemArea = error?.detail?.problemArea
        val userFacingTitle = error?.detail?.userFacingTitle
        val userFacingMessage = error?.detail?.userFacingMessage
        return FuelPayServiceResponse.Failure(
            responseCode = responseCode,
            validationCode = validationCode,
            problemArea = problemArea,
            userFacingTitle = userFacingTitle,
            userFacingMessage = userFacingMessage,
        )
    }
}
