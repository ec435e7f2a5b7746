package com.taltelin.mobile.home.clicklist

import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * A new modality (store or way to shop) makes any pickup or delivery time reserved before
 * uncertain, so the reservation is checked with the server again on the next refresh.
 */
class ReservationCheckAction @Inject constructor(
    private val clickListManager: ClickListManager
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        clickListManager.setForceReservationCheck(true)
    }
}
