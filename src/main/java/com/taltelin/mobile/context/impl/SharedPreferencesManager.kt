package com.taltelin.mobile.context.impl

import android.content.Context
import android.content.SharedPreferences
import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * [TaltelinPreferencesManager] backed by the app's default [SharedPreferences] file.
 *
 * The file is opened on first use, so one can be built while the Application is still being
 * constructed, before its base context is attached.
 */
class SharedPreferencesManager(private val context: Context) : TaltelinPreferencesManager {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName + PREFERENCES_FILE_SUFFIX, Context.MODE_PRIVATE)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun getInteger(key: String, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    override fun setInteger(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Returns a copy: the set SharedPreferences hands out must not be changed in place.
     */
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        preferences.getStringSet(key, null)?.toSet() ?: defaultValue

    override fun setStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, HashSet(value)).apply()
    }

    override fun exists(key: String): Boolean = preferences.contains(key)

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun getAll(): Map<String, *> = HashMap(preferences.all)

    companion object {
        /**
         * The default preferences file of an Android app is named "<package>_preferences".
         */
        private const val PREFERENCES_FILE_SUFFIX = "_preferences"
    }
}
