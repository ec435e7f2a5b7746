/*
 * Fetches the current profile's payment methods on the IO dispatcher and returns an Lce: Content
 * on success, otherwise Error holding an ApplicationException. getPaymentMethods fills the service
 * call from CustomerProfileRepository. It hands any unsuccessful response to handleError, which
 * picks an exception type from the error body's detail or status. An IOException from the call
 * becomes a generic ApplicationException instead of escaping to the caller.
 */
package com.taltelin.mobile.krogerpay.service

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves Taltelin pay information related to the
 * current profile
 */
class TaltelinPayments @Inject constructor(
    private val taltelinPayService: TaltelinPayService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner
) {
    /**
     * A null cardId is sent as "", the same as the default; fromFuelPay only selects the
     * X-Payment-Feature value.
     */
    suspend fun getPaymentMethods(
        cardId: String? = "",
        inAuthId: String?,
        fromFuelPay: Boolean = false
    ): Lce<PaymentResponse> = withContext(Dispatchers.IO) {
        // Only IOException is caught here; any other exception from the repository or execute()
        // reaches the caller.
        try {
            // The X-Payment-Feature header tells the server whether the request comes from fuel
            // pay or Taltelin Pay.
            val paymentFeature = if (fromFuelPay) FUEL_PAY else TALTELIN_PAY
            // execute() runs inside withContext(Dispatchers.IO). With no active profile, the
            // loyalty header is sent as an empty string.
            taltelinPayService.getPaymentMethods(
                customerProfileRepository.getProfileId(),
                cardId ?: "",
                customerProfileRepository.getActiveProfile()?.loyaltyCardNumber ?: "",
                inAuthId,
                paymentFeature
            ).execute().let { response ->
                if (response.isSuccessful()) {
                    Content(response.body())
                } else {
                    // A non-success response is returned as an Error value rather than thrown.
                    Error(handleError(response))
                }
            }
        } catch (e: IOException) {
            Error(
                ApplicationException(
                    "Network exception making get payments call",
                    e,
                    "Error while retrieving payment methods"
                )
            )
        }
    }

    /**
     * A detail in the error body takes precedence over the status check. For example, a body with
     * a detail and httpStatus 404 becomes a Retry, Fraud or plain ApplicationException, never a
     * NotFoundException.
     */
    private fun handleError(response: Response<PaymentResponse, BaseDetailErrorResponse>): ApplicationException {
        val errResponse = response.error()
        return if (errResponse?.detail != null) {
            val detail = errResponse.detail
            // Every branch passes the sanitized request path and the HTTP code as a string, so a
            // 503 is passed as "503".
            when (detail.problemArea) {
                DetailItem.ProblemArea.RETRY -> RetryException(
                    detail,
                    response.getSanitizedResponsePath(taltelinBanner),
                    response.code().toString()
                )
                DetailItem.ProblemArea.FRAUD -> FraudException(
                    detail,
                    response.getSanitizedResponsePath(taltelinBanner),
                    response.code().toString()
                )
                else -> {
                    ApplicationException(
                        detail.errorMessage,
                        detail.userFacingMessage,
                        response.getSanitizedResponsePath(taltelinBanner),
                        response.code().toString()
                    )
                }
            }
        } else if (errResponse != null && errResponse.httpStatus == 404) {
            // The check uses httpStatus from the error body, not response.code(). A 404 response
            // whose body lacks httpStatus 404 falls through to the generic branch.
            NotFoundException(
                "Not found",
                response.getSanitizedResponsePath(taltelinBanner),
                response.code().toString()
            )
        } else {
            // Reached when the error body is null, or when it has no detail and its httpStatus is
            // not 404.
            ApplicationException(
                "Unknown problem with no details",
                response.getSanitizedResponsePath(taltelinBanner),
                response.code().toString()
            )
        }
    }
    /**
     * These values are sent in X-Payment-Feature to tell fuel pay requests from Taltelin Pay
     * requests.
     */
    private companion object {
        private const val TALTELIN_PAY = "TALTELIN_PAY"
        private const val FUEL_PAY = "FUEL_PAY"
    }
}
