package com.taltelin.mobile.loading

import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The program's start: the application the manifest names builds the Dagger graph and injects
 * itself, and the launcher's loading screen goes on when its load time is up.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `the application injects each of its fields`() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val fields = generateSequence<Class<*>>(app.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) }
            .toList()
        assertTrue(fields.size > 20)
        fields.forEach {
            it.isAccessible = true
            assertTrue("${it.name} injected", it.get(app) != null)
        }
    }

    @Test
    fun `the loading screen goes on to the welcome screen when no one is signed in`() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()

        // The loading screen reads the wall clock: its three seconds pass for real.
        Thread.sleep(LOAD_TIME_MILLIS)
        ShadowLooper.idleMainLooper(LOAD_TIME_MILLIS, TimeUnit.MILLISECONDS)

        val next = shadowOf(loading).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(loading.isFinishing)
    }

    @Test
    fun `the loading screen goes on before its three seconds once the bootstrap is answered`() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val created = System.currentTimeMillis()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()

        // The stand-in server answers the bootstrap at once (404): that ends both bootstrap and config.
        while (shadowOf(loading).peekNextStartedActivity() == null && System.currentTimeMillis() - created < EARLY_MILLIS) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(WelcomeActivity::class.java.name, shadowOf(loading).nextStartedActivity?.component?.className)
    }

    private companion object {
        const val LOAD_TIME_MILLIS = 3_100L
        const val EARLY_MILLIS = 2_500L
    }
}
