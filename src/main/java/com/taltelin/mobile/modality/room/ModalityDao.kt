/*
 * Room builds the implementation of this interface over the modality table. Writes either insert
 * with replacement or swap the whole table in one transaction through deleteAndInsertAll. Reads
 * either return plain rows, a LiveData that Room re-queries after each write to the table, or run
 * as suspend functions. The active-modality, primary-modality and location queries each filter on
 * a flag or column of that table.
 */
package com.taltelin.mobile.modality.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * Access to the stored modalities of the user.
 */
@Dao
interface ModalityDao {

    /**
     * With REPLACE, a row whose key collides with an incoming one is removed first, so inserting
     * the same list twice leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Modality>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingle(modality: Modality)

    /**
     * Delete and update match rows by primary key; when no row matches, nothing changes.
     */
    @Delete
    fun delete(modality: Modality)

    @Update
    fun updateModality(modality: Modality)

    /**
     * Replaces every stored modality with the given ones, in one transaction.
     */
    @Transaction
    fun deleteAndInsertAll(list: List<Modality>) {
        // Clearing first removes rows that are absent from the new list; inside the transaction,
        // readers never see the empty table between these two calls.
        deleteAll()
        insertAll(list)
    }

    @Query("DELETE FROM modality")
    fun deleteAll()

    /**
     * Leaves only the rows whose is_active_modality flag is set.
     */
    @Query("DELETE FROM modality WHERE is_active_modality = 0")
    fun deleteAllNonActive()

    /**
     * DISTINCT compares every column, so it drops only rows that are identical in all of them.
     */
    @Query("SELECT DISTINCT * FROM modality ORDER BY distance")
    fun getAllModalities(): List<Modality>

    /**
     * If several rows are marked primary for the type, LIMIT 1 returns just one of them; the
     * result is null when there is none.
     */
    @Query("SELECT * FROM modality WHERE is_primary_modality = 1 AND modality_type = :modalityType LIMIT 1")
    fun getPrimaryModalityForType(modalityType: ModalityType): Modality?

    @Query("SELECT * FROM modality WHERE is_primary_modality = 1")
    fun getPrimaryModalityForAllTypes(): List<Modality>

    /**
     * An empty list of types matches no rows.
     */
    @Query("SELECT * FROM modality WHERE modality_type IN (:types)")
    fun getModalitiesByTypes(types: List<ModalityType>): List<Modality>

    /**
     * Emits null while no row is active.
     */
    @Query("SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1")
    fun getActiveModalityLiveData(): LiveData<Modality>

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM modality WHERE id = :id")
    fun getModalityById(id: String): Modality?

    @Query("SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1")
    fun getActiveModality(): Modality?

    @Query("SELECT * FROM modality WHERE location_id = :locationId AND modality_type IN (:modalityTypes)")
    suspend fun getModalityByLocationIdAndType(locationId: String?, modalityTypes: List<ModalityType>): List<Modality>

    /**
     * Stores with a location, nearest to the point first (squared distance in degrees).
     */
    @Query(
        "SELECT * FROM modality WHERE store_detail_location_lat IS NOT NULL AND store_detail_location_lng IS NOT NULL " +
            "AND modality_type IN (:modalityTypes) ORDER BY ((store_detail_location_lat - :lat)*(store_detail_location_lat - :lat)) " +
            "+ ((store_detail_location_lng - :lng)*(store_detail_location_lng - :lng)) ASC"
    )
    /**
     * Worked example: for the point (40, -84) and a store at (40.1, -84.2), the sort key is 0.01 +
     * 0.04 = 0.05. Degrees of longitude count the same as degrees of latitude.
     */
    suspend fun getModalityByLatLong(lat: Double, lng: Double, modalityTypes: List<ModalityType>): List<Modality>

    /**
     * Returns the rows whose is_trusted_source column is 0.
     */
    @Query("SELECT * FROM modality WHERE is_trusted_source = 0")
    fun getDefaultModalities(): List<Modality>
}
