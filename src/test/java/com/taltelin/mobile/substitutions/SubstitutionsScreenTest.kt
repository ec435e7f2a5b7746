package com.taltelin.mobile.substitutions

import android.content.Intent
import android.net.Uri
import com.taltelin.mobile.host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing substitutions, opened from the substitutions web link. */
@RunWith(RobolectricTestRunner::class)
class SubstitutionsScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `while the substitutions feature is off the link opens in the browser`() {
        val web = Uri.parse("https://shop.example/substitutions?token=t1")
        val link = Intent(Intent.ACTION_VIEW, web)
        val intent = SubstitutionsActivity.buildIntentForWebDeepLink(
            RuntimeEnvironment.getApplication(), "substitutions", mapOf(SubstitutionsActivity.TOKEN_PARAM to "t1"), link
        )
        val activity = Robolectric.buildActivity(SubstitutionsActivity::class.java, intent).setup().get()

        val browser = shadowOf(activity).nextStartedActivity
        assertTrue(browser.selector!!.hasCategory(Intent.CATEGORY_APP_BROWSER))
        assertEquals(web, browser.data)
        assertTrue(activity.isFinishing)
    }
}
