package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The weekly ad details the list service keeps with a weekly ad line item: the circular it is
 * from, its display name, price and image, and when the ad runs.
 */
@Parcelize
data class WeeklyAdsInfo(
    @Expose
    @SerializedName("circular")
    val circular: String,
    @Expose
    @SerializedName("displayName")
    val displayName: String?,
    @Expose
    @SerializedName("priceString")
    val priceString: String?,
    @Expose
    @SerializedName("imageFileUri")
    val imageFileUri: String?,
    @Expose
    @SerializedName("startDate")
    val startDate: ShoppingListTime,
    @Expose
    @SerializedName("endDate")
    val endDate: ShoppingListTime
) : Parcelable
