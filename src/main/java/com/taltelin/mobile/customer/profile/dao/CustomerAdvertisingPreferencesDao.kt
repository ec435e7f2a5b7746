package com.taltelin.mobile.customer.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.customer.profile.model.AdvertisingPreferencesEntity

/**
 * Reads and writes the stored advertising choices of the customer profiles.
 */
@Dao
interface CustomerAdvertisingPreferencesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<AdvertisingPreferencesEntity>)

    /**
     * Deletes the advertising choices of the profile stored under [profileKey].
     */
    @Query("DELETE FROM advertising_preferences WHERE customer_profile_id = :profileKey")
    fun deleteAllFor(profileKey: Int)
}
