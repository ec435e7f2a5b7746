package com.taltelin.mobile.digitalcoupons.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * How a coupon is identified: by its coupon service [id], or by its coupon number
 * ([TaltelinCouponNumber]), which deep links and printed offers use.
 */
sealed class CouponId : Parcelable {
    abstract val id: String
}

/**
 * A coupon's coupon service id.
 */
@Parcelize
data class ServiceCouponId(override val id: String) : CouponId()

/**
 * A coupon's coupon number, matched against the coupon's number rather than its id.
 */
@Parcelize
data class TaltelinCouponNumber(override val id: String) : CouponId()
