package com.taltelin.mobile.optup.domain.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity
import kotlinx.coroutines.flow.Flow

/**
 * Inserts replace any row with the same loyalty id and start date, so re-saving a period
 * overwrites it. Update and delete match on that key too. The Flow re-emits, newest start date
 * first, whenever the table changes.
 */
@Dao
abstract class OptUPScoreDao {

    /**
     * Function to inserts [OptUPScoreEntity] list into customer optup table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(optupScoreEntities: List<OptUPScoreEntity>)

    /**
     * Given an [OptUPScoreEntity], insert it into the OPTUP table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(optUPScoreEntity: OptUPScoreEntity)

    /**
     * Update an [OptUPScoreEntity]
     */
    @Update
    abstract suspend fun update(optUPScoreEntity: OptUPScoreEntity)

    /**
     * Delete an [OptUPScoreEntity]
     */
    @Delete
    abstract suspend fun delete(optUPScoreEntity: OptUPScoreEntity)

    /**
     * Delete all rows from the [OptUPScoreEntity.TABLE_NAME] table
     */
    @Query("DELETE FROM ${OptUPScoreEntity.TABLE_NAME}")
    abstract suspend fun deleteAll()

    /**
     * Obtain all rows from the [OptUPScoreEntity.TABLE_NAME] table
     */
    @Query("SELECT * FROM ${OptUPScoreEntity.TABLE_NAME} ORDER BY start_date DESC")
    abstract fun getAllOptUPScoreEntities(): Flow<List<OptUPScoreEntity>>
}
