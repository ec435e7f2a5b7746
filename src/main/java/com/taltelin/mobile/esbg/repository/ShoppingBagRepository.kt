package com.taltelin.mobile.esbg.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scan, bag, go bag as stored on the device. Every call that touches the database runs off the
 * main thread.
 */
class ShoppingBagRepository @Inject constructor(
    private val sbgBagItemDAO: SbgBagItemDAO
) {

    /**
     * The bag, updated on every change.
     */
    val bagItems: LiveData<List<SbgBagItem>> by lazy { sbgBagItemDAO.getAllLiveData() }

    suspend fun getAllItems(): List<SbgBagItem> = withContext(Dispatchers.IO) {
        sbgBagItemDAO.getAll()
    }

    suspend fun getItem(upc: String): SbgBagItem? = withContext(Dispatchers.IO) {
        sbgBagItemDAO.getByUpc(upc)
    }

    /**
     * Stores the line, replacing the line of the same product.
     */
    suspend fun saveItem(item: SbgBagItem) = withContext(Dispatchers.IO) {
        sbgBagItemDAO.insert(item)
    }

    suspend fun deleteItem(upc: String) = withContext(Dispatchers.IO) {
        sbgBagItemDAO.delete(upc)
    }

    /**
     * Empties the stored bag, off the main thread.
     */
    suspend fun deleteAllItems() = withContext(Dispatchers.IO) {
        sbgBagItemDAO.deleteAll()
    }
}
