/*
 * Builds the accept-and-continue analytics scenario for the third-party account checkout page and
 * acts as a no-argument function. Each invoke reads the fragment's showSuccess flag at call time,
 * so the reported component matches the screen the dialog was opened with.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueScenario

internal class InstacartAcceptAndContinueScenarioProvider(
    private val fragment: ThirdPartyAuthorizationCaptureFragment
) :
    () -> Scenario {
    override fun invoke(): Scenario {
        return AcceptAndContinueScenario(
            component = AcceptAndContinueComponent.InstacartAccount(fragment.showSuccess),
            pageName = AnalyticsPageName.Checkout.InstacartAccount
        )
    }
}
