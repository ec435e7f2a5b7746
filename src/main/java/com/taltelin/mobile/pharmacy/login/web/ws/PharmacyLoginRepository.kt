package com.taltelin.mobile.pharmacy.login.web.ws

import com.taltelin.mobile.http.AuthorizationInterceptor
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Pharmacy sign-in with the banner account: the calls of the web login, each run off the main
 * thread.
 */
class PharmacyLoginRepository @Inject constructor(
    private val pharmacyApi: PharmacyApi,
    private val userManagerComponent: TaltelinUserManagerComponent
) {

    sealed class WebSignInResult {
        data class Success(val response: WebSignInResponse) : WebSignInResult()

        /** No banner account is signed in, so there is no token to sign in to pharmacy with. */
        object BannerAccountSignedOut : WebSignInResult()

        /** The banner account has no pharmacy account linked (HTTP 403). */
        object NotLinkedToPharmacy : WebSignInResult()

        /** The pharmacy account is locked (HTTP 423). */
        object PharmacyAccountLocked : WebSignInResult()

        object Failure : WebSignInResult()
    }

    suspend fun webSignIn(): WebSignInResult {
        val accessToken = userManagerComponent.credentials?.accessToken
        if (accessToken.isNullOrEmpty()) {
            return WebSignInResult.BannerAccountSignedOut
        }
        val response = call { pharmacyApi.webSignIn(AuthorizationInterceptor.bearer(accessToken)).execute() }
        val body = response?.body()
        return when {
            response == null -> WebSignInResult.Failure
            response.code() == HTTP_UNAUTHORIZED -> WebSignInResult.BannerAccountSignedOut
            response.code() == HTTP_FORBIDDEN -> WebSignInResult.NotLinkedToPharmacy
            response.code() == HTTP_LOCKED -> WebSignInResult.PharmacyAccountLocked
            response.isSuccessful && body?.sessionToken != null -> WebSignInResult.Success(body)
            else -> WebSignInResult.Failure
        }
    }

    /** The first security question of the account; null when it could not be loaded. */
    suspend fun securityQuestion(): SecurityQuestion? =
        call { pharmacyApi.secQuestions.execute() }?.takeIf { it.isSuccessful }?.body()?.firstOrNull()

    /** Null when the check could not be made. */
    suspend fun validateAnswer(request: AnswerValidationRequest): AnswerValidationResponse? =
        call { pharmacyApi.validateSecQuestionAnswer(request).execute() }?.takeIf { it.isSuccessful }?.body()

    /** The signed-in account's patient profiles; null when they could not be loaded. */
    suspend fun patientProfiles(): List<PatientProfile>? =
        call { pharmacyApi.patientProfiles.execute() }?.takeIf { it.isSuccessful }?.body()

    private suspend fun <T> call(block: () -> Response<T>): Response<T>? =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                null
            }
        }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_FORBIDDEN = 403
        const val HTTP_LOCKED = 423
    }
}
