package com.taltelin.mobile.esbg.interactors

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.esbg.service.SbgPayNowRequest
import com.taltelin.mobile.esbg.service.SbgPayNowResponse
import com.taltelin.mobile.esbg.service.SbgPosApi
import com.taltelin.mobile.esbg.service.SbgPosErrors
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject

/**
 * Pays for the Scan, Bag, Go bag at the store's point of sale.
 */
class SbgPayManager @Inject constructor(
    private val sbgPosApi: SbgPosApi
) {

    /**
     * The receipt of the payment, or why it was refused (the fraud check, the lite mode, ...).
     */
    suspend fun payNow(request: SbgPayNowRequest): Lce<SbgPayNowResponse> = try {
        val response = sbgPosApi.payNow(request.session.sessionId, request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Content(body)
        } else {
            Error(SbgPosErrors.toException(response))
        }
    } catch (e: IOException) {
        Error(ApplicationException("Network error while paying", e, null))
    }
}
