/*
 * Holds one point as a list of coordinate numbers plus a type string.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class DisplayPointContract(
    val coordinates: List<Double>,

    val type: String
)
