package com.taltelin.mobile.ui.navigation

import com.taltelin.mobile.ui.navigation.drawer.Footer
import com.taltelin.mobile.ui.navigation.drawer.Group
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu

/**
 * A row of the navigation drawer.
 */
sealed class MenuRow

/**
 * The title row of a group of entries.
 */
data class GroupHeader(val group: Group) : MenuRow()

/**
 * An entry, and whether it stands for the screen shown.
 */
data class NavigationItemRow(val item: NavigationMenu.Item, val selected: Boolean) : MenuRow()

/**
 * The last row: the app's version and trademark.
 */
data class FooterRow(val footer: Footer) : MenuRow()
