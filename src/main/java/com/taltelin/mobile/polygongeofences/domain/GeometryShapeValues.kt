/*
 * Holds the raw strings that GeometryShape entries store; byValue matches only POLYGON.
 */
package com.taltelin.mobile.polygongeofences.domain

object GeometryShapeValues {
    const val POLYGON = "Polygon"
    const val UNKNOWN_VALUE = "unknown"
}
