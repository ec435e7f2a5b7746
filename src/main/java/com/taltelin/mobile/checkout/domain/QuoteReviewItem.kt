package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A product listed in the quote items sheet.
 *
 * @property count how many of it the quote leaves out; null for a product the quote covers.
 */
@Parcelize
data class QuoteReviewItem(
    val upc: String,
    val count: Int?
) : Parcelable {

    /** How many of the product will not be fulfilled; null when all will be. */
    val quantityToBeExcluded: Int?
        get() = count
}
