package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.esbg.service.SbgPosApi
import com.taltelin.mobile.esbg.service.SbgPosErrors
import com.taltelin.mobile.esbg.service.SbgSessionRequest
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject

/**
 * Asks the store's point of sale for the final prices of the bag.
 */
class SbgCheckoutManager @Inject constructor(
    private val sbgPosApi: SbgPosApi
) {

    /**
     * The final prices of [session], or why the point of sale would not price it (a self-checkout
     * transfer, the lite mode, a quantity limit, ...).
     */
    suspend fun getFinalPrice(session: SbgSessionRequest): Lce<InstorePosFinalPriceResponse> = try {
        val response = sbgPosApi.getFinalPrice(session.sessionId, session)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Content(body)
        } else {
            Error(SbgPosErrors.toException(response))
        }
    } catch (e: IOException) {
        Error(ApplicationException("Network error while getting the final price", e, null))
    }
}
