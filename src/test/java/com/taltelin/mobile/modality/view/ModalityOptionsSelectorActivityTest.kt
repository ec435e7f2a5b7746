/*
 * Runs the modality picker against a StandInServer that answers the options request with two
 * pickup stores. The test searches a postal code, then checks the order of the list, the request
 * body and the modality kept once a row is chosen. The choice is read back from the app's
 * UserModalityManager, reached through the application component, after the picker is finishing.
 */
package com.taltelin.mobile.modality.view

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store and modality picker: stores for a postal code, from the modality service, and the one chosen. */
@RunWith(RobolectricTestRunner::class)
class ModalityOptionsSelectorActivityTest {

    /**
     * Only the options endpoint has an answer, and the picker's search depends on it.
     */
    @get:Rule
    val server = StandInServer(mapOf("POST /mobileatlas/v1/modality/options" to (200 to OPTIONS)))

    @Test
    fun `the stores found for a postal code are listed nearest first and the one chosen becomes the active modality`() {
        val app = RuntimeEnvironment.getApplication()
        val picker = Robolectric.buildActivity(
            ModalityOptionsSelectorActivity::class.java, ModalityOptionsSelectorActivity.buildIntent(app, ModalityType.PICKUP)
        ).setup().get()

        // Setting the text alone does not search; the IME search action sends the request.
        picker.findViewById<EditText>(R.id.zip_search).apply { setText("45202") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = picker.findViewById<RecyclerView>(R.id.modality_results)
        // Waits until both results are in the adapter, then lays out the window so holders exist
        // at each position.
        server.awaitMain { results.adapter!!.itemCount == 2 }
        picker.window.decorView.layOutOnScreen()
        fun row(position: Int) = results.findViewHolderForAdapterPosition(position)!!.itemView
        // The answer lists p1 at 4.2 before p2 at 1.3, yet p2's store, Vine St, is shown first, so
        // the list is ordered by distance rather than by server order.
        assertEquals(listOf("Vine St", "Main St"), (0..1).map { row(it).findViewById<TextView>(R.id.title).text.toString() })
        // Exactly one options request may be sent, and its body must carry the searched postal
        // code.
        assertTrue(server.requests.single { it.startsWith("POST /mobileatlas/v1/modality/options") }.contains("\"postalCode\":\"45202\""))

        // Choosing the first row, p2, closes the picker, and the manager is read only after the
        // picker is finishing.
        row(0).performClick()
        server.awaitMain { picker.isFinishing }

        val modalities = (app as HasApplicationComponent).getAppComponent().taltelinContext().getComponent(UserModalityManager::class.java)
        // The active modality is p2, with store details matched to location 01400353.
        assertEquals("p2", modalities.activeModality?.id)
        assertEquals("00353", modalities.activeModality?.storeDetails?.storeNumber)
    }

    private companion object {
        /**
         * Each pickup falls back to its own location id.
         */
        fun pickup(id: String, locationId: String, distance: Double) =
            """{"id":"$id","createdDate":1,"modalityType":"PICKUP","destination":{"locationId":"$locationId"},
               "fallbackFulfillment":"$locationId","fallbackDestination":"$locationId","distance":$distance,
               "isTrustedSource":true,"isCrossBanner":false}"""

        /**
         * The location id is 014 followed by the store number, matching the pickup's locationId.
         * Both stores share the same coordinates, so the distance field is the only thing that can
         * order them.
         */
        fun store(storeNumber: String, name: String) =
            """{"locationId":"014$storeNumber","banner":"tal","brand":"TAL",
               "address":{"address":{"addressLines":["1 $name"],"cityTown":"Cincinnati","postalCode":"45202",
                                     "stateProvince":"OH","countryCode":"US"}},
               "divisionNumber":"014","storeNumber":"$storeNumber","vanityName":"$name",
               "location":{"lat":39.1,"lng":-84.5},"storeType":"store"}"""

        /** Two pickup stores near 45202, the farther one first. */
        val OPTIONS = """{"data":{"modalityOptions":{"SHIP":null,"DELIVERY":null,"IN_STORE":[],
            "PICKUP":[${pickup("p1", "01400512", 4.2)},${pickup("p2", "01400353", 1.3)}],
            "storeDetails":[${store("00512", "Main St")},${store("00353", "Vine St")}]}}}"""
    }
}
