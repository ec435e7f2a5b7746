package com.taltelin.mobile.checkout.domain

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The outcome of releasing an order: the result, or the exception, with the HTTP status (-1 when
 * no response was received).
 */
data class OrderResultWrapper(
    val orderResult: ReleaseOrderResult?,
    val exception: ApplicationException?,
    val httpStatusCode: Int
) {
    val isSuccess: Boolean
        get() = orderResult != null && exception == null
}
