package com.taltelin.mobile.store.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A point on the map, in degrees.
 */
@Parcelize
data class Location(
    val latitude: Double,
    val longitude: Double
) : Parcelable
