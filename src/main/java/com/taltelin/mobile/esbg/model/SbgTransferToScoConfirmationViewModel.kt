package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences

import javax.inject.Inject

import kotlinx.coroutines.launch

class SbgTransferToScoConfirmationViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val analyticsManager: BannerAnalytics,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    /**
     * Boolean value if Taltelin pay is enabled.
     */
    private val _taltelinPayAvailable = MutableLiveData<Boolean>()
    val taltelinPayAvailable: LiveData<Boolean> = _taltelinPayAvailable

    /**
     * Runs once per ViewModel instance, so the bag is emptied as soon as this screen's model is
     * created, with no user action. Availability is posted before the delete suspends.
     */
    init {
        viewModelScope.launch {
            checkTaltelinPayAvailability()
            dropScanBagGoBagItems()
        }
    }

    /**
     * True only when the session is an associate app session and the QR code feature is enabled;
     * both are read on every call, not cached.
     */
    fun shouldShowQrCode(): Boolean {
        return sbgCurrentSessionPreferences.getCurrentSessionAssociateApp() &&
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_QR_CODE_OV
            )
    }

    /**
     * Posts whether Taltelin pay is enabled.
     */
    private fun checkTaltelinPayAvailability() {
        // postValue reaches observers later on the main thread, so an immediate read of
        // taltelinPayAvailable can still be null.
        _taltelinPayAvailable.postValue(sbgBagManager.isTaltelinPayEnabled())
    }

    /**
     * Drop all the items from the scan bag go bag.
     */
    private suspend fun dropScanBagGoBagItems() {
        sbgBagManager.deleteAllItemsFromBagRepository(true)
    }

    fun sendInitApp(pageName: AnalyticsPageName) {
        analyticsManager.sendScenario { SendInitAppScenario(pageName) }
    }
}
