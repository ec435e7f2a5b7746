/*
 * Finds which fuel center, if any, the device is currently inside, and decides whether fuel pay is
 * enabled for a store. When location is enabled, getFuelCenterLocation builds a single-fix,
 * high-accuracy location request and hands it to the polygon geofence service for fuel-center
 * geofences. It then maps the first emitted result to a FuelLocationResult; handleGeofencesResult
 * turns an inside hit into a StoreId. checkIfFuelPayEnabledInStore works separately, letting a
 * toggle value override the store configuration.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util

import android.content.Context

import com.google.android.gms.location.LocationRequest
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

class FuelPayUtils @Inject constructor(
    private val context: Context,
    private val nearbyPolygon: NearbyPolygonGeofenceService,
    private val toggles: Toggles
) {
    /**
     * Suspends until the geofence flow emits once or completes; it returns LocationServiceOFF
     * without querying when location is disabled.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    suspend fun getFuelCenterLocation(): FuelLocationResult {

        // The LocationServiceOFF default is what the method returns if location is off or the flow
        // completes without emitting anything.
        var fuelCenterLocationResult: FuelLocationResult
        = FuelLocationResult.LocationServiceOFF

        if (PermissionUtil.isLocationEnabled(context)) {
            val clientsFuelLocationRequest = buildLocationRequest()
            // The take(1) below ends collection after the first emission, so collect returns and
            // the method can finish even if the service would keep emitting.
            nearbyPolygon.nearByPolygonGeoFences(
                clientsFuelLocationRequest,
                listOf(GeofenceLocation.FUEL_CENTER),
                ACCURACY
            )
                .take(count = 1)
                .collect {
                    when (it) {
                        is NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NearbyPolygonGeofences -> {
                            fuelCenterLocationResult = handleGeofencesResult(it)
                        }
                        NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NoNearbyPolygonGeofences -> {
                            fuelCenterLocationResult = FuelLocationResult.NoFuelCenterFound
                        }
                        else -> {
                            // Any other result type from the service is reported the same way as
                            // location being off.
                            fuelCenterLocationResult = FuelLocationResult.LocationServiceOFF
                        }
                    }
                }
        }
        return fuelCenterLocationResult
    }

    /**
     * Asks for one high-accuracy fix that expires after EXPIRATION_TIME milliseconds, so a slow
     * fix cannot keep the request open.
     */
    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
            .setExpirationDuration(EXPIRATION_TIME)
    }

    private fun handleGeofencesResult(nearbyPolygonGeofences: NearbyPolygonGeofenceService.NearbyPolygonGeofenceResults.NearbyPolygonGeofences):
        FuelLocationResult {
        // Only the first geofence marked inside is used, so if several overlap, list order decides
        // the store; an empty list gives NoFuelCenterFound.
        val isInsideGeofence =
            nearbyPolygonGeofences.geofences.firstOrNull { it.isInside }

        return if (isInsideGeofence != null) {
            FuelLocationResult.FuelCenterFound(StoreId(isInsideGeofence.geofence.division, isInsideGeofence.geofence.store))
        } else FuelLocationResult.NoFuelCenterFound
    }

    /**
     * If the toggle value equals storeId.toString(), this returns true whatever the configuration
     * says; otherwise a Success configuration decides, with a null fuelPayEnabled counting as
     * false, and every other configuration result gives false.
     */
    fun checkIfFuelPayEnabledInStore(
        storeConfig: StoreConfigurationManager.StoreConfigurationResults,
        storeId: StoreId
    ): Boolean {
        val toggleStore = toggles.get(Toggle.FuelPayInStoreToggle).value
        return when {
            toggleStore != null && toggleStore == storeId.toString() -> true
            storeConfig is StoreConfigurationManager.StoreConfigurationResults.Success -> storeConfig.configuration.fuelPayEnabled
                ?: false
            else -> false
        }
    }

    sealed class FuelLocationResult {
        object NoFuelCenterFound: FuelLocationResult()
        object LocationServiceOFF: FuelLocationResult()
        data class FuelCenterFound(val storeId: StoreId): FuelLocationResult()
    }

    companion object {
        /**
         * Passed as the third argument of nearByPolygonGeoFences alongside the location request.
         */
        private const val ACCURACY = 15.0f
        private const val EXPIRATION_TIME = 5000L
    }
}
