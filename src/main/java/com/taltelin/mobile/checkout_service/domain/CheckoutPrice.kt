package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Representation of a price
 *
 * @property price The value of the price.
 */
@Parcelize
data class CheckoutPrice(
    val price: String
) : Parcelable {

    /**
     * To String implementation for price
     */
    override fun toString(): String {
        // Puts the currency code before the raw price with one space, so a price of "4.99" prints
        // as "USD 4.99".
        return USD + " " + price
    }

    companion object {
        const val USD = "USD"
    }
}
