package com.taltelin.mobile.storelocator.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.service.LocationClient

/**
 * Finds the device's current location once and reports the search to a [LocationClient]:
 * [LocationClient.handleStartingSearchForCurrentLocation], then
 * [LocationClient.handleCurrentLocationFound] with the location (or null when none arrived in
 * time); [LocationClient.noLocationProvidersAvailable] when location is turned off, and
 * [LocationClient.handleCancelSearchForCurrentLocation] when the app may not read the location.
 *
 * Callers ask for the location permission before starting a search.
 */
class CurrentLocationProvider {

    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingPermission")
    fun findCurrentLocation(context: Context, locationClient: LocationClient) {
        val manager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = manager?.getProviders(true)
            ?.filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
            .orEmpty()
        if (manager == null || providers.isEmpty()) {
            locationClient.noLocationProvidersAvailable()
            return
        }

        locationClient.handleStartingSearchForCurrentLocation()
        try {
            val recent = providers
                .mapNotNull { manager.getLastKnownLocation(it) }
                .filter { System.currentTimeMillis() - it.time <= MAX_LAST_KNOWN_AGE_MS }
                .minByOrNull { it.accuracy }
            if (recent != null) {
                locationClient.handleCurrentLocationFound(Location(recent.latitude, recent.longitude))
                return
            }
            requestSingleFix(manager, providers, locationClient)
        } catch (e: SecurityException) {
            locationClient.handleCancelSearchForCurrentLocation()
        }
    }

    /**
     * Listens on every enabled provider until the first fix arrives or [SEARCH_TIMEOUT_MS]
     * passes; either way the client hears about it once.
     */
    @SuppressLint("MissingPermission")
    private fun requestSingleFix(
        manager: LocationManager,
        providers: List<String>,
        locationClient: LocationClient
    ) {
        var reported = false
        lateinit var listener: LocationListener
        val timeout = Runnable {
            if (!reported) {
                reported = true
                manager.removeUpdates(listener)
                locationClient.handleCurrentLocationFound(null)
            }
        }
        listener = object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                if (!reported) {
                    reported = true
                    handler.removeCallbacks(timeout)
                    manager.removeUpdates(this)
                    locationClient.handleCurrentLocationFound(
                        Location(location.latitude, location.longitude)
                    )
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

            override fun onProviderEnabled(provider: String) = Unit

            override fun onProviderDisabled(provider: String) = Unit
        }
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        handler.postDelayed(timeout, SEARCH_TIMEOUT_MS)
    }

    companion object {
        private const val MAX_LAST_KNOWN_AGE_MS = 2 * 60 * 1000L
        private const val SEARCH_TIMEOUT_MS = 30 * 1000L
    }
}
