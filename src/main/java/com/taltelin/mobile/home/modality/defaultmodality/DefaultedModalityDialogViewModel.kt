package com.taltelin.mobile.home.modality.defaultmodality

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/**
 * View model of the dialog telling a customer that the app picked a way to shop for them (the
 * "defaulted" modality, flagged by [DEFAULT_MODALITY_STATE]). The flag is cleared once the dialog
 * has been shown, so it appears only once.
 */
class DefaultedModalityDialogViewModel @Inject constructor(
    private val context: Context,
    private val lafSelectors: LAFSelectors,
    private val preferencesManager: TaltelinPreferencesManager,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * @property modalityType the modality the app set; null when none is active.
     * @property detail e.g. "You're shopping Pickup at Main Street."
     */
    data class DefaultedModalityState(
        val modalityType: ModalityType?,
        val detail: String
    )

    private val _state = MutableLiveData<DefaultedModalityState>()
    val state: LiveData<DefaultedModalityState> = _state

    fun loadDefaultedModality() {
        val modalityType = lafSelectors.activeModalityType()
        val location = lafSelectors.vanityName(modalityType)
            ?: lafSelectors.customerDisplayString(modalityType)
        val modalityName = modalityType?.displayName.orEmpty()
        _state.value = DefaultedModalityState(
            modalityType = modalityType,
            detail = if (location.isNullOrBlank()) {
                context.getString(R.string.defaulted_modality_detail, modalityName)
            } else {
                context.getString(R.string.defaulted_modality_detail_location, modalityName, location)
            }
        )
        preferencesManager.setBoolean(DEFAULT_MODALITY_STATE, false)
    }

    /** The customer wants to pick a way to shop: the host opens the modality drawer. */
    fun onChooseWayToShop() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.ModalityWindow,
                UsageContext.ExpandModality,
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    companion object {
        /** Preference flag: the active modality was set by the app, not chosen by the customer. */
        const val DEFAULT_MODALITY_STATE = "DEFAULT_MODALITY_STATE"
    }
}
