/*
 * Holds a receipt's two address lines as a Parcelable, so it can be passed between Android
 * components.
 */
package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReceiptAddress(
    val address1: String,
    val address2: String
) : Parcelable
