package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The reserved time slot of the order: a date (yyyy-MM-dd) with begin and end times (HH:mm), or
 * for an immediate slot the number of hours until it.
 */
@Parcelize
data class CheckoutTimeSlot(
    val reservationId: String?,
    val pickupDate: String,
    val immediateHour: Int?,
    val pickupBeginTime: String?,
    val pickupEndTime: String?
) : Parcelable
