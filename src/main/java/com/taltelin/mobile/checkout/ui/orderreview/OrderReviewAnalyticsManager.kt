/*
 * Sends the order review step's analytics through AnalyticsManager. It sends a page view plus
 * three navigation events, and all three share one StartNavigateScenario shape on CheckoutStep3.
 * The page name is worked out again for every event from the checkout's current modality type, so
 * it follows any change of modality.
 */
package com.taltelin.mobile.checkout.ui.orderreview

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.checkout.ui.checkoutReviewPageName
import javax.inject.Inject

/**
 * Analytics of the order review (place order) step.
 */
class OrderReviewAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val clickListCheckout: ClickListCheckout
) {

    /**
     * A getter rather than a stored value, so it is read afresh on each event.
     */
    private val pageName: AnalyticsPageName
        get() = clickListCheckout.modalityType.checkoutReviewPageName()

    fun firePageViewEvent() {
        // Sent on every call; nothing here prevents repeated page views.
        analyticsManager.sendScenarioAnalyticsOrLogError { InitAppScenario(pageName) }
    }

    /** The tip amount was opened for changing. */
    fun fireTipAmountSelectedEvent() = navigate(TIP_AMOUNT)

    /** The customer went to change the payment card with the link [linkText]. */
    fun fireChangeCardSelectedEvent(linkText: String) = navigate(linkText.lowercase())

    /** The customer opened the order's items with the button labelled [buttonText]. */
    fun fireViewItemsSelectedEvent(buttonText: String) = navigate(buttonText.lowercase())

    /**
     * Link and button texts are lowercased before they reach here, so "View Items" is sent as
     * "view items". The tip event passes its constant, which is already lower-case.
     */
    private fun navigate(usage: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName,
                ComponentName.CheckoutStep3,
                UsageContext.Custom(usage),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    private companion object {
        const val TIP_AMOUNT = "tip amount"
    }
}
