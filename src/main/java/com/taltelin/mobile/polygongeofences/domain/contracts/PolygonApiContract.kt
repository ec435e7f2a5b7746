/*
 * Wraps a list of FeatureCollection items under the featureCollection property.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class PolygonApiContract(
    val featureCollection: List<FeatureCollection>
)
