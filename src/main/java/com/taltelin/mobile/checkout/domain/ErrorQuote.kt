package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The products one vendor could not quote, shown as an error row of the shipping quotes.
 */
@Parcelize
data class ErrorQuote(
    val vendorName: String,
    val excludedItems: List<GlobalQuoteItem>
) : Parcelable
