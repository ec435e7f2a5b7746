/*
 * Opens the weekly ad, item details and shopping list activities against the rule's server. Its
 * preset answers are one ad with id 7 and that ad's one offer "Bread" priced 2/$5. Most tests call
 * selectPickupStore first, then use server.awaitMain until the screen, laid out again with
 * layOutOnScreen, shows the expected texts or the server has the expected requests. Two tests
 * share openAdAfterLists, which signs a shopper in, opens and closes the shopping lists, then
 * opens the weekly ad until its add-to-list button shows. Others cover lifecycle paths: repeated
 * pause and resume, saved state followed by back, and a result from the store finder.
 */
package com.taltelin.mobile.weeklyads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdCircularsFragment
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.host.storePickupPreferences
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The weekly ads as the app opens them, for the active store: the store's weekly ad and its
 * offers come from the weekly ad service, each offer with its price, and an offer opens its
 * details, with its price.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdCircularsActivityTest {

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so the price reads 2/$5. The offer
     * and the ad both carry division 014 and store 00943.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileweeklyad/api/v1/weeklyads/7/items" to (200 to """[{"id":71,"categoryId":1,"categoryName":"Bakery",
                "description":"Any loaf","startDate":"2026-12-09T00:00:00Z","endDate":"2099-12-31T00:00:00Z","title":"Bread",
                "priceString":"2/${'$'}5","upcs":["0001"],"canBeAddedToList":true,"divisionNumber":"014","storeNumber":"00943","circularId":7}]"""),
            "GET /mobileweeklyad/api/v1/weeklyads" to (200 to """[{"id":7,"flyerId":70,"title":"This Week's Deals",
                "startDate":"2026-12-09T00:00:00Z","endDate":"2099-12-31T00:00:00Z","divisionNumber":"014","storeNumber":"00943"}]""")
        )
    )

    @Test
    fun `the store's weekly ad is shown with its offers' prices and an offer opens its details`() {
        selectPickupStore()
        val intent = WeeklyAdCircularsActivity.build(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.weekly_ad_recycler)
        var offer: View? = null
        // Each check measures and lays the recycler out at 1080 by 6000 so rows below the ad's
        // header get bound. It then looks for the bound row titled "Bread".
        server.awaitMain {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 6000)
            // Only bound children are searched. offer stays null, and the wait goes on, until that
            // row exists.
            offer = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.weekly_ad_item_title)?.text == "Bread" }
            offer != null
        }
        assertEquals("This Week's Deals", activity.findViewById<TextView>(R.id.weekly_ad_title).text.toString())
        // The ad's page shows in its carousel, above its title.
        val carousel = activity.findViewById<View>(R.id.weekly_ads_carousel)
        // The title's grandparent is taken as its row, so a change in the layout's nesting changes
        // what is compared.
        val titleRow = activity.findViewById<View>(R.id.weekly_ad_title).parent.parent as View
        // The carousel must have a height, and its container must end at or above the title row's
        // top.
        assertTrue(carousel.height > 0 && (carousel.parent as View).bottom <= titleRow.top)
        assertTrue(offer!!.shownTexts().toString(), "2/${'$'}5" in offer!!.shownTexts())
        // The whole request line must match, query included, with division before store.
        assertTrue(server.requests.toString(), "GET /mobileweeklyad/api/v1/weeklyads?division=014&store=00943" in server.requests)

        offer!!.findViewById<View>(R.id.weekly_ad_item_container).performClick()
        // Runs the work posted by the click so findFragmentById sees the details fragment.
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.weekly_ad_container)
        assertTrue(shown.toString(), shown is WeeklyAdItemDetailsFragment)
        // A lambda, so each call lays out and reads the details view anew.
        val details = { shown!!.requireView().run { layOutOnScreen(); shownTexts() } }
        server.awaitMain { "Bread" in details() }
        assertTrue(details().toString(), "2/${'$'}5" in details())
    }

    @Test
    fun `the weekly ad shown again and again keeps one watch on its offers`() {
        selectPickupStore()
        val intent = WeeklyAdCircularsActivity.build(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).setup()
        val ads = { screen.get().supportFragmentManager.findFragmentById(R.id.weekly_ad_container) }
        // Waits until the ads fragment is resumed, so it is already watching its offers before the
        // cycles start.
        server.awaitMain { ads()?.isResumed == true }
        // Two pause and resume cycles. If each resume added an observer, the count would be 3
        // instead of 1.
        repeat(2) { screen.pause().resume() }
        val offers = ViewModelProvider(ads()!!).get(WeeklyAdCircularsViewModel::class.java).filteredWeeklyAdItemsLiveData
        // mObservers is the private LiveData map of its observers. It is read by reflection
        // because LiveData's public API exposes only whether observers exist, not how many.
        val watchers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(offers)

        assertEquals(1, (watchers as SafeIterableMap<*, *>).size())
    }

    @Test
    fun `the weekly ads of the store chosen in the store finder are loaded on return`() {
        // The returned store is kept so a copy with another location id can be made later.
        val store = selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, WeeklyAdCircularsActivity.build(app)).setup().get()
        // Waits for the first ad list request, so the request checked later is one sent after the
        // result.
        server.awaitMain { server.requests.any { it.startsWith("GET /mobileweeklyad/api/v1/weeklyads?") } }

        // The store row starts the store finder for a result. Only the started intent is checked;
        // the finder itself never runs.
        activity.findViewById<View>(R.id.weekly_ad_store_row).performClick()
        val finder = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StoreFinderActivity::class.java.name, finder.intent.component!!.className)
        val modalities = (app as HasApplicationComponent).getAppComponent().taltelinContext().getComponent(UserModalityManager::class.java)
        // The test sets the active modality itself, with location id 01400353. runBlocking returns
        // only once the change is made, before the result arrives.
        runBlocking { modalities.setActiveModality(store.copy(destination = store.destination.copy(locationId = "01400353")), syncWithService = false) }
        // Delivers RESULT_OK for the finder's intent. The ads must then be requested for division
        // 014 and store 00353.
        shadowOf(activity).receiveResult(finder.intent, Activity.RESULT_OK, null)
        val asked = "GET /mobileweeklyad/api/v1/weeklyads?division=014&store=00353"
        server.awaitMain { asked in server.requests }

        assertTrue(server.requests.toString(), asked in server.requests)
    }

    @Test
    fun `the weekly ad under an offer's details is there again after the app was in the background`() {
        selectPickupStore()
        val screen = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, WeeklyAdCircularsActivity.build(RuntimeEnvironment.getApplication())).setup()
        val shown = { screen.get().supportFragmentManager.findFragmentById(R.id.weekly_ad_container) }
        server.awaitMain { shown()?.isResumed == true }
        // Covers the ads with a blank fragment on the back stack, under the name
        // WEEKLY_AD_CIRCULARS.
        screen.get().supportFragmentManager.beginTransaction()
            .replace(R.id.weekly_ad_container, Fragment()).addToBackStack(WeeklyAdCircularsFragment.WEEKLY_AD_CIRCULARS).commit()
        ShadowLooper.idleMainLooper()

        // A full trip to the background, with the state saved between stop and start.
        screen.pause().stop().saveInstanceState(Bundle()).start().resume()
        // Back pops the blank fragment, and the container must show the ads fragment again.
        screen.get().onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(shown().toString(), shown() is WeeklyAdCircularsFragment)
    }

    /**
     * Opens and closes the shopping lists of a signed-in shopper, whose list "Groceries" is at the
     * service, then the weekly ad until its offer's add-to-list button shows; the button.
     */
    private fun openAdAfterLists(): () -> View? {
        selectPickupStore()
        storePickupPreferences()
        signIn()
        // The list answer is set before the lists open, so the first load finds "Groceries".
        server.answers["GET /mobileshoppinglist/api/v1/shoppinglists"] =
            200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":0,"versionKey":"v1"}]}}"""
        val app = RuntimeEnvironment.getApplication()
        val firstLists = openLists()
        // startsWith allows more text after the list's name in the same view.
        server.awaitMain { listed(firstLists.get()).any { it.startsWith("Groceries") } }
        // The lists activity is destroyed, so the offer is later added while no list screen is
        // open.
        firstLists.pause().stop().destroy()
        val ads = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, WeeklyAdCircularsActivity.build(app)).setup().get()
        // Searches every view of the laid-out window for a shown add-to-list button. As a lambda,
        // it returns the current button on each call, or null.
        val addIcon = { ads.window.decorView.apply { layOutOnScreen() }.all().firstOrNull { it.id == R.id.weekly_ad_add_to_list && it.isShown } }
        server.awaitMain { addIcon() != null }
        return addIcon
    }

    /**
     * setup runs the activity through create, start and resume, so the lists load as on screen.
     */
    private fun openLists() = Robolectric.buildActivity(
        ShoppingListTabsActivity::class.java, ShoppingListTabsActivity.buildIntent(RuntimeEnvironment.getApplication(), true, false)
    ).setup()

    private fun listed(lists: ShoppingListTabsActivity) = lists.window.decorView.apply { layOutOnScreen() }.shownTexts()

    @Test
    fun `an offer added while the shopping lists are closed is listed and sent with its name, ad and dates`() {
        val addIcon = openAdAfterLists()

        addIcon()!!.performClick()
        // The offer is stored off the main thread; the list opened again shows it.
        server.awaitMain(3) { false }
        val lists = openLists().get()
        server.awaitMain { "Bread" in listed(lists) }
        // The list fragment sits in a child fragment manager of one of the activity's fragments.
        // After onRefresh the test waits for the PUT of the list's items.
        lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single().onRefresh()
        // The first PUT of items to list L-1, read again on each call.
        val sent = { server.requests.firstOrNull { it.startsWith("PUT /mobileshoppinglist/api/v1/shoppinglists/L-1/items") }.orEmpty() }
        server.awaitMain { sent().isNotEmpty() }

        assertTrue(listed(lists).toString(), "Bread" in listed(lists))
        // The body must name the offer, give the ad id 7 as its circular, and not contain 1970.
        assertTrue(sent(), sent().contains(""""name":"Bread"""") && sent().contains(""""circular":"7"""") && !sent().contains("1970"))
    }

    @Test
    fun `an offer with a UPC added twice from the ad is one row of 2 on the list`() {
        val addIcon = openAdAfterLists()
        // Each call taps add, opens the lists and waits until the given quantity comes right
        // before "In List" in the shown texts. windowed(2) yields each adjacent pair, so the pair
        // must be next to each other in that order.
        val listedAfterAdd = { quantity: String ->
            addIcon()!!.performClick()
            val lists = openLists().get()
            server.awaitMain { listOf(quantity, "In List") in listed(lists).windowed(2) }
            listed(lists)
        }

        listedAfterAdd("1")
        val shown = listedAfterAdd("2")
        // After the second add the quantity is 2, and "Bread" shows once, so both adds went to one
        // row.
        assertTrue(shown.toString(), listOf("2", "In List") in shown.windowed(2) && shown.count { it == "Bread" } == 1)
    }

    @Test
    fun `a weekly ad link whose id is not a number opens the store's weekly ad`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        // The link's circular id is "deals", which is not a number. The test expects the store's
        // ad anyway.
        val intent = WeeklyAdCircularsActivity.buildCircularIdDeepLinkIntent(
            app, "", mapOf(WeeklyAdCircularsActivity.PARAM_CIRCULAR_ID to "deals"), Intent()
        )
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).setup().get()
        // The title is in a row of the ad's list, which shows once the screen is laid out.
        val shown = { activity.window.decorView.apply { layOutOnScreen() }.shownTexts() }
        server.awaitMain { "This Week's Deals" in shown() }

        assertTrue(shown().toString(), "This Week's Deals" in shown())
    }

    @Test
    fun `an offer's link opens the item details screen with the offer`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        // The link's ad id 7 and item id 71 match the preset ad and offer.
        val intent = WeeklyAdItemDetailsActivity.buildCircularItemDeepLink(
            app, "", mapOf("paramWeeklyAdId" to "7", "paramItemId" to "71"), Intent()
        )
        val activity = Robolectric.buildActivity(WeeklyAdItemDetailsActivity::class.java, intent).setup().get()
        server.awaitMain { "Bread" in activity.window.decorView.apply { layOutOnScreen() }.shownTexts() }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_container) is WeeklyAdItemDetailsFragment)
        assertTrue(activity.window.decorView.shownTexts().toString(), "Bread" in activity.window.decorView.shownTexts())
    }
}
