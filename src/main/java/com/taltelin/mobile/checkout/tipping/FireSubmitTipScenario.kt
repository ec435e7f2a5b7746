/*
 * Builds the analytics scenario for a submitted tip on the checkout tip-amount page, and does so
 * lazily. The constructor only stores the chosen tip, the prior tip and the order total. invoke
 * creates the SubmitTipScenario from those values each time it is called.
 */
package com.taltelin.mobile.checkout.tipping

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitTipComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitTipScenario
import com.taltelin.mobile.checkout.domain.TipAmountItem

internal class FireSubmitTipScenario(
    private val tip: TipAmountItem,
    private val originalTip: Double?,
    private val orderTotal: Double
): () -> Scenario {

    override fun invoke(): Scenario {
        // originalTip must be non-null by the time this runs, because the !! throws otherwise.
        return SubmitTipScenario(
            AnalyticsPageName.Checkout.TipAmount,
            SubmitTipComponent.CheckoutStep3,
            AnalyticsObject.ModifiedTipAmount.TipModified(tip.amount),
            AnalyticsObject.OriginalTipAmount.PriorTip(originalTip!!),
            orderTotal
        )
    }
}
