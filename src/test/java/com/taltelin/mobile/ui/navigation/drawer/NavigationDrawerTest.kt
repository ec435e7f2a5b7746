package com.taltelin.mobile.ui.navigation.drawer

import android.content.Intent
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.ui.navigation.FooterRow
import com.taltelin.mobile.ui.navigation.GroupHeader
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.ui.navigation.NavigationItemRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The navigation drawer of a navigation screen: its rows are shown, a tapped row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** My account, as the drawer's own entry starts it, with its drawer open; sign-in asked for is dropped. */
    private fun openDrawer(): Pair<MyAccountActivity, RecyclerView> {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        while (shadowOf(account).nextStartedActivity != null) Unit
        account.drawerLayout.openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper()
        val fragment = account.supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment
        return account to fragment.requireView() as RecyclerView
    }

    @Test
    fun `the drawer shows the menu, whose footer opens the about screen`() {
        val (account, list) = openDrawer()
        val rows = (list.adapter as NavigationDrawerAdapter).items

        assertTrue(rows.last() is FooterRow)
        val footer = list.findViewHolderForAdapterPosition(rows.size - 1)!!.itemView
        assertEquals(BuildConfig.VERSION, footer.findViewById<TextView>(R.id.nav_app_version).text.toString())
        footer.performClick()

        assertEquals(AboutFragmentActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a tapped entry opens its screen and closes the drawer`() {
        val (account, list) = openDrawer()
        val adapter = list.adapter as NavigationDrawerAdapter
        val group = Group(0, null, "more")
        val faqs = NavigationMenu.Item(Navigation.INSTANCE.itemById("FAQS")!!, group, 0, R.string.side_menu_lists)
        adapter.items = listOf(GroupHeader(group), NavigationItemRow(faqs, false)) + adapter.items
        ShadowLooper.idleMainLooper()
        // The drawer stands open; it slides shut on draw passes, which the test host does not run.
        var closing = false
        account.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                closing = closing || newState == DrawerLayout.STATE_SETTLING
            }
        })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(account).nextStartedActivity
        assertEquals(FaqFragmentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra(NavigationDrawerAdapter.MORE_MENU, false))
        assertTrue(closing)
    }
}
