package com.taltelin.mobile.store.service

import com.taltelin.mobile.store.model.Location

/**
 * Receives the progress of a search for the device's current location.
 */
interface LocationClient {

    /** The search started. */
    fun handleStartingSearchForCurrentLocation()

    /**
     * The search ended; [location] is null when no location could be found.
     */
    fun handleCurrentLocationFound(location: Location?)

    /** The device has no location provider turned on. */
    fun noLocationProvidersAvailable()

    /** The search was cancelled. */
    fun handleCancelSearchForCurrentLocation()
}
