/*
 * Nested data classes hold the payloads for creating a checkout from a cart, updating its
 * fulfillment and payment, modifying line items by id, and submitting a modification; the outer
 * class only groups them.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.modality.ModalityType

class CheckoutRequest {

    data class CreateRequest(
        val cartId: String,
        val buyer: Buyer,
        val fulfillment: CheckoutFulfillment,
        val lineItems: List<LineItem>,
        val modalityType: ModalityType,
        val origin: String? = null,
        val priceAdjustment: PriceAdjustment? = null,
        val properties: Map<String, String>? = null
    )

    data class UpdateCheckoutRequest(
        val versionKey: String,
        val fulfillment: CheckoutFulfillment? = null,
        val paymentDetails: PaymentDetails
    )

    data class ModifyRequest(
        val id: String,
        val lineItems: List<LineItem>
    )

    data class SubmitModifyRequest(
        val versionKey: String,
        val lineItems: List<LineItem>,
        val buyer: Buyer? = null
    ) {
        /**
         * Shadows the outer Buyer type within this scope and holds only a date-of-birth string.
         */
        data class Buyer(
            val dateOfBirth: String
        )
    }
}
