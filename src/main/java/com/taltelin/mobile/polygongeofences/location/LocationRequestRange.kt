package com.taltelin.mobile.polygongeofences.location

import com.google.android.gms.location.LocationRequest

/**
 * How often, and how precisely, to ask for the location, by how far away the nearest store is:
 * the closer the store, the more often and the more accurately.
 *
 * @property interval milliseconds between updates.
 * @property accuracy a LocationRequest priority.
 * @property maxDistance the largest distance in meters this range serves.
 */
enum class LocationRequestRange(val interval: Long, val accuracy: Int, val maxDistance: Int) {
    VERY_CLOSE(5_000L, LocationRequest.PRIORITY_HIGH_ACCURACY, 200),
    CLOSE(15_000L, LocationRequest.PRIORITY_HIGH_ACCURACY, 1_000),
    MEDIUM(30_000L, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 5_000),
    FAR(60_000L, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 20_000),
    VERY_FAR(120_000L, LocationRequest.PRIORITY_LOW_POWER, Int.MAX_VALUE);

    companion object {
        /**
         * The range for a store [distance] meters away: the first range whose maxDistance it does
         * not exceed.
         */
        fun fromDistance(distance: Int): LocationRequestRange =
            values().first { distance <= it.maxDistance }
    }
}
