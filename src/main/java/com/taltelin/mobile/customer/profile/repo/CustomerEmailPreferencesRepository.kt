package com.taltelin.mobile.customer.profile.repo

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.dao.CustomerEmailPreferencesDao
import com.taltelin.mobile.customer.profile.model.EmailPreferencesEntity
import javax.inject.Inject

/**
 * Stores the email subscription choices of the customer profiles.
 */
class CustomerEmailPreferencesRepository @Inject constructor(private val dao: CustomerEmailPreferencesDao) {

    @WorkerThread
    fun insertAll(entities: List<EmailPreferencesEntity>) {
        dao.insertAll(entities)
    }

    /**
     * Deletes the email subscription choices of the profile stored under [profileKey].
     */
    @WorkerThread
    fun deleteAllFor(profileKey: Int) {
        dao.deleteAllFor(profileKey)
    }
}
