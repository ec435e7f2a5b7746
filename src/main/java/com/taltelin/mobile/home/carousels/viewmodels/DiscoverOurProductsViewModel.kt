package com.taltelin.mobile.home.carousels.viewmodels

import androidx.annotation.StringRes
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
import com.taltelin.mobile.home.carousels.domain.DiscoverOurProductState
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * View model of the home screen's "discover our products" carousel: which page is shown (and so
 * what "view more" opens), the header for the way the customer shops, and the analytics of
 * "view more".
 */
class DiscoverOurProductsViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val userModalityManager: UserModalityManager
) : ViewModel() {

    private val _stateLiveData = MutableLiveData(DiscoverOurProductState.LOADING)
    val stateLiveData: LiveData<DiscoverOurProductState> = _stateLiveData

    /** The header: in-store shoppers discover the products of their store. */
    @get:StringRes
    val headerResForModality: Int
        get() = if (userModalityManager.getActiveModalityType() == ModalityType.IN_STORE) {
            R.string.discover_our_products_header_in_store
        } else {
            R.string.discover_our_products_header
        }

    /** The carousel moved to the page of [state]. */
    fun onViewChanged(state: DiscoverOurProductState) {
        if (_stateLiveData.value != state) {
            _stateLiveData.value = state
        }
    }

    /** "View more" was tapped; [actionText] is the button's text as shown. */
    fun sendStartNavigateScenario(actionText: String) {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.DiscoverProducts,
                UsageContext.Custom(actionText),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
