/*
 * Holds the properties of a polygon geofence as non-null values and builds them from a contract
 * object whose fields may be missing. The factory in the companion object fills each missing field
 * with a fallback. Strings fall back to empty, lists to empty, the ordinal to a constant and the
 * outdoor flag to false, so later code reads a value for every field without null checks.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.extensions.or
import com.taltelin.mobile.polygongeofences.domain.contracts.PropertiesContract

/**
 * The properties of a polygon Geofence.
 */
data class Properties(
        val accessControl: Any,
        val accessibility: Any,
        val address: String,
        val addressId: String,
        val aisle: String,
        val altName: LocalizedName?,
        val anchorId: Any,
        val bay: String,
        val buildingIds: List<String>,
        val category: String,
        val correlation_id: Any,
        val country: String,
        val displayPoint: DisplayPoint?,
        val door: Any,
        val featureType: String,
        val hours: Any,
        val levelId: String,
        val locality: String,
        val name: String,
        val ordinal: Int,
        val outdoor: Boolean,
        val parents: Any,
        val phone: Any,
        val postalCode: String,
        val postalCodeExt: String,
        val postalCodeVanity: String,
        val province: String,
        val restriction: String,
        val shortName: LocalizedName?,
        val side: String,
        val unit: Any,
        val website: String
) {

    companion object {
        const val DEFAULT_LEVEL_ID = ""
        /**
         * Used when the contract has no ordinal, so a null ordinal becomes 0.
         */
        const val DEFAULT_ORDINAL = 0

        /**
         * The feature type is not read from the contract. It comes from the caller and is empty
         * when no argument is given. For the name, only the contract's en entry is kept, so a null
         * name or a null en entry gives an empty name.
         */
        fun fromContract(contract: PropertiesContract, featureType: String = ""): Properties {
            // Uses run so the contract's fields can be named directly inside the block.
            return contract.run {
                // The arguments are positional and must follow the constructor's order. Many
                // neighbouring parameters are Strings, so swapping two of them would still compile
                // but would put values in the wrong fields.
                Properties(
                        accessControl.or(""),
                        accessibility.or(""),
                        address ?: "",
                        addressId ?: "",
                        aisle ?: "",
                        LocalizedName.fromContract(altName),
                        anchorId.or(""),
                        bay ?: "",
                        buildingIds ?: emptyList(),
                        category ?: "",
                        correlation_id.or(""),
                        country ?: "",
                        DisplayPoint.fromContract(displayPoint),
                        door.or(""),
                        featureType,
                        hours.or(""),
                        levelId ?: "",
                        locality ?: "",
                        name?.en ?: "",
                        ordinal ?: DEFAULT_ORDINAL,
                        outdoor.or(false),
                        parents.or(emptyList<String>()),
                        phone.or(""),
                        postalCode ?: "",
                        postalCodeExt ?: "",
                        postalCodeVanity ?: "",
                        province ?: "",
                        restriction ?: "",
                        LocalizedName.fromContract(shortName),
                        side ?: "",
                        unit.or(""),
                        website ?: ""
                )
            }
        }
    }
}
