package com.taltelin.mobile.customer.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity

/**
 * Reads and writes the stored alternate ids of the customer profiles.
 */
@Dao
interface CustomerAlternateIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<AlternateIdEntity>)

    /**
     * Deletes the alternate ids of the profile stored under [profileKey].
     */
    @Query("DELETE FROM alternate_id WHERE customer_profile_id = :profileKey")
    fun deleteAllFor(profileKey: Int)

    @Query("DELETE FROM alternate_id")
    fun deleteAll()

    @Query("DELETE FROM alternate_id WHERE alternate_id = :alternateId")
    fun deleteAltId(alternateId: String)
}
