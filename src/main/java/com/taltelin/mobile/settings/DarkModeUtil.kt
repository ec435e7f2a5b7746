package com.taltelin.mobile.settings

import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * The user's choice of light or dark appearance, kept in the preferences as an
 * [AppCompatDelegate] night mode.
 */
object DarkModeUtil {

    const val PREFERENCE_NIGHT_MODE = "DARK_MODE_PREFERENCE"

    private val NIGHT_MODES = setOf(
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    )

    /**
     * The stored night mode; following the system when nothing (or no known mode) is stored.
     */
    @JvmStatic
    fun getPreferenceNightMode(preferencesManager: TaltelinPreferencesManager): Int {
        val stored = preferencesManager.getInteger(PREFERENCE_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        return if (stored in NIGHT_MODES) stored else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
