package com.taltelin.mobile.ui.navigation.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.NavItem

/**
 * The entries of the navigation drawer.
 */
object NavigationMenu {

    /**
     * An entry of the drawer: the [navItem] it opens, with its place and look in the drawer. Id,
     * launch, visibility, badge and deep link host are those of the [navItem].
     *
     * @param rank the entry's place within its [group], first is 0
     * @param analyticsTitle how analytics name the entry; its title when null
     */
    data class Item(
        val navItem: NavItem,
        val group: Group,
        val rank: Int,
        @StringRes val titleRes: Int,
        @DrawableRes val iconResource: Int? = null,
        @StringRes val descriptionRes: Int? = null,
        val analyticsTitle: String? = null
    ) : NavItem by navItem
}
