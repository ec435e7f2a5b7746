package com.taltelin.mobile.digitalcoupons.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper

/**
 * Room access to the links between coupons and the filter choices they match.
 */
@Dao
interface CouponSubGroupMapperDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun bulkInsert(mappers: List<CouponSubGroupMapper>)

    /**
     * The ids of the coupons matching any of [categories] (filter choice ids or names).
     */
    @Query(
        "SELECT DISTINCT coupon_id FROM coupon_filter_sub_group WHERE sub_group_id IN (:categories) " +
            "OR sub_group_id IN (SELECT id FROM filter_sub_group WHERE name IN (:categories))"
    )
    fun getCouponIds(categories: List<String>): List<String>

    /**
     * Whether any coupon is stored.
     */
    @Query("SELECT COUNT(*) > 0 FROM coupon_filter_sub_group")
    fun hasCoupons(): LiveData<Boolean>

    @Query("UPDATE coupon_filter_sub_group SET addedToCard = :addedToCard WHERE coupon_id = :couponId")
    fun updateCouponSubGroupMapper(couponId: String, addedToCard: Boolean)
}
