/*
 * Reports through the injected AnalyticsManager that the user is starting to navigate from the My
 * Wallet page to add or edit a payment card. Both methods send a StartNavigateScenario with the
 * same page, component and in-app flag, so the custom usage-context text is the only field that
 * separates the two events.
 */
package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinContext
import javax.inject.Inject

/**
 * Analytics util for wallet flow
 */
class WalletAnalyticsUtil @Inject constructor(
    val taltelinContext: TaltelinContext,
    val analyticsManager: AnalyticsManager
) {
    /**
     * User tries to add a payment card, sends startnavigate analytic
     */
    fun startNavigateMyWalletAdd() {
        // The label covers credit and debit cards in one event, and IsNotLeavingApp marks this
        // navigation as staying inside the app.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Account.MyWallet,
                ComponentName.MyAccount,
                UsageContext.Custom("add credit or debit card"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * User tries to edit a payment card, sends startnavigate analytic
     */
    fun startNavigateMyWalletEdit() {
        // Differs from startNavigateMyWalletAdd only in its context label, so changing either
        // label changes how the two events are told apart.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Account.MyWallet,
                ComponentName.MyAccount,
                UsageContext.Custom("edit card"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
