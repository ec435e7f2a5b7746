/*
 * Room entity for one polygon geofence, keyed by id. Its embedded query points are flattened into
 * columns of the same table.
 */
package com.taltelin.mobile.polygongeofences.domain

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PolygonGeofence.POLYGON_TABLE_NAME)
data class PolygonGeofence(
    @PrimaryKey
    val id: String,
    val division: String,
    val store: String,
    val geofenceType: GeofenceLocation,
    val polygonPlots: PolygonType,
    val ttl: Long,

    // Stored as columns of this entity's table
    @Embedded
    val queryPoints: GeoFenceQueryPoints
) {

    companion object {
        const val POLYGON_TABLE_NAME = "polygon_geo_fences"
    }
}
