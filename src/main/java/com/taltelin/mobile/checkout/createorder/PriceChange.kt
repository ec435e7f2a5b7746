package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An item whose price changed while the order was created: [price] is the change per unit.
 */
@Parcelize
data class PriceChange(
    val upc: String?,
    val price: Double,
    val quantity: Int?
) : Parcelable {
    val priceDelta: Double
        get() = price
}
