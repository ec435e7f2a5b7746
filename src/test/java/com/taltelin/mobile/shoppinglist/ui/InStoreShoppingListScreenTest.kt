package com.taltelin.mobile.shoppinglist.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.instore.utils.InStoreModalityManager
import com.taltelin.mobile.instore.utils.InStorePreferences
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.ui.adapter.ShoppingListAdapter
import com.taltelin.mobile.shoppinglist.ui.viewholder.InStoreSwipeableProductViewHolder
import com.taltelin.mobile.store.model.StoreId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shopping list of a signed-in shopper in a store: its products in the in-store rows, checked off and swiped away, on a screen tall enough that both in-store rows show below the bars (the host's default one holds less than one). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InStoreShoppingListScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            // The store's features: it has aisle locations.
            "GET /mobilebootstrap/api/v1/features/" to (200 to """{"features":[{"featureId":"AisleLocations","enabled":true}]}"""),
            LISTS to (200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":2,"versionKey":"v1"}]}}"""),
            "PUT $ITEMS" to (200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Groceries","itemCount":2,"lineItems":[
                {"categoryId":"0","checked":false,"comments":"","id":"I-1","name":"","quantity":1,"type":"UPC","upc":"$MILK","channel":"MOBILE"},
                {"categoryId":"0","checked":false,"comments":"","id":"I-2","name":"","quantity":1,"type":"UPC","upc":"$TOWELS","channel":"MOBILE"}]}}}"""),
            PRODUCTS to (200 to """{"items":[{"upc":"$MILK","title":"Whole Milk","categories":[{"categoryId":12,"categoryName":"Dairy"}],"fulfillmentDetails":[$IN_STORE_PRICE],
                "locations":[{"aisleNumber":"12","aisleDescription":"Aisle 12","side":"L","bayInAisle":"3"}]},
                {"upc":"$TOWELS","title":"Paper Towels","categories":[{"categoryId":30,"categoryName":"Household"}],"fulfillmentDetails":[$IN_STORE_PRICE]}]}""")
        )
    )

    private lateinit var list: ShoppingListFragment
    private lateinit var rows: RecyclerView

    /** The in-store row of the product named [name]. */
    private fun row(name: String) = rows.all().firstOrNull { view ->
        rows.findContainingViewHolder(view) is InStoreSwipeableProductViewHolder &&
            view.id == R.id.item_name && (view as TextView).text.toString() == name
    }?.let { rows.findContainingViewHolder(it)!!.itemView }

    /** Whether the list holds the product named [name] as checked; null while its row is being laid out again. */
    private fun checkedInList(name: String): Boolean? = row(name)?.let { rows.getChildAdapterPosition(it) }
        ?.takeIf { it != RecyclerView.NO_POSITION }?.let { (rows.adapter as ShoppingListAdapter).isItemChecked(it) }

    private fun syncs() = server.requests.filter { it.startsWith("PUT $ITEMS") }

    /** A signed-in shopper in the store opens the lists; the list's items come from the service. */
    private fun openListInStore() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        enterStore()
        // The in-store quick options open the lists with a plain intent.
        val lists = Robolectric.buildActivity(
            ShoppingListTabsActivity::class.java, Intent(graph.context(), ShoppingListTabsActivity::class.java)
        ).setup().get()
        server.awaitMain { lists.window.decorView.all().any { (it as? TextView)?.text?.startsWith("Groceries") == true } }
        list = lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single()
        list.onRefresh()
        rows = lists.findViewById(R.id.shoppingListRecyclerView)
        server.awaitMain { row("Whole Milk") != null && row("Paper Towels") != null }
    }

    @Test
    fun `in a store the list shows its products with their aisle, one is checked off and one swiped away`() {
        openListInStore()
        // The aisle line: the aisle where the product service gave one, then the category.
        assertEquals("Aisle 12 - Dairy", row("Whole Milk")!!.findViewById<TextView>(R.id.aisle_category).text.toString())
        assertFalse(row("Paper Towels")!!.findViewById<TextView>(R.id.aisle_category).text.contains("Aisle"))

        row("Whole Milk")!!.findViewById<View>(R.id.item_checkbox).performClick()
        server.awaitMain { checkedInList("Whole Milk") == true }
        // A checked row is dimmed.
        assertEquals(0.45f, row("Whole Milk")!!.findViewById<View>(R.id.list_view_cell).alpha)
        swipe(toStart = true) { row("Paper Towels")!! }
        server.awaitMain { row("Paper Towels") == null }
        list.onRefresh()
        server.awaitMain { syncs().size == 2 }

        val sent = syncs().last()
        assertTrue(sent, sent.contains(""""checked":true,"comments":"","id":"I-1""""))
        assertTrue(sent, sent.contains(""""id":"I-2","name":"Paper Towels","quantity":0"""))
    }

    @Test
    fun `a row swiped to the end is checked off`() {
        openListInStore()
        swipe(toStart = false) { row("Whole Milk")!! }
        server.awaitMain { checkedInList("Whole Milk") == true }
        assertTrue(row("Whole Milk")!!.findViewById<CheckBox>(R.id.item_checkbox).isChecked)
    }

    /** What the app does on entering a store (InStoreExperienceDetection.startInStoreExperience). */
    private fun enterStore() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        val preferences = InStorePreferences(graph.preferences())
        InStoreSwitcher(graph.configurationComponent(), preferences, SbgCurrentSessionPreferences(graph.preferences()), graph.userManager())
            .startInStoreMode()
        val manager = InStoreModalityManager(
            graph.taltelinContext().getComponent(UserModalityManager::class.java), preferences, ModalityPrefsParser(graph.preferences())
        )
        // The modality service's answer to the switch (its client was built before the stand-in was selected).
        ModalityPrefsParser(graph.preferences()).setModalityPrefsObject(JsonParser.parseString(PREFERENCES).asJsonObject)
        manager.updateModality(manager.findModalityFromStoreId(StoreId("014", "00943"))!!)
    }

    /** Once the rows have moved to their places, a finger drags [row] across [rows] to its start or end edge and lets go. */
    private fun swipe(toStart: Boolean, row: () -> View) {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val y = row().let { (it.top + it.bottom) / 2f }
        val from = if (toStart) rows.width - 10f else 10f
        val step = (if (toStart) -1 else 1) * rows.width / 20f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, time: Long) =
            MotionEvent.obtain(start, start + time, action, x, y, 0).also { rows.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from, 0)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, from + it * step, it * 10L) }
        send(MotionEvent.ACTION_UP, from + 20 * step, 210)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
    }

    private companion object {
        const val MILK = "0001111041700"
        const val TOWELS = "0003700000000"
        const val IN_STORE_PRICE = """{"type":"IN_STORE","regular":{"price":2.5,"unitPrice":2.5}}"""
        const val LISTS = "GET /mobileshoppinglist/api/v1/shoppinglists"
        const val ITEMS = "/mobileshoppinglist/api/v1/shoppinglists/L-1/items"
        const val PRODUCTS = "POST /mobileproduct/api/v3/product/info"
        /** The service's answer to the switch: the in-store modality at store 00943 of division 014 is active. */
        const val PREFERENCES = """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"s1"},
            "modalities":[{"id":"s1","modalityType":"IN_STORE","destination":{"locationId":"01400943"}}]}}}"""
    }
}
