package com.taltelin.mobile.espot.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One search parameter of an eSpot that leads to a search page, e.g. name "q", value "milk".
 */
@Parcelize
data class ESpotQueryItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String?
) : Parcelable
