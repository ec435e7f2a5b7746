package com.taltelin.mobile.polygongeofences.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.domain.PolygonGeofence

/**
 * The polygon geofences kept on the device, per division, until they expire (ttl, epoch millis).
 */
@Dao
interface PolygonGeofenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(geofences: List<PolygonGeofence>)

    @Query("DELETE FROM ${PolygonGeofence.POLYGON_TABLE_NAME} WHERE division = :division")
    suspend fun deleteDivision(division: String)

    @Query("DELETE FROM ${PolygonGeofence.POLYGON_TABLE_NAME} WHERE ttl < :now")
    suspend fun deleteExpired(now: Long)

    @Query("SELECT COUNT(*) FROM ${PolygonGeofence.POLYGON_TABLE_NAME} WHERE division = :division AND ttl >= :now")
    suspend fun countValidInDivision(division: String, now: Long): Int

    /**
     * Swaps the stored geofences of [division] for [geofences] in one transaction.
     */
    @Transaction
    suspend fun replaceDivision(division: String, geofences: List<PolygonGeofence>) {
        deleteDivision(division)
        insertAll(geofences)
    }

    /**
     * The unexpired geofences of the given kinds whose query point lies inside the box from
     * ([minLat], [minLng]) to ([maxLat], [maxLng]).
     */
    @Query(
        "SELECT * FROM ${PolygonGeofence.POLYGON_TABLE_NAME} " +
            "WHERE geofenceType IN (:types) AND ttl >= :now " +
            "AND clockLat BETWEEN :minLat AND :maxLat AND clockLng BETWEEN :minLng AND :maxLng"
    )
    suspend fun getGeofencesInArea(
        types: List<GeofenceLocation>,
        now: Long,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double
    ): List<PolygonGeofence>
}
