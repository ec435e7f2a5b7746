/*
 * Holds the counts and the unavailable products for the add-all result screen and derives which
 * sections to show. The activity calls setData from its intent extras, then reads the show flags,
 * the totals and the modality name. navigateOut records a telemetry navigation event that the
 * activity sends just before closing the screen.
 */
package com.taltelin.mobile.mypurchases.addallresult

import androidx.lifecycle.ViewModel

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType

import javax.inject.Inject

internal class AddAllResultViewModel @Inject constructor(
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    var unavailableItems: List<ProductViewModel> = emptyList()
    var totalAdded: Int = 0
    var totalLeftover = 0

    /**
     * Overwrites all three values at once. Before it is called, the empty list and the zero counts
     * make every show flag false.
     */
    fun setData(unavailableItems: List<ProductViewModel>, totalAdded: Int, totalLeftover: Int) {
        this.unavailableItems = unavailableItems
        this.totalAdded = totalAdded
        this.totalLeftover = totalLeftover
    }

    fun navigateOut() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.UnavailableItemsAfterAddAllEvent,
                ComponentName.UnavailableItems,
                UsageContext.Custom(NAVIGATE_OUT_USAGE_CONTEXT),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    val showItemsAdded: Boolean get() = totalAdded > 0
    val showLeftoverCallout: Boolean get() = totalLeftover > 0
    /**
     * True if either count is positive. For example, totalAdded 3 with totalLeftover 0 gives true,
     * while both zero gives false.
     */
    val showSuccessful: Boolean get() = showItemsAdded || showLeftoverCallout
    val showUnavailableItems: Boolean get() = unavailableItems.isNotEmpty()

    /**
     * Looked up from the active modality on each read rather than stored, so it reflects the
     * modality at the moment the text is set.
     */
    val currentModalityName: String get() = lafSelectors.getActiveModalityType().displayName

    companion object {
        private const val NAVIGATE_OUT_USAGE_CONTEXT = "okay got it"
    }
}
