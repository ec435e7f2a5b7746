package com.taltelin.mobile.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerMenu
import javax.inject.Inject

/**
 * The entries of a navigation screen's bottom bar and drawer: the destinations offered now, in rank
 * order, the one of the screen shown selected; and their launch.
 */
class NavigationViewModel @Inject constructor(
    private val bottomNavigation: BottomNavigation,
    private val navigation: Navigation,
    private val selectedNavigationItem: SelectedNavigationItem,
    private val navigationAnalytics: NavigationAnalytics,
    private val navigationDrawerMenu: NavigationDrawerMenu
) : ViewModel() {

    private val _bottomNavigationItems = MutableLiveData<List<Selectable<BottomNavigation.Item>>>()

    /**
     * The bottom bar's entries; updated by [refresh].
     */
    val bottomNavigationItems: LiveData<List<Selectable<BottomNavigation.Item>>>
        get() = _bottomNavigationItems

    private val _menuItems = MutableLiveData<List<MenuRow>>()

    /**
     * The navigation drawer's rows; updated by [refresh].
     */
    val menuItems: LiveData<List<MenuRow>>
        get() = _menuItems

    init {
        refresh()
    }

    /**
     * Records the entry of the screen shown (null for none) and rebuilds the entries.
     */
    fun select(navigationMenuSelectionId: String?) {
        selectedNavigationItem.id = navigationMenuSelectionId
        refresh()
    }

    /**
     * Rebuilds the entries: those whose destination exists and is visible now.
     */
    fun refresh() {
        val selectedId = selectedNavigationItem.id
        _bottomNavigationItems.value = bottomNavigation.items
            .sortedBy { it.rank }
            .mapNotNull { proto -> navigation.itemById(proto.navItemId)?.let { proto.toBottomNavItem(it) } }
            .filter { it.visibilityPolicy.visible }
            .map { Selectable(it, it.id == selectedId) }
        _menuItems.value = navigationDrawerMenu.rows(selectedId)
    }

    /**
     * Reports the tap on the entry and opens its destination.
     */
    fun launchBottomItem(item: BottomNavigation.Item) {
        navigationAnalytics.sendBottomBarNavigationAnalytics(item)
        item.launchStrategy.launch(item.navItem, null)
    }
}
