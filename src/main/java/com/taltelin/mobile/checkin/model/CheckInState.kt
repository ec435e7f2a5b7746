package com.taltelin.mobile.checkin.model

/**
 * The check-in screen's progress: nothing sent yet, sending, checked in at [Success.spot], or
 * failed with the HTTP status [Failure.code] (-1 when no response arrived).
 */
sealed class CheckInState {
    object Start : CheckInState()
    object Loading : CheckInState()
    data class Success(val spot: String) : CheckInState()
    data class Failure(val code: Int) : CheckInState()
}
