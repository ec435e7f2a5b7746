package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A time as the list service sends it: the time text and the zone it is in, kept as given.
 */
@Parcelize
data class ShoppingListTime(
    @Expose
    @SerializedName("timezone")
    val timezone: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : Parcelable
