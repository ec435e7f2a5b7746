package com.taltelin.mobile.util

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * Turns a screen's brightness up while it shows a code for a scanner to read (QR codes at the
 * self-checkout, payment codes), and back to the user's own setting afterwards. Only the activity's
 * window is changed, never the system setting.
 */
class AppBrightnessAdopter @Inject constructor() {

    /** How bright the screen should be. */
    sealed class BrightnessLevel(
        /** The window's screenBrightness: 0..1, or the "use the system setting" value. */
        val windowBrightness: Float
    ) {
        /** Full brightness, for a code to be scanned. */
        object Maximum : BrightnessLevel(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)

        /** The user's own brightness. */
        object Standard : BrightnessLevel(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    /**
     * Sets [activity]'s window to [brightnessLevel]; does nothing without an activity (e.g. a
     * fragment already detached).
     */
    fun setScreenBrightness(activity: AppCompatActivity?, brightnessLevel: BrightnessLevel) {
        val window = activity?.window ?: return
        val attributes = window.attributes
        if (attributes.screenBrightness != brightnessLevel.windowBrightness) {
            attributes.screenBrightness = brightnessLevel.windowBrightness
            window.attributes = attributes
        }
    }
}
