package com.taltelin.mobile.store.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Opening hours of a store for a day or a run of days.
 *
 * @property dayRange the day or days, e.g. "Monday" or "Monday - Friday".
 * @property openHours the hours, e.g. "8:00 am - 10:00 pm", "Open 24 hours" or "Closed".
 */
@Parcelize
data class Hours(
    val dayRange: String,
    val openHours: String
) : Parcelable
