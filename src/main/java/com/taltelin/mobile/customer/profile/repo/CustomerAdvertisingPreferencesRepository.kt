package com.taltelin.mobile.customer.profile.repo

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.dao.CustomerAdvertisingPreferencesDao
import com.taltelin.mobile.customer.profile.model.AdvertisingPreferencesEntity
import javax.inject.Inject

/**
 * Stores the advertising choices of the customer profiles.
 */
class CustomerAdvertisingPreferencesRepository @Inject constructor(private val dao: CustomerAdvertisingPreferencesDao) {

    @WorkerThread
    fun insertAll(entities: List<AdvertisingPreferencesEntity>) {
        dao.insertAll(entities)
    }

    /**
     * Deletes the advertising choices of the profile stored under [profileKey].
     */
    @WorkerThread
    fun deleteAllFor(profileKey: Int) {
        dao.deleteAllFor(profileKey)
    }
}
