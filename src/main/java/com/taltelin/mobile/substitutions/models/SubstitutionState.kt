package com.taltelin.mobile.substitutions.models

/**
 * The states of the substitutions flow; each one selects the screen the router shows.
 */
enum class SubstitutionState {
    LOADING,
    LANDING,
    SUBACTION,
    CONFIRMATION,
    CONFIRMATION_NOACTION,
    CONFIRMATION_SENDING,
    CONFIRMATION_ERROR,
    CONFIRMATION_RETRY,
    THANKYOU,
    COMPLETED,
    SUBSTITUTION_WINDOW_EXPIRED,
    PICKUP_WINDOW_EXPIRED,
    ERROR,
    DISMISS
}
