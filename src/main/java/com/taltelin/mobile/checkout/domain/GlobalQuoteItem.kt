package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A product no quote covers, with the reason, e.g. a code containing "COMMUNICATION_FAILED" when a
 * vendor could not be reached.
 */
@Parcelize
data class GlobalQuoteItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("code") val code: String
) : Parcelable
