/*
 * Maps a geometry type string onto a GeometryShape, falling back to UNKNOWN for anything
 * unrecognised.
 */
package com.taltelin.mobile.polygongeofences.domain

enum class GeometryShape(val shape: String) {
    POLYGON(GeometryShapeValues.POLYGON),
    UNKNOWN(GeometryShapeValues.UNKNOWN_VALUE);

    companion object {
        /**
         * Matching is exact and case-sensitive, and null gives UNKNOWN.
         */
        fun byValue(value: String?): GeometryShape {
            return when (value) {
                GeometryShapeValues.POLYGON -> POLYGON
                else -> UNKNOWN
            }
        }
    }
}
