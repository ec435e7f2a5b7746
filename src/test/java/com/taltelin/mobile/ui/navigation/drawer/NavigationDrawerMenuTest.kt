/*
 * Checks how NavigationDrawerMenu turns a set of entries and a footer into the drawer's rows.
 * Every entry gets a launch strategy that does nothing, so only ordering, filtering and selection
 * are observed. The argument to rows is the id of the entry to mark as selected.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.os.Bundle
import com.taltelin.mobile.ui.navigation.FooterRow
import com.taltelin.mobile.ui.navigation.GroupHeader
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NavigationItemRow
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The drawer's rows: groups by ordinal, entries by rank, hidden entries (and empty groups) left out, footer last. */
class NavigationDrawerMenuTest {

    private val launch = object : LaunchStrategy {
        override fun launch(it: NavItem, bundle: Bundle?) = Unit
    }
    private val hidden = object : VisibilityPolicy {
        override val visible = false
    }

    /**
     * Builds an entry that is visible by default; the menu item's last argument is left at 0 here.
     */
    private fun entry(id: String, group: Group, rank: Int, visibility: VisibilityPolicy = VisibilityPolicy.Always) =
        NavigationMenu.Item(NavigationItem(id, launch, visibility), group, rank, 0)

    @Test
    fun `rows group the visible entries in order, mark the selected one and end with the footer`() {
        val shop = Group(0, null, "shop")
        val account = Group(1, null, "account")
        val pharmacy = Group(2, null, "pharmacy")
        val footer = Footer("Version 1", "TM") {}
        val lists = entry("SHOPPING_LIST", shop, 0)
        val weeklyAd = entry("WEEKLY_AD", shop, 1)
        val settings = entry("SETTINGS", account, 1)
        val myAccount = entry("MY_ACCOUNT", account, 0)
        // The set is passed out of order, and the pharmacy group holds only a hidden entry. The
        // expected rows therefore show sorting by group number and then by rank, with no header
        // for that group.
        val menu = NavigationDrawerMenu(
            setOf(settings, weeklyAd, entry("PHARMACY", pharmacy, 0, hidden), myAccount, lists, entry("CART", shop, 0, hidden)),
            footer
        )

        assertEquals(
            listOf(
                GroupHeader(shop), NavigationItemRow(lists, false), NavigationItemRow(weeklyAd, false),
                GroupHeader(account), NavigationItemRow(myAccount, true), NavigationItemRow(settings, false),
                FooterRow(footer)
            ),
            menu.rows("MY_ACCOUNT")
        )
        // With no entries and no selection, the rows are only the footer.
        assertEquals(listOf(FooterRow(footer)), NavigationDrawerMenu(emptySet(), footer).rows(null))
    }
}
