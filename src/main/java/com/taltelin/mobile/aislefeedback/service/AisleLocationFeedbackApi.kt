/*
 * Declares the Retrofit POST that sends one aisle feedback, with the banner in the path and the
 * feedback as the body.
 */
package com.taltelin.mobile.aislefeedback.service

import com.taltelin.mobile.aislefeedback.domain.AisleLocationFeedback
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends aisle location feedback for a banner's store.
 */
interface AisleLocationFeedbackApi {

    /**
     * The reply has no body (Void); failures are read as ErrorResponse.
     */
    @POST("/mobileaislelocation/api/v1/feedback/{banner}")
    fun aisleLocationFeedbackApi(
        @Path("banner") banner: String,
        @Body feedback: AisleLocationFeedback
    ): Call<Void, ErrorResponse>
}
