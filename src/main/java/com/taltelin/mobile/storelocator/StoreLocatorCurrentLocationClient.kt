package com.taltelin.mobile.storelocator

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.service.LocationClient
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider

/**
 * Asks for the device's location on behalf of a [StoreLocatorCurrentLocationClientHost] and turns
 * the progress of the search into the host's callbacks, with the message each state shows.
 */
class StoreLocatorCurrentLocationClient(
    private val context: Context,
    private val host: StoreLocatorCurrentLocationClientHost
) {

    private val currentLocationProvider = CurrentLocationProvider()

    /**
     * Starts one search for the current location; the result reaches the host.
     */
    fun findCurrentLocation() {
        currentLocationProvider.findCurrentLocation(
            context,
            object : LocationClient {
                override fun handleStartingSearchForCurrentLocation() {
                    host.currentLocationSearchInProgress(R.string.store_locator_finding_current_location)
                }

                override fun handleCurrentLocationFound(location: Location?) {
                    if (location == null) {
                        host.handleLocationSearchError(R.string.store_finder_location_not_found)
                    } else {
                        host.currentLocationFound(location)
                    }
                }

                override fun noLocationProvidersAvailable() {
                    host.handleLocationSearchError(R.string.location_services_dialog_enable_text)
                }

                override fun handleCancelSearchForCurrentLocation() {
                    host.currentLocationSearchCanceled(true)
                }
            }
        )
    }

    /**
     * Receives the outcome of [findCurrentLocation].
     */
    interface StoreLocatorCurrentLocationClientHost {
        fun currentLocationFound(simpleLocation: Location?)
        fun handleLocationSearchError(messageResourceId: Int)
        fun currentLocationSearchCanceled(showMessage: Boolean)
        fun currentLocationSearchInProgress(messageResourceId: Int)
    }
}
