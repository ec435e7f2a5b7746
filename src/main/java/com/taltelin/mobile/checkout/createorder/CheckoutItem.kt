package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An item of the order being checked out. [isEbtEligible] is only set when the order may be
 * paid with EBT; [marketplace] only for items shipped by a marketplace seller.
 */
@Parcelize
data class CheckoutItem(
    val upc: String,
    val quantity: Int,
    val allowSubstitution: Boolean,
    val price: CheckoutPriceInfo,
    val productName: String?,
    val specialInstructions: String?,
    val isEbtEligible: Boolean?,
    val marketplace: MarketPlace?
) : Parcelable
