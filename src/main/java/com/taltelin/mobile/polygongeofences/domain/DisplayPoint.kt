package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.DisplayPointContract

/**
 * The point a feature's label is shown at; GeoJSON order, longitude first, then latitude.
 */
data class DisplayPoint(
    val coordinates: List<Double>,
    val type: String
) {
    companion object {
        fun fromContract(contract: DisplayPointContract?): DisplayPoint? =
            contract?.let { DisplayPoint(coordinates = it.coordinates, type = it.type) }
    }
}
