package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a third-party fulfillment partner needs for the order: the customer's partner access
 * token, the partner's account and order ids once known, and the date of birth (yyyy-MM-dd)
 * given for age-restricted items.
 */
@Parcelize
data class FulfillmentChannelDataProperties(
    val accessToken: String?,
    val accountId: String?,
    val orderId: String?,
    val alcoholDob: String?
) : Parcelable
