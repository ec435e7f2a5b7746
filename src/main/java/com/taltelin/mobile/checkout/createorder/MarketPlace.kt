package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The marketplace seller shipping an item, the seller's offer ([orderId]) and the shipping
 * method code chosen for that seller.
 */
@Parcelize
data class MarketPlace(
    val sellerId: String,
    val sellerName: String,
    val orderId: String,
    val shipQuoteOption: String
) : Parcelable
