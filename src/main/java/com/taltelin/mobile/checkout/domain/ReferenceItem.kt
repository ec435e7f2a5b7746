package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The product a checkout was started from, when it was started from a product rather than the
 * cart.
 */
@Parcelize
data class ReferenceItem(val upc: String?) : Parcelable
