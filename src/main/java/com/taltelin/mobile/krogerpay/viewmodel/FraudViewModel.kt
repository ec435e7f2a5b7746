package com.taltelin.mobile.krogerpay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Profiles the device for the fraud checks of in-store pay. Each profiling starts a new fraud
 * session, whose id the payment requests then send (kept under [FRAUD_ID_KEY]).
 */
class FraudViewModel @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val threatMetrixFraudService: ThreatMetrixFraudService,
    private val inAuthFraudService: InAuthFraudService
) : ViewModel() {

    /**
     * Starts a fraud session and profiles the device for it with both fraud services. Nothing is
     * profiled while no customer is signed in, as only a customer's payments are rated.
     */
    fun performDeviceProfiling() {
        if (customerProfileRepository.getProfileId().isBlank()) return
        val sessionId = UUID.randomUUID().toString()
        taltelinPreferencesManager.setString(FRAUD_ID_KEY, sessionId)
        viewModelScope.launch {
            threatMetrixFraudService.profile(sessionId)
        }
        viewModelScope.launch {
            inAuthFraudService.sendLogs(sessionId)
        }
    }

    companion object {
        /**
         * The preference the payment view models read the fraud session id from.
         */
        const val FRAUD_ID_KEY = "TaltelinPayFraudId"
    }
}
