/*
 * Parcelable promotion whose amount and code are plain strings; only description may be null.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promotion(
    val amount: String,
    val code: String,
    val description: String?,
    val id: String,
    val promoType: PromoType
) : Parcelable
