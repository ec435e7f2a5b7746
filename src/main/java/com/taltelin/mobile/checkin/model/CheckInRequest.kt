package com.taltelin.mobile.checkin.model

/**
 * Tells the store that the customer of the pickup order [subOrderId] is waiting at [spot].
 */
data class CheckInRequest(
    val subOrderId: String,
    val spot: String
)
