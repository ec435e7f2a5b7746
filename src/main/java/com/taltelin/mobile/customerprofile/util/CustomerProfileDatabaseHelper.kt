package com.taltelin.mobile.customerprofile.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.room.CustomerProfileDatabase
import javax.inject.Inject

/**
 * Prepares the customer profile database when the app starts.
 */
class CustomerProfileDatabaseHelper @Inject constructor(
    private val customerProfileDatabase: CustomerProfileDatabase
) {

    /**
     * Opens the database, creating it or rebuilding it for a new schema, so that the first profile
     * read of the app does not pay for it. Run off the main thread.
     */
    @WorkerThread
    fun appStart() {
        customerProfileDatabase.openHelper.writableDatabase
    }
}
