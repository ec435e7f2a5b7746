package com.taltelin.mobile.checkout.domain

/**
 * The delivery options for one store, from all vendors' quotes for it.
 *
 * @param options the options of the first quote; options of later quotes for the same store are
 * added to [options].
 * @property storeId the division and store number; null when the quote named none.
 * @property hasReservation whether one of the options is already reserved by the customer.
 */
class EnrichedDeliveryQuote(
    val storeId: String?,
    options: List<EnrichedDeliveryQuoteOption>,
    val hasReservation: Boolean
) {
    val options: MutableList<EnrichedDeliveryQuoteOption> = options.toMutableList()
}
