package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Who the store contacts about the order, and whether they get text updates.
 */
@Parcelize
data class CheckoutContactInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    var isOptedInForSms: Boolean
) : Parcelable {
    /** Whether the contact gets text updates about the order. */
    var smsOptIn: Boolean
        get() = isOptedInForSms
        set(value) {
            isOptedInForSms = value
        }
}
