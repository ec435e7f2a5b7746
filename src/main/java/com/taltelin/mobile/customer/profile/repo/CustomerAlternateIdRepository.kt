package com.taltelin.mobile.customer.profile.repo

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.dao.CustomerAlternateIdDao
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import javax.inject.Inject

/**
 * Stores the alternate ids of the customer profiles.
 */
class CustomerAlternateIdRepository @Inject constructor(private val dao: CustomerAlternateIdDao) {

    @WorkerThread
    fun insertAll(entities: List<AlternateIdEntity>) {
        dao.insertAll(entities)
    }

    /**
     * Deletes the alternate ids of the profile stored under [profileKey].
     */
    @WorkerThread
    fun deleteAllFor(profileKey: Int) {
        dao.deleteAllFor(profileKey)
    }

    /**
     * Deletes the alternate ids of every stored profile.
     */
    @WorkerThread
    fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Deletes the alternate id with the value [alternateId].
     */
    @WorkerThread
    fun deleteAltId(alternateId: String) {
        dao.deleteAltId(alternateId)
    }
}
