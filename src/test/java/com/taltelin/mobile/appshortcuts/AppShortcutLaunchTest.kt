package com.taltelin.mobile.appshortcuts

import android.content.pm.ShortcutManager
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import java.util.concurrent.TimeUnit
import android.content.Intent
import com.taltelin.mobile.welcome.util.WelcomeConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * App shortcuts: starting the app publishes the launcher's shortcuts for the customer signed out,
 * and the sign-in shortcut, opened from the launcher, leads through the loading screen to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class AppShortcutLaunchTest {

    /**
     * The loading screen remembers for the process that a shortcut was launched (a static flag);
     * each test starts, and leaves the process, as a fresh start.
     */
    @Before
    @After
    fun freshStart() {
        LoadingActivity::class.java.getDeclaredField("mLoadingDone").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun `the sign-in shortcut published at start opens the welcome screen`() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().pause().stop().destroy()
        // That start may already have gone on to the welcome screen, once its bootstrap was answered.
        shadowOf(app).clearNextStartedActivities()

        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("signIn"), shortcuts.map { it.id })
        val shortcutIntent = shortcuts.single().intent!!
        assertEquals(LoadingActivity::class.java.name, shortcutIntent.component!!.className)

        Robolectric.buildActivity(LoadingActivity::class.java, shortcutIntent).setup()
        // The loading screen reads the wall clock: its three seconds pass for real.
        Thread.sleep(LOAD_TIME_MILLIS)
        ShadowLooper.idleMainLooper(LOAD_TIME_MILLIS, TimeUnit.MILLISECONDS)

        // The shortcut's own target, started from the application: not the loading screen's
        // usual way to the welcome screen (which marks the intent as coming from loading).
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(next.hasExtra(WelcomeConstants.EXTRA_FROM_LOADING))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private companion object {
        const val LOAD_TIME_MILLIS = 3_100L
    }
}
