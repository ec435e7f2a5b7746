package com.taltelin.mobile.productcatalog.productdetails.model

/**
 * The outcome of checking a cart quantity change on the product details: allowed, or allowed but
 * reaching the most of the product an order may hold, which the customer is told about.
 */
enum class CartValidationResult {
    SUCCESS,
    MAX_QTY_WARNING
}
