/*
 * Room cache of the weekly ads and their offers. Ads are stored and read per division and store,
 * and offers per circularId. Each replace method runs a delete and an insert in one transaction,
 * so an old set is never merged with a new one.
 */
package com.taltelin.mobile.weeklyads.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * Room access to the cached weekly ads and their offers.
 */
@Dao
interface WeeklyAdsDao {

    /**
     * Ordered by startDate, earliest first, so the repository's fallback to the first ad picks the
     * earliest-starting one.
     */
    @Query("SELECT * FROM weekly_ad WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber ORDER BY startDate")
    fun getWeeklyAds(divisionNumber: String, storeNumber: String): List<WeeklyAd>

    /**
     * Null when the ad is not cached; the repository then returns no offers.
     */
    @Query("SELECT * FROM weekly_ad WHERE circularId = :circularId")
    fun getWeeklyAd(circularId: Long): WeeklyAd?

    @Query("SELECT * FROM weekly_ad_item WHERE circularId = :circularId")
    fun getWeeklyAdItems(circularId: Long): List<WeeklyAdItem>

    @Query("SELECT * FROM weekly_ad_item WHERE circularItemId = :circularItemId")
    fun getWeeklyAdItem(circularItemId: Long): WeeklyAdItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWeeklyAds(weeklyAds: List<WeeklyAd>)

    /**
     * A row with a conflicting key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWeeklyAdItems(items: List<WeeklyAdItem>)

    @Query("DELETE FROM weekly_ad WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber")
    fun deleteWeeklyAds(divisionNumber: String, storeNumber: String)

    @Query("DELETE FROM weekly_ad_item WHERE circularId = :circularId")
    fun deleteWeeklyAdItems(circularId: Long)

    /**
     * Replaces the cached ads of a store.
     */
    @Transaction
    fun replaceWeeklyAds(divisionNumber: String, storeNumber: String, weeklyAds: List<WeeklyAd>) {
        // Deleting first drops ads the service no longer returns; an empty list leaves the store
        // with none cached.
        deleteWeeklyAds(divisionNumber, storeNumber)
        insertWeeklyAds(weeklyAds)
    }

    /**
     * Replaces the cached offers of the ad [circularId].
     */
    @Transaction
    fun replaceWeeklyAdItems(circularId: Long, items: List<WeeklyAdItem>) {
        // Deleting first drops offers no longer returned for this ad.
        deleteWeeklyAdItems(circularId)
        insertWeeklyAdItems(items)
    }
}
