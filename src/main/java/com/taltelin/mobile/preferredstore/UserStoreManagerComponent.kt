/*
 * Keeps the preferred store in an in-memory field, backed by a JSON string stored in
 * TaltelinPreferencesManager under PREFERRED_STORE_KEY. Setting a store writes the field, the
 * Crashlytics store keys and the JSON. Reading prefers the field and otherwise decodes the stored
 * JSON, and clearing removes both.
 */
package com.taltelin.mobile.preferredstore

import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.json.JsonHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The UserStoreManagerComponent is used to store and retrieve a User's Preferred Store.
 */

@Singleton
class UserStoreManagerComponent @Inject constructor(
    private val crashlyticsConfigComponent: CrashlyticsConfigComponent,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : StoreManagerComponent {

    /**
     * Declares no other components as dependencies, and both lifecycle hooks below do nothing.
     */
    override fun getComponentDependencies(): List<Class<out TaltelinComponent>> =
        ArrayList()

    override fun onCreate(taltelinContext: TaltelinContext?) {
        // unused
    }

    override fun onLoad(taltelinContext: TaltelinContext?) {
        // unused
    }

    /**
     * Filled only by setPreferredStore. A read from preferences does not fill it, so until a store
     * is set, each getPreferredStore call decodes the JSON again.
     */
    private var taltelinStore: TaltelinStore? = null

    /**
     * Remove all store data from the preferences manager.
     */
    override fun clearPreferredStores() {
        taltelinPreferencesManager.remove(PREFERRED_STORE_KEY)
        taltelinStore = null
    }

    override fun getPreferredStore(): TaltelinStore? = taltelinStore ?: readTaltelinStoreFromPreferences()

    /**
     * Because null is ignored, clearPreferredStores is the only way to drop a saved store.
     */
    override fun setPreferredStore(value: TaltelinStore?) {
            // We don't want to set a store to null
            if (value != null) {
                taltelinStore = value
                crashlyticsConfigComponent.setPreferredStoreForCrashlytics(
                    value.divisionNumber,
                    value.storeNumber
                )

                // The JSON string outlives the process, while the in-memory field is lost along
                // with it.
                val jsonStore = JsonHelper.encode(value)
                taltelinPreferencesManager.setString(PREFERRED_STORE_KEY, jsonStore)
            }
        }

    private fun readTaltelinStoreFromPreferences(): TaltelinStore? {
        return TaltelinStore.decodeJsonIntoStore(
            taltelinPreferencesManager.getString(
                PREFERRED_STORE_KEY
            )
        )
    }

    companion object {
        /**
         * Changing this value leaves stores already saved under the old key unreadable.
         */
        const val PREFERRED_STORE_KEY = "PreferredStore"
    }
}
