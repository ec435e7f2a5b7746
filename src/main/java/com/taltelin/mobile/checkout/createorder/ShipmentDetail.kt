package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * One shipment of a ship order: the vendor shipping it and its shipping cost.
 */
@Parcelize
data class ShipmentDetail(
    val vendorId: String,
    val shippingCost: Double
) : Parcelable {
    /** The shipping cost with two decimals, e.g. "5.99". */
    fun cost(): String = String.format(Locale.US, "%.2f", shippingCost)
}
