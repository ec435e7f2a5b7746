package com.taltelin.mobile.storefinder.model

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.store.contract.SimilarLocationsContract

/**
 * The outcome of turning a search (or the device's position) into a place to search stores near.
 */
sealed class LocationSearchResult {

    /** The place was found at [location]. */
    data class Success(val location: LatLng) : LocationSearchResult()

    /** The search matched several places; the customer picks one of [listAddresses]. */
    data class LocationClarification(
        val listAddresses: List<SimilarLocationsContract.SimilarAddressesContract>
    ) : LocationSearchResult()

    /** Nothing matched the search, or no position is known. */
    object NoLocationFound : LocationSearchResult()

    /** The store locator could not be reached or answered with an error. */
    object ErrorRetrievingInformation : LocationSearchResult()
}
