package com.taltelin.mobile.coupon.browse.db.model

import androidx.room.Entity

/**
 * One coupon of a browse category at a store: the category lists the coupon [couponId] at
 * place [rank], 0 first.
 */
@Entity(
    tableName = "coupon_browse_coupon",
    primaryKeys = ["divisionNumber", "storeNumber", "categoryId", "couponId"]
)
data class BrowseCouponEntity(
    val divisionNumber: String,
    val storeNumber: String,
    val categoryId: String,
    val couponId: String,
    val rank: Int
)
