package com.taltelin.mobile.digitalcoupons.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a coupon to a filter choice ([FilterSubGroup]) it matches, so coupons can be filtered in
 * the database.
 *
 * @property couponType the coupon's [CouponType] name.
 */
@Entity(tableName = "coupon_filter_sub_group")
data class CouponSubGroupMapper(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "coupon_id")
    val couponId: String?,
    @ColumnInfo(name = "sub_group_id")
    val subgroupId: String?,
    val addedToCard: Boolean,
    val couponType: String?
)
