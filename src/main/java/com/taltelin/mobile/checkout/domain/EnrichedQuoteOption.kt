package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A quote option (see [QuoteOption]) with the quote it belongs to, its window as selected on
 * screen and the products the quote covers.
 */
@Parcelize
data class EnrichedQuoteOption(
    val id: String,
    val quoteId: String,
    val capacity: Int,
    val cost: String?,
    val promo: String?,
    val description: String?,
    val code: String?,
    val name: String?,
    val window: EnrichedQuoteOptionWindow,
    val items: Items
) : Parcelable {

    /** The fee before any promotion. */
    val costValue: Double
        get() = feeValue(cost)

    /** The fee the customer pays: the promotional fee when there is one. */
    val finalCostValue: Double
        get() = promo?.let { feeValue(it) } ?: costValue
}
