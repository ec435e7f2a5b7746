package com.taltelin.mobile.shoppinglist.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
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

    private companion object {
        const val CREATE = "POST /mobileshoppinglist/api/v1/shoppinglists"
    }
}
