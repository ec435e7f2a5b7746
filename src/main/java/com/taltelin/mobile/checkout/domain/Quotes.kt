package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The quotes the quote service answers a [QuoteRequest] with.
 *
 * @property excludedItems the products no quote covers; null when every product is covered.
 */
@Parcelize
data class Quotes(
    @Expose @SerializedName("quotes") val quotes: List<Quote> = emptyList(),
    @Expose @SerializedName("excludedItems") val excludedItems: List<GlobalQuoteItem>? = null
) : Parcelable
