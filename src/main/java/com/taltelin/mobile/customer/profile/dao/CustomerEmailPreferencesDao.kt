package com.taltelin.mobile.customer.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.customer.profile.model.EmailPreferencesEntity

/**
 * Reads and writes the stored email subscription choices of the customer profiles.
 */
@Dao
interface CustomerEmailPreferencesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<EmailPreferencesEntity>)

    /**
     * Deletes the email subscription choices of the profile stored under [profileKey].
     */
    @Query("DELETE FROM email_preferences WHERE customer_profile_id = :profileKey")
    fun deleteAllFor(profileKey: Int)
}
