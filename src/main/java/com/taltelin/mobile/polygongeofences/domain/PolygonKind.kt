package com.taltelin.mobile.polygongeofences.domain

import java.util.Locale

/**
 * Each polygon within the geofence is categorized based on its kind here.
 *
 */
enum class PolygonKind(val polygonKind: String) {

    LEVEL(PolygonKindValues.LEVEL_VALUE),

    SECTION(PolygonKindValues.SECTION_VALUE),

    DETAIL(PolygonKindValues.DETAIL_VALUE),

    FIXTURE(PolygonKindValues.FIXTURE_VALUE),

    GEOFENCE(PolygonKindValues.GEOFENCE_VALUE),

    OPENING(PolygonKindValues.OPENING_VALUE),

    /**
     * An unknown polygon type that could not be parsed.
     */
    UNKNOWN(PolygonKindValues.UNKNOWN_VALUE);

    /**
     * byValue lowercases input first, so mixed-case values still match. Null, unrecognised strings
     * and "unknown" all yield UNKNOWN.
     */
    companion object {

        /**
         * Translates a [String] value to its corresponding [PolygonKind] type.
         */
        fun byValue(value: String?): PolygonKind = when (value?.lowercase(Locale.ROOT)) {
            // Each branch must use the same constant as its enum entry, so that byValue maps
            // polygonKind back to that entry.
            PolygonKindValues.LEVEL_VALUE -> LEVEL
            PolygonKindValues.SECTION_VALUE -> SECTION
            PolygonKindValues.DETAIL_VALUE -> DETAIL
            PolygonKindValues.FIXTURE_VALUE -> FIXTURE
            PolygonKindValues.GEOFENCE_VALUE -> GEOFENCE
            PolygonKindValues.OPENING_VALUE -> OPENING
            else -> UNKNOWN
        }
    }
}
