/*
 * Parcelable pairing of a quote with its option wrappers, a selected id and an expanded flag.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipQuoteWrapper(
    val quote: Quote,
    var selectedId: String? = null,
    val options: MutableList<ShipQuoteOptionWrapper> = ArrayList(),
    var expanded: Boolean = false
) : Parcelable
