/*
 * Watches device location while a lifecycle host is resumed and decides whether the user is at a
 * store, posting one-shot StartInStore or ExitInStore events. On resume, if location is enabled
 * and in-store mode is off or expired, it collects up to ten nearby polygon geofence results. Each
 * result either stops updates, falls back to a cached or service store lookup by distance, or
 * classifies the user as inside a polygon, within fifteen meters, or farther away. When the user
 * is not inside, it rebuilds locationRequest from a distance-based range and restarts collection,
 * so locationRequest and nearbyGeoFenceJob are shared mutable state.
 */
package com.taltelin.mobile.instore.service

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.instore.utils.InStoreModalityManager
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.domain.NearbyGeofence
import com.taltelin.mobile.polygongeofences.location.LocationRequestRange
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NearbyPolygonError
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NearbyPolygonGeofences
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NoNearbyPolygonGeofences
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.PolygonsNotEnabled
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.RequireLocationPermissions
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.utils.distanceTo
import com.taltelin.mobile.store.utils.milesToMeters
import com.taltelin.mobile.util.permission.PermissionUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
@Singleton
class InStoreExperienceDetection @Inject constructor(
    internal val nearbyPolygonGeofenceService: NearbyPolygonGeofenceService,
    private val context: Context,
    private val inStoreSwitcher: InStoreSwitcher,
    private val inStoreModalityManager: InStoreModalityManager,
) : LifecycleObserver {

    /**
     * Replaced on every start; cancelLocationUpdates acts on whichever job is held here.
     */
    private var nearbyGeoFenceJob: Job? = null
    private val job: CompletableJob = SupervisorJob()
    /**
     * Collection and its handlers run on the main dispatcher under a SupervisorJob, so one failed
     * child does not cancel its siblings.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Exposed below only as read-only LiveData, so observers cannot post events themselves.
     */
    private val _inStoreExperienceLiveEvent: SingleLiveEvent<InStoreExperience> = SingleLiveEvent()
    val inStoreExperienceLiveData: LiveData<InStoreExperience> = _inStoreExperienceLiveEvent

    /**
     * fastestInterval here is a fixed 5000 ms, not a range interval, so
     * shouldUpdateLocationRequest treats MEDIUM as a change unless MEDIUM's interval is also 5000
     * ms.
     */
    internal var locationRequest = LocationRequest()
        .setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL)
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setInterval(LocationRequestRange.MEDIUM.interval)

    /**
     * Fires only after this observer is added to a host lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun hostOnResume() {
        startObservingForInStoreMode()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun hostOnPaused() {
        // Pausing the host stops location collection until the next resume.
        cancelLocationUpdates()
    }

    /**
     *  Function that will start listening for locations if inStoreSwitcher has expired or if
     *  user isn't In Store.
     */
    private fun startObservingForInStoreMode() {
        // Skips everything when location is disabled, or when the user is in store and the
        // in-store mode has not expired.
        if (shouldCheckLocation()) {
            nearbyGeoFenceJob = scope.launch {
                // take caps each start at ten results and then the flow completes;
                // restartLocationSearch starts a fresh count of ten.
                nearbyPolygonGeofenceService.nearByPolygonGeoFences(
                    locationRequest,
                    listOf(GeofenceLocation.PARKING_LOT, GeofenceLocation.STORE)
                )
                    .take(MAX_LOCATION_UPDATES)
                    .collect { results ->
                        when (results) {
                            is RequireLocationPermissions,
                            is NearbyPolygonError,
                            -> cancelLocationUpdates()
                            is NoNearbyPolygonGeofences -> cancelLocationUpdates()
                            is PolygonsNotEnabled -> fetchTaltelinStores(results.lastLocation)
                            is NearbyPolygonGeofences -> handleNearbyGeoFence(results)
                        }
                    }
            }
        }
    }

    /**
     * Example: location enabled, isInStore true and not expired gives true && (false || false),
     * which is false.
     */
    private fun shouldCheckLocation(): Boolean {
        return PermissionUtil.isLocationEnabled(context) &&
            (inStoreSwitcher.hasInStoreExpired() || !inStoreSwitcher.isInStore())
    }

    /**
     *  Function that will check our persisted store's to see if this location is near a store.
     */
    internal suspend fun fetchTaltelinStores(latLng: LatLng) {
        // The cached modality is tried first, and the service only when there is no cache hit or
        // the cached store is too far.
        val modality = inStoreModalityManager.getModalityFromCache(latLng)

        when {
            // A cached modality without storeDetails falls to the else branch, so nothing is
            // posted and updates keep running.
            modality == null -> getTaltelinStoreFromService(latLng)
            modality.storeDetails != null -> {
                // The distanceTo result is compared directly with the 175 m radius, with no unit
                // conversion.
                val distanceFromUser = Location(latLng.latitude, latLng.longitude)
                    .distanceTo(modality.storeDetails!!.location)

                // Inside the radius the experience starts and updates stop; otherwise the service
                // is asked for a closer store.
                if (isInGeofence(distanceFromUser)) {
                    postUpdate(InStoreExperience.StartInStore(modality))
                    cancelLocationUpdates()
                } else {
                    getTaltelinStoreFromService(latLng)
                }
            }
            else -> Unit
        }
    }

    /**
     * Will check our endpoint if we have a store close to the location passed in. If yes
     * we will start our experience. If not we exit new request for geo location updates
     */
    internal suspend fun getTaltelinStoreFromService(latLng: LatLng) {
        // modality.distance is converted from miles: 0.1 mi is about 160.9 m, which is under 175
        // and starts the experience, while 0.2 mi is about 321.9 m and leads to a restart.
        val modality = inStoreModalityManager.getModalityFromService(latLng)

        when {
            modality != null && isInGeofence(modality.distance.milesToMeters()) -> {
                postUpdate(InStoreExperience.StartInStore(modality))
                cancelLocationUpdates()
            }
            else -> {
                // A null modality falls back to VERY_FAR, the slowest search.
                val range = modality?.let { LocationRequestRange.fromDistance(it.distance.milesToMeters().toInt()) }
                    ?: LocationRequestRange.VERY_FAR
                // The search restarts before ExitInStore is posted.
                restartLocationSearch(range)
                postUpdate(InStoreExperience.ExitInStore)
            }
        }
    }

    /**
     * User is either in a polygon or we return the nearbyGeoFence which has a lat/long
     * value for a store inside our endpoint.
     */
    internal suspend fun handleNearbyGeoFence(
        nearbyGeofences: NearbyPolygonGeofences
    ) {
        // find returns the first matching geofence, and an inside match takes priority over a
        // fifteen-meter match.
        val inPolygonGeoFence = nearbyGeofences.geofences
            .find { it.isInside }

        val withinFifteenGeofence = nearbyGeofences.geofences
            .find { it.withinFifteenMeters }

        if (inPolygonGeoFence != null) {
            insideStore(inPolygonGeoFence)
        } else if (withinFifteenGeofence != null) {
            withinFifteenMeters()
        } else {
            notClose(nearbyGeofences)
        }
    }

    private fun notClose(
        nearbyPolygons: NearbyPolygonGeofences
    ) {
        postUpdate(InStoreExperience.ExitInStore)
        // Only the first geofence's center is used, and first() requires a non-empty list.
        val centerPoint = nearbyPolygons.geofences.first().centerPoint
        // A missing center point gives a distance of 0.0, which is passed to fromDistance(0).
        val distanceAway = centerPoint?.let {
            val location = Location(
                nearbyPolygons.lastLocation.latitude,
                nearbyPolygons.lastLocation.longitude
            )

            // Our geofences returns a middle point for a geofence. Distance away is the distance
            // from our last location to the middle point of the geofence.
            val campusCenter = Location(centerPoint.latitude, centerPoint.longitude)
            location.distanceTo(campusCenter)
        } ?: 0.0

        // The distance is truncated, so 412.7 becomes 412.
        val newRequestRange = LocationRequestRange.fromDistance(distanceAway.toInt())
        restartLocationSearch(newRequestRange)
    }

    private fun withinFifteenMeters() {
        postUpdate(InStoreExperience.ExitInStore)
        // The user is still treated as outside but is polled at the VERY_CLOSE range.
        restartLocationSearch(LocationRequestRange.VERY_CLOSE)
    }

    /**
     * User is within the polygon geofence of a store.
     */
    internal suspend fun insideStore(polygon: NearbyGeofence) {
        // The store is identified by the polygon geofence's division and store values.
        val storeId = StoreId(polygon.geofence.division, polygon.geofence.store)

        // If no modality matches, no event is posted, yet updates still stop below.
        findModalityFromId(storeId)?.let {
            postUpdate(InStoreExperience.StartInStore(it))
        }

        cancelLocationUpdates()
    }

    private fun shouldUpdateLocationRequest(
        rangeLocationRequest: LocationRequestRange
    ): Boolean {
        // Returns true if any field differs; both fastestInterval and interval are compared with
        // the range's single interval.
        return !(
            locationRequest.fastestInterval == rangeLocationRequest.interval && locationRequest.priority == rangeLocationRequest.accuracy && locationRequest.interval == rangeLocationRequest.interval
            )
    }

    private fun restartLocationSearch(newRequestRange: LocationRequestRange) {
        // An identical request is left running rather than cancelled and relaunched.
        if (shouldUpdateLocationRequest(newRequestRange)) {
            cancelLocationUpdates()

            // Must be reassigned before startObservingForInStoreMode, which reads locationRequest
            // when it launches.
            locationRequest = LocationRequest()
                .setFastestInterval(newRequestRange.interval)
                .setPriority(newRequestRange.accuracy)
                .setInterval(newRequestRange.interval)
            // This goes through shouldCheckLocation again, so no new collection starts if that
            // check now fails.
            startObservingForInStoreMode()
        }
    }

    /**
     *  Will fetch store using our storeId
     */
    internal suspend fun findModalityFromId(storeId: StoreId): Modality? =
        inStoreModalityManager.findModalityFromStoreId(storeId)

    private fun postUpdate(experienceStatus: InStoreExperience) {
        // postValue can be called from any thread, and SingleLiveEvent delivers each value as a
        // one-shot event.
        _inStoreExperienceLiveEvent.postValue(experienceStatus)
    }

    /**
     * Start our in store experience.
     */
    fun startInStoreExperience(modality: Modality) {
        // The switcher enters in-store mode first, and then the modality is updated.
        scope.launch {
            inStoreSwitcher.startInStoreMode()
            inStoreModalityManager.updateModality(modality)
        }
    }

    /**
     * Stop our in store experience
     */
    fun stopInStoreExperience(manualExit: Boolean = false) {
        scope.launch {
            // A manual exit and an automatic stop use different switcher calls, but both then
            // restore the preferred store modality.
            if (manualExit) {
                inStoreSwitcher.userExitInStoreMode()
            } else {
                inStoreSwitcher.stopInStoreMode()
            }
            inStoreModalityManager.restorePreferredStoreModality()
        }
    }

    /**
     * Does nothing when no job has been launched yet.
     */
    internal fun cancelLocationUpdates() = nearbyGeoFenceJob?.cancelChildren()

    /**
     *  True when the given distance lies within the store geofence radius.
     */
    private fun isInGeofence(distanceInMeters: Double) =
        distanceInMeters < GEOFENCE_RADIUS_METERS

    /**
     * StartInStore carries the matched modality; ExitInStore carries no data.
     */
    sealed class InStoreExperience {
        data class StartInStore(val currentInStoreModality: Modality) : InStoreExperience()
        object ExitInStore : InStoreExperience()
    }

    companion object {
        private const val MAX_LOCATION_UPDATES = 10
        /**
         * The comparison is strict, so exactly 175.0 m counts as outside.
         */
        private const val GEOFENCE_RADIUS_METERS = 175.0
        private const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
    }
}
