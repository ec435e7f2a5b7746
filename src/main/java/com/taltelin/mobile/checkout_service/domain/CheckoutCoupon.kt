/*
 * Carries a coupon's description, discount, expiry slot, id and report code; @Parcelize makes it
 * passable between Android components.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutCoupon(
    val description: String,
    val discount: String,
    val expiration: CheckoutDateTime,
    val id: String,
    val reportCode: Int
) : Parcelable
