package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A time slot the customer has reserved.
 *
 * @property pickupDate "yyyy-MM-dd"; the times are "HH:mm".
 */
@Parcelize
data class FulfillmentConfirmation(
    @Expose @SerializedName("reservationId") val reservationId: String?,
    @Expose @SerializedName("division") val division: String?,
    @Expose @SerializedName("store") val store: String?,
    @Expose @SerializedName("fulfillmentType") val fulfillmentType: String?,
    @Expose @SerializedName("pickupDate") val pickupDate: String?,
    @Expose @SerializedName("pickupBeginTime") val pickupBeginTime: String?,
    @Expose @SerializedName("pickupEndTime") val pickupEndTime: String?
) : Parcelable
