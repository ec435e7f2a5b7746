/*
 * Domain copy of a manifest record. fromContract builds one from a ManifestContract field by
 * field, with no validation or conversion of values.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.ManifestContract

data class Manifest(
    val appleIndoorPositioningEnabled: String,
    val banner: String,
    val created: String,
    val division: String,
    val imdfGeneratorVersion: Int,
    val store: String,
    val version: String
) {

    companion object {
        fun fromContract(contract: ManifestContract): Manifest {
            // Arguments are positional, so reordering the String constructor parameters would swap
            // values without any compile error.
            return Manifest(
                contract.appleIndoorPositioningEnabled,
                contract.banner,
                contract.created,
                contract.division,
                contract.imdfGeneratorVersion,
                contract.store,
                contract.version
            )
        }
    }
}
