/*
 * Reports that a promo code was added at checkout. It builds an add-promo-code scenario tied to
 * the ship-order submit page and passes it to the injected analytics manager.
 */
package com.taltelin.mobile.checkout.ui.orderreview.promos

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddPromoCodeScenario
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import javax.inject.Inject

/**
 * Analytics manager for promos.
 */
class PromoAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Fires analytics for a promo getting added.
     */
    fun firePromoAddedEvent(promoCode: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The code is lowercased before it is sent, so "SAVE10" and "save10" report the same
            // value.
            AddPromoCodeScenario(
                AnalyticsPageName.Checkout.SubmitShipOrder,
                promoCode.toLowerCase()
            )
        }
    }
}
