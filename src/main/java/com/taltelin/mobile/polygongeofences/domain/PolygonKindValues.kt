package com.taltelin.mobile.polygongeofences.domain

/**
 * Each geofence is categorized into a specific [PolygonKind] type based on its [String] value.
 *
 */
object PolygonKindValues {

    /**
     * Values stay lowercase because byValue lowercases its input before comparing against them.
     */
    const val LEVEL_VALUE = "level"

    const val SECTION_VALUE = "section"

    const val DETAIL_VALUE = "detail"

    const val FIXTURE_VALUE = "fixture"

    const val GEOFENCE_VALUE = "geofence"

    const val OPENING_VALUE = "opening"

    const val UNKNOWN_VALUE = "unknown"
}
