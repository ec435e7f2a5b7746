/*
 * Loads one TOA espot through the interactor, posts it as LiveData and sends load, click and end
 * analytics for it through the analytics wrapper. loadToa has to run before any other method,
 * because the others read the lateinit analytics scope it sets. Each call to loadToa clears both
 * sent flags, so every load allows one load event and one end event unless repeats are allowed.
 * The end event reports how long has passed since a non-null espot was posted.
 */
package com.taltelin.mobile.espot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotInteractor
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class ESpotToaViewModel @Inject constructor(
    private val interactor: ESpotInteractor,
    private val espotAnalyticsWrapper: EspotAnalyticsWrapper
) : ViewModel() {

    private val _showESpotToa: MutableLiveData<Espot> = MutableLiveData()
    val showESpotToa: LiveData<Espot> = _showESpotToa

    /**
     * Set only when a non-null espot arrives; while it is null, sendEspotEndAnalytics returns
     * without sending.
     */
    private var eSpotStartViewDate: Date? = null
    private lateinit var currentAnalyticsScope: ESpotAnalyticsScope
    private var hasSentLoadAnalytics: Boolean = false
    private var hasSentEndAnalytics: Boolean = false
    /**
     * When true, load and end events skip the once-per-load checks on the two sent flags.
     */
    private var shouldAllowRepeatAnalytics: Boolean = false

    val goToESpotToaEvent = SingleLiveEvent<String>()

    fun loadToa(
        eSpotRequest: ESpotRequest,
        deviceType: String,
        analyticsScope: ESpotAnalyticsScope,
        shouldAllowRepeatAnalytics: Boolean = false
    ) {
        currentAnalyticsScope = analyticsScope
        this.shouldAllowRepeatAnalytics = shouldAllowRepeatAnalytics
        // Clearing the flags before the request starts lets a new load report again, even if an
        // earlier load already sent its events.
        hasSentLoadAnalytics = false
        hasSentEndAnalytics = false
        viewModelScope.launch {
            runCatching {
                interactor.getToaEspot(eSpotRequest, deviceType)
            }.onSuccess {
                // A null result is posted too, so observers see the espot cleared rather than
                // keeping the old one.
                _showESpotToa.value = it
                if (it != null) {
                    eSpotStartViewDate = Date()
                    // Called after the value is set, because sendEspotLoadAnalytics reads the
                    // espot from showESpotToa.
                    sendEspotLoadAnalytics()
                }
            }.onFailure {
                Telemetry.e(TAG, "Error while loading toa espot", it)
            }
        }
    }

    /**
     * Emits the deep link as a one-shot event and always sends click analytics; clicks are not
     * limited by the sent flags.
     */
    fun onToaClicked(espot: Espot) {
        goToESpotToaEvent.value = EspotUtils.getDeepLinkUrl(espot)
        espotAnalyticsWrapper.sendEspotClickAnalytics(
            eSpot = espot,
            pageName = currentAnalyticsScope.pageName,
            componentName = EspotComponent.Espot
        )
    }

    fun sendEspotLoadAnalytics() {
        if (!shouldAllowRepeatAnalytics && hasSentLoadAnalytics) return
        val eSpot = showESpotToa.value ?: return
        espotAnalyticsWrapper.sendEspotLoadAnalytics(
            eSpot = eSpot,
            pageName = currentAnalyticsScope.pageName,
            componentName = MakeAGoodImpressionComponent.Espot
        )
        hasSentLoadAnalytics = true
    }

    fun sendEspotEndAnalytics() {
        if (!shouldAllowRepeatAnalytics && hasSentEndAnalytics) return
        // Elapsed milliseconds since the espot was posted, for example a start at 1000 and a
        // current time of 4500 give 3500; with no start date, nothing is sent.
        val timeSpent = Date().time - (eSpotStartViewDate?.time ?: return)
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            eSpot = showESpotToa.value ?: return,
            pageName = currentAnalyticsScope.pageName,
            componentName = MakeAGoodImpressionComponent.Espot,
            timeSpent = timeSpent.toInt()
        )
        // The flag is set only after a send succeeds, so an early return leaves the end event
        // still open.
        hasSentEndAnalytics = true
    }

    companion object {
        private val TAG = ESpotToaViewModel::class.java.name
    }
}
