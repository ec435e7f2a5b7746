package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.FeatureContract
import com.taltelin.mobile.polygongeofences.domain.contracts.GeometryContract
import java.util.Locale

/**
 * One IMDF feature: its raw GeoJSON [geometry], its [properties] and its kind.
 */
data class Feature(
    val geometry: GeometryContract,
    val properties: Properties,
    val type: String,
    val id: String,
    val featureType: PolygonKind
) {

    /**
     * The aisle, side and bay of this feature in the form products give their locations in
     * (see ProductLocation.aisleSideBayFormat), e.g. "12-L-3".
     */
    fun aisleSideBayFormat(): String = aisleSideBayFormat(properties.aisle, properties.side, properties.bay)

    companion object {
        /**
         * A missing id becomes "", and the kind comes from the feature_type key.
         */
        fun fromContract(contract: FeatureContract): Feature = Feature(
            geometry = contract.geometryContract,
            properties = Properties.fromContract(contract.propertiesContract, contract.featureType.orEmpty()),
            type = contract.type,
            id = contract.id.orEmpty(),
            featureType = PolygonKind.byValue(contract.featureType)
        )

        /**
         * Joins aisle, side and bay with "-", each trimmed and upper-cased, so a product location
         * and a map section name the same place the same way.
         */
        fun aisleSideBayFormat(aisle: String?, side: String?, bay: String?): String =
            listOf(aisle, side, bay).joinToString("-") { it.orEmpty().trim().uppercase(Locale.US) }
    }
}
