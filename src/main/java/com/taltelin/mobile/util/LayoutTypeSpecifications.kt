package com.taltelin.mobile.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

/**
 * Tells phones from tablets, for layouts and for the device type the app reports.
 */
object LayoutTypeSpecifications {

    /**
     * Width in dp from which a device counts as a tablet.
     */
    private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600

    private const val DEVICE_TYPE_PHONE = "PHONE"
    private const val DEVICE_TYPE_TABLET = "TABLET"

    /**
     * @return true for a phone-sized screen (smallest width under 600 dp); true as well when there
     * is no context to measure.
     */
    @JvmStatic
    fun isThisDeviceSmall(context: Context?): Boolean {
        val configuration = context?.resources?.configuration ?: return true
        return configuration.smallestScreenWidthDp < TABLET_MIN_SMALLEST_WIDTH_DP
    }

    /**
     * Lists show several columns on a large screen held in landscape.
     */
    @JvmStatic
    fun shouldShowMultipleColumns(activity: Activity?): Boolean {
        val configuration = activity?.resources?.configuration ?: return false
        return !isThisDeviceSmall(activity) &&
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * @return "PHONE" or "TABLET", as sent in the device type header.
     */
    @JvmStatic
    fun deviceType(context: Context?): String =
        if (isThisDeviceSmall(context)) DEVICE_TYPE_PHONE else DEVICE_TYPE_TABLET
}
