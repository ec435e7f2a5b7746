package com.taltelin.mobile.accounts.service

import android.annotation.SuppressLint
import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.accounts.domain.AgeInformation
import com.taltelin.mobile.accounts.domain.DateOfBirthRequest
import com.taltelin.mobile.accounts.domain.EmailVerificationDateRequest
import com.taltelin.mobile.accounts.domain.TermsOfServiceAcceptanceRequest
import com.taltelin.mobile.accounts.domain.VerifiedPhoneNumbersRequest
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Accounts Service Manager
 * Coordinates the calls to the accounts service and keeps the stored customer profile in step
 * with what the service accepted.
 */
class AccountsServiceManager @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val accountsApi: AccountsApi,
    private val customerProfileRepository: CustomerProfileRepository
) {

    /**
     * UpdateAccountResult
     * Success when the service accepted the change, otherwise Failure with the message to show.
     */
    sealed class UpdateAccountResult {
        object Success : UpdateAccountResult()
        data class Failure(val message: String) : UpdateAccountResult()
    }

    /**
     * AgeInformationResult
     * Success with the customer's age facts, otherwise Failure with the message to show.
     */
    sealed class AgeInformationResult {
        data class Success(val ageInformation: AgeInformation) : AgeInformationResult()
        data class Failure(val message: String) : AgeInformationResult()
    }

    /**
     * Records that the customer accepted the given version of the given terms.
     */
    suspend fun addTermsOfServiceAcceptance(
        termsAndConditionsType: String,
        termsAndConditionsVersion: String
    ): UpdateAccountResult = update {
        accountsApi.addTermsOfServiceAcceptance(
            taltelinBanner.bannerKey,
            TermsOfServiceAcceptanceRequest(termsAndConditionsType, termsAndConditionsVersion)
        ).execute()
    }

    suspend fun updateDateOfBirth(dateOfBirth: String): UpdateAccountResult = update {
        accountsApi.updateDateOfBirth(taltelinBanner.bannerKey, DateOfBirthRequest(dateOfBirth)).execute()
    }

    /**
     * Marks the customer's email address verified now.
     */
    suspend fun setEmailVerificationDate(): UpdateAccountResult = update {
        accountsApi.setEmailVerificationDate(
            taltelinBanner.bannerKey,
            EmailVerificationDateRequest(formatDate(Date()))
        ).execute()
    }

    suspend fun getAgeInformation(): AgeInformationResult = withContext(Dispatchers.IO) {
        try {
            val response = accountsApi.getAgeInformation(taltelinBanner.bannerKey).execute()
            val ageInformation = if (response.isSuccessful) response.body()?.toAgeInformation() else null
            if (ageInformation != null) {
                AgeInformationResult.Success(ageInformation)
            } else {
                AgeInformationResult.Failure(getUserFacingError(response.error()))
            }
        } catch (exception: Exception) {
            AgeInformationResult.Failure(getTechnicalDifficultyString())
        }
    }

    /**
     * Saves a phone number the customer just verified as both mobile and home phone, and on
     * success stores it, with the verification date, in the active profile.
     */
    suspend fun updateVerifiedMobileAndHomePhone(phoneNumber: String): UpdateAccountResult {
        val verifiedDate = Date()
        val result = update {
            accountsApi.updateVerifiedMobileAndHomePhone(
                taltelinBanner.bannerKey,
                VerifiedPhoneNumbersRequest(
                    mobilePhoneNumber = phoneNumber,
                    homePhoneNumber = phoneNumber,
                    dateMobilePhoneVerified = formatDate(verifiedDate)
                )
            ).execute()
        }
        if (result is UpdateAccountResult.Success) {
            val emailAddress = customerProfileRepository.getActiveProfile()?.emailAddress
            customerProfileRepository.updatePhoneNumbers(emailAddress, phoneNumber)
            customerProfileRepository.updateMobilePhoneVerifiedDate(emailAddress, verifiedDate)
        }
        return result
    }

    private suspend fun update(
        call: () -> Response<*, MobileProfileErrorResponse>
    ): UpdateAccountResult = withContext(Dispatchers.IO) {
        try {
            val response = call()
            if (response.isSuccessful) {
                UpdateAccountResult.Success
            } else {
                UpdateAccountResult.Failure(getUserFacingError(response.error()))
            }
        } catch (exception: Exception) {
            UpdateAccountResult.Failure(getTechnicalDifficultyString())
        }
    }

    private fun getUserFacingError(errorResponse: MobileProfileErrorResponse?): String {
        val message = errorResponse?.getUserFacingMessage()
        return if (message.isNullOrBlank()) getTechnicalDifficultyString() else message
    }

    private fun getTechnicalDifficultyString(): String =
        context.getString(R.string.technical_difficulty_error)

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date): String = SimpleDateFormat(DATE_FORMAT, Locale.US).format(date)

    companion object {
        /** The date form the profile services read and write. */
        private const val DATE_FORMAT = "MM/dd/yyyy' 'HH:mm:ss.SSS"
    }
}
