package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The products of a quote: those it can fulfil and those it cannot.
 */
@Parcelize
data class Items(
    @Expose @SerializedName("included") var included: List<QuoteItem>,
    @Expose @SerializedName("excluded") var excluded: List<QuoteItem>? = null
) : Parcelable
