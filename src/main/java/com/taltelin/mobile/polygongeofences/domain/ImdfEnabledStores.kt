/*
 * Domain copy of an ImdfEnabledStoresContract record, built field by field with no parsing or
 * validation.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.ImdfEnabledStoresContract

data class ImdfEnabledStores(
    val banner: String,
    val created: String,
    val division: String,
    val env: List<String>,
    val store: String,
    val version: String,
) {
    companion object {
        /**
         * Values pass straight through; created and version stay raw strings, and env refers to
         * the contract's own list rather than a copy.
         */
        fun fromContract(contract: ImdfEnabledStoresContract): ImdfEnabledStores = ImdfEnabledStores(
            banner = contract.banner,
            created = contract.created,
            division = contract.division,
            env = contract.env,
            store = contract.store,
            version = contract.version,
        )
    }
}
