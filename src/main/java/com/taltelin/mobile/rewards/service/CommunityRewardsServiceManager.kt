/*
 * Every public method follows one pattern inside withContext(Dispatchers.IO): read a fallback text
 * from resources, run the Retrofit call synchronously, then map the answer to that method's own
 * sealed result. The three reads return the body's list, empty when the service sent none, and
 * share the generic error text; enrolling and unenrolling check only the status and each have
 * their own fallback text. Callers must be in a coroutine, and a Failure's message is ready to
 * show as is.
 */
package com.taltelin.mobile.rewards.service

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.loyalty.domain.response.LoyaltyErrorResponse
import com.taltelin.mobile.rewards.domain.CommunityRewardsEnrollment
import com.taltelin.mobile.rewards.domain.Npo
import com.taltelin.mobile.rewards.domain.OrgType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The customer's community rewards: enrollments, the organization search and (un)enrolling. Each
 * call runs on the IO dispatcher and turns every failure (transport, parsing or an error answer)
 * into a typed Failure, with the service's customer-facing message when it sent one.
 */
@Suppress("TooGenericExceptionCaught")
class CommunityRewardsServiceManager @Inject constructor(
    private val context: Context,
    private val communityRewardsApi: CommunityRewardsApi
) {

    /**
     * Each result pairs Success with a Failure holding a displayable message, so a when over it is
     * exhaustive without an else branch.
     */
    sealed class EnrollmentDetailsResult {
        data class Success(val enrollments: List<CommunityRewardsEnrollment>) : EnrollmentDetailsResult()
        data class Failure(val errorMessage: String) : EnrollmentDetailsResult()
    }

    sealed class OrgTypesResult {
        data class Success(val orgTypes: List<OrgType>) : OrgTypesResult()
        data class Failure(val errorMessage: String) : OrgTypesResult()
    }

    sealed class NpoSearchResult {
        data class Success(val npoList: List<Npo>) : NpoSearchResult()
        data class Failure(val errorMessage: String) : NpoSearchResult()
    }

    /**
     * Success carries no data because enroll answers with a Void body.
     */
    sealed class EnrollResult {
        object Success : EnrollResult()
        data class Failure(val errorMessage: String) : EnrollResult()
    }

    sealed class UnEnrollmentResult {
        object Success : UnEnrollmentResult()
        data class Failure(val errorMessage: String) : UnEnrollmentResult()
    }

    suspend fun getEnrollmentDetails(): EnrollmentDetailsResult = withContext(Dispatchers.IO) {
        // Read before the try so the error answer and the catch branch fall back to the same text.
        val genericError = context.getString(R.string.generic_error_message)
        try {
            // execute() blocks the thread, which is why the whole body runs under Dispatchers.IO;
            // any exception it throws, transport or parsing, ends in the catch below.
            val response = communityRewardsApi.getEnrollments().execute()
            val body = response.body()
            // Success needs both a 2xx status and a parsed body; a null enrollments list inside
            // the body is an empty Success, not a failure.
            if (response.isSuccessful && body != null) {
                EnrollmentDetailsResult.Success(body.enrollments.orEmpty())
            } else {
                EnrollmentDetailsResult.Failure(response.userFacingMessage() ?: genericError)
            }
        } catch (e: Exception) {
            EnrollmentDetailsResult.Failure(genericError)
        }
    }

    suspend fun getOrgTypes(): OrgTypesResult = withContext(Dispatchers.IO) {
        val genericError = context.getString(R.string.generic_error_message)
        try {
            val response = communityRewardsApi.getOrgTypes().execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // As for enrollments, a null orgTypes list is an empty Success.
                OrgTypesResult.Success(body.orgTypes.orEmpty())
            } else {
                OrgTypesResult.Failure(response.userFacingMessage() ?: genericError)
            }
        } catch (e: Exception) {
            OrgTypesResult.Failure(genericError)
        }
    }

    /**
     * Organizations of [divisionNumber] matching [searchText] (all when null or blank), of type
     * [orgTypeCode] (any when null).
     */
    suspend fun npoSearch(
        divisionNumber: String,
        orgTypeCode: String?,
        searchText: String?
    ): NpoSearchResult = withContext(Dispatchers.IO) {
        val genericError = context.getString(R.string.generic_error_message)
        try {
            // Trimmed blank text is sent as null, so "  " searches like no text; Retrofit leaves a
            // null query parameter out of the URL.
            val response = communityRewardsApi.searchOrganizations(
                divisionNumber,
                orgTypeCode,
                searchText?.trim()?.takeIf(String::isNotEmpty)
            ).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NpoSearchResult.Success(body.organizations.orEmpty())
            } else {
                NpoSearchResult.Failure(response.userFacingMessage() ?: genericError)
            }
        } catch (e: Exception) {
            NpoSearchResult.Failure(genericError)
        }
    }

    suspend fun enrollInOrganization(npoName: String, npoNumber: String): EnrollResult =
        withContext(Dispatchers.IO) {
            val enrollError = context.getString(R.string.community_rewards_enroll_error_message)
            try {
                val response = communityRewardsApi.enroll(
                    CommunityRewardsApi.EnrollRequest(npoName, npoNumber)
                ).execute()
                // Only the status is checked, since there is no body to require.
                if (response.isSuccessful) {
                    EnrollResult.Success
                } else {
                    // For example, an error answer whose details hold a non-blank customer-facing
                    // message shows that message; a blank or missing one shows the enroll error
                    // text.
                    EnrollResult.Failure(response.userFacingMessage() ?: enrollError)
                }
            } catch (e: Exception) {
                EnrollResult.Failure(enrollError)
            }
        }

    suspend fun unEnrollFromOrganization(): UnEnrollmentResult = withContext(Dispatchers.IO) {
        // Same steps as enrolling, with the cancel-enrollment error text as fallback.
        val unEnrollError = context.getString(R.string.community_rewards_cancel_enrollment_error_message)
        try {
            val response = communityRewardsApi.unEnroll().execute()
            if (response.isSuccessful) {
                UnEnrollmentResult.Success
            } else {
                UnEnrollmentResult.Failure(response.userFacingMessage() ?: unEnrollError)
            }
        } catch (e: Exception) {
            UnEnrollmentResult.Failure(unEnrollError)
        }
    }

    /**
     * Null when error(), its details or the message is null, or the message is blank, so each
     * caller falls back to its own text.
     */
    private fun Response<*, LoyaltyErrorResponse>.userFacingMessage(): String? =
        error()?.details?.userFacingMessage?.takeIf(String::isNotBlank)
}
