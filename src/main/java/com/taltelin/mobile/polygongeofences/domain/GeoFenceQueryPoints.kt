package com.taltelin.mobile.polygongeofences.domain

/**
 * One point of a geofence, stored as columns of its row, so nearby geofences can be found with
 * a plain range query on latitude and longitude.
 */
data class GeoFenceQueryPoints(
    val clockLat: Double,
    val clockLng: Double
)
