/*
 * Runs the pharmacy web sign-in as a sequence of states published through state, each set with
 * value on the main dispatcher of viewModelScope. signIn starts the flow. When the device must
 * answer a security question, signIn keeps the session token and loads the question, and
 * submitAnswer finishes the flow later. In every other successful path the session and machine
 * token go into the pharmacy user repo, and loadProfiles ends in SignedIn or Failure.
 * pendingSessionToken and question are the state shared between the two entry points.
 */
package com.taltelin.mobile.pharmacy.login.web.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository.WebSignInResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Pharmacy sign-in with the signed-in banner account: the web sign-in, a security question on a
 * device the pharmacy does not know yet, then the account's patient profiles.
 */
class PharmacyWebLoginViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val loginRepository: PharmacyLoginRepository
) : ViewModel() {

    sealed class WebLoginState {
        object Loading : WebLoginState()

        /** The banner account must be signed in (or enrolled) before pharmacy sign-in. */
        object BannerSignInRequired : WebLoginState()

        data class SecurityQuestion(val question: String) : WebLoginState()

        /** The last security answer was wrong; the same question is asked again. */
        data class WrongAnswer(val question: String) : WebLoginState()

        object NotLinkedToPharmacy : WebLoginState()
        object PharmacyAccountLocked : WebLoginState()
        object Failure : WebLoginState()

        /** Signed in to pharmacy with the patient profiles loaded. */
        object SignedIn : WebLoginState()
    }

    private val _state = MutableLiveData<WebLoginState>()
    val state: LiveData<WebLoginState> = _state

    /**
     * Set only when a question is needed. It is cleared on success and on lock. It is kept on a
     * wrong answer or a failed check, so the user can submit again without a new signIn.
     */
    private var pendingSessionToken: String? = null
    /**
     * Fully qualified because the nested state class SecurityQuestion hides the domain type's
     * simple name here.
     */
    private var question: com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion? = null

    /**
     * Looked up again on each access, not cached in the view model.
     */
    private val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    fun signIn() {
        _state.value = WebLoginState.Loading
        viewModelScope.launch {
            when (val result = loginRepository.webSignIn()) {
                is WebSignInResult.Success -> {
                    val response = result.response
                    if (response.isSecurityQuestionRequired) {
                        pendingSessionToken = response.sessionToken
                        askSecurityQuestion()
                    } else {
                        // No question is needed, so the machine token from the reply is stored
                        // right away.
                        pharmacyUserRepo.pharmacyUser = PharmacyUser(response.sessionToken, response.machineToken)
                        loadProfiles()
                    }
                }
                WebSignInResult.BannerAccountSignedOut -> _state.value = WebLoginState.BannerSignInRequired
                WebSignInResult.NotLinkedToPharmacy -> _state.value = WebLoginState.NotLinkedToPharmacy
                WebSignInResult.PharmacyAccountLocked -> _state.value = WebLoginState.PharmacyAccountLocked
                WebSignInResult.Failure -> _state.value = WebLoginState.Failure
            }
        }
    }

    /**
     * Checks the answer to the asked question within the pending session; trustDevice asks the
     * pharmacy for a machine token so later sign-ins skip the question.
     */
    fun submitAnswer(answer: String, trustDevice: Boolean) {
        val asked = question ?: return
        val sessionToken = pendingSessionToken ?: return
        if (answer.isBlank()) {
            return
        }
        _state.value = WebLoginState.Loading
        // The session is stored without a machine token before the check. Every failing branch
        // below signs out again, so it stays stored only when the answer is accepted.
        pharmacyUserRepo.pharmacyUser = PharmacyUser(sessionToken, null)
        viewModelScope.launch {
            val response = loginRepository.validateAnswer(AnswerValidationRequest(asked.id, answer.trim(), trustDevice))
            when {
                // Null means the call threw or returned a non-2xx status. The pending token is
                // kept for a retry.
                response == null -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    _state.value = WebLoginState.Failure
                }
                response.isLocked -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    pendingSessionToken = null
                    _state.value = WebLoginState.PharmacyAccountLocked
                }
                // The session is dropped, but pendingSessionToken and question stay, so the next
                // submitAnswer stores the same session again and retries.
                !response.isValid -> {
                    pharmacyUserRepo.signOutOfPharmacy()
                    _state.value = WebLoginState.WrongAnswer(asked.question.orEmpty())
                }
                else -> {
                    pendingSessionToken = null
                    pharmacyUserRepo.pharmacyUser = PharmacyUser(sessionToken, response.machineToken)
                    loadProfiles()
                }
            }
        }
    }

    private suspend fun askSecurityQuestion() {
        val loaded = loginRepository.securityQuestion()
        question = loaded
        // A null question leaves submitAnswer returning at its first line until signIn runs again.
        _state.value = if (loaded == null) WebLoginState.Failure else WebLoginState.SecurityQuestion(loaded.question.orEmpty())
    }

    private suspend fun loadProfiles() {
        val profiles = loginRepository.patientProfiles()
        if (profiles.isNullOrEmpty()) {
            // Without profiles the pharmacy screens cannot be used, so the session is dropped.
            pharmacyUserRepo.signOutOfPharmacy()
            _state.value = WebLoginState.Failure
            return
        }
        pharmacyUserRepo.setPatientProfiles(profiles)
        // The profiles must be stored first, because the default index is chosen among them.
        pharmacyUserRepo.setDefaultAsPatientProfileIndexBeingUsed()
        _state.value = WebLoginState.SignedIn
    }
}
