/*
 * Stores eSpots keyed by page scope, division and store, and returns them as a flow in position
 * order. replace swaps one page's whole set inside a single transaction, so no reader sees a page
 * half replaced.
 */
package com.taltelin.mobile.coupon.espot.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.taltelin.mobile.coupon.espot.db.model.CouponEspotEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the stored eSpots of the coupon pages.
 */
@Dao
internal interface CouponEspotDao {

    @Query(
        "SELECT * FROM coupon_espot WHERE scope = :scope AND divisionNumber = :divisionNumber " +
            "AND storeNumber = :storeNumber ORDER BY position"
    )
    fun getEspots(scope: String, divisionNumber: String, storeNumber: String): Flow<List<CouponEspotEntity>>

    /**
     * REPLACE overwrites a row that has the same scope, division, store and position, so if a list
     * repeats a position only its last eSpot is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(espots: List<CouponEspotEntity>)

    @Query("DELETE FROM coupon_espot WHERE scope = :scope AND divisionNumber = :divisionNumber AND storeNumber = :storeNumber")
    fun delete(scope: String, divisionNumber: String, storeNumber: String)

    @Query("DELETE FROM coupon_espot")
    fun deleteAll()

    /**
     * Replaces the stored eSpots of a page at a store.
     */
    @Transaction
    fun replace(scope: String, divisionNumber: String, storeNumber: String, espots: List<CouponEspotEntity>) {
        // Deleting first removes positions the new list no longer has. An empty list leaves the
        // page with no eSpots stored.
        delete(scope, divisionNumber, storeNumber)
        insert(espots)
    }
}
