package com.taltelin.mobile.search

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.inputmethod.EditorInfo
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.components.search.ProductSearchBarView
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Product search, opened from the home screen's search bar: a term typed and sent from the keyboard. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchScreenTest {

    @get:Rule
    val server = StandInServer(mapOf(SEARCH to (200 to """{"data":{"products":[]}}""")))

    private fun search(term: String): BaseSearchActivity {
        selectPickupStore()
        // The modality preferences as the service answers a change of store (the app keeps them
        // for the location-aware requests, searches among them).
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        val modalities = graph.taltelinContext().getComponent(UserModalityManager::class.java)
        val parser = UserModalityManager::class.java.getDeclaredField("modalityPrefsParser")
            .apply { isAccessible = true }.get(modalities) as ModalityPrefsParser
        parser.setModalityPrefsObject(JsonParser.parseString(PREFERENCES).asJsonObject)

        val intent = BaseSearchActivity.Args().intent(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(BaseSearchActivity::class.java, intent).setup().get()
        val bar = screen.findViewById<ProductSearchBarView>(R.id.searchView)
        bar.setText(term)
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return screen
    }

    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun searches() = server.requests.filter { it.startsWith("GET $SEARCH") }

    @Test
    fun `a term sent from the keyboard is searched for at the active store`() {
        online()
        search("milk")
        server.awaitMain { searches().isNotEmpty() }

        val sent = searches().single()
        assertTrue(sent, sent.contains("query=milk"))
        assertTrue(sent, sent.contains("014") && sent.contains("00943"))
    }

    @Test
    fun `offline the search says so and asks nothing`() {
        val screen = search("milk")
        server.awaitMain { false }

        assertEquals(screen.getString(R.string.trouble_connecting), ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(emptyList<String>(), searches())
    }

    private companion object {
        const val SEARCH = "/mobileproduct/api/v3/discovery/search"
        const val PREFERENCES = """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
            "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}"""
    }
}
