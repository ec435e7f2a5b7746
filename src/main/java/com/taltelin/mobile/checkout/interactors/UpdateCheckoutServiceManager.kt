/*
 * Submits an order activation to the checkout service and turns the result into a SubmitResponse.
 * activateOrder moves the work to the IO dispatcher. activateOrderServiceCall then builds the
 * update request from the current ClickListCheckout state: selected card, payment card, version
 * key and new order id. It sends the request with the ACTIVATE use case and maps each of the three
 * result kinds. Payment and fraud failures keep the reason, response code and a retry flag, while
 * network errors carry only the NETWORK_FAILURE text.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout_service.domain.CheckoutPaymentType
import com.taltelin.mobile.checkout_service.domain.CheckoutRequest
import com.taltelin.mobile.checkout_service.domain.CheckoutResponse
import com.taltelin.mobile.checkout_service.domain.Payment
import com.taltelin.mobile.checkout_service.domain.PaymentDetails
import com.taltelin.mobile.checkout_service.domain.PaymentMethod
import com.taltelin.mobile.checkout_service.domain.Transaction
import com.taltelin.mobile.checkout_service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class capable of making calls to the Checkout Service API but by the A-layer
 */
class UpdateCheckoutServiceManager @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val checkoutServiceManager: CheckoutServiceManager
) {

    companion object {
        /**
         * Network errors have no endpoint from the service, so this text is stored in the endpoint
         * field of the Failure.
         */
        const val NETWORK_FAILURE = "Network Failure"
    }

    /**
     * Callers use this as the entry point; it runs activateOrderServiceCall on Dispatchers.IO
     * rather than on the caller's dispatcher.
     */
    suspend fun activateOrder(): SubmitResponse {
        return withContext(Dispatchers.IO) {
            activateOrderServiceCall()
        }
    }

    /**
     * This method is public and suspending, so it can also be called directly, but then it runs on
     * whatever dispatcher the caller is using.
     */
    suspend fun activateOrderServiceCall(): SubmitResponse {

        val request = buildSubmitOrderRequest()
        val response = checkoutServiceManager.updateCheckoutAlayer(
            request,
            UpdateCheckoutUseCase.ACTIVATE,
            clickListCheckout.getNewOrderId()
        )

        // The Success branch asserts that data, checkouts, id and summary are all present, so any
        // null throws NullPointerException instead of becoming a Failure. If toCostValue returns
        // null for the total, checkoutTotal becomes 0.0.
        return when (response) {
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> SubmitResponse.Failure(NETWORK_FAILURE)
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> createFailure(response)
            is CheckoutServiceManager.CheckoutServiceResult.Success ->
                SubmitResponse.Success(
                    response.response.data!!.checkouts!!.id!!,
                    response.response.data!!.checkouts!!.summary!!.cost.total.toCostValue() ?: 0.0)
        }
    }

    private fun createFailure(response: CheckoutServiceManager.CheckoutServiceResult.Failure): SubmitResponse.Failure {
        // Payment declines set retry to true and fraud outcomes set it to false. Any other code
        // yields a Failure that holds only the endpoint, with message and code null and retry
        // false.
        return when (response.code) {
            CheckoutResponse.UPDATE_CHECKOUT_PAYMENT_AUTHORIZATION_FAILED, CheckoutResponse.UPDATE_CHECKOUT_PAYMENT_FAILED -> {
                SubmitResponse.Failure(response.endPoint, response.reason, response.responseCode, true)
            }
            CheckoutResponse.UPDATE_CHECKOUT_PAYMENT_SUSPECTED_FRAUD_FAILURE, CheckoutResponse.UPDATE_CHECKOUT_PAYMENT_FRAUD_REJECTED -> {
                SubmitResponse.Failure(response.endPoint, response.reason, response.responseCode, false)
            }
            else -> SubmitResponse.Failure(response.endPoint)
        }
    }

    private fun buildSubmitOrderRequest(): CheckoutRequest.UpdateCheckoutRequest {
        // The selected card id is compared against a fixed marker; when it matches, no payment
        // card details are read at all.
        val isEbtTransaction = clickListCheckout.getSelectedCardId() == "EBT_CARD_ID"
        // EBT transactions are sent without card payment details
        val payment = if (!isEbtTransaction) {
            Payment(
                transactions = listOf(
                    Transaction(
                        PaymentMethod(
                            lastFourOfCard = clickListCheckout.getPaymentCard().maskedCardNumber,
                            subType = clickListCheckout.getPaymentCard().extendedDetails.brand,
                            type = CheckoutPaymentType.CREDIT_CARD_PAY,
                            vaultId = clickListCheckout.getSelectedCardId()))))
        } else {
            null
        }

        // The version key comes from the current checkout state. ebt mirrors the check above, so
        // payment is null exactly when ebt is true.
        return CheckoutRequest.UpdateCheckoutRequest(
            versionKey = clickListCheckout.getCheckoutVersionKey(),
            paymentDetails = PaymentDetails(
                ebt = isEbtTransaction,
                payment = payment
            )
        )
    }

    sealed class SubmitResponse {

        data class Success(
            val checkoutId: String,
            val checkoutTotal: Double
        ) : SubmitResponse()

        /**
         * retry defaults to false, so only the two payment-decline codes mark a failure as
         * retryable.
         */
        data class Failure(
            val endpoint: String,
            val message: String? = null,
            val code: Int? = null,
            val retry: Boolean = false
        ) : SubmitResponse()
    }
}
