package com.taltelin.mobile.krogerpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.krogerpay.data.TaltelinPayEnrollmentStateCheck
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.oauth.service.OAuthServiceManager.OAuthTokenResult
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Pay with the app asks the signed-in customer for their password again: this view model signs
 * them in with it, then checks what they still need (a verified phone) before the PIN.
 */
class TaltelinPayLoginViewModel @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private val oAuthServiceManager: OAuthServiceManager,
    private val banner: TaltelinBanner,
    @Suppress("UNUSED_PARAMETER") taltelinPayUser: TaltelinPayUser,
    @Suppress("UNUSED_PARAMETER") paymentAnalyticsWrapper: PaymentAnalyticsWrapper,
    private val signOutManager: SignOutManager
) : ViewModel() {

    /**
     * The progress of a sign-in attempt.
     */
    sealed class LoginState {
        /** The password is being checked; [bannerName] goes into the progress message. */
        data class Verifying(val bannerName: String?) : LoginState()

        object LoginSuccess : LoginState()

        /** The sign-in failed; [type] says why. */
        data class LoginFailed(val type: OAuthTokenResult) : LoginState()
    }

    /**
     * Where the screen goes next.
     */
    sealed class ViewState {
        /** The password was right. */
        object UserAuthenticated : ViewState()

        /** No customer is signed in (or the customer gave up after a lockout): the main sign-in. */
        object SignOut : ViewState()

        /** The customer asked to reset the password. */
        object ForgetPassword : ViewState()
    }

    private val _loginState = MutableLiveData<Event<LoginState>>()
    val loginState: LiveData<Event<LoginState>> = _loginState

    private val _viewState = MutableLiveData<Event<ViewState>>()
    val viewState: LiveData<Event<ViewState>> = _viewState

    private val _permissionCheckState = MutableLiveData<Event<TaltelinPayEnrollmentStateCheck>>()

    /**
     * One event after [onEmailVerificationSuccess]: what the customer still needs before the PIN.
     */
    val permissionCheckState: LiveData<Event<TaltelinPayEnrollmentStateCheck>> = _permissionCheckState

    /**
     * The signed-in customer's email address, "" without one.
     */
    fun getEmail(): String = customerProfileRepository.activeProfile?.emailAddress.orEmpty()

    /**
     * The screen is ready: without a signed-in customer there is no password to ask for, so the
     * main sign-in takes over.
     */
    fun onActivityCreated() {
        if (getEmail().isBlank()) {
            _viewState.value = Event(ViewState.SignOut)
        }
    }

    @Suppress("DEPRECATION")
    fun onLoginButtonClick(password: String) {
        _loginState.value = Event(LoginState.Verifying(banner.displayText))
        viewModelScope.launch {
            when (val result = oAuthServiceManager.getAccessTokenWithCredentials(getEmail(), password)) {
                is OAuthTokenResult.Success -> {
                    _loginState.value = Event(LoginState.LoginSuccess)
                    _viewState.value = Event(ViewState.UserAuthenticated)
                }
                else -> _loginState.value = Event(LoginState.LoginFailed(result))
            }
        }
    }

    fun onForgotPasswordLinkClick() {
        _viewState.value = Event(ViewState.ForgetPassword)
    }

    /**
     * A locked-out account cannot go on here; the customer signs in again from the main sign-in.
     */
    fun onAccountLockoutAcknowledged() {
        _viewState.value = Event(ViewState.SignOut)
    }

    /**
     * The password was confirmed: checks whether the customer's phone still needs verifying.
     */
    fun onEmailVerificationSuccess() {
        viewModelScope.launch {
            val isPhoneVerified = customerProfileRepository.getActiveProfile()?.isMobilePhoneVerified ?: false
            _permissionCheckState.value = Event(
                if (isPhoneVerified) {
                    TaltelinPayEnrollmentStateCheck.ENROLLED
                } else {
                    TaltelinPayEnrollmentStateCheck.REQUIRE_VERIFY_PHONE
                }
            )
        }
    }

    /**
     * Signs the customer out. The screen closes right after, so the sign-out is not tied to this
     * view model's lifetime.
     */
    fun signUserOut() {
        viewModelScope.launch(NonCancellable) {
            signOutManager.signOut()
        }
    }
}
