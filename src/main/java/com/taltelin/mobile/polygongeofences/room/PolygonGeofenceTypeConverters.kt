/*
 * Room calls these converters whenever it writes or reads a geofence row, turning each
 * GeofenceLocation into its constant name and each PolygonType into JSON, and back again.
 */
package com.taltelin.mobile.polygongeofences.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.domain.PolygonType

/**
 * Stores a geofence's kind by name and its polygon as JSON.
 */
class PolygonGeofenceTypeConverters {

    @TypeConverter
    fun fromGeofenceLocation(location: GeofenceLocation): String = location.name

    /**
     * A stored name that matches no constant reads back as UNKNOWN instead of throwing.
     */
    @TypeConverter
    fun toGeofenceLocation(name: String): GeofenceLocation =
        GeofenceLocation.values().firstOrNull { it.name == name } ?: GeofenceLocation.UNKNOWN

    @TypeConverter
    fun fromPolygonType(polygon: PolygonType): String = gson.toJson(polygon)

    @TypeConverter
    fun toPolygonType(json: String): PolygonType = gson.fromJson(json, PolygonType::class.java)

    private companion object {
        // Shared by every converter instance.
        val gson = Gson()
    }
}
