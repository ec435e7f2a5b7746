package com.taltelin.mobile.instorereservation

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A time the customer reserved for shopping in a store.
 *
 * @property storeId the store's division and store number run together, e.g. "01400512".
 * @property vanityName the store's name as shown to customers.
 * @property startTime start of the reserved window (epoch milliseconds).
 * @property endTime end of the reserved window (epoch milliseconds).
 */
@Parcelize
data class InStoreReservation(
    val reservationId: String,
    val storeId: String,
    val vanityName: String,
    val storeAddress: String?,
    val startTime: Long,
    val endTime: Long
) : Parcelable {

    /**
     * The reserved day, e.g. "Tuesday, December 15".
     */
    @IgnoredOnParcel
    val displayDate: String
        get() = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date(startTime))

    /**
     * The reserved window, e.g. "9:00 AM - 9:30 AM".
     */
    @IgnoredOnParcel
    val timeWindow: String
        get() = SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).let { format ->
            "${format.format(Date(startTime))} - ${format.format(Date(endTime))}"
        }

    companion object {
        private const val DATE_PATTERN = "EEEE, MMMM d"
        private const val TIME_PATTERN = "h:mm a"
    }
}
