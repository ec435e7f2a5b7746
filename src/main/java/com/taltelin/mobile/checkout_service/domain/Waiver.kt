package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A fee waived on the checkout, e.g. a free pickup or delivery fee.
 */
@Parcelize
data class Waiver(
    val amount: String,
    val description: String?,
    val id: String,
    val name: String
) : Parcelable
