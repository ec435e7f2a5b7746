package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One product of a quote: how many of it the quote covers, or, for an excluded product, why it is
 * left out.
 *
 * @property code the reason an excluded item is left out, e.g. "NOT_APPLICABLE"; null for an
 * included item.
 */
@Parcelize
data class QuoteItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("code") val code: String? = null
) : Parcelable
