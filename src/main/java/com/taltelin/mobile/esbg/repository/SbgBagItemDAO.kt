package com.taltelin.mobile.esbg.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads and writes the stored scan, bag, go bag.
 */
@Dao
interface SbgBagItemDAO {

    /**
     * The bag, in the order the products were first bagged, updated on every change.
     */
    @Query("SELECT * FROM " + SbgBagItem.TABLE_NAME + " ORDER BY rowid")
    fun getAllLiveData(): LiveData<List<SbgBagItem>>

    @Query("SELECT * FROM " + SbgBagItem.TABLE_NAME + " ORDER BY rowid")
    fun getAll(): List<SbgBagItem>

    @Query("SELECT * FROM " + SbgBagItem.TABLE_NAME + " WHERE upc = :upc LIMIT 1")
    fun getByUpc(upc: String): SbgBagItem?

    /**
     * Adds the line, or replaces the line of the same product.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: SbgBagItem)

    @Query("DELETE FROM " + SbgBagItem.TABLE_NAME + " WHERE upc = :upc")
    fun delete(upc: String)

    /**
     * Empties the bag.
     */
    @Query("DELETE FROM " + SbgBagItem.TABLE_NAME)
    fun deleteAll()
}
