/*
 * Drives the store picker for a user without an account through real activities on Robolectric,
 * with a StandInServer that knows STORE_NEAR_45202. The welcome screen's not-now button leads to
 * PreferredStoreActivity. Its zip button starts RegistrationEnterZipActivity for a result, and the
 * test hands back a postal code as that result. The test then waits for home to be started and
 * checks the locator query and the store kept by the store manager.
 */
package com.taltelin.mobile.preferredstore

import android.app.Activity
import android.content.Intent
import android.view.View
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.STORE_NEAR_45202
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.registration.ui.RegistrationEnterZipActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Choosing a preferred store without an account: from the welcome screen's "not now", the user
 * enters a postal code, the store locator finds the store, it is kept as the preferred store and
 * the app goes on home.
 */
@RunWith(RobolectricTestRunner::class)
class PreferredStoreActivityTest {

    @get:Rule
    val server = StandInServer(STORE_NEAR_45202)

    @Test
    fun `a store found by postal code becomes the preferred store and the app goes home`() {
        val app = RuntimeEnvironment.getApplication()
        // The open helper runs each activity through setup, that is create, start and resume,
        // before it is used.
        val welcome = open(WelcomeActivity::class.java, WelcomeActivity.buildLaunchIntent(app, true))
        welcome.findViewById<View>(R.id.welcome_not_now_button).performClick()
        // Robolectric records started activities instead of launching them, so each next screen is
        // opened by hand from the intent its predecessor recorded.
        val preferredStore = open(PreferredStoreActivity::class.java, shadowOf(welcome).nextStartedActivity)

        preferredStore.findViewById<View>(R.id.enter_zip_button).performClick()
        val enterZip = shadowOf(preferredStore).nextStartedActivityForResult
        assertEquals(RegistrationEnterZipActivity::class.java.name, enterZip.intent.component!!.className)
        // The for-result start is also recorded among plain started activities; it is drained here
        // so that the poll below sees only what starts after the result.
        shadowOf(preferredStore).nextStartedActivity
        // Delivers the postal code as if the zip screen had returned it, which sets off the store
        // lookup.
        shadowOf(preferredStore).receiveResult(enterZip.intent, Activity.RESULT_OK, Intent().putExtra("ZipCode", "45202"))

        var next: Intent? = null
        // Polls until some activity start is recorded and captures it in next; the start of home
        // only comes after the locator has answered.
        server.awaitMain { shadowOf(preferredStore).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Recorded requests are plain strings, searched for the findSimilar call carrying the
        // postal code.
        assertTrue(server.requests.any { "findSimilar" in it && "freeFormAddress=45202" in it })
        val graph = (app as HasApplicationComponent).getAppComponent()
        val kept = graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!.preferredStore
        // The division and store numbers the locator answered must be the ones kept as the
        // preferred store.
        assertEquals("014" to "00353", kept!!.divisionNumber to kept.storeNumber)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()
}
