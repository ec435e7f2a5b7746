/*
 * Models a checkout API response as nested Kotlin data classes: a wrapper holds optional data and
 * meta, and data may hold a checkout, a list of errors, both or neither. Nested types describe the
 * checkout, its line items and error details, and the companion object holds string constants for
 * payment update failures.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.modality.ModalityType

/** Checkout response definition for checkout data requested via the Checkout API. */
data class CheckoutResponse(
    val data: Data?,
    val meta: Meta?) {

    /**
     * Both fields are nullable, so callers must check each before use.
     */
    data class Data(
        val checkouts: Checkouts?,
        val errors: List<Error>?
        )

    /**
     * Only properties has a default, null, so it alone may be omitted when constructing.
     */
    data class Checkouts(
        val apiVersion: String,
        val basketId: String?,
        val buyer: Buyer,
        val created: CheckoutDateTime,
        val expiration: CheckoutDateTime,
        val fulfillment: CheckoutFulfillment?,
        val id: String?,
        val lineItems: List<LineItem>,
        val modalityType: ModalityType,
        val modified: CheckoutDateTime,
        val note: String?,
        val origin: String?,
        val paymentDetails: PaymentDetails?,
        val priceAdjustment: PriceAdjustment?,
        val properties: Map<String, String>? = null,
        val shoppingContext: ShoppingContext?,
        val status: CheckoutStatus,
        val summary: Summary?,
        val taxTransactionId: String?,
        val versionKey: String,
        val originalSummary: Summary?
    )

    /**
     * Every field is nullable, so an error may lack a code or reason.
     */
    data class Error(
        val code: String?,
        val datetime: CheckoutDateTime?,
        val reason: String?,
        val resourceId: String?,
        val rootCauses: List<RootCause>?)

    data class RootCause(
        val code: String?,
        val reason: String?,
        val resourceId: String?
    )

    data class LineItem(
        val cart: CheckoutCart,
        val finalPrice: FinalPrice,
        val lockedPrice: Boolean?,
        val priceAdjustment: PriceAdjustment?,
        val requestedBy: ProductPriceRequest,
        val tax: Tax?
        )

    companion object {
        // Errors that can happen when updating the checkout payment
        const val UPDATE_CHECKOUT_PAYMENT_FAILED = "PaymentServiceFailure"
        const val UPDATE_CHECKOUT_PAYMENT_FRAUD_REJECTED = "FraudRejection"
        const val UPDATE_CHECKOUT_PAYMENT_SUSPECTED_FRAUD_FAILURE = "SuspectedFraudFailure"
        const val UPDATE_CHECKOUT_PAYMENT_AUTHORIZATION_FAILED = "PaymentAuthorizationFailure"
    }
}
