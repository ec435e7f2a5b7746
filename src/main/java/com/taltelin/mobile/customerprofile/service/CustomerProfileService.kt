package com.taltelin.mobile.customerprofile.service

import android.content.Context

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.BannerSpecificDetailsEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.R
import com.taltelin.mobile.customerprofile.domain.request.AdvertisingPreferenceRequest
import com.taltelin.mobile.customerprofile.domain.request.NewEmailRequest
import com.taltelin.mobile.customerprofile.domain.response.EmailAvailableErrorResponse
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.UserEmailPreference
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.user.service.request.EmailSubscriptionUpdate
import com.taltelin.mobile.user.service.request.UpdatePasswordRequest
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Customer Profile Service
 * This service acts as the coordinator for all communication with
 * services that deal with customer profile data
 */
class CustomerProfileService @Inject constructor(
    private val context: Context,
    taltelinBanner: TaltelinBanner,
    taltelinPreferencesManager: TaltelinPreferencesManager,
    private val customerProfileApi: CustomerProfileApi,
    private val storeManagerComponent: StoreManagerComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val userPidComponent: UserPidComponent,
    private val telemeter: Telemeter
) {

    private val taltelinBanner: TaltelinBanner = taltelinBanner
    private val taltelinPreferencesManager: TaltelinPreferencesManager = taltelinPreferencesManager

    /**
     * GetEmailSubscriptionsResult
     * The result of the get email subscriptions.
     * A successful call results in Success with the list of email subscriptions,
     * otherwise an error is returned with the given message.
     */
    sealed class GetEmailSubscriptionsResult {
        /**
         * Success
         * Successfully called get email subscriptions.
         */
        data class Success(val emailPreferences: List<UserEmailPreference>) : GetEmailSubscriptionsResult()

        /**
         * Error
         * The call had a technical difficulty error.
         */
        data class Error(
            val message: String,
            val responseCode: Int? = null,
            val endpoint: String? = null
        ) : GetEmailSubscriptionsResult()
    }

    /**
     * Get Email Subscriptions
     *
     * Get the users email preferences.
     */
    suspend fun getEmailSubscriptions(division: String): GetEmailSubscriptionsResult {
        return withContext(Dispatchers.IO) {
            try {
                // The banner key selects the banner for the call. The division narrows the
                // preferences requested.
                val response = customerProfileApi.getSubscriptions(taltelinBanner.bannerKey, division).execute()
                if (response.isSuccessful) {
                    // A successful response whose preferences are null is treated as an empty
                    // list, not as an error.
                    val emailSubscriptions = response.body().preferences

                    if (emailSubscriptions != null) {
                        GetEmailSubscriptionsResult.Success(emailSubscriptions)
                    } else {
                        GetEmailSubscriptionsResult.Success(emptyList())
                    }
                } else {
                    val endpoint = response.getSanitizedResponsePath(taltelinBanner)
                    GetEmailSubscriptionsResult.Error(
                        getUserFacingError(response.error()),
                        response.code(),
                        endpoint
                    )
                }
            } catch (exception: Exception) {
                // Errors from thrown exceptions carry no response code or endpoint.
                GetEmailSubscriptionsResult.Error(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * SetEmailSubscriptionsResult
     * The result of the set email subscriptions.
     * A successful operation results in Success or an error with
     * the given message.
     */
    sealed class SetEmailSubscriptionsResult {
        /**
         * Success
         * The call to set the email subscriptions was successful.
         */
        object Success : SetEmailSubscriptionsResult()

        /**
         * Error
         * The call had a technical difficulty error.
         */
        data class Error(
            val message: String,
            val responseCode: Int? = null,
            val endpoint: String? = null
        ) : SetEmailSubscriptionsResult()
    }

    /**
     * Set Email Subscriptions
     *
     * Set the users email preferences.
     */
    suspend fun setEmailSubscriptions(
        emailAddress: String,
        division: String,
        subscriptions: List<UserEmailPreference>
    ): SetEmailSubscriptionsResult {
        return withContext(Dispatchers.IO) {
            try {
                // The banner key is sent twice, once in the update body and once as a call
                // argument.
                val emailSubscriptionUpdate = EmailSubscriptionUpdate(taltelinBanner.bannerKey, division, emailAddress, subscriptions)
                val response = customerProfileApi.updateSubscriptions(taltelinBanner.bannerKey, emailSubscriptionUpdate).execute()

                if (response.isSuccessful) {
                    SetEmailSubscriptionsResult.Success
                } else {
                    val endpoint = response.getSanitizedResponsePath(taltelinBanner)
                    SetEmailSubscriptionsResult.Error(
                        getUserFacingError(response.error()),
                        response.code(),
                        endpoint
                    )
                }
            } catch (exception: Exception) {
                SetEmailSubscriptionsResult.Error(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * EmailAvailableResult
     * The result of the API call to CPS.
     */
    sealed class EmailAvailableResult {
        /**
         * Available
         * Email entered is available
         */
        data class Available(val emailAddress: String) : EmailAvailableResult()

        /**
         * Unavailable
         * Email entered is unavailable
         */
        data class Unavailable(val message: String) : EmailAvailableResult()

        /**
         * Error
         * The email entered had a technical difficulty error.
         */
        data class Error(val message: String?) : EmailAvailableResult()
    }

    /**
     * Is Email Available
     *
     * Determine if the email entered is available.
     * A call from registration records a user constraint error when
     * the email is already in use or the call fails.
     */
    suspend fun isEmailAvailable(
        emailAddress: String,
        fromRegistration: Boolean
    ): EmailAvailableResult {
        return withContext(Dispatchers.IO) {
            try {
                var response = customerProfileApi.isEmailAvailable(taltelinBanner.bannerKey, emailAddress).execute()
                // A null response is treated the same as a thrown exception.
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body().isAvailable) {
                            EmailAvailableResult.Available(emailAddress)
                        } else {
                            // Account already exists for this email
                            val errorDescription = context.getString(R.string.registration_email_already_in_use)
                            // Analytics are recorded only for calls from registration. The result
                            // returned is the same either way.
                            if (fromRegistration) {
                                val endpoint = response.getSanitizedResponsePath(taltelinBanner)
                                val errors = listOf(
                                    ErrorObject.UserConstraint(
                                        AnalyticsObject.ErrorCategory.Account,
                                        errorDescription,
                                        endpoint,
                                        response.code().toString()
                                    )
                                )
                                analyticsManager.sendScenarioAnalytics(
                                    registrationAnalyticsUserConstraintError(
                                        ComponentName.CreateAccount,
                                        AnalyticsPageName.CreateAccount.RedesignedFlow,
                                        errors
                                    )
                                )
                            }
                            EmailAvailableResult.Unavailable(errorDescription)
                        }
                    } else {
                        // Request to CPS failed
                        if (fromRegistration) {
                            val endpoint = response.getSanitizedResponsePath(taltelinBanner)
                            val errors = listOf(
                                ErrorObject.UserConstraint(
                                    AnalyticsObject.ErrorCategory.Account,
                                    getTechnicalDifficultyString(),
                                    endpoint,
                                    response.code().toString()
                                )
                            )
                            analyticsManager.sendScenarioAnalytics(
                                registrationAnalyticsUserConstraintError(
                                    ComponentName.CreateAccount,
                                    AnalyticsPageName.CreateAccount.RedesignedFlow,
                                    errors
                                )
                            )
                        }
                        val errorResponse: EmailAvailableErrorResponse? = response.error()
                        if (errorResponse != null) {
                            // This returns only when the error body carries a user-facing message.
                            // The match is case-insensitive, so "Invalid email format" is replaced
                            // by the registration email error string.
                            errorResponse.getUserFacingMessage()?.let { errMessage ->
                                // Messages about an invalid email are replaced by the registration email error
                                val displayErrorMessage =
                                    if (errMessage.contains("invalid", true)) {
                                        context.getString(R.string.new_registration_email_error)
                                    } else {
                                        errMessage
                                    }
                                // return@withContext leaves the whole IO block with this result,
                                // skipping the generic fallback below.
                                return@withContext EmailAvailableResult.Error(displayErrorMessage)
                            }
                        }
                        // This is reached when there is no error body, or the body has no
                        // user-facing message.
                        EmailAvailableResult.Error(getTechnicalDifficultyString())
                    }
                } else {
                    EmailAvailableResult.Error(getTechnicalDifficultyString())
                }
            } catch (exception: Exception) {
                EmailAvailableResult.Error(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * UpdateAdvertisingPreferencesResult
     * The result of the API call to CPS.
     * Updates advertising preferences for the users profile
     */
    sealed class UpdateAdvertisingPreferencesResult {
        object Success : UpdateAdvertisingPreferencesResult()
        data class Error(
            val errorMessage: String,
            val httpStatus: String? = null,
            val endpoint: String? = null
        ) : UpdateAdvertisingPreferencesResult()
    }

    /**
     * Update Advertising Preferences
     * Update user advertising preferences in CPS
     * @param [divisionNumber] the users division
     * @param [optInPreference] the users relevant ads opt-in preference
     */
    suspend fun updateAdvertisingPreferences(divisionNumber: String, optInPreference: Boolean): UpdateAdvertisingPreferencesResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = customerProfileApi.updatePBAPChoice(
                    taltelinBanner.bannerKey,
                    AdvertisingPreferenceRequest(divisionNumber, optInPreference)
                ).execute()

                if (result.isSuccessful) {
                    // The local opt-in flag changes only after the service accepted the new
                    // preference, so a failed call leaves the stored value untouched.
                    customerProfileRepository.updateActiveProfileRelevantAdsOptIn(optInPreference)
                    UpdateAdvertisingPreferencesResult.Success
                } else {
                    // Only a 400 shows the service's own message, and only when one is present.
                    // Every other status gets the generic text.
                    val message = if (result.code() == 400) {
                        result.error()?.message ?: getTechnicalDifficultyString()
                    } else {
                        getTechnicalDifficultyString()
                    }

                    val endpoint = result.getSanitizedResponsePath(taltelinBanner)
                    // The status is passed as a string here, while other results in this class
                    // keep it as an Int.
                    UpdateAdvertisingPreferencesResult.Error(message, result.code().toString(), endpoint)
                }
            } catch (exception: Exception) {
                UpdateAdvertisingPreferencesResult.Error(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * GetCustomerProfileResult
     * The result of the API call to CPS.
     * The call will either return a successful customer profile
     * or indicate why the call was unsuccessful.
     */
    sealed class GetCustomerProfileResult {
        /**
         * Success
         * Successfully called CPS and got customer profile.
         */
        data class Success(val customerProfile: CustomerProfileContract) : GetCustomerProfileResult()

        /**
         * ValidIdButNotConfirmed
         * The account exists but has not been confirmed.
         */
        data class ValidIdButNotConfirmed(val errorMessage: String) : GetCustomerProfileResult()


        /**
         * AccountLockedOut
         * Response to a failed login that resulted in the account being locked out
         */
        data class AccountLockedOut(val errorMessage: String) : GetCustomerProfileResult()


        /**
         * PasswordExpired
         * Response to a failed login because the password has expired
         */
        data class PasswordExpired(val errorMessage: String) : GetCustomerProfileResult()

        /**
         * InvalidCredentials
         * Either the email or password was incorrect.
         */
        data class InvalidCredentials(val errorMessage: String) : GetCustomerProfileResult()

        /**
         * BannerPreferredStoreMissing
         * The service reported that the customer has no profile for this banner.
         */
        data class BannerPreferredStoreMissing(val errorMessage: String) : GetCustomerProfileResult()

        /**
         * Error
         * The call had a technical difficulty error.
         */
        data class Error(val errorMessage: String) : GetCustomerProfileResult()
    }

    /**
     * Get Customer Profile
     *
     * Get the customer profile from CPS sync call.
     * After the customer profile is received the customer profile is inserted or updated.
     */
    suspend fun getCustomerProfile(): GetCustomerProfileResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = customerProfileApi.getCustomerProfile(taltelinBanner.bannerKey).execute()
                val result = handleCpsResponse(response)

                // Local data is written only for Success. An exception thrown while storing it is
                // caught below and reported as Error, even though the service call itself
                // succeeded.
                if (result is GetCustomerProfileResult.Success) {
                    updateUserInfo(result.customerProfile)
                }

                result
            } catch (exception: Exception) {
                GetCustomerProfileResult.Error(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * PersonalInformationResult
     * The result of the API call to CPS.
     * The call will either return a successful updated profile or indicate why the call failed.
     */
    sealed class PersonalInformationResult {
        /**
         * Success
         * Successfully called CPS and updated the personal information.
         */
        object Success : PersonalInformationResult()

        /**
         * Failure
         * Could not successfully call CPS or update the personal information.
         */
        data class Failure(
            var errorMessage: String,
            val endpoint: String? = null,
            val responseCode: Int? = null
        ) : PersonalInformationResult()
    }

    /**
     * Update Personal Information
     *
     * Update the customer personal info. When no mobile phone number is given
     * the phone number is also removed from the local profile.
     */
    suspend fun updatePersonalInformation(personalInformationContract: PersonalInformationContract): PersonalInformationResult {
        return withContext(Dispatchers.IO) {
            try {
                // This clears the addresses on the caller's contract object itself, before it is
                // sent, so the caller sees it without addresses afterwards.
                personalInformationContract.clearAddresses()
                val request = customerProfileApi.updatePersonalInformation(taltelinBanner.bannerKey, personalInformationContract)
                val response = request.execute()

                if (!response.isSuccessful) {
                    // The message here is the HTTP reason phrase from response.message(), not a
                    // parsed error body. The endpoint comes from the request URL, passed through
                    // ErrorEventUtils.stripUrl.
                    return@withContext PersonalInformationResult.Failure(response.message(), ErrorEventUtils.stripUrl(taltelinBanner, request.request().url), response.code())
                }

                // This runs only after the service accepted the update. Both a null and an empty
                // number remove the phone number and its verified date from the local profile.
                if (personalInformationContract.mobilePhoneNumber.isNullOrEmpty()) {
                    removePhoneNumberFromLocalProfile()
                }
                PersonalInformationResult.Success
            } catch (exception: Exception) {
                PersonalInformationResult.Failure(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * UpdateEmailResult
     * The result of the API call to CPS.
     * The call will either return a successful updated email address or indicate why the call failed.
     */
    sealed class UpdateEmailResult {
        /**
         * Success
         * Successfully called CPS and updated the email address.
         */
        object Success : UpdateEmailResult()

        /**
         * Failure
         * Could not successfully call CPS or update the email address.
         */
        data class Failure(
            val errorMessage: String,
            val httpStatus: String? = null,
            val endpoint: String? = null
        ) : UpdateEmailResult()
    }

    /**
     * Update Email Address
     *
     * Update the customer email via sync call to CPS.
     * On success the email address of the locally stored profile is updated too.
     */
    suspend fun updateEmailAddress(emailAddress: String): UpdateEmailResult {
        return withContext(Dispatchers.IO) {
            try {
                var response = customerProfileApi.updateEmailAddress(taltelinBanner.bannerKey, NewEmailRequest(emailAddress)).execute()

                if (response.isSuccessful) {
                    // The local email is updated only when an active profile with a stored entity
                    // exists. The result is Success either way, once the service accepted the
                    // change.
                    val customerProfileEntity = customerProfileRepository.getActiveProfile()?.customerProfile
                    if (customerProfileEntity != null) {
                        customerProfileEntity.emailAddress = emailAddress
                        customerProfileRepository.update(customerProfileEntity)
                    }

                    return@withContext UpdateEmailResult.Success
                }

                val errorResponse = response.error()

                return@withContext UpdateEmailResult.Failure(
                    getUserFacingError(errorResponse),
                    response.code().toString(),
                    response.getSanitizedResponsePath(taltelinBanner)
                )
            } catch (exception: Exception) {
                UpdateEmailResult.Failure(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * Result of the update password call
     */
    sealed class UpdatePasswordResult {
        /**
         * Result indicating success
         */
        data class Success(val oAuthTokenUpdated: Boolean) : UpdatePasswordResult()

        /**
         * Result indicating failure
         */
        data class Failure(
            val errorMessage: String,
            val httpStatus: String? = null,
            val endpoint: String? = null
        ) : UpdatePasswordResult()
    }

    /**
     * Update password using the current password. New OAuth tokens
     * returned by the call are stored for the user.
     */
    suspend fun updatePasswordWithAuth(
        emailAddress: String?,
        currentPassword: String,
        newPassword: String
    ): UpdatePasswordResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = customerProfileApi.updatePasswordWithAuthentication(
                    taltelinBanner.bannerKey, UpdatePasswordRequest(currentPassword, newPassword)
                ).execute()

                if (response.isSuccessful) {
                    // A successful call with no token body returns Success(false) and leaves the
                    // stored credentials as they were.
                    val tokenResponse = response.body()
                    if (tokenResponse != null) {
                        storeOauthTokens(tokenResponse)
                        return@withContext UpdatePasswordResult.Success(true)
                    } else {
                        return@withContext UpdatePasswordResult.Success(false)
                    }
                } else {
                    val errorResponse = response.error()

                    val errorMessage = getUpdatePasswordUserFacingError(errorResponse)
                    return@withContext UpdatePasswordResult.Failure(
                        errorMessage,
                        response.code().toString(),
                        response.getSanitizedResponsePath(taltelinBanner)
                    )
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Other exceptions from the call reach the caller
                // instead of becoming a Failure.
                UpdatePasswordResult.Failure(getTechnicalDifficultyString())
            }
        }
    }

    /**
     * Store the updated [tokenResponse] as the user's credentials
     */
    private fun storeOauthTokens(tokenResponse: OAuthTokenResponse) {
        // The issue time is taken as the current device time. expiresIn is stored exactly as the
        // service returned it.
        getTaltelinUser().putCredentials(
            OAuthCredentials(
                tokenResponse.accessToken,
                tokenResponse.refreshToken,
                System.currentTimeMillis(),
                tokenResponse.expiresIn
            )
        )
        taltelinUserManagerComponent.updateUser(getTaltelinUser())
    }

    /**
     * With no current user, an ApplicationUser is built from the preferences manager.
     */
    private fun getTaltelinUser(): TaltelinUser {
        return taltelinUserManagerComponent.getUser()
            ?: ApplicationUser(taltelinPreferencesManager)
    }

    private fun updateUserInfo(profile: CustomerProfileContract) {
        val existingAccount = customerProfileRepository.activeProfile

        // No action is taken when the preferred division or store differs
        if (existingAccount == null ||
            existingAccount.preferredDivisionNumber != profile.preferredDivisionNumber ||
            existingAccount.preferredStoreNumber != profile.preferredStoreNumber
        ) {
        }

        // mapAlternateIds and handlePreferredStores both read the active profile back from the
        // repository, so they run after this insert.
        customerProfileRepository.insert(profile)

        val altIds: List<CustomerProfileContract.AlternateIdsContract>? = profile.alternateIds
        // A null list and an empty list both delete every stored alternate id. Only a non-empty
        // list replaces them.
        if (altIds != null) {
            if (altIds.isNotEmpty()) {
                customerProfileRepository.updateAltIdList(mapAlternateIds(altIds))
            } else {
                customerProfileRepository.deleteAllAltIds()
            }
        } else {
            customerProfileRepository.deleteAllAltIds()
        }

        // Braces and commas are stripped before storing, so "{ab,cd}" is stored as "abcd". A null
        // userId leaves any earlier PROFILE_USER_ID value in place.
        profile.userId?.replace("[{,}]".toRegex(), "")?.let {
            taltelinPreferencesManager.setString("PROFILE_USER_ID", it)
        }

        // The preferred store is taken from the banner details read back from the repository, not
        // from the incoming contract.
        val userInfo =
            customerProfileRepository.activeProfile
        if (userInfo != null) {
            handlePreferredStores(userInfo.bannerSpecificDetails)
        }
    }

    private fun mapAlternateIds(alternateIdsContracts: List<CustomerProfileContract.AlternateIdsContract>): List<AlternateIdEntity> {
        val alternateIds: MutableList<AlternateIdEntity> = mutableListOf()

        if (alternateIdsContracts.isEmpty()) {
            return emptyList()
        } else {
            // This falls back to 0 when there is no active profile or it has no databaseId.
            val databaseId = customerProfileRepository.activeProfile?.customerProfile?.databaseId ?: 0
            for (alternateIdsContract in alternateIdsContracts) {
                alternateIds.add(
                    AlternateIdEntity(
                        databaseId,
                        alternateIdsContract
                    )
                )
            }
        }

        return alternateIds
    }

    private fun handlePreferredStores(bannerSpecificDetails: BannerSpecificDetailsEntity?) {
        // With no banner details or no preferred store, the store manager is not called and its
        // current preferred store stays as it is.
        if (bannerSpecificDetails != null) {
            val store = bannerSpecificDetails.preferredStore

            store?.let {
                storeManagerComponent.setPreferredStore(
                    StoreMapper().mapWithBannerSpecificDetailsEntity(store, bannerSpecificDetails)
                )
            }
        }
    }

    private fun handleCpsResponse(response: Response<CustomerProfileContract, MobileProfileErrorResponse>): GetCustomerProfileResult {
        if (response.isSuccessful) {
            val customerContractProfile = response.body()
            // The PID is marked linked on every successful response, including one with a null
            // body that ends up as Error.
            userPidComponent.setIsPidLinked()

            if (customerContractProfile != null) {
                return GetCustomerProfileResult.Success(customerContractProfile)
            } else {
                val errorMessage = getTechnicalDifficultyString()
                return GetCustomerProfileResult.Error(errorMessage)
            }
        } else {
            val errorResponse = response.error()

            if (errorResponse != null) {
                // The order matters. The unconfirmed-account check runs first, whatever the status
                // code. After it, a 401 is checked for locked, then expired, then invalid
                // credentials. A 401 matching none of these becomes a plain Error.
                if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                    return GetCustomerProfileResult.ValidIdButNotConfirmed(getUserFacingError(errorResponse))
                } else if (response.code() == 401 && errorResponse.isAccountLockedError) {
                    return GetCustomerProfileResult.AccountLockedOut(getUserFacingError(errorResponse))
                } else if (response.code() == 401 && errorResponse.isPasswordExpiredError) {
                    return GetCustomerProfileResult.PasswordExpired(getUserFacingError(errorResponse))
                } else if (response.code() == 401 && errorResponse.isInvalidCredentialsError) {
                    return GetCustomerProfileResult.InvalidCredentials(getUserFacingError(errorResponse))
                } else if (response.code() == 400) {
                    if (errorResponse.isNoProfileError) {
                        return GetCustomerProfileResult.BannerPreferredStoreMissing(getUserFacingError(errorResponse))
                    } else {
                        return GetCustomerProfileResult.Error(getUserFacingError(errorResponse))
                    }
                } else {
                    return GetCustomerProfileResult.Error(getUserFacingError(errorResponse))
                }
            } else {
                // When there is no error body, there is no service message to show, so the generic
                // technical difficulty text is used.
                val errorMessage = getTechnicalDifficultyString()
                return GetCustomerProfileResult.Error(errorMessage)
            }
        }
    }

    /**
     * Remove Phone Number From Local Profile
     *
     * Main Functionality: Remove the phone number from the locally stored user profile.
     * If there is no existing profile this method will quietly return.
     *
     * Extended Functionality: Update the mobile phone verified date to null.
     *
     * @return The count of database records affected.
     */
    suspend fun removePhoneNumberFromLocalProfile(): Int? {
        return withContext(Dispatchers.IO) {
            // This returns null when there is no active profile. Otherwise it returns the value of
            // the verified-date update, the last call.
            val existingProfile = customerProfileRepository.getActiveProfile() ?: return@withContext null

            // Both updates are keyed by the profile's email address.
            customerProfileRepository.updatePhoneNumbers(existingProfile.emailAddress, null)
            customerProfileRepository.updateMobilePhoneVerifiedDate(existingProfile.emailAddress, null)
        }
    }

    private fun stripEmailFromEndPoint(endpointPath: String): String {
        val emailIndex = endpointPath.indexOf("?")
        return endpointPath.substring(0, emailIndex)
    }

    private fun getUpdatePasswordUserFacingError(errorResponse: MobileProfileErrorResponse?): String {
        // Only the same-password validation error shows the service's message
        return if (errorResponse?.getUserFacingMessage().isNullOrBlank()) {
            context.getString(R.string.password_change_attempt_failed_message)
        } else {
            // This branch is reached only when errorResponse is non-null, because a null
            // errorResponse makes the safe call null. Any validation code other than the
            // same-password one gets the fixed text, even when a message is present.
            if (errorResponse!!.details?.validationCode == SAME_PASSWORD_VALIDATION_CODE) {
                errorResponse.getUserFacingMessage().orEmpty()
            } else {
                context.getString(R.string.password_change_attempt_failed_message)
            }
        }
    }

    private fun getUserFacingError(errorResponse: MobileProfileErrorResponse?): String {
        // The else branch runs only when errorResponse and its user-facing message are both
        // non-null and not blank.
        return if (errorResponse?.getUserFacingMessage().isNullOrBlank()) {
            getTechnicalDifficultyString()
        } else {
            errorResponse!!.getUserFacingMessage()!!
        }
    }

    private fun registrationAnalyticCustomerFacingServiceErrorScenario(errorMessage: String, endpointPath: String, errorCode: String) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                ComponentName.CreateAccount,
                AnalyticsPageName.CreateAccount.Step4,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.CreateAccount,
                        errorMessage,
                        endpointPath,
                        errorCode
                    )
                )
            )
        )
    }

    private fun registrationAnalyticsUserConstraintError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        errors: List<ErrorObject.UserConstraint>
    ): UserConstraintErrorScenario {
        // The scenario is only built here. The caller sends it through the analytics manager.
        return UserConstraintErrorScenario(componentName, pageName, errors)
    }

    private fun getTechnicalDifficultyString(): String {
        return context.getString(R.string.technical_difficulty_error)
    }

    companion object {
        /**
         * This is compared with details.validationCode of the update-password error response.
         */
        private const val SAME_PASSWORD_VALIDATION_CODE: String =
            "profile.ecsb-error.same-password"
    }
}
