package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * When a quote stops being valid.
 *
 * @property value the date and time, ISO-8601 in UTC.
 * @property timezone the zone of the fulfilling location, e.g. "America/New_York".
 */
@Parcelize
data class QuoteExpiration(
    @Expose @SerializedName("value") val value: String?,
    @Expose @SerializedName("timezone") val timezone: String?
) : Parcelable
