/*
 * Walks a new account through profile completion in a Robolectric activity while a StandInServer
 * rule answers the SMS code request with an empty JSON object. `toCodePage` drives the main path:
 * tap get started, type a number, tap verify, then wait for the nav controller to reach the code
 * page. The resend test builds on it. `runMainUntilIdle` steps the main looper until the resend
 * message appears. The layout and skip tests open the activity on their own, so each test starts
 * from a fresh activity and a fresh server rule.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Completing the profile after creating an account: "get started" goes on to adding a mobile
 * number, whose code is sent before the code page opens (which sends a new one on request); skipping,
 * once confirmed, leaves for home.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCompletionActivityTest {

    /**
     * Only the SMS code endpoint has an answer, so both the first code and any resend get a 200
     * with an empty body.
     */
    @get:Rule
    val server = StandInServer(mapOf("POST /mobileprofile/api/v1/verification/sms/code" to (200 to "{}")))

    private fun open(): ProfileCompletionActivity {
        // `setup()` takes the activity through create, start and resume. The idle that follows
        // runs the posted work so the nav host has its start destination before any view is looked
        // up.
        val activity = Robolectric.buildActivity(
            ProfileCompletionActivity::class.java,
            ProfileCompletionActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun `a mobile number entered after get started is sent a code and the code page opens`() {
        toCodePage()
    }

    @Test
    fun `send a new code on the code page sends it once and says so`() {
        val activity = toCodePage()
        // Clearing here drops the code request that `toCodePage` made. The `single()` below then
        // counts only what the resend button sends.
        server.requests.clear()

        activity.findViewById<View>(R.id.request_new_code_button).performClick()

        val message = activity.getString(R.string.sms_code_resent_message)
        // The message only shows after the server's answer comes back, so a single idle is not
        // enough. The loop keeps running main tasks until the text is on screen.
        assertTrue(runMainUntilIdle { activity.window.decorView.shownTexts().contains(message) })
        // `single()` fails on zero requests as well as on two or more, which is how "sends it
        // once" is checked.
        assertTrue(server.requests.single().startsWith("POST /mobileprofile/api/v1/verification/sms/code"))
    }

    /** Runs the main looper's due tasks one by one until it is idle with [done] holding; false if not so in [seconds]. */
    private fun runMainUntilIdle(seconds: Int = 10, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline is wall-clock time, not looper time, so a slow background call still gets
        // the full ten seconds by default.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            // Queued tasks run one at a time, and the condition is checked only when the looper is
            // idle. The 20 ms sleep gives other threads time to post their results to the main
            // looper before the next check.
            if (!looper.isIdle) looper.runOneTask() else if (done()) return true else Thread.sleep(20)
        }
        return false
    }

    private fun toCodePage(): ProfileCompletionActivity {
        val activity = open()
        val navController = Navigation.findNavController(activity, R.id.profile_completion_nav_host_fragment)

        activity.findViewById<View>(R.id.button_get_started).performClick()
        // The click navigates through posted work, so the looper must idle before the current
        // destination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.profile_completion_mobile_number, navController.currentDestination!!.id)

        // The phone field is found by its tag inside the input component, not by an id.
        activity.findViewById<View>(R.id.input_mobile_number).findViewWithTag<EditText>(EditTextTag.PHONE_INPUT)
            .setText("(513) 555-0100")
        activity.findViewById<View>(R.id.button_verify).performClick()

        // The assertion after the wait repeats the same condition, so a timeout still fails with a
        // clear check.
        server.awaitMain { navController.currentDestination!!.id == R.id.profile_completion_validate_sms }
        assertEquals(R.id.profile_completion_validate_sms, navController.currentDestination!!.id)
        // The number was typed as "(513) 555-0100", and the request must carry the bare digits
        // "5135550100".
        assertTrue(server.requests.single { it.startsWith("POST /mobileprofile/api/v1/verification/sms/code") }.contains("5135550100"))
        return activity
    }

    @Test
    fun `get started and skip show their words, one under the other`() {
        val activity = open()
        // Heights are zero until the views are measured and laid out, so this has to come before
        // the size checks.
        activity.window.decorView.layOutOnScreen()
        val getStarted = activity.findViewById<Button>(R.id.button_get_started)
        val skip = activity.findViewById<Button>(R.id.skip_this_for_now_button)

        assertEquals(activity.getString(R.string.profile_completion_get_started), getStarted.text.toString())
        assertEquals(activity.getString(R.string.profile_completion_skip_for_now), skip.text.toString())
        assertTrue(getStarted.isShown && skip.isShown && getStarted.height > 0 && skip.height > 0)
        // A bottom edge at or above the other button's top means get started sits above skip and
        // they do not overlap.
        assertTrue(getStarted.bottom <= skip.top)
    }

    @Test
    fun `skipping for now, confirmed, goes home`() {
        val activity = open()

        activity.findViewById<View>(R.id.skip_this_for_now_button).performClick()
        ShadowLooper.idleMainLooper()
        // The cast fails if the confirmation is not an AppCompat `AlertDialog`, which is the type
        // that gives `getButton`.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // `component!!` fails on an implicit intent, so home must be started by its class.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
