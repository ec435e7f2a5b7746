package com.taltelin.mobile.home.search

import android.view.View
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.storePickupPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A department's products, opened from the departments list: the search of the category at the active store. */
@RunWith(RobolectricTestRunner::class)
class CategorySearchScreenTest {

    /**
     * The map routes the search path to a status and a body, so every category search fails with
     * 500 and a body of "{}".
     */
    @get:Rule
    val server = StandInServer(mapOf(SEARCH to (500 to "{}")))

    @Test
    fun `a failed search shows its error with no loader drawn over it`() {
        selectPickupStore()
        storePickupPreferences()
        val intent = CategorySearchActivity.Args(categoryId = "01", categoryName = "Produce")
            .intent(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(CategorySearchActivity::class.java, intent).setup().get()
        val message = screen.findViewById<TextView>(R.id.search_results_empty_message)
        // The lambda reads the message's state, and the wait ends once the message is shown.
        server.awaitMain { message.isShown }

        val content = screen.findViewById<View>(R.id.content_container_wrapper)
        // An unmeasured view reports a height of 0, so without this layout the height check below
        // would fail even for a visible message.
        content.layOutOnScreen()
        // The request list is the assertion's message, so a failure prints what was actually
        // requested.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET $SEARCH") })
        assertTrue(message.isShown && message.text.isNotEmpty() && message.height > 0)
        assertFalse(screen.findViewById<View>(R.id.loading_container).isShown)
        // Empty text views are dropped first, so the comparison proves that no other visible text,
        // such as results or a loading label, sits beside the message.
        assertEquals(listOf(message.text.toString()), content.shownTexts().filter { it.isNotEmpty() })
    }

    private companion object {
        const val SEARCH = "/mobileproduct/api/v2/discovery/category/search"
    }
}
