/*
 * Wraps the loyalty network calls used during account registration and card linking, and turns
 * each HTTP outcome into a sealed result that callers branch on. Every public method runs its
 * blocking execute() call inside withContext(Dispatchers.IO) and sends the current banner key as
 * the first API argument. The three validation methods follow one pattern. They return an
 * Available result when the body reports availableToUse. When it does not, or the call fails, they
 * record a customer-facing error through the telemeter. The update methods use runCatching so that
 * any exception becomes a Failure with the generic loyalty message, and the card updates write the
 * new card number to the customer profile repository before they report Success.
 */
package com.taltelin.mobile.loyalty.service

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.loyalty.domain.VirtualCardAddress
import com.taltelin.mobile.loyalty.domain.request.UpdateAlternateIdsBody
import com.taltelin.mobile.loyalty.domain.request.UpdatePhysicalShopperCardRequest
import com.taltelin.mobile.loyalty.domain.request.UpdateVirtualCardRequest
import com.taltelin.mobile.loyalty.domain.response.RegistrationLoyaltyResponse
import com.taltelin.mobile.loyalty.domain.response.UpdateAlternateIdsResponse
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
public class LoyaltyServiceManager
@Inject
constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val loyaltyApi: LoyaltyApi,
    private val configurationComponent: ConfigurationComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val telemeter: Telemeter
) {

    // Asks the server whether altId may be used for a new account. Note that the API receives the
    // arguments in the order lastName, division, altId, which is not the order of this method's
    // parameters.
    public suspend fun createAltIdValidation(
        altId: String,
        lastName: String,
        division: String
    ): RewardsResult {
        // execute() blocks the calling thread, so the request is moved off the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val loyaltyResponse =
                    loyaltyApi
                        .createAltIdValidation(
                            taltelinBanner.bannerKey,
                            lastName,
                            division,
                            altId
                        ).execute()

                val responseBody = loyaltyResponse.body()
                val sanitizedResponsePath = loyaltyResponse.getSanitizedResponsePath(taltelinBanner)
                val responseCode = loyaltyResponse.code()

                // Both conditions are needed. A 2xx response with a null body falls into the else
                // branch and is reported as a failure, not treated as available.
                if (responseBody != null && loyaltyResponse.isSuccessful) {
                    if (responseBody.availableToUse) {
                        RewardsResult.CreateAltIdAvailable
                    } else {
                        // A null server reason is recorded as an empty description. The response
                        // code is sent as text, so a 200 becomes "200".
                        registrationRewardsUnavailableErrorScenario(
                            AnalyticsPageName.CreateAccount.PlusCard,
                            AnalyticsObject.ErrorCategory.Account,
                            responseBody.reason.orEmpty(),
                            sanitizedResponsePath,
                            responseCode.toString()
                        )
                        RewardsResult.CreateAltIdUnavailable(response = responseBody)
                    }
                } else {
                    // On failure the description comes from a local string resource, not from the
                    // server, because there may be no body to read.
                    val message =
                        context.getString(com.taltelin.mobile.loyalty.R.string.registration_linkvirtual_error)
                    registrationRewardsUnavailableErrorScenario(
                        pageName = AnalyticsPageName.CreateAccount.PlusCard,
                        errorCategory = AnalyticsObject.ErrorCategory.Account,
                        errorDescription = message,
                        errorEndPoint = sanitizedResponsePath,
                        errorResponseCode = responseCode.toString()
                    )
                    RewardsResult.Failure
                }
            } catch (ex: Exception) {
                RewardsResult.Failure
            }
        }
    }

    // Same flow as createAltIdValidation, but it checks an alt id that already exists. It returns
    // the ExistingCard variants and uses the physical alt-id error string when it fails.
    public suspend fun checkExistingAltId(
        altId: String,
        lastName: String,
        division: String,
    ): RewardsResult =
        withContext(Dispatchers.IO) {
            try {
                val response =
                    loyaltyApi
                        .getExistingAltIdValidation(
                            taltelinBanner.bannerKey,
                            lastName,
                            division,
                            altId
                        ).execute()

                val responseBody = response.body()
                val sanitizedResponsePath = response.getSanitizedResponsePath(taltelinBanner)
                val responseCode = response.code()

                // The unavailable case still returns the body, so the caller can read its reason
                // field.
                if (responseBody != null && response.isSuccessful) {
                    if (responseBody.availableToUse) {
                        RewardsResult.ExistingCardNumberAvailable
                    } else {
                        registrationRewardsUnavailableErrorScenario(
                            AnalyticsPageName.CreateAccount.PlusCard,
                            AnalyticsObject.ErrorCategory.Account,
                            responseBody.reason.orEmpty(),
                            sanitizedResponsePath,
                            responseCode.toString()
                        )
                        RewardsResult.ExistingCardUnavailable(response = responseBody)
                    }
                } else {
                    val message = context.getString(
                        com.taltelin.mobile.loyalty.R.string.registration_linkphysical_alt_id_error
                    )
                    registrationRewardsUnavailableErrorScenario(
                        pageName = AnalyticsPageName.CreateAccount.PlusCard,
                        errorCategory = AnalyticsObject.ErrorCategory.Account,
                        errorDescription = message,
                        errorEndPoint = sanitizedResponsePath,
                        errorResponseCode = responseCode.toString()
                    )
                    RewardsResult.Failure
                }
            } catch (ex: Exception) {
                RewardsResult.Failure
            }
        }

    // Validates a physical card number. It returns the same ExistingCardNumberAvailable object as
    // checkExistingAltId, so an Available result alone does not show which check produced it.
    public suspend fun checkExistingPlusCard(
        plusCard: String,
        lastName: String,
        division: String,
    ): RewardsResult =
        withContext(Dispatchers.IO) {
            try {
                val response =
                    loyaltyApi
                        .getExistingLoyaltyCardValidation(
                            taltelinBanner.bannerKey,
                            lastName,
                            division,
                            plusCard
                        ).execute()

                val responseBody = response.body()
                val sanitizedResponsePath = response.getSanitizedResponsePath(taltelinBanner)
                val responseCode = response.code()

                if (responseBody != null && response.isSuccessful) {
                    if (responseBody.availableToUse) {
                        RewardsResult.ExistingCardNumberAvailable
                    } else {
                        registrationRewardsUnavailableErrorScenario(
                            AnalyticsPageName.CreateAccount.PlusCard,
                            AnalyticsObject.ErrorCategory.Account,
                            responseBody.reason.orEmpty(),
                            sanitizedResponsePath,
                            responseCode.toString()
                        )
                        RewardsResult.ExistingCardUnavailable(response = responseBody)
                    }
                } else {
                    // Uses the card-specific error string, which is the only difference in the
                    // failure path from checkExistingAltId.
                    val message = context.getString(
                        com.taltelin.mobile.loyalty.R.string.registration_linkphysical_card_error
                    )
                    registrationRewardsUnavailableErrorScenario(
                        pageName = AnalyticsPageName.CreateAccount.PlusCard,
                        errorCategory = AnalyticsObject.ErrorCategory.Account,
                        errorDescription = message,
                        errorEndPoint = sanitizedResponsePath,
                        errorResponseCode = responseCode.toString()
                    )
                    RewardsResult.Failure
                }
            } catch (ex: Exception) {
                RewardsResult.Failure
            }
        }

    // Sends every update in one request body. No telemetry is recorded here, unlike in the
    // validation methods.
    public suspend fun updateAlternateIds(alternateIdUpdates: ArrayList<AlternateIdUpdateInput>): UpdateAlternateIdResult =
        withContext(Dispatchers.IO) {
            kotlin
                .runCatching {
                    val response =
                        loyaltyApi
                            .updateAltId(
                                taltelinBanner.bannerKey,
                                UpdateAlternateIdsBody(alternateIdUpdates)
                            ).execute()

                    // Only a 2xx response with a body produces Success. The body is changed in
                    // place before it is wrapped.
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // The body's status field is overwritten with the HTTP code as text.
                            // For example, a 201 response stores "201".
                            status = response.code().toString()
                        }?.let {
                            UpdateAlternateIdResult.Success(updateAlternateIdsResponse = it)
                        }
                            ?: throw IllegalStateException("Successful response but empty body")
                    } else {
                        // Prefers the server's user-facing message and falls back to the generic
                        // loyalty text when the error, its details or the message is null.
                        UpdateAlternateIdResult.Failure(
                            response.error()?.details?.userFacingMessage ?: getTechnicalDifficultyMessage()
                        )
                    }
                }.getOrElse {
                    UpdateAlternateIdResult.Failure(
                        getTechnicalDifficultyMessage()
                    )
                }
        }

    // Links a physical shopper card. On success it updates the stored profile and returns the card
    // number the server echoed back.
    public suspend fun updateShoppersCard(
        cardNumber: String,
        lastName: String,
        division: String
    ): UpdateCardResult =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                // When this toggle is on, the method fails before any network call. runCatching is
                // inline, so return@withContext leaves the whole withContext block at once.
                if (configurationComponent.isFeatureToggleEnabled(
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_UPDATE_LOYALTY_FAILURE
                    )
                ) {
                    return@withContext UpdateCardResult.Failure(getTechnicalDifficultyMessage())
                }

                val response =
                    loyaltyApi
                        .updateShoppersCard(
                            taltelinBanner.bannerKey,
                            UpdatePhysicalShopperCardRequest(
                                cardNumber,
                                lastName,
                                division,
                            )
                        ).execute()

                if (response.isSuccessful) {
                    // The profile is updated before Success is built. If the repository throws,
                    // getOrElse returns Failure even though the server accepted the change. A null
                    // card number is passed through when the body is empty, and the alternate id
                    // is cleared to null.
                    customerProfileRepository.updateLoyaltyInformation(
                        response.body()?.cardNumber,
                        null
                    )

                    // cardNumber is null if the successful response had no body. Unlike
                    // updateAlternateIds, this is not treated as an error.
                    UpdateCardResult.Success(
                        cardNumber = response.body()?.cardNumber,
                        endpointPath = response.getSanitizedResponsePath(taltelinBanner),
                        responseCode = response.code()
                    )
                } else {
                    // HTTP failures carry the endpoint path and status code. Failures from the
                    // toggle or an exception carry neither.
                    UpdateCardResult.Failure(
                        errorMessage = response.error()?.details?.userFacingMessage
                            ?: getTechnicalDifficultyMessage(),
                        endpointPath = response.getSanitizedResponsePath(taltelinBanner),
                        errorCode = response.code()
                    )
                }
            }.getOrElse {
                return@withContext UpdateCardResult.Failure(getTechnicalDifficultyMessage())
            }
        }

    // Creates a virtual card tied to alternateId. virtualCardAddress is optional and is sent as
    // null when omitted.
    public suspend fun updateVirtualShopperCard(
        alternateId: String,
        firstName: String,
        lastName: String,
        division: String,
        virtualCardAddress: VirtualCardAddress? = null
    ): UpdateCardResult =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                // The same failure toggle as updateShoppersCard, checked before any request is
                // made.
                if (configurationComponent.isFeatureToggleEnabled(
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_UPDATE_LOYALTY_FAILURE
                    )
                ) {
                    return@withContext UpdateCardResult.Failure(getTechnicalDifficultyMessage())
                }

                val response =
                    loyaltyApi
                        .createVirtualCard(
                            taltelinBanner.bannerKey,
                            UpdateVirtualCardRequest(
                                alternateId,
                                firstName,
                                lastName,
                                division,
                                virtualCardAddress
                            )
                        ).execute()

                if (response.isSuccessful) {
                    // Unlike the physical-card path, the alternate id is stored in the profile
                    // together with the new virtual card number.
                    customerProfileRepository.updateLoyaltyInformation(
                        response.body()?.virtualCardNumber,
                        alternateId
                    )

                    UpdateCardResult.Success(
                        cardNumber = response.body()?.virtualCardNumber,
                        endpointPath = response.getSanitizedResponsePath(taltelinBanner),
                        responseCode = response.code()
                    )
                } else {
                    UpdateCardResult.Failure(
                        errorMessage = response.error()?.details?.userFacingMessage
                            ?: getTechnicalDifficultyMessage(),
                        endpointPath = response.getSanitizedResponsePath(taltelinBanner),
                        errorCode = response.code()
                    )
                }
            }.getOrElse {
                return@withContext UpdateCardResult.Failure(getTechnicalDifficultyMessage())
            }
        }

    // Builds a one-item error list and records it as a customer-facing service error. The
    // component is always CreateAccount, and the page is the caller's choice.
    private fun registrationRewardsUnavailableErrorScenario(
        pageName: AnalyticsPageName,
        errorCategory: AnalyticsObject.ErrorCategory,
        errorDescription: String,
        errorEndPoint: String,
        errorResponseCode: String
    ) {
        val errorList = mutableListOf<ErrorObject>()

        errorList.add(
            ErrorObject.CustomerFacingError(
                errorCategory,
                errorDescription,
                errorEndPoint,
                errorResponseCode
            )
        )

        // Recording runs on the IO dispatcher of the calling method, and anything it throws is
        // caught by that method's catch block.
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                ComponentName.CreateAccount,
                pageName,
                errorList
            )
        )
    }

    // The fallback message shared by every update path when the server gives no user-facing text
    // or an exception occurs.
    private fun getTechnicalDifficultyMessage(): String =
        context.getString(com.taltelin.mobile.loyalty.R.string.loyalty_generic_error)

    // Result of the card update methods. The optional fields are null when no HTTP response was
    // available.
    public sealed class UpdateCardResult {
        // cardNumber is nullable because it is read from a body that may be absent.
        public data class Success(
            val cardNumber: String?,
            val endpointPath: String? = null,
            val responseCode: Int? = null
        ) : UpdateCardResult()
        // errorMessage is always set, either from the server or from the generic loyalty string.
        public data class Failure(
            val errorMessage: String,
            val endpointPath: String? = null,
            val errorCode: Int? = null
        ) : UpdateCardResult()
    }

    // Result of updateAlternateIds. Failure carries only a message, with no path or code.
    public sealed class UpdateAlternateIdResult {
        public data class Success(
            val updateAlternateIdsResponse: UpdateAlternateIdsResponse
        ) : UpdateAlternateIdResult()
        public data class Failure(
            val errorMessage: String
        ) : UpdateAlternateIdResult()
    }

    // Result of the validation methods. The Unavailable variants carry the server response.
    // Failure carries nothing, so the message recorded to telemetry is not passed back to the
    // caller.
    public sealed class RewardsResult {
        public data class CreateAltIdUnavailable(val response: RegistrationLoyaltyResponse) : RewardsResult()
        public object CreateAltIdAvailable : RewardsResult()

        public data class ExistingCardUnavailable(val response: RegistrationLoyaltyResponse) : RewardsResult()
        public object ExistingCardNumberAvailable : RewardsResult()
        public object Failure : RewardsResult()
    }
}
