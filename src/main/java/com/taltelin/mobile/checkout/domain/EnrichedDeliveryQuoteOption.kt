package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout_service.domain.Vendor
import kotlinx.android.parcel.Parcelize

/**
 * A delivery quote option (see [EnrichedQuoteOption]) with the vendor that delivers it.
 */
@Parcelize
data class EnrichedDeliveryQuoteOption(
    val id: String,
    val quoteId: String,
    val capacity: Int,
    val cost: String?,
    val promo: String?,
    val description: String?,
    val code: String?,
    val name: String?,
    val window: EnrichedQuoteOptionWindow,
    val items: Items,
    val vendor: Vendor
) : Parcelable {

    /** The fee before any promotion. */
    val costValue: Double
        get() = feeValue(cost)

    /** The fee the customer pays: the promotional fee when there is one. */
    val finalCostValue: Double
        get() = promo?.let { feeValue(it) } ?: costValue
}
