/*
 * Turns a refused point-of-sale response into an ApplicationException. toException parses the
 * error body with Gson as SbgPosErrorResponse and maps its code to one of four specific
 * exceptions. It falls back to a plain ApplicationException that carries the HTTP status.
 */
package com.taltelin.mobile.esbg.service

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.esbg.model.ForceToScoException
import com.taltelin.mobile.esbg.model.MaxQuantityItemException
import com.taltelin.mobile.esbg.model.PaymentAuthFraudException
import com.taltelin.mobile.esbg.model.SbgLightException
import com.taltelin.mobile.util.app.ApplicationException
import retrofit2.Response

/**
 * Reads why the point of sale refused a call, as the exception the checkout screens tell apart.
 */
object SbgPosErrors {

    const val CODE_FORCE_TO_SCO = "FORCE_TO_SCO"
    const val CODE_SBG_LITE = "SBG_LITE"
    const val CODE_MAX_QUANTITY = "MAX_QUANTITY"
    const val CODE_PAYMENT_FRAUD = "PAYMENT_FRAUD"

    fun toException(response: Response<*>): ApplicationException {
        val error = try {
            // string() consumes the OkHttp error body, so it can be read only once per response.
            response.errorBody()?.string()?.let { Gson().fromJson(it, SbgPosErrorResponse::class.java) }
        } catch (e: JsonParseException) {
            // Malformed JSON counts as no body, so the caller still gets the generic exception
            // below.
            null
        }
        // With no parsable body or an unknown code, the else branch applies: a 503 gives
        // ApplicationException("HTTP 503", null).
        return when (error?.code) {
            CODE_FORCE_TO_SCO -> ForceToScoException(error.title, error.message)
            CODE_SBG_LITE -> SbgLightException(error.message)
            // A missing title or message reaches MaxQuantityItemException as an empty string, not
            // null.
            CODE_MAX_QUANTITY -> MaxQuantityItemException(error.title.orEmpty(), error.message.orEmpty())
            CODE_PAYMENT_FRAUD -> PaymentAuthFraudException(error.title, error.message)
            else -> ApplicationException(error?.title ?: "HTTP ${response.code()}", error?.message)
        }
    }
}
