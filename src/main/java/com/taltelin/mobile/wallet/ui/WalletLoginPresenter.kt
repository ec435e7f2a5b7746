/*
 * Drives the wallet sign-in screen. It fills the email field, enables the login button only while
 * a password is typed, and sends credentials to the OAuth service on a main-thread coroutine. Each
 * kind of token result is routed to one handler, which clears the password, hides the progress
 * dialog and shows the matching view state. On success it records the sign-in time in preferences
 * before navigating. Login errors are also reported to analytics. Every handler goes through the
 * nullable `view`, so a result that arrives after the view is gone changes nothing on screen.
 */
package com.taltelin.mobile.wallet.ui

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.wallet.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [WalletLoginContract.Presenter] implementation.
 */
class WalletLoginPresenter @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val oAuthServiceManager: OAuthServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferences: TaltelinPreferencesManager,
    private val storeManagerComponent: StoreManagerComponent,
    private val analyticsManager: AnalyticsManager,
    private val context: Context,
) : WalletLoginContract.Presenter() {

    /**
     * Parent job for every login coroutine launched through `scope`.
     */
    private val job = Job()

    /**
     * Launches on the main dispatcher, so the result handlers can touch the view directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Resolved on first use, which is only when an error result carries no message of its own for
     * the analytics report.
     */
    private val defaultErrorMessage by lazy {
        context.getString(R.string.oauth_generic_error)
    }

    /**
     * Fills the email first, then sets the button state from any password text already present,
     * such as restored text, rather than assuming the field is empty.
     */
    override fun initPresenter(userId: String?) {
        getViewOrThrow().populateEmailField(getProfileEmailAddress(userId))
        updateButtonOnValidPassword(getViewOrThrow().enteredPassword)
    }

    /**
     * Any non-empty text counts as valid, so a single space enables the button; there is no length
     * or format check.
     */
    private fun updateButtonOnValidPassword(textToValidate: CharSequence) {
        getViewOrThrow().toggleLoginButton(textToValidate.isNotEmpty())
    }

    public override fun onPasswordTextChanged() {
        updateButtonOnValidPassword(getViewOrThrow().enteredPassword)
    }

    /**
     * Re-derives the username the same way `initPresenter` does, so the submitted name matches the
     * prefilled one.
     */
    public override fun onLoginButtonClick(
        fromPharmacy: Boolean,
        extraUserId: String?,
    ) {
        getViewOrThrow().hideSoftKeyboard()
        // The password is taken as a String snapshot at click time, so later edits do not affect
        // this request.
        login(getProfileEmailAddress(extraUserId), getViewOrThrow().enteredPassword.toString(), fromPharmacy)
    }

    public override fun onForgotPasswordLinkClick() {
        getViewOrThrow().directToForgotPasswordNative()
    }

    public override fun onAccountLockoutAcknowledged() {
        getViewOrThrow().navigateToMainLogin()
    }

    public override fun doesPreferredStoreExist(): Boolean = storeManagerComponent.preferredStore != null

    /**
     * The flag picks between showing and hiding the timeout message, so one call can also clear a
     * message shown earlier.
     */
    public override fun handleSessionTimeout(sessionHasTimedOut: Boolean) {
        if (sessionHasTimedOut) {
            getViewOrThrow().showSessionTimeoutMessage()
        } else {
            getViewOrThrow().hideSessionTimeoutMessage()
        }
    }

    /**
     * Attempts to login a user with the provided credentials.
     */
    private fun login(username: String, password: String, fromPharmacy: Boolean) {
        // The loading dialog is shown inside the coroutine before the token request, and each
        // result branch below is responsible for hiding it again.
        scope.launch {
            showLoadingDialog()
            when (
                val result = oAuthServiceManager.getAccessTokenWithCredentials(
                    username,
                    password,
                    fromPharmacy
                )
            ) {
                is OAuthServiceManager.OAuthTokenResult.AccountLockout -> onAccountLockedOut(result)
                is OAuthServiceManager.OAuthTokenResult.Error -> onLoginError(result)
                is OAuthServiceManager.OAuthTokenResult.InvalidCredentials -> onLoginError(result)
                // Error, InvalidCredentials and InvalidClient all share `onLoginError`, so the
                // view and analytics treat them alike.
                OAuthServiceManager.OAuthTokenResult.InvalidClient -> onLoginError(result)
                // Matched by equality rather than `is`, because this result is a single object.
                OAuthServiceManager.OAuthTokenResult.LockoutImminent -> onLockoutImminent(result)
                is OAuthServiceManager.OAuthTokenResult.PasswordExpired -> onPasswordExpired(result)
                is OAuthServiceManager.OAuthTokenResult.Success -> onLoginSuccess(fromPharmacy)
            }
        }
    }

    /**
     * A null or blank userId falls back to the active profile's email. For example, " " gives the
     * profile email, and with no active profile it gives "".
     */
    private fun getProfileEmailAddress(userId: String?): String {
        return if (userId.isNullOrBlank()) {
            customerProfileRepository.activeProfile?.emailAddress.orEmpty()
        } else {
            userId
        }
    }

    fun showLoadingDialog() {
        // Uses the safe-call `view`, so nothing is shown if no view is attached when the coroutine
        // starts.
        view?.showLoginProgress(com.taltelin.mobile.R.string.login_progress_text, taltelinBanner.displayText)
    }

    fun onLoginSuccess(fromPharmacy: Boolean) =
        view?.let {
            it.hideLoginProgress()
            // The timestamp is written before navigation, so the next step can already read the
            // new sign-in time.
            preferences.setLong(lastSignInPrefKey, System.currentTimeMillis())
            it.navigateToNextStep(fromPharmacy)
        }

    /**
     * The error is shown only when the result has a message. Analytics is always sent and falls
     * back to the generic string, together with the endpoint and the HTTP status as text when one
     * is present.
     */
    fun onLoginError(error: OAuthServiceManager.OAuthTokenResult) =
        view?.let { login ->
            login.resetPasswordField()
            error.message?.let { message ->
                login.showLoginError(message)
            }
            login.hideLoginProgress()
            analyticsManager.sendScenarioAnalytics(
                CustomerFacingServiceErrorScenario(
                    ComponentName.Wallet,
                    AnalyticsPageName.SignIn.SignIn_2,
                    listOf(
                        ErrorObject.CustomerFacingError(
                            AnalyticsObject.ErrorCategory.SignIn,
                            error.message ?: defaultErrorMessage,
                            error.endpoint,
                            error.httpStatus?.toString()
                        )
                    )
                )
            )
        }

    /**
     * Clears the password and hides progress before opening the lockout dialog. Acknowledging it
     * leads to `onAccountLockoutAcknowledged`.
     */
    fun onAccountLockedOut(error: OAuthServiceManager.OAuthTokenResult) =
        view?.let {
            it.resetPasswordField()
            it.hideLoginProgress()
            it.showAccountLockedOutDialog()
        }

    /**
     * Takes the same clear-and-hide steps as the other handlers, then moves to the
     * expired-password page.
     */
    fun onPasswordExpired(error: OAuthServiceManager.OAuthTokenResult) =
        view?.let {
            it.resetPasswordField()
            it.hideLoginProgress()
            it.showPasswordExpiredPage()
        }

    /**
     * Warns before a lockout but still clears the entered password.
     */
    fun onLockoutImminent(error: OAuthServiceManager.OAuthTokenResult) =
        view?.let {
            it.resetPasswordField()
            it.hideLoginProgress()
            it.showLockoutWarningDialog()
        }

    /**
     * Preference key under which `onLoginSuccess` stores the sign-in time in milliseconds.
     */
    @VisibleForTesting
    internal val lastSignInPrefKey = "last_checkout_login"
}
