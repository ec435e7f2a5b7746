package com.taltelin.mobile.pharmacy.service.ws

import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.model.SimilarAddress

/**
 * Turns the store locator's similar-location reply into the places a pick-up search offers.
 */
object FindSimilarPickUpLocations {

    /**
     * Places whose coordinates are not numbers are left out; no addresses give an empty list.
     */
    @JvmStatic
    fun mapToSimilarAddressCollection(contract: SimilarLocationsContract): List<SimilarAddress> =
        contract.addresses.orEmpty().mapNotNull { address ->
            val latitude = address.latitude.toDoubleOrNull()
            val longitude = address.longitude.toDoubleOrNull()
            if (latitude == null || longitude == null) null else SimilarAddress(address.name, latitude, longitude)
        }
}
