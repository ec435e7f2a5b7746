package com.taltelin.mobile.checkin.utils

import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Remembers, per pickup order, the parking spot the customer checked in at and whether they said
 * they are on their way, so the order screens can show the check-in progress.
 */
class CheckInPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * Records that the customer checked in for [orderId] at [spot].
     */
    fun setCheckInSpot(orderId: String, spot: String) {
        preferencesManager.setString(checkInSpotKey(orderId), spot)
    }

    /**
     * @return the spot the customer checked in at for [orderId], or "" when they have not.
     */
    fun getCheckInSpot(orderId: String): String =
        preferencesManager.getString(checkInSpotKey(orderId), "")

    fun isAlreadyCheckedIn(orderId: String): Boolean = getCheckInSpot(orderId).isNotBlank()

    /**
     * Records that the customer told the store they are on their way to pick up [orderId].
     */
    fun setOnMyWay(orderId: String) {
        preferencesManager.setBoolean(onMyWayKey(orderId), true)
    }

    fun isAlreadyOnMyWay(orderId: String): Boolean =
        preferencesManager.getBoolean(onMyWayKey(orderId), false)

    private fun checkInSpotKey(orderId: String) = CHECK_IN_SPOT_KEY_PREFIX + orderId

    private fun onMyWayKey(orderId: String) = ON_MY_WAY_KEY_PREFIX + orderId

    companion object {
        private const val CHECK_IN_SPOT_KEY_PREFIX = "CheckInSpot_"
        private const val ON_MY_WAY_KEY_PREFIX = "CheckInOnMyWay_"
    }
}
