package com.taltelin.mobile.storefinder.view

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.design.components.input.KdsSearchInput
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store finder: a searched place lists the stores near it; choosing one shows it and its directions. */
@RunWith(RobolectricTestRunner::class)
class StoreFinderScreenTest {

    /**
     * Each key pairs a method and path with a status and a body. The store's coordinates
     * (39.93,-83.8) differ from the place's (39.92,-83.81), so the directions test can tell which
     * pair the geo link used.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET $API/location/findSimilar" to
                (200 to """{"addresses":[{"name":"Springfield, OH","latitude":"39.92","longitude":"-83.81"}]}"""),
            "GET $API/store/searchNearLocation" to (200 to """{"stores":[{"divisionNumber":"014","storeNumber":"00512",
                "vanityName":"Main St","phone":"5135550100","latitude":39.93,"longitude":-83.8,"storeType":"STORE",
                "address":{"streetAddress":"1 Main St","city":"Springfield","state":"OH","postalCode":"45502"}}]}""")
        )
    )

    /** Searches "Springfield": the screen and its list of the stores found. */
    private fun search(): Pair<StoreFinderActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the screen to resumed before the query is typed, so the search input and
        // the bottom sheet already exist.
        val activity = Robolectric.buildActivity(
            StoreFinderActivity::class.java, StoreFinderActivity.getIntentForStoreOnly(app)
        ).setup().get()
        // Passing true submits the query instead of only filling the field, and the requests
        // checked in chooseStore follow from that submit.
        activity.findViewById<KdsSearchInput>(R.id.store_finder_search).setQuery("Springfield", true)

        // The list is taken as the second child of the bottom sheet fragment's view, so changing
        // that layout's child order breaks this lookup.
        val listView = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_content)!!.requireView()
        val list = (listView as ViewGroup).getChildAt(1) as RecyclerView
        // A row at position 0 exists only after the place lookup and the store search have been
        // answered and the list has been bound.
        server.awaitMain { list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    /** Searches "Springfield" and chooses the first store listed: the screen and the store's details. */
    private fun chooseStore(): Pair<StoreFinderActivity, StoreDetailsFragment> {
        val (activity, list) = search()
        // The place lookup comes first. The store search then carries the place's coordinates in
        // its path, and its query parameters are not checked.
        assertEquals("GET $API/location/findSimilar?freeFormAddress=Springfield", server.requests[0])
        assertTrue(server.requests[1], server.requests[1].startsWith("GET $API/store/searchNearLocation/39.92,-83.81/?"))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Main St", row.findViewById<TextView>(R.id.store_list_tv_pickup_loc_name).text.toString())

        // Clicking the row adds the details fragment under the tag details, and the wait ends once
        // that fragment has a view.
        row.performClick()
        server.awaitMain { activity.supportFragmentManager.findFragmentByTag("details")?.view != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("details") as StoreDetailsFragment
    }

    /** The texts of the store details' rows, in order. */
    private fun texts(details: StoreDetailsFragment): List<String> =
        (details.requireView() as ViewGroup).let { v -> (0 until v.childCount).map { (v.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun `a search lists the stores near the place and choosing one shows the way to it`() {
        val (activity, details) = chooseStore()
        // Rows are found by their text, not by their position, so inserting rows does not break
        // the lookups below.
        val texts = texts(details)
        assertEquals("Main St", texts[0])
        (details.requireView() as ViewGroup).getChildAt(texts.indexOf(activity.getString(R.string.route_directions))).performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The geo link has to begin with the store's own coordinates, not the searched place's.
        assertTrue(directions.data.toString(), directions.data.toString().startsWith("geo:39.93,-83.8?"))
    }

    @Test
    fun `the sheet opens with the stores found showing below the map`() {
        val (activity, list) = search()
        // Lays the window out so the row has a real position and height to compare.
        activity.window.decorView.layOutOnScreen()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val at = IntArray(2).also { row.getLocationInWindow(it) }

        // The row's top in the window (at[1]) plus its height must fit within the decor view, so
        // the first store found is visible on screen.
        assertTrue(at[1] + row.height <= activity.window.decorView.height)
    }

    @Test
    fun `calling the store dials it and the call reaches analytics`() {
        val (activity, details) = chooseStore()
        (details.requireView() as ViewGroup).getChildAt(texts(details).indexOf(activity.getString(R.string.store_finder_details_call))).performClick()
        // The dial intent carries the phone number from the server's answer as a tel URI.
        assertEquals("tel:5135550100", shadowOf(activity).nextStartedActivity.data.toString())

        // The call's scenario, recorded through Telemetry, is queued by analytics to be sent.
        val events = AnalyticsDatabase(activity).openHelper.readableDatabase
        // Reads every queued event's JSON from the analytics table and keeps only the events that
        // mention click-to-call.
        fun queued() = events.query("SELECT eventJson FROM analytics_events").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }.filter { "click-to-call" in it }
        // The event is not written at once, so the test polls until one is queued.
        server.awaitMain { queued().isNotEmpty() }
        // single() fails if there is more than one match, so one click must queue exactly one
        // event, and that event must carry the dialed number.
        assertTrue(queued().single().contains("5135550100"))
    }

    private companion object {
        /**
         * The path prefix shared by both stubbed routes and the request checks.
         */
        const val API = "/mobilestorelocator/api/bakersplus"
    }
}
