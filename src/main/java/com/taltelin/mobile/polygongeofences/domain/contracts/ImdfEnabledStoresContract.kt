/*
 * Holds one store entry as plain string fields plus a list of env strings.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class ImdfEnabledStoresContract(
    val banner: String,
    val created: String,
    val division: String,
    val env: List<String>,
    val store: String,
    val version: String
)
