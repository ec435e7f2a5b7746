package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.ReservationsResponse
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the time slots the customer already holds.
 */
class TimeSlotsManager @Inject constructor(
    private val fulfillmentService: FulfillmentService
) {

    /**
     * The customer's reservations, or null when they could not be loaded.
     */
    suspend fun getReservations(): ReservationsResponse? = withContext(Dispatchers.IO) {
        try {
            fulfillmentService.getReservations().execute()
                .takeIf { it.isSuccessful }
                ?.body()
        } catch (e: IOException) {
            null
        }
    }
}
