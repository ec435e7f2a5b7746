package com.taltelin.mobile.home.carousels.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.home.carousels.domain.WaysToSaveState
import com.taltelin.mobile.home.carousels.domain.WaysToSaveViewState
import javax.inject.Inject

/**
 * View model of the home screen's "ways to save" carousel (coupons and weekly ads): the page
 * shown with the text of its "view more" button, and the analytics of "view more".
 */
class WaysToSaveViewModel @Inject constructor(
    private val telemeter: Telemeter
) : ViewModel() {

    private val _stateLiveData = MutableLiveData<WaysToSaveViewState>()
    val stateLiveData: LiveData<WaysToSaveViewState> = _stateLiveData

    /** The carousel moved to the page of [state]. */
    fun onViewChanged(state: WaysToSaveState) {
        if (_stateLiveData.value?.state == state) return
        _stateLiveData.value = WaysToSaveViewState(state, actionTextFor(state))
    }

    /** "View more" was tapped on the page of [state]; [actionText] is the button's text as shown. */
    fun sendStartNavigateScenario(state: WaysToSaveState, actionText: String) {
        val componentName = when (state) {
            WaysToSaveState.COUPONS -> ComponentName.CouponCarousel
            WaysToSaveState.WEEKLY_ADS -> ComponentName.WeeklyAd
            WaysToSaveState.LOADING -> return
        }
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                componentName,
                UsageContext.Custom(actionText),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    private fun actionTextFor(state: WaysToSaveState): Int = when (state) {
        WaysToSaveState.COUPONS -> R.string.ways_to_save_view_all_coupons
        WaysToSaveState.WEEKLY_ADS -> R.string.view_all_weekly_ads
        WaysToSaveState.LOADING -> R.string.discover_our_products_no_action
    }
}
