package com.taltelin.mobile.digitalcoupons.domain.wrapper

import androidx.room.ColumnInfo

/**
 * A coupon as a filter choice lists it: its id, whether it is on the card, and its type.
 */
data class CouponData(
    @ColumnInfo(name = "coupon_id")
    val couponId: String?,
    val addedToCard: Boolean,
    val couponType: String?
)
