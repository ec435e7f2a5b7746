/*
 * Groups an indoor map into one GeoJsonContract per feature type plus a ManifestContract.
 * ImdfDataContract carries it under the JSON key "indoorgeomaplist".
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

/**
 * Only manifest has a non-nullable type; every feature collection may be null, so callers must
 * check each one before use.
 */
data class ImdfContract(
    val address: GeoJsonContract?,
    val aislemarker: GeoJsonContract?,
    val amenity: GeoJsonContract?,
    val anchor: GeoJsonContract?,
    val bay: GeoJsonContract?,
    val building: GeoJsonContract?,
    val detail: GeoJsonContract?,
    val fixture : GeoJsonContract?,
    val footprint: GeoJsonContract?,
    val geofence: GeoJsonContract?,
    val kiosk: GeoJsonContract?,
    val level: GeoJsonContract?,
    val manifest : ManifestContract,
    val occupant: GeoJsonContract?,
    val opening: GeoJsonContract?,
    val relationship: GeoJsonContract?,
    val section: GeoJsonContract?,
    val unit: GeoJsonContract?,
    val venue: GeoJsonContract?
)
