package com.taltelin.mobile.storelocator

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.preferredstore.domain.PreferredStoreErrorResponse
import com.taltelin.mobile.preferredstore.domain.PreferredStoreRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * The profile service call that saves the signed-in customer's preferred store for a banner.
 */
interface PreferredStoreApi {

    /**
     * Saves [request] as the preferred store of the customer in the banner [clientId].
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/preferredStore")
    fun updatePreferredStore(
        @Header(BANNER_HEADER) clientId: String,
        @Body request: PreferredStoreRequest
    ): Call<ResponseBody, PreferredStoreErrorResponse>

    companion object {
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        private const val PROFILE_TOKEN = "X-ApplicationAuthorizationToken: MobileProfile"
    }
}
