package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An ordered item that needs a warning notice shown (e.g. California Proposition 65).
 */
@Parcelize
data class ItemWithWarning(
    val upc: String,
    val warning: String
) : Parcelable
