package com.taltelin.mobile.esbg.repository

import androidx.room.Dao
import androidx.room.Query

/**
 * Reads and writes the stored scan, bag, go bag.
 */
@Dao
interface SbgBagItemDAO {

    /**
     * Empties the bag.
     */
    @Query("DELETE FROM " + SbgBagItem.TABLE_NAME)
    fun deleteAll()
}
