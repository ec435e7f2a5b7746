/*
 * Schedules a delivery order, overlapping the time-slot reservation and token check with contact
 * saving and SMS opt-in, then hands both awaited results to the view model.
 */
package com.taltelin.mobile.checkout.ui.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Performs all the work of scheduling delivery orders.
 */
internal class DeliveryOrderLambda(
    private val schedulingObject: SchedulingLiveData.SchedulingObject,
    private val deliveryOrderWrapper: SchedulingViewModel.DeliveryOrderWrapper,
    private val viewModel: SchedulingViewModel
) {
    suspend fun CoroutineScope.execute() {
        // Started first so the reservation can run while contact info is saved and opt-in is
        // checked.
        val deferredSlotReservationStatus = async {
            viewModel.checkAndReserveTimeSlotAsync(deliveryOrderWrapper.schedulingSlot)
        }

        // build and save contact info
        viewModel.buildAndSaveContactInfo(deliveryOrderWrapper.contactInfo)

        // check sms opt in
        viewModel.checkAndOptInUser(
            schedulingObject.alreadyOptIn,
            deliveryOrderWrapper.contactInfo.smsOptIn,
            deliveryOrderWrapper.contactInfo.phoneNumber
        )
        // Launched only after those steps return, so it overlaps the reservation but not them.
        val deferredInstacartToken = async {
            viewModel.checkInstacartToken()
        }
        val reviewOrdersViewState = deferredSlotReservationStatus.await()
        val instacartToken = deferredInstacartToken.await()
        // Reached only once both the reservation and token check have finished.
        viewModel.handleDeliveryOrderResults(reviewOrdersViewState, instacartToken, deliveryOrderWrapper)
    }
}
