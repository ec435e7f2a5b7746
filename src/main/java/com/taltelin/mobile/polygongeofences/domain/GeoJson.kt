package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.GeoJsonContract

/**
 * A GeoJSON document: its [features], its GeoJSON [type] (e.g. "FeatureCollection") and a name.
 */
data class GeoJson(
    val features: List<Feature>,
    val type: String,
    val name: String
) {
    companion object {
        /**
         * A missing collection stays null; every feature is converted with [Feature.fromContract].
         */
        fun fromContract(contract: GeoJsonContract?): GeoJson? = contract?.let {
            GeoJson(
                features = it.features.orEmpty().map { feature -> Feature.fromContract(feature) },
                type = it.type.orEmpty(),
                name = it.name.orEmpty()
            )
        }
    }
}
