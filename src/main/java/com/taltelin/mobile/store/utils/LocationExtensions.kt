/*
 * Computes the great-circle distance in meters between two store locations with the haversine
 * formula; the overload first converts an address-domain location from its lat and lng, and a
 * helper converts miles to meters.
 */
package com.taltelin.mobile.store.utils

import com.taltelin.mobile.store.model.Location
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS_KM = 6371

fun Location.distanceTo(otherLocation: Location): Double {
    // Haversine formula, result in meters
    val lat1 = this.latitude
    val lon1 = this.longitude
    val lat2 = otherLocation.latitude
    val lon2 = otherLocation.longitude

    val dLat = (lat2 - lat1).toRadians()
    val dLon = (lon2 - lon1).toRadians()

    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(lat1.toRadians()) *
        cos(lat2.toRadians()) *
        sin(dLon / 2) * sin(dLon / 2)

    // c is the central angle in radians, so c = 0.001 gives 6371 meters.
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    return EARTH_RADIUS_KM * c * 1000
}

fun Location.distanceTo(otherLocation: com.taltelin.mobile.addressdomain.Location): Double {
    val target = Location(otherLocation.lat, otherLocation.lng)
    return this.distanceTo(target)
}

private fun Double.toRadians() = (this * (PI / 180))

/**
 * Dividing by miles-per-meter gives meters, so 1.0 becomes about 1609.34.
 */
fun Double.milesToMeters() = (this / 0.0006213711)
