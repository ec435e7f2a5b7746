package com.taltelin.mobile.biometric

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import com.taltelin.mobile.biometric.domain.BiometricAvailabilityState
import com.taltelin.mobile.biometric.domain.BiometricAvailabilityState.AVAILABLE
import com.taltelin.mobile.biometric.domain.BiometricAvailabilityState.NOT_ENROLLED
import com.taltelin.mobile.biometric.domain.BiometricAvailabilityState.NO_HARDWARE
import com.taltelin.mobile.biometric.domain.BiometricAvailabilityState.UNAVAILABLE
import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager
import dagger.Reusable
import javax.inject.Inject

/**
 * Taltelin Biometric Manager which is used to determine to availability of Biometrics used to authenticate the user
 */
@Reusable
class TaltelinBiometricManager @Inject constructor(
    private val context: Context,
    private val encryptedPreferencesManager: EncryptedPreferencesManager
) {

    companion object {
        // Key or base string used to identify the data stored in encrypted sharedPreferences
        private const val BIOMETRIC_ENABLED_BY_USER = "BIOMETRIC_ENABLED_BY_USER"
        private const val BIOMETRIC_EMAIL_ADDRESS = "EMAIL_ADDRESS"
        private const val BIOMETRIC_REFRESH_TOKEN = "REFRESH_TOKEN"

        /**
         * Prefix for pharmacy keys, so key("REFRESH_TOKEN", true) gives "PHARMACY_REFRESH_TOKEN"
         * and pharmacy entries never overwrite the general ones.
         */
        private const val PHARMACY = "PHARMACY"
    }

    /**
     * Gets if the build version is Marshmallow or greater
     */
    private val isSupportedOS: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Gets whether biometrics are enabled for the current user for pharmacy and are available on the device.
     *
     * @return returns a boolean
     */
    fun isPharmacyBiometricAuthenticationAvailable() = areBiometricsEnabledByUser(isPharmacy = true) && availability == AVAILABLE

    /**
     * Gets whether biometrics are enabled for the current user and are available on the device.
     *
     * @return returns a boolean
     */
    fun isBiometricAuthenticationAvailable() = areBiometricsEnabledByUser() && availability == AVAILABLE

    /**
     * Stores the Biometrics user
     *
     * @param emailAddress String - and valid email address
     */
    fun storeBiometricUser(emailAddress: String, refreshToken: String, isPharmacy: Boolean = false) {
        // Below API 23 nothing is stored, so a user on an older OS never becomes enabled.
        if (isSupportedOS) {
            setBiometricsEnabledByUser(true, isPharmacy)
            encryptedPreferencesManager.setString(key(BIOMETRIC_EMAIL_ADDRESS, isPharmacy), emailAddress)
            encryptedPreferencesManager.setString(key(BIOMETRIC_REFRESH_TOKEN, isPharmacy), refreshToken)
        }
    }

    /**
     * Clears the use information from biometric sharedPreferences
     */
    fun clearBiometricUser(isPharmacy: Boolean = false) {
        // The enabled flag is set to false, not removed; readers treat a false flag and a missing
        // flag the same way.
        if (isSupportedOS) {
            setBiometricsEnabledByUser(false, isPharmacy)
            encryptedPreferencesManager.remove(key(BIOMETRIC_EMAIL_ADDRESS, isPharmacy))
            encryptedPreferencesManager.remove(key(BIOMETRIC_REFRESH_TOKEN, isPharmacy))
        }
    }

    /**
     * Gets if biometrics are available on the device.
     *
     * @return returns a boolean
     */
    fun areBiometricsAvailable(): Boolean {
        return availability == AVAILABLE
    }

    /**
     * Returns whether biometrics are enable for current user
     */
    private fun areBiometricsEnabledByUser(isPharmacy: Boolean = false): Boolean {
        // A missing key and a stored false both yield false, so only an explicit true enables
        // biometrics.
        return if (isSupportedOS && encryptedPreferencesManager.exists(key(BIOMETRIC_ENABLED_BY_USER, isPharmacy))) {
            encryptedPreferencesManager.getBoolean(key(BIOMETRIC_ENABLED_BY_USER, isPharmacy), false)
        } else {
            false
        }
    }

    /**
     * Sets the value to the biometric enabled key
     *
     * @param value Boolean - whether to enable biometrics for current user
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setBiometricsEnabledByUser(value: Boolean, isPharmacy: Boolean = false) {
        encryptedPreferencesManager.setBoolean(key(BIOMETRIC_ENABLED_BY_USER, isPharmacy), value)
    }

    /**
     * Returns null below API 23 even if a token was stored earlier.
     */
    @RequiresApi(23)
    fun getPharmacyRefreshToken() = if (isSupportedOS) encryptedPreferencesManager.getString(key(BIOMETRIC_REFRESH_TOKEN, true)) else null

    @RequiresApi(23)
    fun setPharmacyRefreshToken(value: String?) {
        // A null value is ignored and leaves any stored pharmacy token in place; use
        // clearBiometricUser(true) to remove it.
        value?.let { encryptedPreferencesManager.setString(key(BIOMETRIC_REFRESH_TOKEN, true), it) }
    }

    @RequiresApi(23)
    fun getRefreshToken() = if (isSupportedOS) encryptedPreferencesManager.getString(key(BIOMETRIC_REFRESH_TOKEN, false)) else null

    @RequiresApi(23)
    fun setRefreshToken(value: String?) {
        // A null value is ignored and leaves any stored token in place; use clearBiometricUser()
        // to remove it.
        value?.let { encryptedPreferencesManager.setString(key(BIOMETRIC_REFRESH_TOKEN, false), it) }
    }

    /**
     * With isPharmacy false the base key is used as is, e.g. "EMAIL_ADDRESS"; with true it becomes
     * "PHARMACY_EMAIL_ADDRESS".
     */
    private fun key(baseKey: String, isPharmacy: Boolean = false) =
        if (isPharmacy) "${PHARMACY}_$baseKey" else baseKey

    /**
     * Gets the BiometricsManagers Biometrics status and maps it to BiometricsAvailabilityState
     *
     * @return returns a BiometricsAvailabilityState state
     */
    private val availability: BiometricAvailabilityState
        get() {
            // Recomputed on every read, so enrolling or removing a fingerprint is seen on the next
            // check without restarting.
            val manager = BiometricManager.from(context)

            return if (isSupportedOS) {
                // Any status code not listed below, including ones added by newer library
                // versions, maps to UNAVAILABLE.
                when (manager.canAuthenticate()) {
                    BiometricManager.BIOMETRIC_SUCCESS -> AVAILABLE
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> UNAVAILABLE
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> NO_HARDWARE
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> NOT_ENROLLED
                    else -> UNAVAILABLE
                }
            } else {
                UNAVAILABLE
            }
        }
}
