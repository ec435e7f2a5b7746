/*
 * Holds a named list of features and a type string, with no store or division.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class GeoJsonContract(
    val features: List<FeatureContract>,
    val type: String,
    val name: String
)
