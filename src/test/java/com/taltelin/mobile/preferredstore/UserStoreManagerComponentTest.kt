/*
 * Tests UserStoreManagerComponent built through its factory with a recording crash reporter and
 * real shared preferences. Each newManager call gives a fresh instance over the same preferences,
 * which plays the part of a restart. The tests cover saving, a null save and clearing.
 */
package com.taltelin.mobile.preferredstore

import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.TaltelinStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserStoreManagerComponentTest {

    /** Stands in for the crash reporter, which has no server here; keeps what it was told. */
    private class RecordingCrashReporter : CrashlyticsConfigComponent() {
        val reported = mutableListOf<String>()
        override fun setPreferredStoreForCrashlytics(divisionId: String, storeId: String) {
            // Each report is kept as division/store, the form the assertions compare.
            reported += "$divisionId/$storeId"
        }
    }

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    private val crashReporter = RecordingCrashReporter()

    /**
     * Every call shares the same reporter and preferences, so only the in-memory state is new.
     */
    private fun newManager() = UserStoreManagerComponent_Factory.newInstance(crashReporter, preferences)

    private val store = TaltelinStore(
        divisionNumber = "014",
        storeNumber = "00512",
        vanityName = "Main St",
        bannerKey = "tal",
        latitude = 39.1,
        longitude = -84.5,
        facilityId = "9001"
    )

    @Test
    fun chosenStoreIsRememberedAcrossRestarts() {
        newManager().setPreferredStore(store)

        // The reloaded store must equal the saved one; the reporter holds one entry, so only the
        // save reported the store and the reload in a new manager did not.
        assertEquals(store, newManager().getPreferredStore())
        assertEquals(listOf("014/00512"), crashReporter.reported)
    }

    @Test
    fun nullNeverReplacesTheStoreAndClearingForgetsIt() {
        val manager = newManager()
        manager.setPreferredStore(store)

        // Setting null is ignored rather than clearing the store.
        manager.setPreferredStore(null)
        assertEquals(store, manager.getPreferredStore())

        manager.clearPreferredStores()
        assertNull(manager.getPreferredStore())
        // A new manager reads nothing either, so clearing also removes the saved copy.
        assertNull(newManager().getPreferredStore())
    }
}
