/*
 * Parcelable result holding a sub-order id and its total; v2 defaults to false.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReleaseOrderResult(
    val subOrderId: String,
    val orderTotal: Double,
    val v2: Boolean = false
) : Parcelable
