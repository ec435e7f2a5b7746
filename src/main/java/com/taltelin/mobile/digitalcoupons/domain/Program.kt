package com.taltelin.mobile.digitalcoupons.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A special savings program a coupon belongs to, e.g. a members-only event.
 *
 * @property id the program's id.
 * @property displayName the name shown on the coupon.
 * @property description the program's explanation, shown on the coupon's details.
 * @property expirationDate end of the program in epoch milliseconds; null when it has no end.
 */
@Parcelize
data class Program(
    val id: String,
    val displayName: String?,
    val description: String?,
    val expirationDate: Long? = null
) : Parcelable
