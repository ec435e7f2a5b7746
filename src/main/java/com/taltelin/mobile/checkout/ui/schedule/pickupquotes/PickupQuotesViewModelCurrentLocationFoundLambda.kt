/*
 * Handles a found store location. It converts the location to the address-domain type and starts
 * modality options and pickup quotes for the current cart concurrently in the caller's scope. Both
 * results then go to handleEnrichedQuotesAndOptions as a location search.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.checkout.domain.Quotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PickupQuotesViewModel.currentLocationFoundLambda(
    scope: CoroutineScope,
    storeLocation: com.taltelin.mobile.store.model.Location
) {
    val currentLocation = Location(storeLocation.latitude, storeLocation.longitude)
    val actualCartItems = getCartItemsFromCartHelper()

    schedulingAnalyticsManager.fireSearchStores(null, true)
    // Fetch modality options and quotes concurrently
    val modalityOptions = scope.async {
        getModalityOptionsByLatLng(currentLocation)
    }
    val quotesDeferred = scope.async {
        getPickupQuotes(cartItemsList = actualCartItems, location = currentLocation)
    }
    // Both deferreds start before either is awaited, so the two requests overlap. An exception
    // from either request is rethrown at its await.
    val quotes: Quotes? = quotesDeferred.await()
    val quoteItemHintMap = modalityOptions.await()
    handleEnrichedQuotesAndOptions(quotes, null, quoteItemHintMap, PickupQuotesViewModel.SearchType.LOCATION)
}
