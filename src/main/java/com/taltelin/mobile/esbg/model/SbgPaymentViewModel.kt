package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.ui.view.MainScreenState
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * The choice of how to finish a scan, bag, go visit: pay on the phone, or take the bag to a
 * self-checkout lane. When the bag still holds items to weigh, the same two paths lead to the
 * produce scale or to the self-checkout scale.
 */
class SbgPaymentViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val configurationComponent: ConfigurationComponent,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {

    /**
     * The two ways to finish the visit.
     */
    enum class PaymentSelections {
        MOBILE,
        SBG_LINE
    }

    /**
     * Which paths the store offers the user now.
     */
    data class PaymentPathCommunicator(
        val isMobilePayEnabled: Boolean,
        val isScoTransferEnabled: Boolean
    )

    /**
     * Whether the bag holds items still to be weighed; set by the home screen before the path
     * choice opens.
     */
    var weighPath: Boolean = false

    /**
     * Whether the path choice was opened from the checkout screen.
     */
    var fromCheckout: Boolean = false

    private val _paymentPathCommunicator = MutableLiveData<PaymentPathCommunicator>()
    val paymentPathCommunicator: LiveData<PaymentPathCommunicator> = _paymentPathCommunicator

    private val _weightPath = MutableLiveData<Boolean>()

    /**
     * Whether the path choice shows the weighing wording.
     */
    val weightPath: LiveData<Boolean> = _weightPath

    private val _paymentSelection = MutableLiveData<PaymentSelections>()
    val paymentSelection: LiveData<PaymentSelections> = _paymentSelection

    /**
     * Opens the in-app checkout.
     */
    val checkoutEvent = SingleLiveEvent<Unit>()

    /**
     * Sends the user to a produce scale to weigh the items first.
     */
    val weighAtProduceScaleEvent = SingleLiveEvent<Unit>()

    /**
     * Hands the bag over to a self-checkout lane.
     */
    val scoTransferEvent = SingleLiveEvent<Unit>()

    /**
     * Setting a state moves the home screen on: to the produce scale while items still need
     * weighing, else to the in-app checkout.
     */
    var mainScreenState: MainScreenState? = null
        set(value) {
            field = value
            when (value) {
                is MainScreenState.MobilePayWrapper ->
                    if (weighPath) weighAtProduceScaleEvent.call() else checkoutEvent.call()
                null -> Unit
            }
        }

    /**
     * Works out which paths are offered: paying on the phone needs the banner's mobile wallet
     * and the store's pay-by-phone feature; a self-checkout lane always takes a transferred bag.
     * Also publishes whether the weighing wording applies.
     */
    fun checkForRightPaymentPath() {
        val mobilePayEnabled = sbgBagManager.isTaltelinPayEnabled() &&
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_MOBILE_PAY
            )
        _paymentPathCommunicator.value = PaymentPathCommunicator(
            isMobilePayEnabled = mobilePayEnabled,
            isScoTransferEnabled = true
        )
        _weightPath.value = weighPath
    }

    fun setPaymentSelection(selection: PaymentSelections) {
        _paymentSelection.value = selection
    }

    /**
     * Continues on the self-checkout path: the bag goes to a self-checkout lane, where it is
     * weighed and paid for.
     */
    fun launchAuthorize() {
        scoTransferEvent.call()
    }

    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario { SendInitAppScenario(pageName) }
    }
}
