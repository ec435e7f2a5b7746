package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A product on special price, and the department it is ordered from.
 */
@Parcelize
data class FreshDeal(
    val department: Department,
    val product: Product
) : Parcelable
