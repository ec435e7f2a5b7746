/*
 * Plain data holder wrapping a list of ImdfEnabledStoresContract entries in the indoorgeomaps
 * property.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class IndoorGeomapDataContract(
    val indoorgeomaps: List<ImdfEnabledStoresContract>
)
