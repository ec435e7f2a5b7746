/*
 * Pairs a channel string with a tenant string as one value.
 */
package com.taltelin.mobile.checkout_service.domain

data class ShoppingContext(
    val channel: String,
    val tenant: String
)
