package com.taltelin.mobile.esbg.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads and writes the stored scan, bag, go exceptions.
 */
@Dao
interface SbgExceptionsItemDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<SbgExceptionsItem>)

    @Query("DELETE FROM " + SbgExceptionsItem.TABLE_NAME)
    fun deleteAll()
}
