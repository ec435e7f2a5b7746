/*
 * Parcelable record tying a checkout cart to the price request it came from.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; lockedPrice defaults to false, adjustment to null.
 */
@Parcelize
data class LineItem(
    val cart: CheckoutCart,
    val lockedPrice: Boolean = false,
    val priceAdjustment: PriceAdjustment? = null,
    val requestedBy: ProductPriceRequest
) : Parcelable
