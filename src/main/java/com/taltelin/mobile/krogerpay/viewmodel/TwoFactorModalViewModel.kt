package com.taltelin.mobile.krogerpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The verify-your-phone prompt of pay with phone (two-factor): tells whether the customer's
 * mobile phone is verified, and records what the prompt shows and what is tapped on it.
 */
class TwoFactorModalViewModel @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    enum class PhoneNumberValidationState {
        NOT_VALIDATED,
        VALIDATED
    }

    private val _phoneValidationState = MutableLiveData<Event<PhoneNumberValidationState>>()

    /**
     * One event per [checkPhoneNumberValidationState] call.
     */
    val phoneValidationState: LiveData<Event<PhoneNumberValidationState>> = _phoneValidationState

    /**
     * Reads the signed-in customer's profile; without one the phone counts as not verified.
     */
    fun checkPhoneNumberValidationState() {
        viewModelScope.launch {
            val isVerified = customerProfileRepository.getActiveProfile()?.isMobilePhoneVerified ?: false
            _phoneValidationState.postValue(
                Event(
                    if (isVerified) PhoneNumberValidationState.VALIDATED else PhoneNumberValidationState.NOT_VALIDATED
                )
            )
        }
    }

    /**
     * A button of the prompt shown on [pageName] was tapped; [usageContext] names it.
     */
    fun sendNavigationAnalytic(pageName: AnalyticsPageName, usageContext: UsageContext) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName,
                ComponentName.VerifyPhoneModal,
                usageContext,
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * The prompt was shown on [pageName].
     */
    fun displayPageAnalytic(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(pageName))
    }
}
