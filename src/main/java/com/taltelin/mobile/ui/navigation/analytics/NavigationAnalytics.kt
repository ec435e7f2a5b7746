/*
 * Builds the usage-context label sent with navigation analytics events, with one overload for
 * bottom bar items and one for drawer items.
 */
package com.taltelin.mobile.ui.navigation.analytics

import android.content.Context
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu

interface NavigationAnalytics {
    fun sendHamburgerNavigationAnalytic(item: NavigationMenu.Item)

    fun sendBottomBarNavigationAnalytics(item: BottomNavigation.Item)

    companion object {
        fun buildUsageContext(
            context: Context,
            item: BottomNavigation.Item
        ): String {
            // A bottom bar label is just the lowercased localized title.
            return context.getString(item.titleRes).toLowerCase()
        }

        fun buildUsageContext(
            context: Context,
            item: NavigationMenu.Item
        ): String {
            // An explicit analyticsTitle is used unchanged; only the fallback resource title is
            // lowercased.
            val analyticsTitle = item.analyticsTitle
                ?: context.getString(item.titleRes).toLowerCase()
            return item.group.analyticHeader + "_" +
                analyticsTitle
        }
    }
}
