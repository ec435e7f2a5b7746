/*
 * Wraps five checkout calls on CheckoutApi and turns each outcome into one sealed result type.
 * Each method runs its call with a blocking execute() on the IO dispatcher, passing a fresh random
 * UUID string as the first argument. A successful response becomes Success holding the body. A
 * non-successful one becomes Failure, built from the error body's code and reason, the HTTP status
 * and the path sanitized against the banner. Any thrown Exception becomes NetworkError. The
 * methods share only the injected api and banner, so they can be called in any order.
 */
package com.taltelin.mobile.checkout_service.manager

import com.taltelin.mobile.checkout_service.domain.CheckoutRequest
import com.taltelin.mobile.checkout_service.domain.CheckoutResponse
import com.taltelin.mobile.checkout_service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager.CheckoutServiceResult.Failure
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager.CheckoutServiceResult.NetworkError
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager.CheckoutServiceResult.Success
import com.taltelin.mobile.checkout_service.service.CheckoutApi
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutServiceManager @Inject constructor(
    private val checkoutApi: CheckoutApi,
    private val banner: TaltelinBanner
) {

    /**
     * Callers branch on exactly these three outcomes, so adding a subtype means updating every
     * exhaustive when over this type.
     */
    sealed class CheckoutServiceResult {
        data class Success(val response: CheckoutResponse) : CheckoutServiceResult()
        /**
         * code and reason come from the error body's errors object, or are "UNKNOWN" when absent;
         * responseCode is the HTTP status, and endPoint is the response path after sanitizing with
         * the banner.
         */
        data class Failure(
            val code: String,
            val reason: String,
            val responseCode: Int,
            val endPoint: String
        ) : CheckoutServiceResult()
        /**
         * Carries no detail, because the caught exception is dropped at each catch site.
         */
        object NetworkError : CheckoutServiceResult()
    }

    suspend fun createCheckout(request: CheckoutRequest.CreateRequest): CheckoutServiceResult {
        // execute() blocks its thread, so the switch to Dispatchers.IO keeps the caller's
        // dispatcher free; the if/else or catch value becomes the method's return value.
        return withContext(Dispatchers.IO) {
            try {
                // A new UUID is generated on every invocation, so calling this method again for
                // the same request sends a different value.
                val update = checkoutApi.createCheckoutMSL(UUID.randomUUID().toString(), request).execute()
                if (update.isSuccessful) {
                    // If body() is null, the cast throws, and the catch below turns an empty
                    // successful response into NetworkError rather than Success.
                    val updateResponse = update.body() as CheckoutResponse
                    Success(updateResponse)
                } else {
                    val errorResponse = update.error()
                    // Each field falls back on its own: an error body with code "X" and no reason
                    // yields Failure("X", "UNKNOWN", status, path).
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = update.code()
                    val endPoint = update.getSanitizedResponsePath(banner)
                    Failure(code, reason, responseCode, endPoint)
                }
            } catch (e: Exception) {
                // Reached for any Exception in the try, including I/O failures, the cast above and
                // errors from getSanitizedResponsePath.
                NetworkError
            }
        }
    }

    /**
     * Same mapping as createCheckout, but against the createCheckoutALayer endpoint.
     */
    suspend fun createCheckoutAlayer(request: CheckoutRequest.CreateRequest): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val update = checkoutApi.createCheckoutALayer(UUID.randomUUID().toString(), request).execute()
                if (update.isSuccessful) {
                    val updateResponse = update.body() as CheckoutResponse
                    Success(updateResponse)
                } else {
                    val errorResponse = update.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = update.code()
                    val endPoint = update.getSanitizedResponsePath(banner)
                    Failure(code, reason, responseCode, endPoint)
                }
            } catch (e: Exception) {
                NetworkError
            }
        }
    }

    suspend fun updateCheckoutAlayer(
        request: CheckoutRequest.UpdateCheckoutRequest,
        useCase: UpdateCheckoutUseCase,
        orderId: String
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                // useCase and orderId are passed through unchanged, between the generated UUID and
                // the request body.
                val update = checkoutApi.updateCheckoutALayer(UUID.randomUUID().toString(), useCase, orderId, request).execute()
                if (update.isSuccessful) {
                    val updateResponse = update.body() as CheckoutResponse
                    Success(updateResponse)
                } else {
                    val errorResponse = update.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = update.code()
                    val endPoint = update.getSanitizedResponsePath(banner)
                    Failure(code, reason, responseCode, endPoint)
                }
            } catch (e: Exception) {
                NetworkError
            }
        }
    }

    suspend fun modifyCheckoutAlayer(request: CheckoutRequest.ModifyRequest): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                // The use case is fixed to MODIFY here, unlike updateCheckoutAlayer, where the
                // caller supplies it.
                val update = checkoutApi.modifyCheckoutALayer(
                    UUID.randomUUID().toString(),
                    UpdateCheckoutUseCase.MODIFY, request
                )
                    .execute()
                if (update.isSuccessful) {
                    val updateResponse = update.body() as CheckoutResponse
                    Success(updateResponse)
                } else {
                    val errorResponse = update.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = update.code()
                    val endPoint = update.getSanitizedResponsePath(banner)
                    Failure(code, reason, responseCode, endPoint)
                }
            } catch (e: Exception) {
                NetworkError
            }
        }
    }

    suspend fun submitModifyALayer(orderId: String, request: CheckoutRequest.SubmitModifyRequest): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                // orderId goes before the request, matching the argument order of
                // submitModifyALayer on the api.
                val update = checkoutApi.submitModifyALayer(UUID.randomUUID().toString(), orderId, request).execute()
                if (update.isSuccessful) {
                    val updateResponse = update.body() as CheckoutResponse
                    Success(updateResponse)
                } else {
                    // A null error body reaches the UNKNOWN fallbacks.
                    val errorResponse = update.error()

                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = update.code()
                    val endPoint = update.getSanitizedResponsePath(banner)
                    Failure(code, reason, responseCode, endPoint)
                }
            } catch (e: Exception) {
                NetworkError
            }
        }
    }

    companion object {
        /**
         * Both fallbacks share the value "UNKNOWN", so a Failure's code alone cannot show which
         * field was missing, only that the error body lacked it.
         */
        const val UNKNOWN_ERROR_CODE = "UNKNOWN"
        const val UNKNOWN_ERROR_REASON = "UNKNOWN"
    }
}
