/*
 * Handles the store details screen's analytics and its store-specific click handling. Each
 * analytics method builds a scenario with the store details page and component names and passes it
 * to the telemeter. The two click handlers launch in viewModelScope, give the store to every
 * injected click action, then record a navigate scenario tagged with its own custom usage context.
 * They return the launched Job so callers can wait on or cancel it, and the scope cancels pending
 * work when the view model is cleared.
 */
package com.taltelin.mobile.storefinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model for the store details screen in store locator.
 */
class StoreDetailsViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val storeLocatorClickAction: Set<@JvmSuppressWildcards StoreLocatorClickAction>
) : ViewModel() {

    /**
     * Send analytics for a click to call [phoneNumber].
     */
    fun sendClickToCallScenario(phoneNumber: String) {
        telemeter.record(
            ClickToCallScenario(
                ComponentName.StoreDetails,
                AnalyticsPageName.StoreLocator.StoreDetails,
                phoneNumber
            )
        )
    }

    /**
     * Send analytics for navigating to directions for the store.
     */
    fun sendDirectionsNavigateScenario() {
        // StartNavigateScenario takes the page name before the component name, the reverse of
        // ClickToCallScenario's order; the two trailing arguments stay null.
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("directions"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }

    /**
     * The scenario is recorded only after every click action returns, so an exception from any
     * action stops the coroutine before analytics is sent.
     */
    fun weeklyAdClick(taltelinStore: TaltelinStore): Job = viewModelScope.launch {
        // Actions run in the set's iteration order; with an empty set only the analytics is
        // recorded.
        storeLocatorClickAction.forEach {
            it.onWeeklyAdClick(taltelinStore)
        }
        sendWeeklyAdNavigateScenario()
    }

    /**
     * Same flow as weeklyAdClick, but calls onSaleItemsClick and tags the scenario "sale items".
     */
    fun onSaleItemsClick(taltelinStore: TaltelinStore): Job = viewModelScope.launch {
        storeLocatorClickAction.forEach {
            it.onSaleItemsClick(taltelinStore)
        }
        sendYellowTagsNavigateScenario()
    }

    /**
     * Differs from the other navigate scenarios only in its usage context.
     */
    private fun sendWeeklyAdNavigateScenario() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("weekly ad"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }

    private fun sendYellowTagsNavigateScenario() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("sale items"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }
}
