/*
 * Keeps coordinates typed as Any, so no nesting shape is fixed, next to a type string.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class GeometryContract(
    val coordinates: Any,

    val type: String
)
