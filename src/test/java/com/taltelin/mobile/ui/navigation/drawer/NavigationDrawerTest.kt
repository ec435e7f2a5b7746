/*
 * Drives the navigation drawer inside the cart screen under Robolectric. openDrawer builds the
 * cart and selects the home menu item to open the drawer. It then steps the slide to its end by
 * idling the main looper and calling computeScroll, and returns the cart with the drawer
 * fragment's RecyclerView. Each test reads the rows from that list's NavigationDrawerAdapter,
 * clicks a row's view and checks the next started activity through the activity's shadow. The last
 * test also reads the analytics database, waiting on the server rule until the event is written.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.ui.navigation.FooterRow
import com.taltelin.mobile.ui.navigation.GroupHeader
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.ui.navigation.NavigationItemRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** The navigation drawer of a navigation screen, opened from its menu icon: its rows are shown, a tapped row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    private val app = RuntimeEnvironment.getApplication()

    /** The cart, as the app starts it, with its drawer opened from the toolbar's menu icon. */
    private fun openDrawer(): Pair<CartActivity, RecyclerView> {
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        val drawer = cart.findViewById<DrawerLayout>(R.id.drawer_layout)
        // A menu item with android.R.id.home stands for the toolbar's menu icon; the assertion
        // below confirms that it opened the start drawer.
        cart.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // The test host runs no draw passes: the slide is run to its end by hand.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        drawer.computeScroll()
        ShadowLooper.idleMainLooper()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The drawer's content is a fragment whose root view is the RecyclerView itself; the cast
        // holds only while that stays so.
        val fragment = cart.supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment
        return cart to fragment.requireView() as RecyclerView
    }

    @Test
    fun `the drawer shows the menu, whose footer opens the about screen`() {
        val (cart, list) = openDrawer()
        val rows = (list.adapter as NavigationDrawerAdapter).items
        // The panel covers the screen behind it from top to bottom.
        val panel = cart.findViewById<View>(R.id.navigation_drawer)
        assertEquals(cart.findViewById<View>(R.id.drawer_layout).height, panel.height)
        // An alpha of 255 means the panel's colour is fully opaque.
        assertEquals(255, (panel.background as ColorDrawable).alpha)

        assertTrue(rows.last() is FooterRow)
        // The footer comes after the entries, below the panel's height: the list is laid out tall.
        list.layOutOnScreen()
        // The holder is null when the row has not been laid out, hence the layout call above; the
        // !! turns that case into a test failure.
        val footer = list.findViewHolderForAdapterPosition(rows.size - 1)!!.itemView
        assertEquals(BuildConfig.VERSION, footer.findViewById<TextView>(R.id.nav_app_version).text.toString())
        footer.performClick()

        assertEquals(AboutFragmentActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a tapped entry opens its screen and closes the drawer`() {
        val (cart, list) = openDrawer()
        val adapter = list.adapter as NavigationDrawerAdapter
        val group = Group(0, null, "more")
        val faqs = NavigationMenu.Item(Navigation.INSTANCE.itemById("FAQS")!!, group, 0, R.string.side_menu_lists)
        // The FAQ entry is prepended under its own header. The header therefore sits at position 0
        // and the entry at position 1, which the click below targets.
        adapter.items = listOf(GroupHeader(group), NavigationItemRow(faqs, false)) + adapter.items
        ShadowLooper.idleMainLooper()
        // The drawer stands open; it slides shut on draw passes, which the test host does not run.
        var closing = false
        cart.findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // Once STATE_SETTLING has been seen, the flag stays true whatever states follow.
                closing = closing || newState == DrawerLayout.STATE_SETTLING
            }
        })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(cart).nextStartedActivity
        assertEquals(FaqFragmentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra(NavigationDrawerAdapter.MORE_MENU, false))
        assertTrue(closing)
    }

    @Test
    fun `a guest's drawer lists the entries under their groups, and a tapped one opens its screen and is reported`() {
        val (cart, list) = openDrawer()
        list.layOutOnScreen()
        val shown = list.shownTexts()
        val expected = listOf("Shop", "Home", "Weekly Ad", "Account", "My Account", "More", "Stores", "Help", "Settings", "About")
        // Filtering the shown texts down to the expected ones keeps their screen order. Equality
        // therefore checks both that each label appears and that the labels come in this order;
        // the full shown list is the failure message.
        assertEquals(shown.toString(), expected, shown.filter { it in expected })

        val rows = (list.adapter as NavigationDrawerAdapter).items
        // The index is looked up from the adapter's items, so the click lands on the Settings row
        // wherever it sits.
        list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is NavigationItemRow && it.item.id == "SETTINGS" })!!.itemView.performClick()

        assertEquals(SettingsFragmentActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
        val events = AnalyticsDatabase(cart).openHelper.readableDatabase
        // Reads every stored event's JSON by stepping the cursor until moveToNext returns false,
        // closes the cursor through use, and keeps only the events that mention more_settings.
        fun reported() = events.query("SELECT eventJson FROM analytics_events").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }.filter { "more_settings" in it }
        server.awaitMain { reported().isNotEmpty() }
        // Exactly one such event is expected, so the tap is reported once.
        assertEquals(1, reported().size)
    }
}
