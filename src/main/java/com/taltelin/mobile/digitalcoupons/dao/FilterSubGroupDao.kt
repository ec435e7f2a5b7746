package com.taltelin.mobile.digitalcoupons.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * Room access to the coupon filter choices.
 */
@Dao
interface FilterSubGroupDao {

    /**
     * Those of [ids] that are known filter choices.
     */
    @Query("SELECT DISTINCT id FROM filter_sub_group WHERE id IN (:ids)")
    fun getCategories(ids: List<String>): List<String>

    /**
     * The id of the filter choice named [name]; null when there is none.
     */
    @Query("SELECT id FROM filter_sub_group WHERE name = :name LIMIT 1")
    fun getCategoryId(name: String): String?
}
