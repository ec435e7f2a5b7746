package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

/**
 * Returns the modality options near the checkout store
 */
internal suspend fun PickupQuotesViewModel.modalityOptionsForCart(): List<com.taltelin.mobile.modality.domain.Modality>? {
    // Throws NullPointerException when storeDetails is not yet set.
    val storeDetails = clickListCheckout.checkoutModality.storeDetails!!
    return getModalityOptionsByLatLng(storeDetails.location)
}
