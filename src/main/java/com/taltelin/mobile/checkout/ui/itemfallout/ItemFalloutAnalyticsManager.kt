/*
 * Sends the analytics events of the unavailable items step: a page view, and one navigation event
 * for each action the customer takes on an item. Both read the page name from the checkout's
 * modality each time it is asked for, and both hand their scenario to
 * sendScenarioAnalyticsOrLogError.
 */
package com.taltelin.mobile.checkout.ui.itemfallout

import com.taltelin.mobile.analytics.events.transforms.getFalloutPageName
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import javax.inject.Inject

/**
 * Analytics of the unavailable items step of checkout.
 */
class ItemFalloutAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val clickListCheckout: ClickListCheckout
) {

    /**
     * Public so the view model can report the same page name; it is recomputed on every read.
     */
    val pageName: AnalyticsPageName
        get() = clickListCheckout.modalityType.getFalloutPageName()

    fun firePageViewEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError { InitAppScenario(pageName) }
    }

    /**
     * The customer chose [usage] (e.g. find a new item, add to list) for the item at
     * [itemIndex] whose status reads [itemStatus].
     */
    fun fireItemActionEvent(usage: String, itemIndex: Int, itemStatus: String) {
        // The index is sent one-based, so the first row at adapter position 0 reports 1, and the
        // status is lowercased, e.g. "Unavailable" becomes "unavailable".
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName,
                ComponentName.UnavailableItems,
                UsageContext.Custom(usage),
                StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex + 1,
                action = UsageContext.Custom(itemStatus.lowercase())
            )
        }
    }
}
