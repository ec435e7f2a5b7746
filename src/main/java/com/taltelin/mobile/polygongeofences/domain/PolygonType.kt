/*
 * Couples a shape tag with its coordinates, held as nested lists of Location.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.addressdomain.Location

data class PolygonType(
    val shape: GeometryShape,
    val polygonCoordinates: List<List<Location>>
)
