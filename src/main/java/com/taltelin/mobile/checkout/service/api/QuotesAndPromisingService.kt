package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.PromiseRequest
import com.taltelin.mobile.checkout.domain.QuoteRequest
import com.taltelin.mobile.checkout.domain.Quotes
import com.taltelin.mobile.checkout_service.domain.Promise
import com.taltelin.mobile.modality.ModalityType
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Quotes and promising service: the windows (quotes) in which the cart can be picked up,
 * delivered or shipped, and the promise that holds the chosen ones. Both calls take the modality
 * they are for.
 */
interface QuotesAndPromisingService {

    @POST("mobilefulfillment/api/v1/quotes")
    fun getQuotes(
        @Body quoteRequest: QuoteRequest,
        @Header(HEADER_MODALITY_TYPE) modalityType: ModalityType
    ): Call<QuotesResponse>

    @POST("mobilefulfillment/api/v1/promises")
    fun createPromise(
        @Body promiseRequest: PromiseRequest,
        @Header(HEADER_MODALITY_TYPE) modalityType: ModalityType
    ): Call<PromiseResponse>

    /**
     * Answer of [getQuotes].
     */
    data class QuotesResponse(val data: Data?) {
        data class Data(val quotes: Quotes?)
    }

    /**
     * Answer of [createPromise].
     */
    data class PromiseResponse(val data: Data?) {
        data class Data(val promises: Promise?)
    }

    companion object {
        const val HEADER_MODALITY_TYPE = "X-Modality-Type"
    }
}
