package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The tip of a delivery order: the amount chosen and, when it was chosen as a share of the
 * order, that percentage.
 */
@Parcelize
data class Gratuity(
    val amount: Double,
    val percentage: Int?
) : Parcelable
