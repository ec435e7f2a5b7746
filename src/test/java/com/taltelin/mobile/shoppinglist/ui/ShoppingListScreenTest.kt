package com.taltelin.mobile.shoppinglist.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shopping lists, opened from the menu by a signed-in shopper who has none yet. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(CREATE to (200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"My Shopping List","itemCount":0}}}"""))
    )

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun `the first list is created at the service and shown`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        val intent = ShoppingListTabsActivity.buildIntent(graph.context(), true, false)
        val lists = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, intent).setup().get()
        // The list's tab shows its name cut to fit.
        fun shown() = texts(lists.window.decorView).any { it.startsWith("My Shopping Lis") }
        server.awaitMain { shown() }

        assertEquals(listOf("""$CREATE {"name":"My Shopping List"}"""), server.requests.filter { it.startsWith(CREATE) })
        assertTrue(shown())
    }

    @Test
    fun `an item checked off is stored and sent to the service at the next refresh`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        // The store of the list's items, as the service answers a change of store.
        val modalities = graph.taltelinContext().getComponent(UserModalityManager::class.java)
        (UserModalityManager::class.java.getDeclaredField("modalityPrefsParser").apply { isAccessible = true }
            .get(modalities) as ModalityPrefsParser).setModalityPrefsObject(JsonParser.parseString(PREFERENCES).asJsonObject)
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        server.answers[LISTS] = 200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":1,"versionKey":"v1"}]}}"""
        server.answers["PUT $ITEMS"] = 200 to """{"data":{"shoppingLists":{"listId":"L-1","name":"Groceries","itemCount":1,
            "lineItems":[{"categoryId":"0","checked":false,"comments":"","id":"I-1","name":"Whole Milk","quantity":1,
            "type":"CUSTOMER_DEFINED","channel":"MOBILE"}]}}}"""
        val lists = Robolectric.buildActivity(
            ShoppingListTabsActivity::class.java, ShoppingListTabsActivity.buildIntent(graph.context(), true, false)
        ).setup().get()
        server.awaitMain { texts(lists.window.decorView).any { it.startsWith("Groceries") } }
        val list = lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListFragment>().single()
        // Pulled to refresh: the list's items come from the service.
        list.onRefresh()
        server.awaitMain { "Whole Milk" in texts(lists.window.decorView) }
        assertTrue("Whole Milk" in texts(lists.window.decorView))

        lists.findViewById<View>(R.id.item_checkbox).performClick()
        list.onRefresh()
        fun syncs() = server.requests.filter { it.startsWith("PUT $ITEMS") }
        server.awaitMain { syncs().size == 2 }

        val sent = syncs().last()
        assertTrue(sent, sent.contains(""""checked":true""") && sent.contains(""""id":"I-1""""))
    }

    private companion object {
        const val CREATE = "POST /mobileshoppinglist/api/v1/shoppinglists"
        const val LISTS = "GET /mobileshoppinglist/api/v1/shoppinglists"
        const val ITEMS = "/mobileshoppinglist/api/v1/shoppinglists/L-1/items"
        const val PREFERENCES = """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
            "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}"""
    }
}
