package com.taltelin.mobile.customer.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.customer.profile.model.AddressEntity

/**
 * Reads and writes the stored addresses of the customer profiles.
 */
@Dao
interface CustomerAddressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<AddressEntity>)

    /**
     * Deletes the addresses of the profile stored under [profileKey].
     */
    @Query("DELETE FROM address WHERE customer_profile_id = :profileKey")
    fun deleteAllFor(profileKey: Int)

    @Query("UPDATE address SET date_address_updated = :timestamp WHERE address_id = :addressId")
    fun updateDateLastUpdated(timestamp: Long, addressId: String?)
}
