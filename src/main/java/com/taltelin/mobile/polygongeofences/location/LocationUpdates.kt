package com.taltelin.mobile.polygongeofences.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The device's location updates as a flow, from the fused location provider.
 */
class LocationUpdates @Inject constructor(
    private val context: Context
) {

    val hasLocationPermission: Boolean
        get() = PermissionUtil.isLocationEnabled(context)

    /**
     * Emits each location the provider reports for [locationRequest]; updates stop when the
     * collector stops. Without location permission the flow is empty.
     */
    @SuppressLint("MissingPermission")
    fun locationFlow(locationRequest: LocationRequest): Flow<Location> {
        if (!hasLocationPermission) return emptyFlow()
        val client = LocationServices.getFusedLocationProviderClient(context)
        return callbackFlow {
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult?) {
                    result?.locations?.forEach { trySend(it) }
                }
            }
            client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            awaitClose { client.removeLocationUpdates(callback) }
        }
    }
}
