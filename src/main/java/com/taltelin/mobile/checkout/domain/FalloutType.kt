package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Why products are listed in the quote items sheet, and which.
 */
sealed class FalloutType : Parcelable {

    /** No quote covers these products (e.g. a vendor could not be reached). */
    @Parcelize
    data class Global(val upcs: List<String>) : FalloutType()

    /** The products of one shipping quote. */
    @Parcelize
    data class Specific(val items: List<QuoteReviewItem>) : FalloutType() {
        val reviewItems: List<QuoteReviewItem>
            get() = items
    }

    /** The products of a pickup quote. */
    @Parcelize
    data class Pickup(val reviewItems: List<QuoteReviewItem>) : FalloutType()

    /** The products of a delivery quote. */
    @Parcelize
    data class Delivery(val reviewItems: List<QuoteReviewItem>) : FalloutType()
}
