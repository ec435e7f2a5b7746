package com.taltelin.mobile.util.app

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import javax.inject.Inject

/**
 * Tells whether the app runs for the first time since it was updated, by the version noted at the
 * last launch.
 */
class VersionComparatorUtil @Inject constructor(private val version: TaltelinVersion) {

    /**
     * True when the version noted at the last launch is older than this one. Notes this version,
     * so the answer is true once per update; a first launch (nothing noted) is not an update.
     */
    fun isLaunchingAfterUpdate(preferences: TaltelinPreferencesManager): Boolean {
        val current = version.userAgentVersion
        val last = preferences.getString(LAST_LAUNCHED_VERSION_KEY, null)
        if (last != current) {
            preferences.setString(LAST_LAUNCHED_VERSION_KEY, current)
        }
        return last != null && compareVersions(last, current) < 0
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers
     * ("1.10" is newer than "1.9"); missing parts count as 0.
     */
    fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split('.', '-')
        val secondParts = second.split('.', '-')
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val a = firstParts.getOrElse(i) { "0" }
            val b = secondParts.getOrElse(i) { "0" }
            val aNumber = a.toIntOrNull()
            val bNumber = b.toIntOrNull()
            val result = if (aNumber != null && bNumber != null) aNumber.compareTo(bNumber) else a.compareTo(b)
            if (result != 0) return result
        }
        return 0
    }

    private companion object {
        const val LAST_LAUNCHED_VERSION_KEY = "LAST_LAUNCHED_APP_VERSION"
    }
}
