/*
 * Room queries over the pending_coupon table, keyed by coupon id. Inserts and deletes take any
 * number of rows, and the table can be read once, as LiveData or as a Flow.
 */
package com.taltelin.mobile.coupon.reformation.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the pending coupons.
 */
@Dao
interface PendingCouponDao {

    /**
     * Adding a coupon that is already pending replaces its row, so a second clip still leaves one
     * entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPendingCoupon(vararg pendingCoupon: PendingCoupon)

    @Delete
    fun removePendingCoupon(vararg pendingCoupon: PendingCoupon)

    @Query("DELETE FROM pending_coupon")
    fun clear()

    @Query("SELECT * FROM pending_coupon where id = ?")
    fun getPendingCoupon(id: String): LiveData<PendingCoupon>

    @Query("SELECT * FROM pending_coupon")
    fun getPendingCouponsFlow(): Flow<List<PendingCoupon>>

    @Query("SELECT * FROM pending_coupon")
    fun getPendingCoupons(): LiveData<List<PendingCoupon>>

    @Query("SELECT * FROM pending_coupon")
    fun getPendingCouponsSync(): List<PendingCoupon>
}
