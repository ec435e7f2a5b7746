package com.taltelin.mobile.analyticsmanager

import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen views reach the analytics service through the app's queue and its scheduled work. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewAnalyticsTest {

    @get:Rule
    val server = StandInServer(mapOf(ACTIONS to (200 to "{}")))

    @Test
    fun `the welcome screen's view is sent to the actions service once its batch is due`() {
        val intent = WelcomeActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), true)
        Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup()
        // The queue's worker sends the batch once it is 10 seconds old, when the network allows.
        fun sent() = server.requests.filter { it.startsWith(ACTIONS) }
        server.awaitMain(30) { sent().isNotEmpty() }

        assertTrue(server.requests.toString(), sent().single().contains(""""pageName":"app:welcome-screen""""))
    }

    private companion object {
        const val ACTIONS = "POST /clickstream/v1/actions"
    }
}
