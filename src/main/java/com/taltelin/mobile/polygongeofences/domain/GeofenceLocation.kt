package com.taltelin.mobile.polygongeofences.domain

import java.util.Locale

/**
 * What a polygon geofence surrounds, from the category of its IMDF feature.
 */
enum class GeofenceLocation(val category: String) {
    STORE("store"),
    PARKING_LOT("parking_lot"),
    FUEL_CENTER("fuel_center"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case-insensitive; null and unrecognised categories give UNKNOWN.
         */
        fun byValue(value: String?): GeofenceLocation {
            val category = value?.trim()?.lowercase(Locale.US)
            return values().firstOrNull { it.category == category } ?: UNKNOWN
        }
    }
}
