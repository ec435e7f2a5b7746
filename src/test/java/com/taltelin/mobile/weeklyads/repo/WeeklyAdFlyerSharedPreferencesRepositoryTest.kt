/*
 * Checks a repository that keeps a flyer's items as JSON in preferences, keyed by flyer id and
 * access token. Tests read the items back through findItemsByFlyerIdAndAccessToken and the save
 * time through getLastUpdateTime. The repository gets a TaltelinContext that supplies only the
 * application and a preferences manager, which the test also holds so it can overwrite a stored
 * entry directly. Its component methods throw.
 */
package com.taltelin.mobile.weeklyads.repo

import android.content.Context
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The weekly ad flyer's page items kept on the device, per flyer and per customer profile, so the
 * ad opens again without a load.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdFlyerSharedPreferencesRepositoryTest {

    private val application: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(application)
    private val repository = WeeklyAdFlyerSharedPreferencesRepository(object : TaltelinContext {
        override fun getParentContext(): TaltelinContext? = null
        override fun getBanner(): TaltelinBanner? = null
        override fun getApplicationContext(): Context = application
        override fun getPreferencesManager(): TaltelinPreferencesManager = preferences
        override fun getComponentManager(): TaltelinComponentManager = error("not used")
        override fun <T : TaltelinComponent> getComponent(componentClass: Class<T>): T = error("not used")
    })

    @Test
    fun aSavedFlyerIsFoundAgainForTheSameProfile() {
        val items = JSONArray("""[{"id":1,"name":"Apples"},{"id":2,"name":"Milk"}]""")
        // Taken before save, so the stored time must be at or after it.
        val before = System.currentTimeMillis()

        repository.save(42, "token-a", items)

        // Compared as strings because JSONArray does not define value equality.
        assertEquals(items.toString(), repository.findItemsByFlyerIdAndAccessToken(42, "token-a").toString())
        assertTrue(repository.getLastUpdateTime(42, "token-a") >= before)
    }

    @Test
    fun aDamagedEntryIsNotFound() {
        repository.save(42, "token-a", JSONArray("[1]"))

        // Overwrites the saved entry, under the key the repository is expected to use, with text
        // that is not a JSON array. Reading it must give null rather than throw.
        preferences.setString("WeeklyAdFlyerSharedPreferencesRepository.key.json.42.token-a", "{not an array")

        assertNull(repository.findItemsByFlyerIdAndAccessToken(42, "token-a"))
    }

    @Test
    fun otherFlyersAndProfilesAreNotFound() {
        repository.save(42, "token-a", JSONArray("[1]"))

        // A different token or a different flyer id finds nothing.
        assertNull(repository.findItemsByFlyerIdAndAccessToken(42, "token-b"))
        assertNull(repository.findItemsByFlyerIdAndAccessToken(43, "token-a"))
        // An entry that was never saved reports a time of 0.
        assertEquals(0L, repository.getLastUpdateTime(42, "token-b"))
    }
}
