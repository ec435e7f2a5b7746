/*
 * Price figures held as strings, neither Parcelable nor marked with @Expose.
 */
package com.taltelin.mobile.checkout_service.domain

data class FinalPrice(
    val amount: String?,
    val offerCode: String?,
    val subTotal: String?
)
