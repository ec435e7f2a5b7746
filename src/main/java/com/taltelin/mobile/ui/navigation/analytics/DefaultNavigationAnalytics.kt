/*
 * Turns taps on drawer menu items and bottom bar items into analytics events posted through the
 * injected helper. Each public method first builds a usage-context label with
 * NavigationAnalytics.buildUsageContext, then branches on the wrapped navItem. An in-app
 * NavigationItem posts a start-navigate event. An ExternalLink posts an external-link event
 * instead. Both private senders turn the zero-based rank into a one-based position before posting.
 * A navItem of any other type matches neither branch, so nothing is posted for it.
 */
package com.taltelin.mobile.ui.navigation.analytics

import android.content.Context
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import javax.inject.Inject

class DefaultNavigationAnalytics @Inject constructor(
    private val context: Context,
    private val analyticsHelper: NavigateAnalyticsHelper
) : NavigationAnalytics {
    override fun sendHamburgerNavigationAnalytic(item: NavigationMenu.Item) {
        // For drawer items the label is the group's analytics header joined by an underscore to
        // the item title, built by the companion overload for NavigationMenu.Item.
        val usageContext = NavigationAnalytics.buildUsageContext(context, item)
        when (item.navItem) {
            is NavigationItem -> {
                // Only this in-app path wraps the label in UsageContext.Custom; the external-link
                // path passes the raw string.
                startNavigateAnalytic(
                    item.rank,
                    ComponentName.Menubar,
                    UsageContext.Custom(usageContext),
                    AnalyticsPageName.Menubar.More
                )
            }
            is ExternalLink -> {
                // A missing custom tab strategy still reports the exit, just without a url
                val launchStrategy = item.launchStrategy as? CustomTabLaunchStrategy
                // Drawer and bottom bar exits share this sender, differing only in component name
                // and page name.
                sendExitAppAnalytics(
                    launchStrategy?.buildUrl(item.navItem),
                    ComponentName.Menubar,
                    usageContext,
                    AnalyticsPageName.Menubar.More,
                    item.rank
                )
            }
        }
    }

    override fun sendBottomBarNavigationAnalytics(item: BottomNavigation.Item) {
        val usageContext = NavigationAnalytics.buildUsageContext(context, item)
        when (item.navItem) {
            is NavigationItem -> {
                startNavigateAnalytic(
                    item.rank,
                    ComponentName.BottomNavigation,
                    UsageContext.Custom(usageContext),
                    AnalyticsPageName.Menubar.BottomNavigation
                )
            }
            is ExternalLink -> {
                // The safe cast yields null for any non-custom-tab strategy, so the event is still
                // posted but its url is null.
                val launchStrategy = item.launchStrategy as? CustomTabLaunchStrategy
                sendExitAppAnalytics(
                    launchStrategy?.buildUrl(item.navItem),
                    ComponentName.BottomNavigation,
                    usageContext,
                    AnalyticsPageName.Menubar.BottomNavigation,
                    item.rank
                )
            }
        }
    }

    private fun sendExitAppAnalytics(
        url: String?,
        componentName: ComponentName,
        usageContext: String,
        pageName: AnalyticsPageName,
        itemIndex: Int
    ) {
        // The helper takes the one-based position as its last argument, so rank 0 is reported as
        // 1.
        analyticsHelper.postExternalLinkEvent(
            usageContext,
            componentName,
            url,
            pageName,
            itemIndex + 1
        )
    }

    private fun startNavigateAnalytic(
        rank: Int,
        componentName: ComponentName,
        usageContext: UsageContext,
        pageName: AnalyticsPageName
    ) {
        // The same one-based shift applies here, so an item at rank 2 is reported as position 3.
        analyticsHelper.postStartNavigateEvent(
            usageContext,
            componentName,
            pageName,
            rank + 1
        )
    }
}
