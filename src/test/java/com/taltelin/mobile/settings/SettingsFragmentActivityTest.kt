/*
 * Opens SettingsFragmentActivity and AboutFragmentActivity from their own buildIntent methods
 * under Robolectric. The appearance test checks the dark radio button, then reads the saved choice
 * back through DarkModeUtil and AppCompatDelegate. The About test lays the window out so its three
 * link buttons have a size, and compares each one's text with its string resource.
 */
package com.taltelin.mobile.settings

import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings as the navigation menu opens them: the appearance a customer picks is kept and applied to the app;
 * About, under the same menu entry, names each of its links on its button.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentActivityTest {

    /**
     * AppCompatDelegate's default night mode is process-wide static state, so it is set back to
     * follow the system after each test lest dark mode carry into later ones.
     */
    @After
    fun systemAppearance() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun `picking dark keeps it and applies it`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingsFragmentActivity::class.java, SettingsFragmentActivity.buildIntent(app)).setup().get()
        // The appearance radio buttons are tagged with their night mode values, which is how the
        // dark one is found.
        val dark = activity.window.decorView.findViewWithTag<RadioButton>(AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(activity.getString(R.string.settings_appearance_dark), dark.text.toString())

        (dark.parent as RadioGroup).check(dark.id)

        val preferences = (app as HasApplicationComponent).getAppComponent().preferences()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DarkModeUtil.getPreferenceNightMode(preferences))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun `About's credits, privacy and terms buttons show their words`() {
        val app = RuntimeEnvironment.getApplication()
        val about = Robolectric.buildActivity(AboutFragmentActivity::class.java, AboutFragmentActivity.buildIntent(app)).setup().get()
        // Without layout every view has zero height, which the check below would fail.
        about.window.decorView.layOutOnScreen()

        mapOf(
            R.id.about_credits_button to R.string.about_credits,
            R.id.about_privacy_policy_button to R.string.privacy_policy,
            R.id.about_terms_and_conditions_button to R.string.taltelin_terms_and_conditions
        ).forEach { (button, words) ->
            val shown = about.findViewById<Button>(button)
            assertEquals(app.getString(words), shown.text.toString())
            assertTrue(shown.isShown && shown.height > 0)
        }
    }
}
