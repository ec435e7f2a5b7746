package com.taltelin.mobile.polygongeofences.util

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.domain.NearbyGeofence
import com.taltelin.mobile.polygongeofences.domain.PolygonGeofence
import com.taltelin.mobile.polygongeofences.location.LocationUpdates
import com.taltelin.mobile.polygongeofences.room.PolygonGeofenceDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Follows the device's location and tells, for each fix, which stored polygon geofences of the
 * asked kinds are near, and whether the device is inside one of them.
 */
class NearbyPolygonGeofenceService @Inject constructor(
    private val locationUpdates: LocationUpdates,
    private val configurationComponent: ConfigurationComponent,
    private val polygonGeofenceDao: PolygonGeofenceDao
) {

    /**
     * One result per location fix of [locationRequest]. Fixes less accurate than [accuracy]
     * meters are skipped when [accuracy] is given. Without location permission the flow gives
     * RequireLocationPermissions once; with polygon geofences turned off it gives
     * PolygonsNotEnabled with each fix.
     */
    fun nearByPolygonGeoFences(
        locationRequest: LocationRequest,
        locationTypes: List<GeofenceLocation>,
        accuracy: Float? = null
    ): Flow<NearbyPolygonGeofenceResults> {
        if (!locationUpdates.hasLocationPermission) {
            return flow { emit(NearbyPolygonGeofenceResults.RequireLocationPermissions) }
        }
        val polygonsEnabled = configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.INSTORE_POLYGON_GEOFENCE_ENTRANCE
        )
        return locationUpdates.locationFlow(locationRequest)
            .filter { location -> accuracy == null || !location.hasAccuracy() || location.accuracy <= accuracy }
            .map { location ->
                val lastLocation = LatLng(location.latitude, location.longitude)
                if (polygonsEnabled) {
                    findNearbyGeofences(lastLocation, locationTypes)
                } else {
                    NearbyPolygonGeofenceResults.PolygonsNotEnabled(lastLocation)
                }
            }
            .catch { emit(NearbyPolygonGeofenceResults.NearbyPolygonError(it)) }
    }

    private suspend fun findNearbyGeofences(
        lastLocation: LatLng,
        locationTypes: List<GeofenceLocation>
    ): NearbyPolygonGeofenceResults {
        val searchArea = LatLngBounds.Builder()
            .include(SphericalUtil.computeOffset(lastLocation, SEARCH_RADIUS_METERS * Math.sqrt(2.0), NORTH_EAST_HEADING))
            .include(SphericalUtil.computeOffset(lastLocation, SEARCH_RADIUS_METERS * Math.sqrt(2.0), SOUTH_WEST_HEADING))
            .build()
        val geofences = polygonGeofenceDao.getGeofencesInArea(
            types = locationTypes,
            now = System.currentTimeMillis(),
            minLat = searchArea.southwest.latitude,
            maxLat = searchArea.northeast.latitude,
            minLng = searchArea.southwest.longitude,
            maxLng = searchArea.northeast.longitude
        )
        if (geofences.isEmpty()) return NearbyPolygonGeofenceResults.NoNearbyPolygonGeofences

        // Nearest first, by the distance to each geofence's center.
        val nearby = geofences.map { toNearbyGeofence(it, lastLocation) }
            .sortedBy { nearbyGeofence ->
                nearbyGeofence.centerPoint?.let { SphericalUtil.computeDistanceBetween(lastLocation, it) }
                    ?: Double.MAX_VALUE
            }
        return NearbyPolygonGeofenceResults.NearbyPolygonGeofences(nearby, lastLocation)
    }

    private fun toNearbyGeofence(geofence: PolygonGeofence, location: LatLng): NearbyGeofence {
        // The first ring is the outline; later rings are holes.
        val outline = geofence.polygonPlots.polygonCoordinates.firstOrNull().orEmpty()
            .map { LatLng(it.lat, it.lng) }
        if (outline.isEmpty()) return NearbyGeofence(geofence = geofence, centerPoint = null)

        val center = outline.fold(LatLngBounds.Builder()) { builder, point -> builder.include(point) }
            .build()
            .center
        val isInside = PolyUtil.containsLocation(location, outline, true)
        return NearbyGeofence(
            geofence = geofence,
            isInside = isInside,
            centerPoint = center,
            withinFifteenMeters = !isInside &&
                PolyUtil.isLocationOnEdge(location, outline, true, FIFTEEN_METERS)
        )
    }

    sealed class NearbyPolygonGeofenceResults {
        /** The app may not read the location. */
        object RequireLocationPermissions : NearbyPolygonGeofenceResults()

        /** Polygon geofences are turned off; [lastLocation] is the fix to use otherwise. */
        data class PolygonsNotEnabled(val lastLocation: LatLng) : NearbyPolygonGeofenceResults()

        /** No stored geofence of the asked kinds is near the fix. */
        object NoNearbyPolygonGeofences : NearbyPolygonGeofenceResults()

        /** The geofences near [lastLocation], nearest first. */
        data class NearbyPolygonGeofences(
            val geofences: List<NearbyGeofence>,
            val lastLocation: LatLng
        ) : NearbyPolygonGeofenceResults()

        data class NearbyPolygonError(val throwable: Throwable) : NearbyPolygonGeofenceResults()
    }

    companion object {
        private const val SEARCH_RADIUS_METERS = 5_000.0
        private const val NORTH_EAST_HEADING = 45.0
        private const val SOUTH_WEST_HEADING = 225.0
        private const val FIFTEEN_METERS = 15.0
    }
}
