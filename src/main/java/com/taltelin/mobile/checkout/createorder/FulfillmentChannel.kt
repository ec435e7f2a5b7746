package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Third-party fulfillment data sent with the order.
 */
@Parcelize
data class FulfillmentChannel(
    val properties: FulfillmentChannelDataProperties
) : Parcelable
