package com.taltelin.mobile.addressdomain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A point on the map in decimal degrees, as the location services send it and the modality table
 * stores it (embedded: the column names "lat" and "lng" are part of the stored schema).
 */
@Parcelize
data class Location(
    @Expose @SerializedName("lat") val lat: Double,
    @Expose @SerializedName("lng") val lng: Double
) : Parcelable
