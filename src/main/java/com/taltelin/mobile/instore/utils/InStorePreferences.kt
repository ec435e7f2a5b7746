/*
 * Stores in-store mode state as key-value entries through TaltelinPreferencesManager, so the
 * values outlive the objects that read them. Each property is a getter/setter pair over one key
 * with a fixed default (false, 0L or null). The clear functions remove groups of keys to reset a
 * session, an exit window, or both at sign-out. Two keys are literal strings inside the
 * properties, and the rest come from the companion constants.
 */
package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.context.TaltelinPreferencesManager

import javax.inject.Inject

class InStorePreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    var isInStore: Boolean
        get() = preferencesManager.getBoolean("IN_STORE_ACTIVE", false)
        set(value) = preferencesManager.setBoolean("IN_STORE_ACTIVE", value)

    var isSbgActive: Boolean
        get() = preferencesManager.getBoolean("SBG_ACTIVE", false)
        set(value) = preferencesManager.setBoolean("SBG_ACTIVE", value)

    /**
     * Epoch-millisecond deadline for the current in-store session; it reads as 0L when never set.
     */
    var inStoreStartExpiration: Long
        get() = preferencesManager.getLong(PREFERENCE_IN_STORE_EXPIRATION_TIME, 0L)
        set(value) = preferencesManager.setLong(PREFERENCE_IN_STORE_EXPIRATION_TIME, value)

    /**
     * Epoch-millisecond time until which in-store mode stays off after the user leaves it; it
     * reads as 0L when never set.
     */
    var inStoreUserDisabledExpiration: Long
        get() = preferencesManager.getLong(PREFERENCE_IN_STORE_USER_DISABLED_EXPIRATION, 0L)
        set(value) = preferencesManager.setLong(PREFERENCE_IN_STORE_USER_DISABLED_EXPIRATION, value)

    /**
     * Null is the default, and clearSavedModality removes the entry instead of writing null.
     */
    var userPreferredModalityId: String?
        get() = preferencesManager.getString(PREFERENCE_IN_STORE_MODALITY_ID, null)
        set(value) = preferencesManager.setString(PREFERENCE_IN_STORE_MODALITY_ID, value)

    var hasUserExitedInStore: Boolean
        get() = preferencesManager.getBoolean(PREFERENCE_HAS_USER_EXITED_IN_STORE, false)
        set(value) = preferencesManager.setBoolean(PREFERENCE_HAS_USER_EXITED_IN_STORE, value)

    var hasUserExitedMap: Boolean
        get() = preferencesManager.getBoolean(PREFERENCE_IN_STORE_MAP_EXITED, false)
        set(value) = preferencesManager.setBoolean(PREFERENCE_IN_STORE_MAP_EXITED, value)

    var hasMapError: Boolean
        get() = preferencesManager.getBoolean(PREFERENCE_IN_STORE_MAP_ERROR, false)
        set(value) = preferencesManager.setBoolean(PREFERENCE_IN_STORE_MAP_ERROR, value)

    fun clearSavedModality() {
        preferencesManager.remove(PREFERENCE_IN_STORE_MODALITY_ID)
    }

    /**
     * Removes the session flag, map-exit, expiration and map-error keys, but keeps the
     * user-disabled deadline and the exited flag, so a manual exit still holds.
     */
    fun clearInStoreSessionPrefs() {
        preferencesManager.remove("IN_STORE_ACTIVE")
        preferencesManager.remove(PREFERENCE_IN_STORE_MAP_EXITED)
        preferencesManager.remove(PREFERENCE_IN_STORE_EXPIRATION_TIME)
        preferencesManager.remove(PREFERENCE_IN_STORE_MAP_ERROR)
    }

    /**
     * Shares the map-exited and map-error keys with clearInStoreSessionPrefs, so either call
     * resets the map state.
     */
    fun clearInStoreUserDisabledExpirationPref() {
        preferencesManager.remove(PREFERENCE_IN_STORE_USER_DISABLED_EXPIRATION)
        preferencesManager.remove(PREFERENCE_HAS_USER_EXITED_IN_STORE)
        preferencesManager.remove(PREFERENCE_IN_STORE_MAP_EXITED)
        preferencesManager.remove(PREFERENCE_IN_STORE_MAP_ERROR)
    }

    /**
     * Runs both clears, which removes every key here except SBG_ACTIVE and the saved modality id.
     */
    fun clearInStoreSessionPrefsSignOut() {
        clearInStoreSessionPrefs()
        clearInStoreUserDisabledExpirationPref()
    }

    companion object {
        const val PREFERENCE_IN_STORE_MODALITY_ID = "instore_user_modality_id"
        const val PREFERENCE_IN_STORE_EXPIRATION_TIME = "instore_mode_expiration"
        const val PREFERENCE_IN_STORE_USER_DISABLED_EXPIRATION =
            "inStoreUserDisabledExpiration"
        const val PREFERENCE_HAS_USER_EXITED_IN_STORE = "instore_user_exited"
        const val PREFERENCE_IN_STORE_MAP_EXITED = "instore_map_exited"
        const val PREFERENCE_IN_STORE_MAP_ERROR = "instore_map_error"
    }
}
