/*
 * Drives the sign-in flow under Robolectric. A welcome screen is built from its launch intent and
 * its sign-in button is clicked, and the intent that click started is used to build
 * AuthenticationActivity. Once the main looper idles, that activity is expected to have started
 * AuthenticationWebActivity for a result. One test feeds a cancelled result back and checks that
 * the flow finishes with that code. The other recreates the activity and checks that it does not
 * open the web page a second time.
 */
package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Signing in from the welcome screen: the sign-in flow opens the sign-in web page, and a sign-in
 * the user abandons there ends the flow with the page's result.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    @Test
    fun `sign in opens the sign-in page and a cancelled sign-in ends the flow`() {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.buildLaunchIntent(app, false)).setup().get()
        welcome.findViewById<View>(R.id.welcome_sign_in_button).performClick()

        // The sign-in activity is built from the very intent the button click started, so it gets
        // whatever extras the welcome screen put on it.
        val signIn = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        // Idling runs any work the activity posted during setup before the started-for-result
        // intent is read.
        ShadowLooper.idleMainLooper()
        val page = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(AuthenticationWebActivity::class.java.name, page.intent.component!!.className)

        // This delivers RESULT_CANCELED with no data to the request whose intent is page.intent,
        // as if the web page had returned.
        shadowOf(signIn).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
        assertTrue(signIn.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).resultCode)
    }

    @Test
    fun `a turned sign-in screen keeps waiting for the sign-in page it opened`() {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.buildLaunchIntent(app, false)).setup().get()
        welcome.findViewById<View>(R.id.welcome_sign_in_button).performClick()

        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(AuthenticationWebActivity::class.java.name, shadowOf(controller.get()).nextStartedActivityForResult.intent.component!!.className)

        // recreate destroys the activity and rebuilds it from its saved state. The web page intent
        // started by the first instance was already read by the assertion above, so it is not
        // collected below.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // generateSequence reads started-for-result intents until the first null, so the assertion
        // sees all of them, and the list is printed if it fails.
        val opened = generateSequence { shadowOf(controller.get()).nextStartedActivityForResult }
            .map { it.intent.component!!.className }.toList()
        assertFalse(opened.toString(), AuthenticationWebActivity::class.java.name in opened)
    }
}
