/*
 * Pairs a product's regular and sale prices with a validated price and offer code, keyed by
 * gtin13.
 */
package com.taltelin.mobile.checkout_service.domain

data class PriceDiscrepancy(
        val gtin13: String,
        val quantity: Int,
        val salePrice: String?,
        val regularPrice: String,
        val validatedPrice: String,
        val validatedOfferCode: String
)
