/*
 * Robolectric screen tests drive ShoppingListTabsActivity against StandInServer. The server
 * answers each request from the answers map, keyed by method and path, and records each request as
 * a string of method, path and body in requests. Helpers select a pickup store, sign in, build the
 * activity and then poll with server.awaitMain until the expected text appears in the view tree.
 * Tests then click views or call onRefresh on the list fragment, and they check recorded requests,
 * stored rows read through the DAOs or what the screen shows. settle runs after every test and
 * waits until no request has arrived for half a second.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.components.search.ProductSearchBarView
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.host.storePickupPreferences
import com.taltelin.mobile.search.component.SearchContainerView
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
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

/** The shopping lists, opened from the menu by a signed-in shopper who has none yet; a new list is added beside it. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenTest {

    /**
     * By default only list creation has an answer. Tests that need an existing list set LISTS in
     * answers before they open the screen.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(CREATE to (200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"My Shopping List","itemCount":0}}}"""))
    )

    /** Lets the app's calls that a test started end (the server hears none for half a second) before the next test. */
    @After
    fun settle() {
        // heard starts at -1, so the first check can never match a size and at least one
        // half-second pause always happens. Each check compares the current count with the one
        // from the previous check. For example, counts of 3, 5 and 5 make the third check true.
        var heard = -1
        server.awaitMain { (heard == server.requests.size).also { heard = server.requests.size; Thread.sleep(500) } }
    }

    /**
     * Collects the text of every TextView in the tree, depth first in child order, with no check
     * on visibility. shownTexts is used where visibility matters.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Opens the lists as a signed-in shopper with none, and waits for the first list ([shown]) to be created and shown. */
    private fun openFirstList(shown: String = "My Shopping Lis"): ShoppingListTabsActivity {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        val intent = ShoppingListTabsActivity.buildIntent(graph.context(), true, false)
        // setup() takes the activity through create, start and resume, so its first list requests
        // go out here.
        val lists = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, intent).setup().get()
        // The list's tab shows its name cut to fit.
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith(shown) } }
        return lists
    }

    @Test
    fun `the first list is created at the service and shown`() {
        val lists = openFirstList()

        // Exactly one create request went out, and it carried the default name.
        assertEquals(listOf("""$CREATE {"name":"My Shopping List"}"""), server.requests.filter { it.startsWith(CREATE) })
        assertTrue(texts(lists.window.decorView).any { it.startsWith("My Shopping Lis") })
    }

    @Test
    fun `creating a new list adds it at the service and leaves the current list as it is`() {
        val lists = openFirstList()
        // The next create returns a second list, L-2, named "Party".
        server.answers[CREATE] = 200 to """{"data":{"shoppingLists":{"listId":"L-2","name":"Party","itemCount":0}}}"""

        lists.findViewById<View>(R.id.create_new_list).performClick()
        submitListDialog(lists, "New List", "Party")
        server.awaitMain { server.requests.count { it.startsWith(CREATE) } == 2 }

        assertEquals("""$CREATE {"name":"Party"}""", server.requests.filter { it.startsWith(CREATE) }.last())
        // A PUT on L-1 whose path has no "/items" would mean the current list itself was changed.
        // Item syncs are excluded from this check.
        assertTrue(server.requests.toString(), server.requests.none { it.startsWith("PUT /mobileshoppinglist/api/v1/shoppinglists/L-1") && "/items" !in it })
    }

    /**
     * Waits for the list name dialog to show [title], types [name] in place of its text and presses
     * its action; the texts it showed.
     */
    private fun submitListDialog(lists: ShoppingListTabsActivity, title: String, name: String): List<String> {
        // The dialog's fragment can be top level or a child of another fragment, so each call
        // searches both again. Only an added fragment counts, and its current view is returned.
        val dialog = { lists.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AddShoppingListDialogFragment>().firstOrNull { it.isAdded }?.view }
        server.awaitMain { dialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }
        // The texts are gathered before typing, so the caller sees the title and the name filled
        // in beforehand.
        val shown = texts(dialog()!!) + dialog()!!.findViewById<KdsNameInput>(R.id.etListName).text
        dialog()!!.findViewById<KdsNameInput>(R.id.etListName).setText(name)
        // Done is clicked only once it is enabled after the new text is set.
        server.awaitMain { dialog()!!.findViewById<View>(R.id.btnDone).isEnabled }
        dialog()!!.findViewById<View>(R.id.btnDone).performClick()
        return shown
    }

    @Test
    fun `the list just created is the highlighted tab, and renaming renames it at the service, with its name filled in`() {
        // Both answers carry a versionKey, which the rename request must send back.
        server.answers[CREATE] = 200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"My Shopping List","itemCount":0,"versionKey":"v1"}}}"""
        val lists = openFirstList()
        server.answers[CREATE] = 200 to """{"data":{"shoppingLists":{"listId":"L-2","name":"Party","itemCount":0,"versionKey":"v1"}}}"""
        lists.findViewById<View>(R.id.create_new_list).performClick()
        submitListDialog(lists, "New List", "Party")
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith("Party") } }
        val tabs = lists.findViewById<TabLayout>(R.id.list_tabs)
        // The list just created is the selected tab.
        assertEquals("Party", tabs.getTabAt(tabs.selectedTabPosition)?.text)

        shadowOf(lists).clickMenuItem(R.id.rename_list)
        val shown = submitListDialog(lists, "Rename List", "Party Food")
        // The space after L-2 matches a request on the list itself and not on L-2/items.
        server.awaitMain { server.requests.any { it.startsWith("PUT /mobileshoppinglist/api/v1/shoppinglists/L-2 ") } }

        assertTrue(shown.toString(), "Rename List" in shown && "Party" in shown)
        assertTrue(server.requests.toString(), server.requests.none { it.startsWith(CREATE) && "Party Food" in it })
        // A rename is a PUT of the new name and the list's versionKey, never a second create.
        assertTrue(server.requests.toString(), """PUT /mobileshoppinglist/api/v1/shoppinglists/L-2 {"name":"Party Food","versionKey":"v1"}""" in server.requests)
    }

    @Test
    fun `a list the service renames shows its new name`() {
        // The service answers the rename with the new name and a new versionKey.
        server.answers["PUT /mobileshoppinglist/api/v1/shoppinglists/L-1"] =
            200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Weekly Shop","itemCount":0,"versionKey":"v2"}}}"""
        // An existing list means no create request, so the screen waits on "Groceries" instead.
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":0,"versionKey":"v1"}]}}"""
        val lists = openFirstList("Groceries")

        shadowOf(lists).clickMenuItem(R.id.rename_list)
        submitListDialog(lists, "Rename List", "Weekly Shop")
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith("Weekly Sho") } }

        assertTrue(server.requests.toString() + texts(lists.window.decorView), texts(lists.window.decorView).any { it.startsWith("Weekly Sho") })
        // The old name is gone from every TextView, so the rename replaced it rather than adding a
        // tab.
        assertTrue(texts(lists.window.decorView).none { it.startsWith("Groceries") })
    }

    @Test
    fun `renaming a list the service gave no version key leaves no spinner over the lists`() {
        // The default create answer has no versionKey.
        val lists = openFirstList()

        shadowOf(lists).clickMenuItem(R.id.rename_list)
        submitListDialog(lists, "Rename List", "Weekly Shop")
        // settle lets the rename call finish before the check for a leftover progress dialog.
        settle()

        assertEquals(null, lists.supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG))
    }

    @Test
    fun `a shopper whose list is at the service gets no other list created beside it`() {
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":0,"versionKey":"v1"}]}}"""
        openFirstList("Groceries")
        settle()

        // Zero create requests when the lists request already returns a list.
        assertEquals(server.requests.toString(), 0, server.requests.count { it.startsWith(CREATE) })
    }

    /** Opens the synced list "Groceries", which holds "Whole Milk" (I-1) at the service, once its syncs end; the lists and the list. */
    private fun openMilkList(): Pair<ShoppingListTabsActivity, ShoppingListFragment> {
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":1,"versionKey":"v1"}]}}"""
        // The item sync returns a single unchecked custom item, I-1.
        server.answers["PUT $ITEMS"] = 200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Groceries","itemCount":1,
            "lineItems":[{"categoryId":"0","checked":false,"comments":"","id":"I-1","name":"Whole Milk","quantity":1,
            "type":"CUSTOMER_DEFINED","channel":"MOBILE"}]}}}"""
        val lists = openSyncedList("Whole Milk")
        // settle lets the opening syncs end, so each test counts only the syncs it causes.
        settle()
        // The list fragment sits inside a child fragment manager, and single() fails unless there
        // is exactly one.
        return lists to lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single()
    }

    /** The syncs of the list's items sent so far. */
    private fun syncs() = server.requests.filter { it.startsWith("PUT $ITEMS") }

    @Test
    fun `an item checked off is stored and sent to the service at the next refresh`() {
        val (lists, list) = openMilkList()

        // The list holds only Whole Milk, so the first checkbox in the activity is its checkbox.
        lists.findViewById<View>(R.id.item_checkbox).performClick()
        list.onRefresh()
        // The opening refresh made the first sync, and this refresh makes the second.
        server.awaitMain { syncs().size == 2 }

        val sent = syncs().last()
        assertTrue(sent, sent.contains(""""checked":true""") && sent.contains(""""id":"I-1""""))
    }

    @Test
    fun `a refresh pulled while the list syncs runs once that sync ends`() {
        val (_, list) = openMilkList()
        val before = syncs().size

        // The server holds its answer to the first sync while the list is pulled again.
        synchronized(server.answers) {
            // While the lock is held, this sync's request is recorded but its answer waits.
            list.onRefresh()
            server.awaitMain { syncs().size == before + 1 }
            // The second refresh arrives while the first sync is still waiting for its answer. The
            // following brief wait has no exit condition and only gives the refresh time to be
            // handled.
            list.onRefresh()
            server.awaitMain(1) { false }
        }
        // Leaving the block releases the first answer, and the held refresh then starts its own
        // sync.
        server.awaitMain { syncs().size == before + 2 }

        // Exactly two new syncs: the held refresh ran once, and only after the first sync ended.
        assertEquals(syncs().toString(), before + 2, syncs().size)
    }

    @Test
    fun `a copy of the list read while it synced and written after it leaves the next refresh free to sync`() {
        val (_, list) = openMilkList()
        // Reads the stored list row directly, bypassing the screen.
        val stored = ShoppingListDAO((RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent().taltelinContext())
        val before = syncs().size
        val copy = synchronized(server.answers) {
            list.onRefresh()
            server.awaitMain { syncs().size == before + 1 }
            stored.findOne(ShoppingListDAO.FilterCriteria(shoppingListId = "L-1"))!!
        }
        // Waits until the stored row shows the sync has ended.
        server.awaitMain { stored.findOne(ShoppingListDAO.FilterCriteria(shoppingListId = "L-1"))?.syncInProgress == false }

        // As adding an item writes the list it read, with its count.
        stored.update(copy)
        // The stale copy has put syncInProgress back to true, yet this refresh must still start a
        // sync.
        list.onRefresh()
        server.awaitMain { syncs().size == before + 2 }

        assertTrue(syncs().toString(), copy.syncInProgress && syncs().size == before + 2)
    }

    @Test
    fun `a weekly ad item synced from the service is stored from its start date`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":1,"versionKey":"v1"}]}}"""
        // A weekly ad item with start and end dates in ISO form, with the time at midnight UTC.
        server.answers["PUT $ITEMS"] = 200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Groceries","itemCount":1,
            "lineItems":[{"categoryId":"6","checked":false,"comments":"","id":"I-1","name":"Bread","quantity":1,"type":"WEEKLY_AD","channel":"MOBILE",
            "weeklyAdInfo":{"circular":"7","displayName":"Bread","priceString":"2/${'$'}5","startDate":{"value":"2026-12-10T00:00:00.000Z"},
            "endDate":{"value":"2026-12-16T00:00:00.000Z"}}}]}}}"""
        openSyncedList("Bread")

        // All stored items for store 014/00943, with no filter applied.
        val stored = ShoppingListItemDAO(graph.taltelinContext()).findBy("014", "00943", ShoppingListItemDAO.FilterCriteria())
        val dates = (stored.single() as WeeklyAdShoppingListItem).weeklyAdItem.run { listOf(startDate, endDate) }
        // Each date is formatted as year-month-day to compare only the calendar day.
        assertEquals(listOf("2026-12-10", "2026-12-16"), dates.map { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) })
    }

    @Test
    fun `each weekly ad item synced from the service opens its details with its own quantity on the list`() {
        // Builds a weekly ad line item with the given id, name and quantity, and an end date far
        // ahead.
        fun offer(id: String, name: String, quantity: Int) = """{"categoryId":"6","checked":false,"comments":"","id":"$id","name":"$name",
            "quantity":$quantity,"type":"WEEKLY_AD","channel":"MOBILE","weeklyAdInfo":{"circular":"7","displayName":"$name","priceString":"2/${'$'}5",
            "startDate":{"value":"2026-12-10T00:00:00.000Z"},"endDate":{"value":"2099-12-16T00:00:00.000Z"}}}"""
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":2,"versionKey":"v1"}]}}"""
        server.answers["PUT $ITEMS"] = 200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Groceries","itemCount":2,
            "lineItems":[${offer("I-1", "Bread", 1)},${offer("I-2", "Eggs", 2)}]}}}"""
        val lists = openSyncedList("Bread", "Eggs")

        val counts = listOf("Bread", "Eggs").map { name ->
            // A card ignores a tap less than a second after its last one, counted from 0 on the clock,
            // and while the list is being refreshed: it is tapped again once laid out anew.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Lays the screen out, finds the title and clicks its nearest clickable ancestor. This
            // repeats until an activity start is recorded, because the card may ignore a tap.
            server.awaitMain {
                val title = lists.window.decorView.apply { layOutOnScreen() }.all().first { it is TextView && it.text.toString() == name }
                generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                shadowOf(lists).peekNextStartedActivity() != null
            }
            // nextStartedActivity consumes the recorded start, so the next name's check sees only
            // its own tap.
            val details = Robolectric.buildActivity(WeeklyAdItemDetailsActivity::class.java, shadowOf(lists).nextStartedActivity).setup().get()
            // Lays the details screen out again on each read, so the badge's isShown reflects the
            // current layout.
            val badge = { details.window.decorView.apply { layOutOnScreen() }.findViewById<TextView>(R.id.quantityBadge) }
            server.awaitMain { badge()?.isShown == true }
            badge()?.text.toString()
        }
        // Each details screen shows the quantity of its own item: 1 for Bread and 2 for Eggs.
        assertEquals(listOf("1", "2"), counts)
    }

    /**
     * Opens the lists of a signed-in shopper, whose one list "Groceries" is at the service, and
     * pulls it to refresh, until its [items] are listed.
     */
    private fun openSyncedList(vararg items: String): ShoppingListTabsActivity {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        storePickupPreferences()
        signIn()
        val lists = Robolectric.buildActivity(
            ShoppingListTabsActivity::class.java, ShoppingListTabsActivity.buildIntent(graph.context(), true, false)
        ).setup().get()
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith("Groceries") } }
        lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single().onRefresh()
        // Waits until every name in items is listed, not just one of them.
        server.awaitMain { texts(lists.window.decorView.apply { layOutOnScreen() }).containsAll(items.toList()) }
        return lists
    }

    /**
     * Opens the list "My Shopping List" of a signed-in shopper and searches [term] from its bar; the
     * list and the search screen.
     */
    private fun searchFromList(term: String): Pair<ShoppingListTabsActivity, BaseSearchActivity> {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        storePickupPreferences()
        signIn()
        // The answer is set before the activity is built, so its first lists request gets it.
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"My Shopping List","itemCount":0,"versionKey":"v1"}]}}"""
        val lists = Robolectric.buildActivity(
            ShoppingListTabsActivity::class.java, ShoppingListTabsActivity.buildIntent(graph.context(), true, false)
        ).setup().get()
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith("My Shopping Lis") } }
        // The list's bar opens the product search.
        (lists.window.decorView.all().first { it is SearchContainerView } as ViewGroup).getChildAt(0).performClick()
        val search = Robolectric.buildActivity(BaseSearchActivity::class.java, shadowOf(lists).nextStartedActivity).setup().get()
        search.findViewById<ProductSearchBarView>(R.id.searchView).apply {
            setText(term)
            // The search action submits the text set just before it.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        return lists to search
    }

    /** The add-to-list button of the first result the search shows, once it shows one. */
    private fun addToListBadge(search: BaseSearchActivity): View? = search.findViewById<RecyclerView>(R.id.search_results_view)?.run {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create its rows,
        // so the badge can be found without a window.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Returns the badge only while it is visible, otherwise null.
        findViewById<View>(R.id.product_carousel_add_to_list_badge)?.takeIf { it.visibility == View.VISIBLE }
    }

    /**
     * Searches [query] from the list, adds the first result with its add-to-list button and, once it
     * is stored, pulls the list to refresh until it shows [name]; the lists and the list.
     */
    private fun addFromSearch(query: String, name: String): Pair<ShoppingListTabsActivity, ShoppingListFragment> {
        val (lists, search) = searchFromList(query)
        server.awaitMain { addToListBadge(search) != null }
        addToListBadge(search)!!.findViewById<View>(R.id.kds_button_root_view).performClick()
        val list = lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single()
        val stored = ShoppingListItemDAO((RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent().taltelinContext())
        // The item must be stored before the refresh so that the refresh picks it up.
        server.awaitMain { stored.findBy("014", "00943", ShoppingListItemDAO.FilterCriteria()).any { name in it.name } }
        list.onRefresh()
        server.awaitMain(30) { texts(lists.window.decorView).any { it.contains(name) } }
        return lists to list
    }

    @Test
    fun `a product added from the list's search is shown and sent at the next refresh`() {
        server.answers["GET /mobileproduct/api/v3/discovery/search"] = 200 to """{"items":[{"upc":"0001111041700","title":"Paper Towels",
            "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":2.5,"unitPrice":2.5},"minOrderQty":1,"maxOrderQty":10}]}],"metadata":{"totalCount":1}}"""
        val (lists) = addFromSearch("paper towels", "Paper Towels")
        assertTrue(texts(lists.window.decorView).any { it.contains("Paper Towels") })
        // True once any item sync carries the added product's UPC.
        fun sent() = server.requests.any { it.startsWith("PUT $ITEMS") && it.contains(""""upc":"0001111041700"""") }
        server.awaitMain(30) { sent() }
        assertTrue(server.requests.toString(), sent())
    }

    @Test
    fun `a typed item that no product matches is added from the list's search and shown`() {
        // No search answer is set here, and the test expects the typed text itself to be added and
        // listed.
        val (lists) = addFromSearch("birthday candles", "birthday candles")
        assertTrue(texts(lists.window.decorView).any { it.contains("birthday candles") })
    }

    @Test
    fun `a product on the list shows its quantity on the list and its availability once`() {
        server.answers["GET /mobileproduct/api/v3/discovery/search"] = 200 to """{"items":[{"upc":"0001111041700","title":"Grove Light Olive Oil",
            "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":7.49,"unitPrice":7.49},"minOrderQty":1,"maxOrderQty":10}]}],"metadata":{"totalCount":1}}"""
        val (lists) = addFromSearch("olive oil", "Grove Light Olive Oil")
        // Only texts that are shown count here, unlike texts().
        val shown = lists.window.decorView.apply { layOutOnScreen() }.shownTexts()

        // The row's stepper holds the item's quantity, 1, in place of its add button.
        assertTrue(shown.toString(), "Add to List" !in shown && listOf("1", "In List") in shown.windowed(2))
        // The availability label appears exactly once.
        assertEquals(shown.toString(), 1, shown.count { it == "In Store" })
    }

    private companion object {
        /**
         * Each constant is a method and path prefix, used as a key in answers and matched against
         * the recorded request strings.
         */
        const val CREATE = "POST /mobileshoppinglist/api/v1/shoppinglists"
        const val LISTS = "GET /mobileshoppinglist/api/v1/shoppinglists"
        const val ITEMS = "/mobileshoppinglist/api/v1/shoppinglists/L-1/items"
    }
}
