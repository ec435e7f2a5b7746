/*
 * Sends tipping analytics through sendScenarioAnalyticsOrLogError and passes each scenario as a
 * factory: a lambda for app init and a FireSubmitTipScenario for a submitted tip.
 */
package com.taltelin.mobile.checkout.tipping

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError

import javax.inject.Inject

/**
 * AnalyticsManager handles all analytics management for tipping
 *
 * @property analyticsManager The [AnalyticsManager]
 */
class TippingAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    fun fireInitApp() {
        analyticsManager.sendScenarioAnalyticsOrLogError { FireInitAppScenario() }
    }

    /**
     * originalTip must be non-null, because FireSubmitTipScenario asserts it when it builds the
     * scenario.
     */
    fun fireSubmitTip(tip: TipAmountItem, originalTip: Double?, orderTotal: Double) {
        analyticsManager.sendScenarioAnalyticsOrLogError(
            FireSubmitTipScenario(tip, originalTip, orderTotal)
        )
    }
}
