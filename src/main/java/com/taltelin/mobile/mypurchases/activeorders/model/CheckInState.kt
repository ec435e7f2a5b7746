/*
 * Enumerates the check-in states an active order widget can show.
 */
package com.taltelin.mobile.mypurchases.activeorders.model

enum class CheckInState {
    Unavailable,
    Available,
    OnMyWay,
    Here
}
