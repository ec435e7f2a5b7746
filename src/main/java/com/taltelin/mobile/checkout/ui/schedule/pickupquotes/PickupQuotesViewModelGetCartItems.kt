/*
 * Loads pickup quotes for the current cart. It marks quotes as running and posts a loading state.
 * It then starts the cart quote, reservation and modality-options requests concurrently in the
 * calling scope, and passes all three results to handleEnrichedQuotesAndOptions once each has
 * finished.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getCartItemsQuotes(model: PickupQuotesViewModel) {
    model.quotesRunning = true
    model._pickupQuotesDataLD.postValue(PickupQuotesViewModel.PickupQuotesData.Loading)
    model.schedulingLiveData.setQuoteFeeLoading()
    var unfilteredCartItemList = model.getCartItemsFromCartHelper()
    if (unfilteredCartItemList.isEmpty()) {
        // Ask the cart helper once more when the first result is empty
        unfilteredCartItemList = model.getCartItemsFromCartHelper()
    }
    val quoteResponseListDeferred = async {
        model.pickupQuotesForCart(cartItems = unfilteredCartItemList)
    }
    val reservationDeferred = async {
        model.reservationForCart()
    }
    val modalityOptionsDeferred = async {
        model.modalityOptionsForCart()
    }
    // Awaiting in this order does not run the calls one after another, because all three have
    // already started, so the total wait is roughly that of the slowest request.
    val quoteResponseList = quoteResponseListDeferred.await()
    val reservationResponse = reservationDeferred.await()
    val modalityOptionsResponse = modalityOptionsDeferred.await()
    model.handleEnrichedQuotesAndOptions(quoteResponseList, reservationResponse, modalityOptionsResponse)
    model.quotesRunning = false
}
