package com.taltelin.mobile.polygongeofences.domain

/**
 * The stores that have indoor maps, as the indoor geomap service lists them.
 */
internal data class Data(
    val indoorgeomaps: List<ImdfEnabledStores>
)
