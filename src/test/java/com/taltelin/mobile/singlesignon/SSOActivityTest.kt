/*
 * Checks that the sso deep link, opened for a signed-in customer, starts a VIEW intent back to the
 * requesting app's package at its callback address, sets RESULT_OK and finishes.
 */
package com.taltelin.mobile.singlesignon

import android.app.Activity
import android.content.Intent
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.mobileserviceselector.client.DeepLinkParameters
import com.taltelin.mobile.singlesignon.ui.SSOActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The `sso` link a companion app opens: a signed-in customer goes straight back to the return address it gave, in that app. */
@RunWith(RobolectricTestRunner::class)
class SSOActivityTest {

    @Test
    fun `a signed-in customer is sent back to the requesting app`() {
        // Runs before the activity is built, so the customer is already signed in when setup()
        // takes the activity through its lifecycle.
        signIn()
        // The link carries the requesting package and the callback address, which the assertions
        // below expect to come back unchanged.
        val link = SSOActivity.buildDeepLinkIntent(
            RuntimeEnvironment.getApplication(), "sso",
            mapOf(
                DeepLinkParameters.SSO_REQUESTING_APP_PARAM_NAME to "com.example.companion",
                DeepLinkParameters.SSO_CALLBACK_PARAM_NAME to "companion://signed-in"
            ),
            Intent()
        )
        // setup() drives the activity to resumed, and nothing else runs after it, so the redirect
        // must already have been started by then.
        val activity = Robolectric.buildActivity(SSOActivity::class.java, link).setup().get()

        // The shadow records the activity's started intents, and nextStartedActivity takes the
        // first one not yet taken.
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, back.action)
        assertEquals("companion://signed-in", back.dataString)
        assertEquals("com.example.companion", back.`package`)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
