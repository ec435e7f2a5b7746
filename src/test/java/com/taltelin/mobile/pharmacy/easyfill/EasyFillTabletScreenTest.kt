/*
 * Opens EasyFillFragmentActivity on a tablet-sized screen set by the Config qualifiers, taps the
 * button whose text is the locator string, and expects PharmacySelectorFragment shown as a dialog
 * under the tag "dialog". The test then lays out the dialog's window and requires the
 * location-services notice among its shown texts.
 */
package com.taltelin.mobile.pharmacy.easyfill

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.R
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacySelectorFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Easy fill on a tablet, with no location permission: the pharmacy is chosen in the locator
 * dialog, which tells the user that the location is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class EasyFillTabletScreenTest {

    @Test
    fun `choosing a pharmacy opens the locator dialog with the location notice`() {
        val app = RuntimeEnvironment.getApplication()
        // setup runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(EasyFillFragmentActivity::class.java, EasyFillFragmentActivity.buildIntent(app))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val content = activity.window.decorView
        content.layOutOnScreen()
        // Flattens the view tree depth first, root included.
        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // single fails if no button, or more than one, has the locator text.
        all(content).filterIsInstance<Button>().single { it.text == app.getString(R.string.pharmacy_home_menu_locator_text) }.performClick()
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        assertTrue(dialog is PharmacySelectorFragment && dialog.requireDialog().isShowing)
        val notice = app.getString(R.string.location_services_dialog_enable_text)
        // The dialog's window is laid out before its texts are read, and window!! throws if the
        // dialog has no window.
        val shown = dialog.requireDialog().window!!.decorView.apply { layOutOnScreen() }.shownTexts()
        // The first argument puts the shown texts in the failure message.
        assertTrue(shown.toString(), notice in shown)
    }
}
