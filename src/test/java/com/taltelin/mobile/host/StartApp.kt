package com.taltelin.mobile.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part of starting the app, as a launcher would: the application the manifest names,
 * then the launcher activity; each screen shown is saved as target/start-N.png and printed, and
 * so is each activity the app goes on to, once it has had up to MAX_WAIT_SECONDS of its clock.
 * Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        while (intent != null && screen <= MAX_SCREENS) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Time passes as on a device, a second at a time on the wall clock (which the app
            // reads too) and on the main looper's, until the screen starts another activity or
            // MAX_WAIT_SECONDS have passed.
            var waited = 0
            do {
                Thread.sleep(1000)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            } while (shadowOf(activity).peekNextStartedActivity() == null && ++waited < MAX_WAIT_SECONDS)
            val file = File("target/start-$screen.png")
            save(activity, file)
            println("screen $screen: ${activity.javaClass.name} (${file.path})")
            intent = shadowOf(activity).nextStartedActivity
            screen++
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val MAX_SCREENS = 3
        const val MAX_WAIT_SECONDS = 15
    }
}
