package com.taltelin.mobile.coupon.browse.db.model

import androidx.room.Entity

/**
 * A stored coupon category of the "browse coupons" list at a store, in the order the coupon
 * service ranks them.
 *
 * @property categoryId the category's id, as the coupons name it.
 * @property name the category's name as shown.
 * @property couponCount how many coupons the category holds.
 * @property rank the category's place in the list, 0 first.
 */
@Entity(
    tableName = "coupon_browse_category",
    primaryKeys = ["divisionNumber", "storeNumber", "categoryId"]
)
data class BrowseCategoryEntity(
    val divisionNumber: String,
    val storeNumber: String,
    val categoryId: String,
    val name: String,
    val imageUrl: String?,
    val couponCount: Int,
    val rank: Int
)
