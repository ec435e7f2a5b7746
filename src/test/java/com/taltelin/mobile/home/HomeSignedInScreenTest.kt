/*
 * Drives HomeActivity for a signed-in shopper with a preferred store and a pickup store, answering
 * the eSpot, favourites, sale item, weekly ad and coupon endpoints from the server rule.
 * RecordedWork is installed as a shadow, and work home enqueues is captured in
 * RecordedWork.intents. openHomeAndFetch then runs those intents' services by hand before the
 * carousels are read. Activities started over home are drained from the shadow's queue: first to
 * discard what the first start opens, then to find what a tap opened. tapThrough walks one
 * carousel tab: it waits for the item, taps it, checks the detail activity and its extras, then
 * taps see all.
 */
package com.taltelin.mobile.home

import android.app.Service
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment
import com.taltelin.mobile.home.carousels.WaysToSaveFragment
import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.views.HomeScreenFragment
import com.taltelin.mobile.host.RecordedWork
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread

/**
 * The home screen as the loading screen opens it for a signed-in shopper. The banner the eSpot
 * service places on home for the shopper's store is shown, and tapping it opens its link. The
 * product carousels list what home's enqueued work and the carousels fetch (favourites, sale items,
 * coupons, the weekly ad); an item opens its details and "see all" the carousel's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordedWork::class])
class HomeSignedInScreenTest {

    /**
     * One answer per endpoint, keyed by method and path. The weekly ad items path for ad 7 has its
     * own key beside the ad list. The UPCs, titles and coupon id c1 are the values tapThrough
     * looks for.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileproduct/api/v2/espot" to (200 to """{"espots":[{"id":"e1","name":"Fresh deals",
                "url":"https://www.example.test/deals","imageUrl":"https://img.example.test/e1.png","type":"BANNER"}]}"""),
            "GET /mobileproduct/api/v3/recommended-products" to (200 to """{"items":[{"upc":"0001111041700","title":"Whole Milk","displaySize":"1 gal","fulfillmentOptions":["HOME_DELIVERY"],"familyTree":{"commodity":{"name":"MILK","code":"05"}}}]}"""),
            "GET /mobileproduct/api/v3/yellowtags" to (200 to """{"items":[{"upc":"0001111041701","title":"Sale Bread","fulfillmentOptions":["HOME_DELIVERY"],"familyTree":{"commodity":{"name":"Bread","code":"002"}}}]}"""),
            "GET /mobileweeklyad/api/v1/weeklyads/7/items" to (200 to """[{"id":71,"categoryId":1,"categoryName":"Bakery",
                "description":"Any loaf","startDate":"2026-12-09T00:00:00Z","endDate":"2099-12-31T00:00:00Z","title":"Ad Bread",
                "priceString":"2/${'$'}5","upcs":["0001"],"canBeAddedToList":true,"divisionNumber":"014","storeNumber":"00943","circularId":7}]"""),
            "GET /mobileweeklyad/api/v1/weeklyads" to (200 to """[{"id":7,"flyerId":70,"title":"This Week's Deals",
                "startDate":"2026-12-09T00:00:00Z","endDate":"2099-12-31T00:00:00Z","divisionNumber":"014","storeNumber":"00943"}]"""),
            "GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[{"id":"c1","title":"Save on bread","description":"Any loaf","brandName":"Baker",
                "categories":["Bakery"],"addedToCard":false,"type":"STANDARD","taltelinId":"k1","value":1.0,"savings":1.0,
                "masterbrandTitle":"${'$'}1.00 off","couponExpirationDate":"2099-12-31T00:00:00Z"}],"filterGroups":[]}""")
        )
    )

    private fun openHome(): HomeActivity {
        // Store 014/00943 is preferred, a pickup store is selected, and the shopper signs in, all
        // before the activity is built, so home starts signed in. The eSpot request must then name
        // that store.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00943")))
        selectPickupStore()
        signIn()
        val intent = HomeActivity.markFromLoadingActivity(HomeActivity.buildHomeActivityIntent(graph.context()))
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * Lists every fragment, each followed by its child fragments, so nested carousel and banner
     * fragments can be found from the activity's manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun `a signed-in shopper sees the home page and its search bar opens product search`() {
        val home = openHome()
        assertTrue(home.supportFragmentManager.findFragmentByTag("Primary") is HomeScreenFragment)

        val started = mutableListOf<String>()
        // Drains the shadow's started-activity queue until it returns null, appending each class
        // name. Each read consumes what it reads.
        fun collect() = generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it.component!!.className }
        collect() // what the first start opens over home (its onboarding)
        home.findViewById<View>(R.id.search_container).performClick()
        // collect runs inside the condition, so activities started while waiting are gathered too.
        server.awaitMain { collect(); started.contains(BaseSearchActivity::class.java.name) }

        // The list is the failure message, so a miss shows everything that was started.
        assertTrue(started.toString(), started.contains(BaseSearchActivity::class.java.name))
    }

    @Test
    fun `the store's banner is shown on home and opens its link`() {
        val home = openHome()
        // A lambda, so each call finds the banner fragment and its root afresh, since the fragment
        // can be added after setup.
        val banner = {
            home.supportFragmentManager.all().filterIsInstance<ESpotHomeBannerFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.home_banner_espot_root)
        }
        server.awaitMain { banner()?.visibility == View.VISIBLE }

        // The eSpot request must carry store 00943 and the HOME filter target, in any order in the
        // query.
        assertTrue(server.requests.any {
            it.startsWith("GET /mobileproduct/api/v2/espot?") && it.contains("store=00943") && it.contains("filterTarget=HOME")
        })
        assertEquals(View.VISIBLE, banner()?.visibility)
        // The image's content description is the eSpot's name from the answer.
        assertEquals("Fresh deals", banner()!!.findViewById<View>(R.id.home_banner_espot_image).contentDescription)
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the first start opens over home
        banner()!!.performClick()
        // The tap must start a VIEW intent whose data is the eSpot's url; other starts in the list
        // are allowed.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.example.test/deals" })
    }

    /** Home as the app opens it with sale items on, and the work it enqueued run as its job runs it. */
    private fun openHomeAndFetch(): HomeActivity {
        // The list is held by RecordedWork rather than the test, so it is cleared first to drop
        // intents left from earlier tests.
        RecordedWork.intents.clear()
        // Turns on the YellowTag bootstrap feature before home opens.
        graph().taltelinContext().getComponent(ConfigurationClient::class.java)
            .updateBootstrapFeatures(listOf(BootstrapFeatureWrapper("YellowTag", true)))
        // Saves modality preferences naming one pickup modality as both active and primary, before
        // home opens.
        ModalityPrefsParser(graph().preferences()).setModalityPrefsObject(JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
                "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}""").asJsonObject)
        val home = openHome()
        // Iterates over a copy, so intents enqueued while this work runs are not picked up and the
        // list is not changed during the loop.
        for (intent in RecordedWork.intents.toList()) {
            // The intent's component names its service class. The class is loaded by name, and
            // Class.forName throws if it cannot be found.
            val service = Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent).create().get()
            // Called by reflection on its own thread and joined, so each job's requests and
            // storage finish before the next job and before the carousels are read.
            thread { ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleWork", ClassParameter.from(Intent::class.java, intent)) }.join()
        }
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the first start opens over home
        return home
    }

    /**
     * In [carousel]'s page [tab], waits for [title] in [list] and taps it (its [card]): that opens
     * [detail] for [id]; then its "see all" opens [all].
     */
    private fun HomeActivity.tapThrough(carousel: Class<out Fragment>, tab: Int, list: Int, title: String, card: Int = View.NO_ID,
                                        detail: Class<*>, id: String, all: Class<*>) {
        // Exactly one fragment of the carousel's type may exist across the whole fragment tree.
        val root = supportFragmentManager.all().single { carousel.isInstance(it) }.requireView()
        root.findViewById<TabLayout>(R.id.carousel_tabs).getTabAt(tab)!!.view.performClick()
        // Looks only at the list's current children, the rows bound so far, for one whose subtree
        // contains the title. A missing list gives null.
        val item = { root.findViewById<RecyclerView>(list)?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.hasText(title) } }
        server.awaitMain { item() != null }
        assertTrue("$title not listed", item() != null)
        (item()!!.findViewById(card) ?: item()!!).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes what it returns, so the first non-null intent is kept in
        // opened as it is read.
        server.awaitMain { shadowOf(this).nextStartedActivity?.also { opened = it } != null }
        assertEquals(detail.name, opened?.component?.className)
        // Passes if any extra's string form contains the id, whichever key carries it. The extras
        // are the failure message.
        assertTrue(opened!!.extras.toString(), opened!!.extras!!.keySet().any { opened!!.extras!!.get(it).toString().contains(id) })
        root.findViewById<View>(R.id.carousel_action_button).performClick()
        // See all must start the carousel's full screen as the very next activity. It is read
        // without waiting, so that start must already have happened when the click returns.
        assertEquals(all.name, shadowOf(this).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the favourites and sale items carousels list what home fetched and open the product and all items`() {
        val home = openHomeAndFetch()
        // Tab 0 of this carousel is favourites and tab 1 is sale items. Each opens product details
        // with its UPC in the extras.
        home.tapThrough(DiscoverOurProductsFragment::class.java, 0, R.id.favorites_recycler_view, "Whole Milk",
            detail = ProductDetailFragmentActivity::class.java, id = "0001111041700", all = FavoritesActivity::class.java)
        home.tapThrough(DiscoverOurProductsFragment::class.java, 1, R.id.sale_items_recycler_view, "Sale Bread",
            detail = ProductDetailFragmentActivity::class.java, id = "0001111041701", all = YellowTagItemsActivity::class.java)
    }

    @Test
    fun `the coupon and weekly ad carousels list the store's offers and open the offer and all offers`() {
        val home = openHomeAndFetch()
        // The coupon is tapped on its card view, and both its detail and see-all screens are
        // CouponActivity. The weekly ad item is found in the extras by its title.
        home.tapThrough(WaysToSaveFragment::class.java, 0, R.id.coupons_carousel_recycler_view, "Save on bread",
            R.id.sc_carousel_item_card_view, CouponActivity::class.java, "c1", CouponActivity::class.java)
        home.tapThrough(WaysToSaveFragment::class.java, 1, R.id.weekly_ads_recycler_view, "Ad Bread",
            detail = WeeklyAdItemDetailsActivity::class.java, id = "Ad Bread", all = WeeklyAdCircularsActivity::class.java)
    }

    /**
     * The same graph lookup openHome does, used by openHomeAndFetch.
     */
    private fun graph() = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()

    /**
     * Depth-first text search for tapThrough's row lookup. && binds tighter than ||, so each
     * branch is a type check paired with its test.
     */
    private fun View.hasText(text: String): Boolean = this is TextView && this.text.contains(text) ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
