/*
 * Searches pickup quotes for a typed zip code. For a five-character zip it logs the search, posts
 * a loading state, and requests zip-based quotes for the cart items and modality options
 * concurrently. It then passes both results to handleEnrichedQuotesAndOptions as a ZIP search with
 * no reservation.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.searchQuotesByZip(model: PickupQuotesViewModel, zip: String) {
    // Only search once a full five-character zip has been entered
    if (zip.length == 5) {
        model.schedulingAnalyticsManager.fireSearchStores(zip)
        model._pickupQuotesDataLD.postValue(PickupQuotesViewModel.PickupQuotesData.Loading)
        model.schedulingLiveData.setQuoteFeeLoading()
        // Unlike the cart-based load, an empty cart list is not fetched a second time here.
        val unfilteredCartItemList = model.getCartItemsFromCartHelper()
        val quoteResponseListDeferred = async {
            model.getPickupQuotes(QuoteAddressContract(zip = zip), unfilteredCartItemList)
        }
        val modalityOptionsDeferred = async {
            model.getModalityOptionsByZip(zip)
        }
        val quoteResponseList = quoteResponseListDeferred.await()
        val modalityOptions = modalityOptionsDeferred.await()
        model.handleEnrichedQuotesAndOptions(
            quoteResponseList,
            null,
            modalityOptions,
            PickupQuotesViewModel.SearchType.ZIP
        )
    }
}
