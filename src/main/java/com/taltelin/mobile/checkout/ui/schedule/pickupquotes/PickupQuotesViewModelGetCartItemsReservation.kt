package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

/**
 * Returns the reservation for the cart
 */
internal suspend fun PickupQuotesViewModel.reservationForCart() = getReservation()
