/*
 * Wraps one quote option in a Parcelable with its items and mutable selection, vendor and
 * expiration state.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipQuoteOptionWrapper (
    val option: QuoteOption,
    var selected: Boolean = false,
    val free: Boolean = false,
    var vendorId: String? = null,
    var vendorName: String? = null,
    var expiration: QuoteExpiration? = null,
    var items: Items
) : Parcelable
