/*
 * Screen tests for InStoreMapActivity, run with StandInServer as a rule so every service call the
 * screen makes gets a local 404. Each test calls selectPickupStore before building the activity.
 * It then drives the screen's views and uses awaitMain to pump the main looper until the
 * asynchronous result it waits for shows up.
 */
package com.taltelin.mobile.instore.map.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.components.search.ProductSearchBarView
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The in-store map: it opens on its quick options in a half-height sheet; a product searched on it is kept among the previous searches offered next
 * time. (The results themselves wait for the Google map to be ready, which needs Play services.)
 */
@FlowPreview
@ExperimentalCoroutinesApi
@RunWith(RobolectricTestRunner::class)
class InStoreMapScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `a search on the map is kept as a previous search`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        // MapArgs builds the launch intent; setup() takes the activity through create, start and
        // resume before the views are looked up.
        val activity = Robolectric.buildActivity(
            InStoreMapActivity::class.java, InStoreMapActivity.MapArgs(fromSearch = true).intent(app)
        ).setup().get()
        val bar = activity.findViewById<ProductSearchBarView>(R.id.searchView)
        // The query starts with a space, and the history is expected to hold "milk" without it.
        bar.setText(" milk")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Reads the same preferences the screen writes to, taken from the application's component.
        val history = ProductSearchHistoryRepository((app as HasApplicationComponent).getAppComponent().preferences())
        // The search is saved asynchronously, so the test waits up to 10 seconds for the history
        // to fill.
        server.awaitMain { history.allPreviousSearches.isNotEmpty() }
        assertEquals(listOf("milk"), history.allPreviousSearches)
    }

    @Test
    fun `the map opens on its quick options in a half-height sheet with no previous searches`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(InStoreMapActivity::class.java, InStoreMapActivity.MapArgs().intent(app))
            .setup().get()
        val options = activity.findViewById<RecyclerView>(R.id.quick_options_recycler_view)
        // Waits until position 1 has a view holder, i.e. at least two quick options are bound.
        server.awaitMain { options.findViewHolderForAdapterPosition(1) != null }
        activity.window.decorView.layOutOnScreen()

        val sheet = activity.findViewById<View>(R.id.bottomSheetContainer)
        // The sheet's height divided by the main layout's must be 0.5 within 0.01; for example,
        // 960 of 1920 pixels passes.
        assertEquals(0.5f, sheet.height.toFloat() / activity.findViewById<View>(R.id.in_store_main_layout).height, 0.01f)
        assertTrue(options.isShown)
        assertFalse(activity.findViewById<View>(R.id.search_history_view).isShown)
    }
}
