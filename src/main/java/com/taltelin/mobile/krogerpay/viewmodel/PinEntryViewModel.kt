package com.taltelin.mobile.krogerpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.components.extensions.sha256
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager
import javax.inject.Inject

/**
 * The PIN that unlocks pay with the app: creating one (entered twice), checking it, and the
 * fingerprint instead of it. The PIN is kept per customer profile, only as a salted hash, in the
 * encrypted preferences; too many wrong entries remove it, so a new one has to be created.
 */
class PinEntryViewModel @Inject constructor(
    private val encryptedPreferencesManager: EncryptedPreferencesManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val biometricManager: TaltelinBiometricManager,
    private val paymentAnalyticsWrapper: PaymentAnalyticsWrapper
) : ViewModel() {

    private val _pinEntryNavigation = MutableLiveData<Event<PinEntryNavEvent>>()
    val pinEntryNavigation: LiveData<Event<PinEntryNavEvent>> = _pinEntryNavigation

    /**
     * True unless the screen is moving on to its next destination: pausing then goes back to
     * the sign-in.
     */
    var onPauseShouldPopBack: Boolean = true
        private set

    /** The first entry of a PIN being created, until it is entered again. */
    private var firstNewPinEntry: String? = null

    private val profileId: String
        get() = customerProfileRepository.getProfileId()

    private val hasPin: Boolean
        get() = encryptedPreferencesManager.exists(key(PIN_HASH))

    fun sendInitAppAnalytic() {
        paymentAnalyticsWrapper.sendAnalyticForInitApp(AnalyticsPageName.TaltelinPay.PinEntry)
    }

    /**
     * Decides what the screen starts with: creating a PIN during enrollment or when the customer
     * has none, else entering it (with the fingerprint offered when the customer uses it).
     */
    fun showInitialScreen(isEnrollment: Boolean) {
        onPauseShouldPopBack = true
        firstNewPinEntry = null
        if (isEnrollment || !hasPin) {
            post(PinEntryNavEvent.CreatePin(isNewUser = !hasPin))
        } else {
            post(PinEntryNavEvent.EnterPin)
            if (isFingerprintOffered()) {
                post(PinEntryNavEvent.FingerPrintAuth)
            }
        }
    }

    /**
     * The customer entered a full [pin]: while creating one ([isEnrollmentAttempt], or no PIN
     * yet) it is asked for twice, else it is checked.
     */
    fun checkPin(pin: String, isEnrollmentAttempt: Boolean) {
        if (isEnrollmentAttempt || !hasPin) {
            createPin(pin, isEnrollmentAttempt)
        } else {
            verifyPin(pin)
        }
    }

    /**
     * The customer declined the fingerprint after creating a PIN: the PIN alone is used from now
     * on, and the new PIN lets them in.
     */
    fun onFingerprintEnrollmentDismissed() {
        encryptedPreferencesManager.setBoolean(key(FINGERPRINT_DECLINED), true)
        post(PinEntryNavEvent.PinSuccess)
    }

    fun onNavigateToNextScreen() {
        onPauseShouldPopBack = false
    }

    private fun createPin(pin: String, isEnrollment: Boolean) {
        val firstEntry = firstNewPinEntry
        when {
            firstEntry == null -> {
                firstNewPinEntry = pin
                post(PinEntryNavEvent.PinReEnter)
            }
            firstEntry == pin -> {
                firstNewPinEntry = null
                encryptedPreferencesManager.setString(key(PIN_HASH), hash(pin))
                encryptedPreferencesManager.remove(key(WRONG_ATTEMPTS))
                encryptedPreferencesManager.remove(key(FINGERPRINT_DECLINED))
                post(
                    if (isEnrollment && biometricManager.areBiometricsAvailable()) {
                        PinEntryNavEvent.FingerPrintEnrollment
                    } else {
                        PinEntryNavEvent.PinSuccess
                    }
                )
            }
            else -> {
                firstNewPinEntry = null
                post(PinEntryNavEvent.PinMismatch)
            }
        }
    }

    private fun verifyPin(pin: String) {
        if (encryptedPreferencesManager.getString(key(PIN_HASH)) == hash(pin)) {
            encryptedPreferencesManager.remove(key(WRONG_ATTEMPTS))
            post(PinEntryNavEvent.PinSuccess)
            return
        }
        val wrongAttempts = (encryptedPreferencesManager.getString(key(WRONG_ATTEMPTS))?.toIntOrNull() ?: 0) + 1
        if (wrongAttempts >= MAX_PIN_ATTEMPTS) {
            // The PIN is forgotten; the alert leads to creating a new one, so leaving for it stays off the sign-in.
            onPauseShouldPopBack = false
            encryptedPreferencesManager.remove(key(PIN_HASH))
            encryptedPreferencesManager.remove(key(WRONG_ATTEMPTS))
            post(PinEntryNavEvent.MaxAttemptAlert)
        } else {
            encryptedPreferencesManager.setString(key(WRONG_ATTEMPTS), wrongAttempts.toString())
            post(PinEntryNavEvent.WrongPinAlert)
        }
    }

    private fun isFingerprintOffered(): Boolean =
        biometricManager.areBiometricsAvailable() &&
            !encryptedPreferencesManager.getBoolean(key(FINGERPRINT_DECLINED), false)

    /** The PIN salted with the profile it belongs to, so equal PINs give different hashes. */
    private fun hash(pin: String): String = "$profileId:$pin".sha256()

    private fun key(name: String) = "$name.$profileId"

    private fun post(event: PinEntryNavEvent) {
        _pinEntryNavigation.value = Event(event)
    }

    private companion object {
        const val PIN_HASH = "TaltelinPayPinHash"
        const val WRONG_ATTEMPTS = "TaltelinPayPinWrongAttempts"
        const val FINGERPRINT_DECLINED = "TaltelinPayFingerprintDeclined"
        const val MAX_PIN_ATTEMPTS = 3
    }
}
