package com.taltelin.mobile.esbg.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scan, bag, go bag as stored on the device.
 */
class ShoppingBagRepository @Inject constructor(
    private val sbgBagItemDAO: SbgBagItemDAO
) {

    /**
     * Empties the stored bag, off the main thread.
     */
    suspend fun deleteAllItems() = withContext(Dispatchers.IO) {
        sbgBagItemDAO.deleteAll()
    }
}
