/*
 * Checkout metadata holding price discrepancies and retryable string entries; either list may be
 * null.
 */
package com.taltelin.mobile.checkout_service.domain

data class MetaCheckouts(
    val priceDiscrepancies: List<PriceDiscrepancy>?,
    val retryable: List<String>?
)
