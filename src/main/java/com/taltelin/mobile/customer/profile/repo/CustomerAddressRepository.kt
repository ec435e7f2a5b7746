package com.taltelin.mobile.customer.profile.repo

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.dao.CustomerAddressDao
import com.taltelin.mobile.customer.profile.model.AddressEntity
import javax.inject.Inject

/**
 * Stores the addresses of the customer profiles.
 */
class CustomerAddressRepository @Inject constructor(private val dao: CustomerAddressDao) {

    @WorkerThread
    fun insertAll(entities: List<AddressEntity>) {
        dao.insertAll(entities)
    }

    /**
     * Deletes the addresses of the profile stored under [profileKey].
     */
    @WorkerThread
    fun deleteAllFor(profileKey: Int) {
        dao.deleteAllFor(profileKey)
    }

    /**
     * Marks the address with [addressId] as used at [timestamp] (epoch milliseconds).
     */
    @WorkerThread
    fun updateDateLastUpdated(timestamp: Long, addressId: String?) {
        dao.updateDateLastUpdated(timestamp, addressId)
    }
}
