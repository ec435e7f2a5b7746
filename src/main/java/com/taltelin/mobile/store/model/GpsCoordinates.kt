package com.taltelin.mobile.store.model

import java.io.Serializable

/**
 * Latitude and longitude of an address, as the address services send them (text).
 */
data class GpsCoordinates(
    val latitude: String?,
    val longitude: String?
) : Serializable {

    fun latitudeOrNull(): Double? = latitude?.toDoubleOrNull()

    fun longitudeOrNull(): Double? = longitude?.toDoubleOrNull()
}
