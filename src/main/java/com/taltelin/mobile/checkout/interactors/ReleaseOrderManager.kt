/*
 * Releases an order through the checkout service and wraps the outcome in an OrderResultWrapper
 * that carries either a result or an ApplicationException, together with a status code.
 * releaseOrderV6 moves the work to the IO dispatcher. releaseOrderServiceCall then checks the card
 * and order ids, builds the request and runs the synchronous call. A successful response is mapped
 * by createOrderResultV6. A failed one goes to createException, which for HTTP 409 picks a
 * specific exception subclass from the error detail's problem area. Failures that never reach the
 * server, such as missing ids or an IOException, use -1 in place of an HTTP code.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.domain.OrderResultWrapper
import com.taltelin.mobile.checkout.domain.ReleaseOrderResult
import com.taltelin.mobile.checkout.release_order.PaymentMethod
import com.taltelin.mobile.checkout.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.checkout.service.exceptions.FeesException
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.ItemException
import com.taltelin.mobile.checkout.service.exceptions.PaymentException
import com.taltelin.mobile.checkout.service.exceptions.ReservationException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.checkout.service.exceptions.StoreException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This will handle all the calls to release the order and parsing of the results
 */
class ReleaseOrderManager @Inject constructor(
    private val checkoutService: CheckoutService,
    private val taltelinBanner: TaltelinBanner
) {

    companion object {
        /**
         * Passed as both message strings of the ApplicationException built when the release call
         * throws IOException.
         */
        const val NETWORK_FAILURE = "Network Failure"
    }

    /**
     * Releases the order on the IO dispatcher.
     * @param gratuityAmount amount of tip added by user
     * @param cardId id of the payment card
     * @return order id and results
     */
    suspend fun releaseOrderV6(
        gratuityAmount: Double?,
        cardId: String?,
        orderId: String?
    ): OrderResultWrapper {
        // releaseOrderServiceCall uses a blocking execute(), so it runs on Dispatchers.IO instead
        // of the caller's thread.
        return withContext(Dispatchers.IO) {
            releaseOrderServiceCall(gratuityAmount, cardId, orderId)
        }
    }

    private fun releaseOrderServiceCall(
        gratuityAmount: Double?,
        cardId: String?,
        orderId: String?
    ): OrderResultWrapper {
            // If either id is null, no request is sent and -1 is returned as the code; the same
            // message is used whichever of the two is missing.
            if (cardId == null || orderId == null) {
                return OrderResultWrapper(
                    null,
                    ApplicationException("No Payment Method Selected", "No Payment Method Selected"),
                    -1
                )
            }
            // A null gratuityAmount is passed through as a null tip rather than being replaced by
            // zero.
            val request =
                ReleaseOrderRequest(
                    tip = gratuityAmount,
                    PaymentMethod(cardId),
                    orderId
                )

            return try {
                val response =
                    checkoutService.releaseOrderV6(request).execute()
                // On success, the wrapper keeps the actual HTTP code next to the mapped result, so
                // callers can still read the status.
                if (response.isSuccessful) {
                    val orderResult =
                        createOrderResultV6(response.body())
                    OrderResultWrapper(orderResult, null, response.code())
                } else {
                    // The error body, which may be null, and a path sanitized with the banner are
                    // handed to createException, which chooses the exception type.
                    val exception =
                        createException(
                            response.error(),
                            response.getSanitizedResponsePath(taltelinBanner),
                            response.code()
                        )
                    OrderResultWrapper(null, exception, response.code())
                }
            } catch (ioException: IOException) {
                // -1 marks that no HTTP response was received, unlike the real status codes
                // returned in the branches above.
                OrderResultWrapper(
                    null,
                    ApplicationException(NETWORK_FAILURE, ioException, NETWORK_FAILURE),
                    -1
                )
            }
    }

    /**
     * Only the order id and total are copied; the response's orderId becomes subOrderId in the
     * result.
     */
    private fun createOrderResultV6(response: ReleaseOrderResponseV6): ReleaseOrderResult {
        return ReleaseOrderResult(
            subOrderId = response.orderId,
            orderTotal = response.orderTotal
        )
    }

    /**
     * Example: a 409 whose detail has problemArea PAYMENT yields PaymentException; a 409 with
     * detail but a null or unmatched area yields an ApplicationException built from the detail's
     * messages; a 409 without detail yields the generic conflict error; any other code, e.g. 500,
     * yields the unexpected-response error. The code is always passed on as a string.
     */
    private fun createException(
        errorResponse: BaseDetailErrorResponse?,
        url: String,
        httpCode: Int
    ): ApplicationException {
        // 409 Conflict carries details about which part of the order failed
        if (httpCode == 409) {
            // let is inline, so each return inside these lambdas exits createException itself, not
            // just the lambda.
            errorResponse?.detail?.let { detail ->
                detail.problemArea?.let { problemArea ->
                    when (problemArea) {
                        DetailItem.ProblemArea.STORE -> {
                            return StoreException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.ITEM -> {
                            return ItemException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.FEES -> {
                            return FeesException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.FRAUD -> {
                            return FraudException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.RESERVATION -> {
                            return ReservationException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.PAYMENT -> {
                            return PaymentException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        DetailItem.ProblemArea.RETRY -> {
                            return RetryException(
                                detail,
                                url,
                                httpCode.toString()
                            )
                        }
                        else -> {
                        }
                    }
                }

                // Reached when detail exists but its problemArea is null or matches none of the
                // seven cases above.
                return ApplicationException(
                    detail.errorMessage,
                    detail.userFacingMessage,
                    url,
                    httpCode.toString()
                )
            }
            // Reached for a 409 when the error body or its detail is null.
            return ApplicationException(
                "Unknown release conflict with no details",
                url,
                httpCode.toString()
            )
        }

        // Every non-409 failure status ends here, and errorResponse is not read at all.
        return ApplicationException(
            "Unexpected response from release order",
            url,
            httpCode.toString()
        )
    }
}
