package com.taltelin.mobile.checkout.ui.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class ShipOrderTask(
    private val shippingOrderWrapper: SchedulingViewModel.ShippingOrderWrapper,
    private val model: SchedulingViewModel
) {

    // Saves the contact info, then saves the shipping options in the given scope
    // and hands the resulting status to the view model.
    suspend fun run(scope: CoroutineScope) {
        // Contact info is saved before the shipping options are saved.
        model.buildAndSaveContactInfo(shippingOrderWrapper.contactInfo)
        // The block runs in the given scope, but await suspends until it finishes; if it throws,
        // the result handler is skipped.
        val status = scope.async {
            model.buildAndSaveShippingOptions(shippingOrderWrapper.shippingOptions)
        }.await()
        model.handleShipOrderResult(status, shippingOrderWrapper)
    }
}
