package com.taltelin.mobile.pharmacy.rxtracker.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Interface for fetching the rxTracker Api
 */
@JvmSuppressWildcards
interface RxTrackerApi {

    /**
     * Gets the rxTracker status for the current customer
     */
    @GET(RX_TRACKER_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun getRxTrackerStatus(): Call<List<RefillsFromListGroup>, ErrorResponse>

    /**
     * Gets the rxTracker status for a customer through a unique rxTrackerLink
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(RX_FOR_LINK_END_POINT)
    fun getRxTrackerStatusForLink(
        @Body request: RxTrackerStatusForLinkRequest
    ): Call<RxTrackerStatusForLinkResult, ErrorResponse>

    /**
     * Kept as compile-time constants because annotation arguments must be constant. The service's
     * failure results also use them as their default endpoint values, so a path change shows up in
     * both places.
     */
    companion object {

        /**
         * endpoint used for fetching rx tracker status
         */
        const val RX_TRACKER_END_POINT = "/mobilepharmacy/refills/rxtracker/"

        /**
         * endpoint used for fetching rx tracker status for a link
         */
        const val RX_FOR_LINK_END_POINT = "/mobilepharmacy/refills/rxtrackerlink/"
    }
}
