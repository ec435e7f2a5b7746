/*
 * Models a checkout response as immutable nested data classes: a top-level object with nullable
 * data, errors and meta sections, where data wraps one checkout made of line items, price
 * adjustments and timestamps.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * All three sections are nullable, and nothing here requires data or errors to be present, so
 * callers must null-check each one.
 */
data class CheckoutTwoResponse(
    val data: Data?,
    val errors: Errors?,
    val meta: Meta?
) {
    data class Data(
        val checkouts: Checkouts?
    )

    /**
     * Only properties has a default, so it may be left out when constructing; non-null fields such
     * as buyer, lineItems and status must always be supplied.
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
        val versionKey: String
    )

    data class LineItem(
        val cart: CheckoutCart,
        val finalPrice: FinalPrice,
        val lockedPrice: Boolean?,
        val priceAdjustment: PriceAdjustment?,
        val requestedBy: ProductPriceRequest,
        val tax: Tax?
    )

    /**
     * A null list is not equal to an empty one under data-class equality.
     */
    data class PriceAdjustment(
        val coupons: List<CheckoutCoupon>?,
        val promotions: List<Promotion>?,
        val waivers: List<Waiver>?
    )

    data class Errors(
        val code: String?,
        val datetime: CheckoutDateTime?,
        val reason: String?,
        val resourceId: String?
    )

    data class Meta(
        val priceDiscrepancies: List<PriceDiscrepancy>?
    )

    /**
     * Both prices are strings here, while quantity is a non-null Int.
     */
    data class PriceDiscrepancy(
        val gtin13: String?,
        val price: String?,
        val quantity: Int,
        val varidatedOfferCode: String,
        val varidatedPrice: String
    )
}
