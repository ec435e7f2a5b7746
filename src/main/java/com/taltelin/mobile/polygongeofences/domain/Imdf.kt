/*
 * Holds one domain model of an Imdf dataset: a GeoJson value for each feature kind plus a required
 * Manifest. The model is built from an ImdfContract in a single pass. fromContract hands each
 * contract field to GeoJson.fromContract or Manifest.fromContract and stores the result under the
 * same name. The contract and this class must therefore stay aligned field for field.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.ImdfContract

/**
 * Every feature collection is nullable, but manifest is not, so an Imdf cannot exist without a
 * Manifest.
 */
data class Imdf(
    val address: GeoJson?,
    val aislemarker: GeoJson?,
    val amenity: GeoJson?,
    val anchor: GeoJson?,
    val bay: GeoJson?,
    val building: GeoJson?,
    val detail: GeoJson?,
    val fixture: GeoJson?,
    val footprint: GeoJson?,
    val geofence: GeoJson?,
    val kiosk: GeoJson?,
    val level: GeoJson?,
    val manifest: Manifest,
    val occupant: GeoJson?,
    val opening: GeoJson?,
    val relationship: GeoJson?,
    val section: GeoJson?,
    val unit: GeoJson?,
    val venue: GeoJson?,
) {
    companion object {
        /**
         * All arguments are named, so their order does not matter. Adding a feature kind means
         * adding a field to the class, to the contract and to this call. Leaving out any one of
         * those breaks compilation, or silently leaves the field unset if it gets a default.
         */
        fun fromContract(contract: ImdfContract): Imdf = Imdf(
            address = GeoJson.fromContract(contract = contract.address),
            aislemarker = GeoJson.fromContract(contract = contract.aislemarker),
            amenity = GeoJson.fromContract(contract = contract.amenity),
            anchor = GeoJson.fromContract(contract = contract.anchor),
            bay = GeoJson.fromContract(contract = contract.bay),
            building = GeoJson.fromContract(contract = contract.building),
            detail = GeoJson.fromContract(contract = contract.detail),
            fixture = GeoJson.fromContract(contract = contract.fixture),
            footprint = GeoJson.fromContract(contract = contract.footprint),
            geofence = GeoJson.fromContract(contract = contract.geofence),
            kiosk = GeoJson.fromContract(contract = contract.kiosk),
            level = GeoJson.fromContract(contract = contract.level),
            manifest = Manifest.fromContract(contract = contract.manifest),
            occupant = GeoJson.fromContract(contract = contract.occupant),
            opening = GeoJson.fromContract(contract = contract.opening),
            relationship = GeoJson.fromContract(contract = contract.relationship),
            section = GeoJson.fromContract(contract = contract.section),
            unit = GeoJson.fromContract(contract = contract.unit),
            venue = GeoJson.fromContract(contract = contract.venue)
        )
    }
}
