package com.taltelin.mobile.esbg.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads and writes the stored scan, bag, go product cache.
 */
@Dao
interface SbgProductCacheItemDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<SbgProductCacheItem>)

    @Query("DELETE FROM " + SbgProductCacheItem.TABLE_NAME)
    fun deleteAll()
}
