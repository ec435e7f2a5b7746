package com.taltelin.mobile.home.quicklinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * View model of the home screen's quick links: the shortcuts shown and where a tapped one leads.
 */
class QuickLinksViewModel @Inject constructor(
    private val telemeter: Telemeter
) : ViewModel() {

    private val _quickLinks = MutableLiveData(QuickLink.values().toList())
    val quickLinks: LiveData<List<QuickLink>> = _quickLinks

    private val _navigationEvent = SingleLiveEvent<QuickLink>()

    /** The link whose screen is to be opened, once per tap. */
    val navigationEvent: LiveData<QuickLink> = _navigationEvent

    /** The link at [position] (0-based) was tapped. */
    fun onQuickLinkClicked(quickLink: QuickLink, position: Int) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = quickLink.componentName,
                usageContext = UsageContext.Custom(QUICK_LINKS_USAGE_CONTEXT),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = position + 1
            )
        )
        _navigationEvent.value = quickLink
    }

    private companion object {
        const val QUICK_LINKS_USAGE_CONTEXT = "quick links"
    }
}
