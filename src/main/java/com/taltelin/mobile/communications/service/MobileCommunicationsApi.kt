/*
 * Declares the Retrofit suspend calls that MobileCommunicationsService wraps, turning errors into
 * Failure results.
 */
package com.taltelin.mobile.communications.service

import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.OptInStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Text message preferences of a phone number.
 */
interface MobileCommunicationsApi {

    /**
     * A POST, so the phone number and trigger type travel in the body, not the URL.
     */
    @POST("/mobilecommunications/api/v1/sms/optin/status")
    suspend fun getOptInStatus(@Body request: OptInStatusRequest): Response<OptInStatusResponse>

    /**
     * The shown caller checks only isSuccessful.
     */
    @POST("/mobilecommunications/api/v1/sms/optin")
    suspend fun optIn(@Body request: OptInRequest): Response<Unit>
}
