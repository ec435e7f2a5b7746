package com.taltelin.mobile.storefinder.model

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * The stores found near a place, or why none are shown.
 */
sealed class StoreListResult {

    /** The stores found, nearest first; never empty. */
    data class Success(val storeList: List<TaltelinStore>) : StoreListResult()

    /** The search worked but no store is near the place. */
    object NoNearbyStores : StoreListResult()

    /** The store locator could not be reached or answered with an error. */
    object ErrorRetrievingInformation : StoreListResult()

    /** Stores near the customer need the location permission first. */
    object NeedsLocationPermissions : StoreListResult()
}
