package com.taltelin.mobile.communications.service

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.OptInStatusResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and changes the text message opt-ins of a phone number. Each call runs on the IO
 * dispatcher and reports a failed or unreachable service as a Failure result.
 */
class MobileCommunicationsService @Inject constructor(
    private val context: Context,
    private val communicationsApi: MobileCommunicationsApi
) {

    sealed class OptInStatusResult {
        /** The status of [triggerType] (the request's trigger type). */
        data class Success(
            val triggerType: String,
            val optInStatusResponse: OptInStatusResponse
        ) : OptInStatusResult()

        /** The status of [triggerType] could not be read. */
        data class Failure(val triggerType: String) : OptInStatusResult()
    }

    sealed class OptInResult {
        object Success : OptInResult()

        /** [errorMessage] is shown to the customer. */
        data class Failure(val errorMessage: String) : OptInResult()
    }

    suspend fun getOptInStatus(request: OptInStatusRequest): OptInStatusResult =
        withContext(Dispatchers.IO) {
            try {
                val response = communicationsApi.getOptInStatus(request)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    OptInStatusResult.Success(request.triggerType, body)
                } else {
                    OptInStatusResult.Failure(request.triggerType)
                }
            } catch (exception: IOException) {
                OptInStatusResult.Failure(request.triggerType)
            }
        }

    suspend fun optIn(request: OptInRequest): OptInResult =
        withContext(Dispatchers.IO) {
            try {
                if (communicationsApi.optIn(request).isSuccessful) {
                    OptInResult.Success
                } else {
                    OptInResult.Failure(context.getString(R.string.communications_service_optin_error))
                }
            } catch (exception: IOException) {
                OptInResult.Failure(context.getString(R.string.communications_service_optin_error))
            }
        }
}
