/*
 * Schedules a pickup order with the delivery steps minus the Instacart token check, letting the
 * time-slot reservation overlap contact saving and SMS opt-in.
 */
package com.taltelin.mobile.checkout.ui.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Performs all the work of scheduling pickup orders.
 */
internal class PickupOrderLambda(
    private val pickupOrderWrapper: SchedulingViewModel.PickUpOrderWrapper,
    private val viewModel: SchedulingViewModel
) {
    suspend fun CoroutineScope.execute() {
        // Launched in the caller's scope before the other steps so the reservation runs while they
        // do.
        val deferredSlotReservationStatus = async {
            viewModel.checkAndReserveTimeSlotAsync(pickupOrderWrapper.schedulingSlot)
        }

        // build and save contact info
        viewModel.buildAndSaveContactInfo(pickupOrderWrapper.contactInfo)

        // check sms opt in
        viewModel.checkAndOptInUser(
            pickupOrderWrapper.alreadyOptIn,
            pickupOrderWrapper.contactInfo.smsOptIn,
            pickupOrderWrapper.contactInfo.phoneNumber
        )
        val reviewOrdersViewState = deferredSlotReservationStatus.await()
        // Runs only after the reservation result arrives.
        viewModel.handlePickupOrderResults(reviewOrdersViewState, pickupOrderWrapper)
    }
}
