package com.taltelin.mobile.esbg.model.data

/**
 * Whether a paid session's confirmation is there to show.
 */
sealed class PaymentConfirmationState {

    data class SessionDataAvailable(val sessionState: SbgConfirmationViewData) : PaymentConfirmationState()

    object NoSessionData : PaymentConfirmationState()
}
