/*
 * Gives the rewards landing screen its banner-based title, shopper card state, feature toggle and
 * analytics events from injected dependencies. The title is computed once at construction. The
 * other methods read their dependency on each call, so repeated calls reflect the current profile
 * and configuration.
 */
package com.taltelin.mobile.rewards.ui

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import javax.inject.Inject

class RewardsLandingViewModel @Inject constructor(
    val taltelinBanner: TaltelinBanner,
    val configurationComponent: ConfigurationComponent,
    val customerProfileRepository: CustomerProfileRepository,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Computed once when the view model is built; a program name of "Plus" gives "Plus Rewards".
     */
    val loyaltyCardRewardsTitle = taltelinBanner.loyaltyCardProgramName + " Rewards"

    fun showNativeLoyaltyRewards(): Boolean {
        // Banners holds no banner but this build's, so every build shows them.
        return true
    }

    fun authenticatedWithShopperCard(): Boolean {
        // Returns false when there is no active profile, and false when the profile's flag is
        // false.
        return customerProfileRepository.activeProfile?.authenticatedWithShopperCard ?: false
    }

    fun sendRewardsLandingInitAppScenario() {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Menubar.RewardsMenu)
        )
    }

    /**
     * The caller's string is wrapped as a custom usage context. The index is the item position,
     * which the activity passes as 1 for fuel points and 2 for community rewards.
     */
    fun sendStartNavigateScenario(usageContext: String, index: Int) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Menubar.RewardsMenu,
                componentName = ComponentName.Menubar,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = index
            )
        )
    }

    /**
     * Controls both the title choice and the visibility of the rewards center entry on the landing
     * screen.
     */
    fun isRewardsCenterFeature(): Boolean {
        return configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_REWARDS_CENTER_V2
        )
    }
}
