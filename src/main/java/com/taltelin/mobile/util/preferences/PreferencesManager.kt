package com.taltelin.mobile.util.preferences

import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * Helpers over the app's preferences.
 */
object PreferencesManager {

    /**
     * The stored keys that contain [part], e.g. every key of one cache.
     */
    @JvmStatic
    fun getKeysContain(preferencesManager: TaltelinPreferencesManager, part: String): List<String> =
        preferencesManager.all.keys.filter { it.contains(part) }
}
