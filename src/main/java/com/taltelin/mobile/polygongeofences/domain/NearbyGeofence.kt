/*
 * Pairs a PolygonGeofence with a nullable center point and two flags that default to false.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.google.android.gms.maps.model.LatLng

data class NearbyGeofence(
    val geofence: PolygonGeofence,
    val isInside: Boolean = false,
    val centerPoint: LatLng?,
    val withinFifteenMeters: Boolean = false
)
