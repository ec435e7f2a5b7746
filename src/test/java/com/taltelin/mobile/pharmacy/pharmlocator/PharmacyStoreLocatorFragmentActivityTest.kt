/*
 * Follows a guest from easy fill into the pharmacy locator and back. openFromPharmacyMenu opens
 * easy fill from the menu. Tapping the locator button starts PharmacyStoreLocatorFragmentActivity,
 * which this test builds from the same intent. A search for 45202 against the STORE_NEAR_45202
 * answers fills the store list, and tapping the first store sets the locator's result. That result
 * is then handed back to easy fill, which must show the store's name and address.
 */
package com.taltelin.mobile.pharmacy.pharmlocator

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.components.StoreLocatorLayout
import com.taltelin.mobile.host.STORE_NEAR_45202
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuItem
import com.taltelin.mobile.pharmacy.openFromPharmacyMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Easy fill's pharmacy choice opens the pharmacy locator; the pharmacy found there is shown as the locator lists it. */
@RunWith(RobolectricTestRunner::class)
class PharmacyStoreLocatorFragmentActivityTest {

    @get:Rule
    val server = StandInServer(STORE_NEAR_45202)

    @Test
    fun `a guest's easy fill opens the pharmacy locator and shows the pharmacy chosen there`() {
        val easyFill = openFromPharmacyMenu(server, PharmacyMenuItem.GuestRefills) as EasyFillFragmentActivity
        val choose = easyFill.getString(R.string.pharmacy_home_menu_locator_text)
        // Collects Buttons depth first, descending only into views that are ViewGroups.
        fun ViewGroup.buttons(): List<Button> = (0 until childCount).map { getChildAt(it) }
            .flatMap { child -> (child as? Button)?.let { listOf(it) } ?: (child as? ViewGroup)?.buttons().orEmpty() }
        // first throws if no button carries the locator text.
        easyFill.findViewById<ViewGroup>(R.id.content_container).buttons().first { it.text.toString() == choose }.performClick()

        val intent = shadowOf(easyFill).nextStartedActivity
        assertEquals(PharmacyStoreLocatorFragmentActivity::class.java.name, intent.component!!.className)
        // Built from the intent easy fill started, so its extras reach the locator.
        val locator = Robolectric.buildActivity(PharmacyStoreLocatorFragmentActivity::class.java, intent).setup().get()
        val content = locator.findViewById<ViewGroup>(R.id.content_container)
        // The locator layout must be a direct child of the content container.
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is StoreLocatorLayout })

        // single requires exactly one text field, and the search action starts the search as the
        // keyboard's search key would.
        content.all().filterIsInstance<EditText>().single().apply { setText("45202") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val stores = content.all().filterIsInstance<RecyclerView>().single()
        // The list is laid out on each poll, since its rows exist only after a layout.
        server.awaitMain { stores.apply { layOutOnScreen() }.childCount > 0 }
        stores.getChildAt(0).performClick()
        // Delivers the locator's result code and data to easy fill for the intent that started it.
        shadowOf(easyFill).receiveResult(intent, shadowOf(locator).resultCode, shadowOf(locator).resultIntent)
        val shown = easyFill.window.decorView.apply { layOutOnScreen() }.shownTexts()
        // The name, street and city appear as one three-line text.
        assertTrue(shown.toString(), "Main Street\n1 Main St\nCincinnati, OH" in shown)
    }
}
