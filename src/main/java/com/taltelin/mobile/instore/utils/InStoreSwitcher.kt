/*
 * Tracks in-store mode by combining state persisted in InStorePreferences with in-memory flags for
 * the home-page map and Scan Bag Go availability. Starting a session stamps an expiration
 * deadline. A user exit stamps a separate re-entry block deadline and then takes the shared stop
 * path, which can also wipe session prefs and the Scan Bag Go session confirmation. Both deadlines
 * are the current time plus a configurable number of minutes, and inStoreUserDisabled and
 * hasInStoreExpired compare them with the clock.
 */
package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps track of the current instore state.
 */
@Singleton
class InStoreSwitcher @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val inStorePreferences: InStorePreferences,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val userComponent: TaltelinUserManagerComponent
) {

    /**
     * Held in memory only, so a new instance starts it at false, and stopInStoreMode also clears
     * it.
     */
    private var isHomePageMapActive = false
    private var isSbgAvailable: Pair<Boolean, Modality?> = Pair(false, null)

    init {
        resetInStoreSettings()
    }

    /**
     * Stops in-store mode without clearing the session prefs, then drops the user-disabled
     * deadline and the exited flag, so a new instance starts with no active session and no
     * re-entry block.
     */
    private fun resetInStoreSettings() {
        stopInStoreMode(clearPreferences = false)
        isSbgAvailable = Pair(false, null)
        isHomePageMapActive = false
        inStorePreferences.clearInStoreUserDisabledExpirationPref()
    }

    fun setHomePageMapActive(isHomePageMapActive: Boolean) {
        this.isHomePageMapActive = isHomePageMapActive
    }

    /**
     * True only when the IN_STORE_MAP bootstrap feature is on and the flag was set; turning the
     * feature off hides the map without changing the flag.
     */
    fun isHomePageMapActive(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.IN_STORE_MAP) &&
            isHomePageMapActive
    }

    fun isSbgAvailable(): Pair<Boolean, Modality?> {
        return isSbgAvailable
    }

    fun setSbgAvailable(isSbgAvailable: Pair<Boolean, Modality?>) {
        this.isSbgAvailable = isSbgAvailable
    }

    fun isSBGAvailableAtCurrentStore(): Boolean {
        return userComponent.isAuthenticated() &&
            configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_PRIMARY_NAV) &&
            isSbgAvailable.first
    }

    /**
     * Falls back to 60 minutes when the toggle has no value.
     */
    private fun getExitInStoreDurationMinutes(): Int {
        return configurationComponent.getFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_IN_STORE_REENTER_MINUTES)
            ?.toInt()
            ?: 60
    }

    fun inStoreUserDisabled(): Boolean {
        val calendar = Calendar.getInstance()
        // The default deadline of 0L makes this false until userExitInStoreMode stores a deadline.
        return calendar.timeInMillis < inStorePreferences.inStoreUserDisabledExpiration
    }

    fun hasInStoreExpired(): Boolean {
        val calendar = Calendar.getInstance()
        // An unset deadline of 0L reads as expired.
        return calendar.timeInMillis > inStorePreferences.inStoreStartExpiration
    }

    fun isInStore(): Boolean {
        return inStorePreferences.isInStore
    }

    fun hasUserExitedMap(): Boolean {
        return inStorePreferences.hasUserExitedMap
    }

    fun userExitedMap() {
        inStorePreferences.hasUserExitedMap = true
    }

    fun hasMapError(): Boolean {
        return inStorePreferences.hasMapError
    }

    fun userExitedMapError() {
        inStorePreferences.hasMapError = true
    }

    fun isTaltelinPayEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY)
    }

    fun startInStoreMode() {
        inStorePreferences.isInStore = true
        // Starting a session lifts any earlier user-exit block.
        inStorePreferences.clearInStoreUserDisabledExpirationPref()
        inStorePreferences.inStoreStartExpiration = getExpirationTimeStamp()
    }

    fun stopInStoreMode(clearPreferences: Boolean = true) {
        inStorePreferences.isInStore = false
        isHomePageMapActive = false
        if (clearPreferences) {
            clearInStoreSessionPrefs()
            sbgCurrentSessionPreferences.clearCurrentSessionConfirmation()
        }
    }

    fun userExitInStoreMode(clearPreferences: Boolean = true) {
        // The deadline is written before stopping, and the clear inside stopInStoreMode leaves
        // this key alone, so the block outlives the stop.
        inStorePreferences.inStoreUserDisabledExpiration = getExpirationTimeStamp()
        inStorePreferences.hasUserExitedInStore = true
        stopInStoreMode(clearPreferences)
    }

    fun hasUserManuallyExited(): Boolean {
        return inStorePreferences.hasUserExitedInStore
    }

    private fun clearInStoreSessionPrefs() {
        inStorePreferences.clearInStoreSessionPrefs()
    }

    private fun getExpirationTimeStamp(): Long {
        val calendar = Calendar.getInstance()
        // Example: with the default of 60 minutes, this adds 60 * 60 * 1000 = 3,600,000 ms to the
        // current time.
        return calendar.timeInMillis + getExitInStoreDurationMinutes() *
            60 /* sec per min */ *
            1000 /* millis per second */
    }
}
