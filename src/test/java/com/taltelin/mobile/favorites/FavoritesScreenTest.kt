/*
 * Drives the favourites screen under Robolectric. Each test arranges sign-in, the pickup store and
 * sometimes a feature toggle through the host helpers and the graph, then builds FavoritesActivity
 * with the back-navigation intent. It then checks what the screen started, shows or requested. The
 * favourites request is answered from the server rule's answers map under the FAVORITES key, and
 * the requests it recorded are counted or inspected afterwards. Tests that list favourites must
 * call fetchFavourites before opening the screen, because the fetch runs to completion first and
 * the screen then reads what it stored.
 */
package com.taltelin.mobile.favorites

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.favorites.model.ShopAllItemsPage
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.favorites.view.data.FavoritesViewModel
import com.taltelin.mobile.favorites.view.ui.FavoritesFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.host.storePickupPreferences
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread

/**
 * Favourites as the app opens them from a shopping list (buildIntentWithBackNavigation): a guest
 * is sent to sign in; a signed-in shopper sees the favourites list with the modality card in the
 * bottom sheet, whose tap opens the modality sheet. The favourites the item cache service fetches
 * for the store (the work a change of store enqueues) are listed, from the item cache or, with the
 * product Room migration on, from Room.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {

    /** The store's favourites as the product service answers them (with the family tree asked for). */
    @get:Rule
    val server = StandInServer(
        mapOf(FAVORITES to (200 to """{"items":[{"upc":"0001111041700","title":"Whole Milk","displaySize":"1 gal","fulfillmentOptions":["HOME_DELIVERY"],"familyTree":{"commodity":{"name":"MILK","code":"05"}}}]}"""))
    )

    /**
     * The application's component graph, the source of the context, the banner key and the
     * configuration client. The cast fails unless the Robolectric application implements
     * HasApplicationComponent.
     */
    private val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()

    /**
     * Each call builds a new activity through setup (create, start, resume), so a screen opened
     * after a fetch reads the stored favourites rather than an earlier instance's state.
     */
    private fun open() = Robolectric.buildActivity(
        FavoritesActivity::class.java,
        FavoritesActivity.buildIntentWithBackNavigation(graph.context(), true)
    ).setup().get()

    @Test
    fun `a guest opening favourites is asked to sign in`() {
        // No sign-in is arranged, so the activity opens as a guest.
        val favorites = open()

        // The sign-in screen is started for a result, so it is read from the shadow's
        // started-for-result queue, and the request code must be exactly 171.
        val started = shadowOf(favorites).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(171, started.requestCode)
    }

    @Test
    fun `a signed-in shopper sees the favourites list and taps the modality card for the modality sheet`() {
        selectPickupStore()
        signIn()
        val favorites = open()
        // The favourites fragment sits under the "Primary" tag. No started activity means a
        // signed-in shopper is not sent anywhere.
        assertTrue(favorites.supportFragmentManager.findFragmentByTag("Primary") is FavoritesFragment)
        assertTrue(favorites.findViewById<View>(R.id.favorites_list).isShown)
        assertEquals(null, shadowOf(favorites).nextStartedActivity)

        // The card may not exist right after setup, so the test waits for it. findViewById would
        // return null and performClick would throw.
        server.awaitMain { favorites.findViewById<View>(R.id.modality_card_view) != null }
        favorites.findViewById<View>(R.id.modality_card_view).performClick()
        // The sheet is added through the fragment manager and can land after the click returns, so
        // its tag is awaited before the type is checked.
        server.awaitMain { favorites.supportFragmentManager.findFragmentByTag("MODALITY_BOTTOM_SHEET_FRAGMENT_TAG") != null }

        assertTrue(favorites.supportFragmentManager.findFragmentByTag("MODALITY_BOTTOM_SHEET_FRAGMENT_TAG") is ModalityBottomSheetFragment)
    }

    @Test
    fun `favourites opened from a shopping list report their eSpots under the start-my-list page`() {
        selectPickupStore()
        signIn()
        val favorites = open()

        // The view model comes from the activity's ViewModelProvider, so it is the instance the
        // screen itself uses. Its scope must be StartMyList for an intent built with back
        // navigation set to true.
        assertEquals(ShopAllItemsPage.StartMyList, ViewModelProvider(favorites).get(FavoritesViewModel::class.java).scope)
    }

    /** Runs the item cache's work as a change of store enqueues it (ItemCacheRefreshAction). */
    private fun fetchFavourites(division: String = "014", store: String = "00943") {
        // The default division 014 and store 00943 are the values assertListed expects in the
        // query. The banner key comes from the app's current context.
        val intent = ItemCacheIntentService.buildGetItemsWithShoppingContextUpdateIntent(
            graph.context(), division, store, graph.taltelinContext().banner.bannerKey
        )
        // The service is only created, not started; its work is invoked directly on the next line.
        val service = Robolectric.buildService(ItemCacheIntentService::class.java, intent).create().get()
        // onHandleWork is reached by reflection whatever its visibility. It runs on its own
        // thread, and join blocks until it ends, so the request and the stored favourites exist
        // before the caller continues.
        thread { ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleWork", ClassParameter.from(Intent::class.java, intent)) }.join()
    }

    private fun assertListed() {
        // Opens a fresh screen, so it shows what the preceding fetch stored.
        val list = open().findViewById<RecyclerView>(R.id.favorites_list)
        // Rows are bound after the adapter gets data, so the test waits until some TextView in the
        // list's subtree contains the title.
        server.awaitMain { list.findText("Whole Milk") }
        assertTrue(list.findText("Whole Milk"))
        // single fails if favourites were requested more than once or not at all. Opening the
        // screen therefore must not fetch them again after the service did.
        val asked = server.requests.single { it.startsWith(FAVORITES) }
        // The request string is the failure message, so a mismatch shows the full path and query.
        assertTrue(asked, asked.contains("division=014") && asked.contains("store=00943") && asked.contains("banner=bakersplus"))
    }

    @Test
    fun `the favourites the item cache service fetches for the store are listed`() {
        signIn()
        selectPickupStore()
        fetchFavourites()
        assertListed()
    }

    @Test
    fun `with the product Room migration the fetched favourites are kept in Room and listed`() {
        signIn()
        // The toggle is enabled before the store is selected and the fetch runs, so the service
        // already sees it on.
        graph.taltelinContext().getComponent(ConfigurationClient::class.java)
            .setFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION, true)
        selectPickupStore()
        // Room's favourites are kept for the store of the modality preferences the service answers.
        storePickupPreferences()
        fetchFavourites()
        assertListed()
    }

    @Test
    fun `with no favourites the list says so once`() {
        signIn()
        selectPickupStore()
        // Only the favourites answer is replaced. JUnit builds a new test instance, and so a new
        // rule, for each test, so the change does not reach other tests.
        server.answers[FAVORITES] = 200 to """{"items":[]}"""
        fetchFavourites()
        val list = open().findViewById<RecyclerView>(R.id.favorites_list)
        // layOutOnScreen runs inside the condition on every check, so the empty-state row is
        // measured and laid out before shownTexts reads it.
        server.awaitMain { list.apply { layOutOnScreen() }.shownTexts().isNotEmpty() }

        // Exactly one entry: the message appears once, with no other row beside it.
        assertEquals(listOf("No favorites yet"), list.shownTexts())
    }

    @Test
    fun `favourites are fetched once a day per store, again after a failed or empty answer, never for a guest`() {
        selectPickupStore()
        // Counts every favourites request recorded in this test so far, whatever its query.
        fun asked() = server.requests.count { it.startsWith(FAVORITES) }
        fetchFavourites()
        // As a guest, the service makes no request at all.
        assertEquals(0, asked())

        // Signed in, each run asks until an answer brings products; then only another store asks.
        signIn()
        // Keeps the milk answer, to restore it after the failing and empty rounds.
        val products = server.answers.getValue(FAVORITES)
        server.answers[FAVORITES] = 500 to "{}"
        fetchFavourites()
        fetchFavourites()
        // A 500 answer leaves the store unfetched, so both runs ask: 2.
        assertEquals(2, asked())
        server.answers[FAVORITES] = 200 to """{"items":[]}"""
        fetchFavourites()
        fetchFavourites()
        // An empty item list also leaves it unfetched: two more requests, 4 in all.
        assertEquals(4, asked())
        server.answers[FAVORITES] = products
        fetchFavourites()
        fetchFavourites()
        // After products arrive, the second run for the same store does not ask: only 5.
        assertEquals(5, asked())
        fetchFavourites(store = "00353")
        // A different store number asks again, even on the same day: 6.
        assertEquals(6, asked())
    }

    /**
     * Depth-first search for a TextView whose text contains the string. A view that is neither a
     * TextView nor a ViewGroup gives false.
     */
    private fun View.findText(text: String): Boolean = when (this) {
        is TextView -> this.text.contains(text)
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }

    private companion object {
        /**
         * Recorded requests begin with the method and path and carry the query after them, which
         * is why the matches use startsWith and contains.
         */
        const val FAVORITES = "GET /mobileproduct/api/v3/recommended-products"
    }
}
