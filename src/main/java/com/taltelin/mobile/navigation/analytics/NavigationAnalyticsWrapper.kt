/*
 * Sends navigation analytics for the drawer menu and the bottom bar. Most items go to
 * DefaultNavigationAnalytics, but the shopping list item gets a ViewListScenario. Items whose id
 * is on the block list, here only CART, send nothing. The shopping list scenario gathers the
 * active list's items for the division and store from LAFSelectors, the count of all lists and
 * whether the active list is the default one. Drawer taps record the scenario through Telemetry
 * directly, while bottom-bar taps go through AnalyticsManager.
 */
package com.taltelin.mobile.navigation.analytics

import android.content.Context

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewListScenario
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.analytics.viewListAnalyticProduct
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.analytics.DefaultNavigationAnalytics
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu

import javax.inject.Inject

class NavigationAnalyticsWrapper @Inject constructor(
    private val defaultNavigationAnalytics: DefaultNavigationAnalytics,
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val shoppingListRepository: ShoppingListRepository,
    private val lafSelectors: LAFSelectors
) : NavigationAnalytics {
    /**
     * Both send methods check these ids before doing any analytics work.
     */
    private val shouldSendBlacklist = listOf("CART")

    /**
     * Checks the block list first, then routes by id. SHOPPING_LIST gets the scenario with list
     * details, and any other id goes to the default implementation.
     */
    override fun sendHamburgerNavigationAnalytic(item: NavigationMenu.Item) {
        if (shouldSendNavigationAnalytics(item)) {
            if (item.id == "SHOPPING_LIST") {
                sendShoppingListHamburgerNavigationAnalytic(item)
            } else {
                defaultNavigationAnalytics.sendHamburgerNavigationAnalytic(item)
            }
        }
    }

    /**
     * Applies the same routing as the drawer variant, for bottom-bar items.
     */
    override fun sendBottomBarNavigationAnalytics(item: BottomNavigation.Item) {
        if (shouldSendNavigationAnalytics(item)) {
            if (item.id == "SHOPPING_LIST") {
                sendShoppingListBottomBarNavigationAnalytics(item)
            } else {
                defaultNavigationAnalytics.sendBottomBarNavigationAnalytics(item)
            }
        }
    }

    private fun sendShoppingListHamburgerNavigationAnalytic(item: NavigationMenu.Item) {
        val usageContext = NavigationAnalytics.buildUsageContext(context, item)
        // When the active list has no items, the mapped list becomes null rather than empty, so
        // the scenario receives null.
        val itemList = shoppingListRepository
            .fetchAllItemsInActiveList(lafSelectors.divNumber(), lafSelectors.storeNumber())
            .map { it.viewListAnalyticProduct() }.toMutableList().ifEmpty { null }
        // The rank is shifted by one, so the item at rank 0 is reported as position 1. This path
        // also carries the custom usage context built from the item.
        val scenario = ViewListScenario(
            AnalyticsPageName.Menubar.More,
            ComponentName.Menubar,
            UsageContext.Custom(usageContext),
            item.rank + 1,
            getListSize(),
            isPrimaryList(),
            itemList
        )
        Telemetry.record(scenario)
    }

    private fun sendShoppingListBottomBarNavigationAnalytics(item: BottomNavigation.Item) {
        // Queries the repository synchronously on the calling thread at each tap, just as the
        // drawer path does.
        val itemList = shoppingListRepository
            .fetchAllItemsInActiveList(lafSelectors.divNumber(), lafSelectors.storeNumber())
            .map { it.viewListAnalyticProduct() }.toMutableList().ifEmpty { null }
        // Unlike the drawer path, this goes through analyticsManager and uses the fixed ViewList
        // usage context.
        analyticsManager.sendScenarioAnalytics(
            ViewListScenario(
                AnalyticsPageName.Menubar.BottomNavigation,
                ComponentName.BottomNavigation,
                UsageContext.ViewList,
                item.rank + 1,
                getListSize(),
                isPrimaryList(),
                itemList
            )
        )
    }

    private fun shouldSendNavigationAnalytics(item: NavItem) = !shouldSendBlacklist.contains(item.id)

    private fun getListSize(): Int {
        // A null collection of lists counts as zero.
        return shoppingListRepository.allShoppingLists?.size ?: 0
    }

    private fun isPrimaryList(): Boolean {
        // Reports the active list's defaultList flag.
        return shoppingListRepository.activeList.defaultList
    }
}
