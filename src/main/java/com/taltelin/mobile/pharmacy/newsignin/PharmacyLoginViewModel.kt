/*
 * Runs pharmacy sign-in from one state that outlives each rebuilt screen: the typed email and
 * password, the session token held back for a security answer, and the loaded question.
 * doPharmacySignIn checks the format and asks for a session token on an IO thread through call. It
 * then either reports an error, routes to the security question while keeping the token here, or
 * stores the user and goes on to callLoadProfiles. submitSecurityAnswer needs both that held token
 * and a question loaded by flushSecurityQuestionState, so the question form must load before an
 * answer counts. Screens learn every outcome only through the one-shot navigate and notify events.
 */
package com.taltelin.mobile.pharmacy.newsignin

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.BasicAuthCredentials
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Native pharmacy sign-in: email and password, then (on a device the pharmacy does not know yet)
 * one security question, then the account's patient profiles. Screens follow [navigateEvents] and
 * [notifyEvents]; the sign-in form follows [getSignInState].
 */
class PharmacyLoginViewModel @Inject constructor(
    private val context: Context,
    private val taltelinContext: TaltelinContext,
    private val pharmacyApi: PharmacyApi,
    private val configurationComponent: ConfigurationComponent,
    private val biometricManager: TaltelinBiometricManager,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {

    /** What the sign-in form shows; a null field is shown empty. */
    data class PharmacyLoginSignInState(val userId: String?, val password: String?)

    /** An event handed out once: [get] returns it the first time and null afterwards. */
    class ConsumableEvent<out T>(private val content: T) {
        /**
         * Set by the first get, so when LiveData hands the same event to a re-attached or second
         * observer, get returns null and the event is not acted on twice.
         */
        private var consumed = false

        fun get(): T? = if (consumed) null else content.also { consumed = true }
    }

    /**
     * Destinations for the hosting screen; ForgotPasswordNative carries the email typed so far,
     * which may be null, and SendResultsBack carries the outcome for a caller waiting on a result.
     */
    sealed class NavigateEvent {
        object ApplicationLanding : NavigateEvent()
        object PharmacyLanding : NavigateEvent()
        object PharmacyHomeLanding : NavigateEvent()
        object PharmacyLoginSignInForm : NavigateEvent()
        object SecurityQuestion : NavigateEvent()
        data class ForgotPasswordNative(val emailAddress: String?) : NavigateEvent()
        object PharmacyEnrollment : NavigateEvent()
        object FingerPrintEnrollment : NavigateEvent()
        object Back : NavigateEvent()
        data class SendResultsBack(val success: Boolean) : NavigateEvent()
    }

    /**
     * Int fields here are string resource ids for the screen to resolve; String fields carry text
     * already resolved through context.
     */
    sealed class NotifyEvent {
        data class ShowProgressDialog(val messageId: Int) : NotifyEvent()
        object HideProgressDialog : NotifyEvent()
        data class TechnicalDifficulties(val messageText: String) : NotifyEvent()
        data class InvalidCredentials(val messageText: String) : NotifyEvent()
        data class DisplayExceptionMessage(val messageText: String) : NotifyEvent()
        data class DisplayMessage(val messageText: String) : NotifyEvent()
        data class AlertDialog(val titleId: Int, val messageId: Int) : NotifyEvent()
        object AccountNotLinkedToPharmacy : NotifyEvent()
        data class ShowMessageWithOk(val titleId: Int, val message: String) : NotifyEvent()
        data class BannerAccountLocked(val messageText: String) : NotifyEvent()
        object PharmacyAccountLocked : NotifyEvent()
        data class PharmacyAccountTemporarilyUnlocked(val messageText: String) : NotifyEvent()
        object PatientProfileServiceErrorDialog : NotifyEvent()
        data class AccessibilityAnnouncement(val messageId: Int) : NotifyEvent()
        object FingerPrintErrorAlert : NotifyEvent()
    }

    /**
     * A plain MutableLiveData keeps only its latest value, so a navigation posted while no
     * observer is active replaces any earlier one not yet delivered.
     */
    private val _navigateEvents = MutableLiveData<ConsumableEvent<NavigateEvent>>()
    val navigateEvents: LiveData<ConsumableEvent<NavigateEvent>> = _navigateEvents

    /**
     * Notifications must not overwrite each other the way navigation does: a ShowProgressDialog
     * followed by a HideProgressDialog both matter. So while no observer is active, each value is
     * queued rather than replacing the last.
     */
    private val _notifyEvents = object : MutableLiveData<ConsumableEvent<NotifyEvent>>() {
        /** Events posted while the screen is stopped; handed on in order once it starts again. */
        private val waiting = ArrayDeque<ConsumableEvent<NotifyEvent>?>()

        override fun setValue(value: ConsumableEvent<NotifyEvent>?) {
            // With an active observer, super.setValue delivers at once, so Show then Hide posted
            // back to back both reach the screen in that order.
            if (hasActiveObservers()) super.setValue(value) else waiting.addLast(value)
        }

        override fun onActive() {
            // onActive runs when the first active observer arrives; the queue drains oldest first,
            // so the screen sees the events in the order they were posted.
            while (waiting.isNotEmpty()) super.setValue(waiting.removeFirst())
        }
    }
    val notifyEvents: LiveData<ConsumableEvent<NotifyEvent>> = _notifyEvents

    /**
     * Changed only by flushSignInState and the methods that call it; the setters below update the
     * fields without touching what the form shows.
     */
    private val signInState = MutableLiveData<PharmacyLoginSignInState>()

    private val _securityQuestion = MutableLiveData<SecurityQuestion?>()

    /** The question the security question form asks; null until it is loaded. */
    val securityQuestion: LiveData<SecurityQuestion?> = _securityQuestion

    /**
     * Kept here so the form can be refilled after a rebuild; the password is dropped once profiles
     * load, the email stays.
     */
    private var userEmailAddress: String? = null
    private var userPassword: String? = null
    /**
     * Both flags come from configure, default to false, and pick the final destination in
     * callLoadProfiles.
     */
    private var sendResults = false
    private var isFromAppHome = false

    /** The session of a sign-in waiting for its security answer. */
    private var pendingSessionToken: String? = null

    /**
     * Looked up from taltelinContext on every access rather than kept in a field.
     */
    private val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    /**
     * Takes the launch extras: whether the sign-in was opened from app home, and whether the
     * caller waits for a result.
     */
    fun configure(extras: Bundle, sendResults: Boolean) {
        this.sendResults = sendResults
        // Without the extra the flag stays false, so a finished sign-in goes to PharmacyLanding
        // unless sendResults is set.
        isFromAppHome = extras.getBoolean(PharmacyLoginActivity.INTENT_FROM_HOME_PAGE, false)
    }

    fun getSignInState(): LiveData<PharmacyLoginSignInState> = signInState

    /** Shows the entered email and password again (after the form was rebuilt). */
    fun flushSignInState() {
        // Emits even when nothing changed, so a newly rebuilt form still receives the stored
        // values.
        signInState.value = PharmacyLoginSignInState(userEmailAddress, userPassword)
    }

    /** Starts the security question form afresh: the question is loaded again. */
    fun flushSecurityQuestionState() {
        // Cleared first so the form shows no stale question, and so submitSecurityAnswer returns
        // early until the reloaded question arrives.
        _securityQuestion.value = null
        loadSecurityQuestion()
    }

    fun setUserEmailAddress(emailAddress: String?) {
        userEmailAddress = emailAddress
    }

    fun setUserPassword(password: String?) {
        userPassword = password
    }

    /** A new email (after a password reset) replaces the entered one on the form. */
    fun setUserEmailAddressAndFlush(emailAddress: String) {
        userEmailAddress = emailAddress
        flushSignInState()
    }

    fun clearPassword() {
        userPassword = null
        flushSignInState()
    }

    fun isCredentialsFormatValid(): Boolean {
        val email = userEmailAddress?.trim().orEmpty()
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() &&
            !userPassword.isNullOrEmpty()
    }

    fun isPharmacyNewMenuEnabled(): Boolean =
        configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)

    fun isBiometricAuthenticationAvailable(): Boolean =
        biometricManager.isPharmacyBiometricAuthenticationAvailable()

    fun displayMessage(message: String) {
        postNotify(NotifyEvent.DisplayMessage(message))
    }

    fun doForgotPassword() {
        postNavigate(NavigateEvent.ForgotPasswordNative(userEmailAddress))
    }

    fun navigateToUserEnrollment() {
        postNavigate(NavigateEvent.PharmacyEnrollment)
    }

    fun routeToSecurityQuestion() {
        postNavigate(NavigateEvent.SecurityQuestion)
    }

    fun sendAnalyticsForNewLoginInit() {
        bannerAnalytics.sendScenario { InitAppScenario(AnalyticsPageName.Rx.MyPrescriptions) }
    }

    fun sendAnalyticsForSecurityQuestionsInit() {
        bannerAnalytics.sendScenario {
            StartFlowScenario(AnalyticsPageName.Rx.MyPrescriptions, StartFlowComponent.SecurityQuestions)
        }
    }

    /**
     * Signs in with the banner account's email and password. A device the pharmacy does not
     * know yet must answer a security question first; otherwise the patient profiles are loaded.
     */
    fun doPharmacySignIn(emailAddress: String?, password: String?) {
        // Stored before validating, so a rejected entry can still be refilled on the form.
        userEmailAddress = emailAddress
        userPassword = password
        if (!isCredentialsFormatValid()) {
            // No progress dialog is shown yet, so this branch has nothing to hide.
            postNotify(NotifyEvent.InvalidCredentials(context.getString(R.string.invalid_credentials)))
            return
        }
        // Each branch below ends by hiding this: directly, through technicalDifficulties, or later
        // in callLoadProfiles.
        postNotify(NotifyEvent.ShowProgressDialog(R.string.common_please_wait))
        // The basic auth header uses the trimmed email, as the format check did, and the password
        // exactly as typed.
        val authorization = BasicAuthCredentials(emailAddress?.trim(), password)
            .headers[BasicAuthCredentials.AUTHORIZATION_KEY]
        viewModelScope.launch {
            val response = call { pharmacyApi.getSecSigninToken(authorization).execute() }
            val body = response?.body()
            // The status checks must come before the generic !isSuccessful branch, since those
            // codes are failures too. A 423, for example, reaches PharmacyAccountLocked instead of
            // the technical difficulties message.
            when {
                response == null -> technicalDifficulties()
                response.code() == HTTP_UNAUTHORIZED -> {
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNotify(NotifyEvent.InvalidCredentials(context.getString(R.string.invalid_credentials)))
                }
                response.code() == HTTP_LOCKED -> {
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNotify(NotifyEvent.PharmacyAccountLocked)
                }
                response.code() == HTTP_FORBIDDEN -> {
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNotify(NotifyEvent.AccountNotLinkedToPharmacy)
                }
                // Past this branch, body and its sessionToken are known to be non-null for the
                // branches below.
                !response.isSuccessful || body?.sessionToken == null -> technicalDifficulties()
                body.isSecurityQuestionRequired -> {
                    // The token is not stored in the repo yet; only submitSecurityAnswer uses it,
                    // once the answer is accepted.
                    pendingSessionToken = body.sessionToken
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNavigate(NavigateEvent.SecurityQuestion)
                }
                else -> {
                    // No question is asked here: the session and machine token go into the repo
                    // before the profiles are requested.
                    pharmacyUserRepo.pharmacyUser = PharmacyUser(body.sessionToken, body.machineToken)
                    callLoadProfiles()
                }
            }
        }
    }

    /**
     * Checks the answer to the shown security question. A right answer starts the session (with
     * a machine token when the device is to be trusted); too many wrong ones lock the account.
     */
    fun submitSecurityAnswer(answer: String?, trustDevice: Boolean) {
        val question = _securityQuestion.value
        val sessionToken = pendingSessionToken
        // Returns without any event when no question is loaded, no session is pending, or the
        // answer is blank.
        if (question == null || sessionToken == null || answer.isNullOrBlank()) {
            return
        }
        postNotify(NotifyEvent.ShowProgressDialog(R.string.common_please_wait))
        // The answer is checked within the pending session.
        pharmacyUserRepo.pharmacyUser = PharmacyUser(sessionToken, null)
        viewModelScope.launch {
            val response = call {
                // The answer is trimmed; trustDevice is passed along with the question id.
                pharmacyApi.validateSecQuestionAnswer(AnswerValidationRequest(question.id, answer.trim(), trustDevice))
                    .execute()
            }
            val body = response?.body()
            when {
                // Signing out drops the temporary repo user set above; pendingSessionToken is
                // kept, so the user can submit again.
                response == null || !response.isSuccessful || body == null -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    technicalDifficulties()
                }
                // The pending token is dropped, so any later submit returns early.
                body.isLocked -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    pendingSessionToken = null
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNotify(NotifyEvent.PharmacyAccountLocked)
                }
                // A wrong answer keeps pendingSessionToken, so the user can try again on the same
                // form; the error is both announced for accessibility and shown as a message.
                !body.isValid -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    postNotify(NotifyEvent.HideProgressDialog)
                    postNotify(NotifyEvent.AccessibilityAnnouncement(R.string.authentication_generic_error))
                    postNotify(NotifyEvent.DisplayMessage(context.getString(R.string.authentication_generic_error)))
                }
                else -> {
                    pendingSessionToken = null
                    // The repo now holds the session together with the machine token from the
                    // answer.
                    pharmacyUserRepo.pharmacyUser = PharmacyUser(sessionToken, body.machineToken)
                    callLoadProfiles()
                }
            }
        }
    }

    /**
     * Loads the signed-in account's patient profiles and ends the sign-in: back to the caller
     * waiting for a result, else to the pharmacy landing page. A failure offers a retry.
     */
    fun callLoadProfiles() {
        // Public, so the error dialog's retry can call it again without signing in anew.
        postNotify(NotifyEvent.ShowProgressDialog(R.string.common_please_wait))
        viewModelScope.launch {
            val response = call { pharmacyApi.patientProfiles.execute() }
            val profiles = response?.body()
            // Hidden before the result is checked, so both the error and the success paths leave
            // no dialog showing.
            postNotify(NotifyEvent.HideProgressDialog)
            // A successful call with an empty list counts as a failure, e.g. a 200 with [] shows
            // the service error dialog.
            if (response == null || !response.isSuccessful || profiles.isNullOrEmpty()) {
                postNotify(NotifyEvent.PatientProfileServiceErrorDialog)
                return@launch
            }
            pharmacyUserRepo.setPatientProfiles(profiles)
            pharmacyUserRepo.setDefaultAsPatientProfileIndexBeingUsed()
            // The password is not needed after a session exists; the email stays for the form.
            userPassword = null
            postNavigate(
                when {
                    sendResults -> NavigateEvent.SendResultsBack(true)
                    isFromAppHome -> NavigateEvent.PharmacyHomeLanding
                    else -> NavigateEvent.PharmacyLanding
                }
            )
        }
    }

    private fun loadSecurityQuestion() {
        viewModelScope.launch {
            val response = call { pharmacyApi.secQuestions.execute() }
            // Only the first question is used; a failed call, a null body or an empty list all
            // lead to technical difficulties.
            val question = response?.body()?.firstOrNull()
            if (question == null) {
                technicalDifficulties()
            } else {
                _securityQuestion.value = question
            }
        }
    }

    /**
     * Hides the progress dialog first, so callers do not have to.
     */
    private fun technicalDifficulties() {
        postNotify(NotifyEvent.HideProgressDialog)
        postNotify(NotifyEvent.TechnicalDifficulties(context.getString(R.string.common_technical_difficulties)))
    }

    /** Runs a blocking Retrofit call off the main thread; null when it fails to complete. */
    private suspend fun <T> call(block: () -> Response<T>): Response<T>? =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                null
            }
        }

    /**
     * setValue must run on the main thread; the coroutines here run on viewModelScope's main
     * dispatcher and return there after call, so they may post directly.
     */
    private fun postNavigate(event: NavigateEvent) {
        _navigateEvents.value = ConsumableEvent(event)
    }

    private fun postNotify(event: NotifyEvent) {
        _notifyEvents.value = ConsumableEvent(event)
    }

    /**
     * Status codes doPharmacySignIn maps to its own messages before any generic failure handling.
     */
    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_FORBIDDEN = 403
        const val HTTP_LOCKED = 423
    }
}
