/*
 * Groups a list of features with store and division strings.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class FeatureCollection(
    val division: String,
    val features: List<FeatureContract>,
    val store: String
)
