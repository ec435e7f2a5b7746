/*
 * Runs the sign-in flow for the authentication screens. It builds the sign-in URL, exchanges an
 * authorization code for tokens and re-authenticates with a biometric-stored refresh token. It
 * then loads the customer profile and reports each outcome through LiveData that the UI observes.
 * authenticationSource, APP or PHARMACY, is read whenever it is needed, so it decides which
 * biometric store and token calls apply. Each asynchronous method launches in viewModelScope,
 * returns its Job and publishes with postValue, so observers receive results on the main thread.
 */
package com.taltelin.mobile.authentication.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adobe.mobile.Visitor
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInScenario
import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.authentication.AuthenticationRedirectAction
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.mobileserviceselector.client.AuthenticationEnvironment
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(
    private val context: Context,
    private val taltelinBiometricManager: TaltelinBiometricManager,
    private val oAuthServiceManager: OAuthServiceManager,
    private val authenticationEnvironment: AuthenticationEnvironment,
    private val customerProfileService: CustomerProfileService,
    private val userPidComponent: UserPidComponent,
    private val userModalityManager: UserModalityManager,
    private val telemeter: Telemeter,
    private val networkMonitor: NetworkMonitor,
    private val authenticationChangeActions: Set<@JvmSuppressWildcards AuthenticationChangeAction>,
    private val authenticationRedirectActions: Set<@JvmSuppressWildcards AuthenticationRedirectAction>
) : ViewModel() {

    var skipDataPreload = false

    /**
     * Defaults to APP. Set it before calling the biometric, token or enrollment methods, because
     * fromPharmacy and isBiometricAuthenticationAvailable read it at call time rather than
     * capturing it once.
     */
    var authenticationSource: AuthenticationSource = AuthenticationSource.APP

    /**
     * Set to true when getCustomerProfile or setupSuccessfulAuthState starts. Set to false at the
     * end of getCustomerProfile and on both biometric failure paths.
     */
    private val showLoadingProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadingProgressBarLiveData: LiveData<Boolean>
        get() = showLoadingProgressBar

    sealed class AuthorizationCodeResult {
        object Success : AuthorizationCodeResult()
        data class Error(val errorMessage: String) : AuthorizationCodeResult()
    }

    /**
     * Success means the profile loaded. PreferredStoreRedirect is chosen only for a missing banner
     * preferred store. Error carries a message ready to show, either the service's message or the
     * generic error string.
     */
    sealed class PostAuthCustomerProfileResult {
        object Success : PostAuthCustomerProfileResult()
        object PreferredStoreRedirect : PostAuthCustomerProfileResult()
        data class Error(val errorMessage: String) : PostAuthCustomerProfileResult()
    }

    /**
     * Posted by getCustomerProfile and by the failure branches of both biometric re-authentication
     * methods.
     */
    private val postAuthCustomerProfileResult: SingleLiveEvent<PostAuthCustomerProfileResult> = SingleLiveEvent()
    val postAuthCustomerProfileResultLiveData: LiveData<PostAuthCustomerProfileResult>
        get() = postAuthCustomerProfileResult

    /**
     * Carries the access token when the pharmacy biometric refresh succeeds, and null when posted
     * by setupSuccessfulAuthState. setSuccessfulAuthorizationRedirect can post either.
     */
    private val successfulAuthorizationRedirect: SingleLiveEvent<String?> = SingleLiveEvent()
    val successfulAuthorizationRedirectLiveData: LiveData<String?>
        get() = successfulAuthorizationRedirect

    /**
     * A null value means the code exchange did not return Success. Every non-success result is
     * reduced to null, so observers cannot tell failure kinds apart.
     */
    private val authTokenResult: SingleLiveEvent<OAuthTokenResponse?> = SingleLiveEvent()
    val authTokenResultLiveData: LiveData<OAuthTokenResponse?>
        get() = authTokenResult

    /**
     * The when is exhaustive over both sources, so adding a source makes this fail to compile
     * until the new source is handled here and in fromPharmacy.
     */
    fun isBiometricAuthenticationAvailable(): Boolean {
        return when (authenticationSource) {
            AuthenticationSource.APP -> {
                taltelinBiometricManager.isBiometricAuthenticationAvailable()
            }
            AuthenticationSource.PHARMACY -> {
                taltelinBiometricManager.isPharmacyBiometricAuthenticationAvailable()
            }
        }
    }

    fun isAuthenticated(): Boolean {
        return oAuthServiceManager.isTokenValid()
    }

    fun enableWebViewDebugging(): Boolean {
        return authenticationEnvironment.enableWebViewDebugging
    }

    fun loginBaseUrl(): String {
        return authenticationEnvironment.loginBaseUrl
    }

    fun clientId(): String {
        return authenticationEnvironment.clientId
    }

    /**
     * Builds the sign-in URL from string resources and the environment's base URL and client id.
     * The query parameters are joined with "&" straight after the sign-in path, so that path
     * resource must already open the query string. Values are inserted as they stand. The result
     * goes through the Adobe Mobile Visitor.appendToURL, which adds visitor identification
     * parameters.
     */
    fun identityAuthUrl(): String {
        val signInChannel = context.getString(R.string.sign_in_channel)
        val signInPath = context.getString(R.string.sign_in_path)
        val redirectUri = context.getString(R.string.sign_in_redirect_uri)
        val signInScope = context.getString(R.string.sign_in_scopes)

        val url = loginBaseUrl() + signInPath + "&client_id=" + clientId() + "&redirect_uri=" +
            redirectUri + "&scope=" + signInScope + "&channel=" + signInChannel

        return Visitor.appendToURL(url)
    }

    /**
     * Calls every redirect action in turn inside one coroutine. requestCode is passed through
     * unchanged, null by default.
     */
    fun registrationRedirect(activity: Activity, requestCode: Int? = null) = viewModelScope.launch {
        authenticationRedirectActions.forEach {
            it.onRegistrationRedirect(activity, requestCode)
        }
    }

    fun preferredStoreRedirect(activity: Activity) = viewModelScope.launch {
        authenticationRedirectActions.forEach {
            it.onPreferredStoreRedirect(activity)
        }
    }

    fun isNetworkAvailable(): Boolean = networkMonitor.isConnected()

    /* Analytics */

    fun sendSignInStartScenario(pageName: AnalyticsPageName, component: SignInStartComponent) {
        telemeter.record(SignInStartScenario(pageName, component))
    }

    fun sendCreateAccountStartScenario() {
        telemeter.record(CreateAccountStartScenario(ComponentName.SignIn, AnalyticsPageName.SignIn.SignIn_2))
    }

    /**
     * Recorded only after a successful biometric refresh in biometricReAuthentication. The page,
     * the Home component and the Biometric method are fixed.
     */
    private fun sendBiometricsSignedInScenario() {
        telemeter.record(
            SignedInScenario(
                AnalyticsPageName.SignIn.SignIn_2,
                ComponentName.Home,
                AnalyticsObject.AuthenticationMethod.Biometric,
                false,
                false
            )
        )
    }

    /**
     * The pharmacy flag from authenticationSource goes to the token exchange. The outcome arrives
     * through authTokenResultLiveData.
     */
    fun getOAuthToken(authCode: String) = viewModelScope.launch {
        val oAuthResult = oAuthServiceManager.getAccessTokenWithAuthCode(authCode, fromPharmacy())
        if (oAuthResult is OAuthServiceManager.OAuthTokenResult.Success) {
            authTokenResult.postValue(oAuthResult.oAuthTokenResponse)
        } else {
            authTokenResult.postValue(null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun pharmacyBiometricReAuthentication() = viewModelScope.launch {
        // The Elvis branch runs only when the refresh returns null. The run block returns Unit,
        // not null, so a successful refresh never also takes the error path. On failure the
        // progress bar is hidden, the stored biometric user is cleared with true and the generic
        // error is posted.
        oAuthServiceManager.pharmacyBiometricsRefresh()?.run {
            successfulAuthorizationRedirect.postValue(this.accessToken)
        } ?: run {
            showLoadingProgressBar.postValue(false)
            taltelinBiometricManager.clearBiometricUser(true)
            postAuthCustomerProfileResult.postValue(
                PostAuthCustomerProfileResult.Error(context.getString(R.string.authentication_generic_error))
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun biometricReAuthentication() = viewModelScope.launch {
        // The stored biometric refresh token is exchanged with the non-pharmacy flag. On success
        // the analytics event is recorded and getCustomerProfile runs, which re-enrolls biometrics
        // with the credentials' current refresh token. On failure the biometric user is cleared
        // with false and the generic error is posted.
        val refreshToken = taltelinBiometricManager.getRefreshToken()
        val success = oAuthServiceManager.refreshAsync(refreshToken, false)
        if (success) {
            sendBiometricsSignedInScenario()
            getCustomerProfile()
        } else {
            showLoadingProgressBar.postValue(false)
            taltelinBiometricManager.clearBiometricUser(false)
            postAuthCustomerProfileResult.postValue(
                PostAuthCustomerProfileResult.Error(context.getString(R.string.authentication_generic_error))
            )
        }
    }

    fun getCustomerProfile() = viewModelScope.launch {
        // Shows the progress bar before the profile request and hides it after the result is
        // posted, whichever branch is taken.
        showLoadingProgressBar.postValue(true)
        val result = customerProfileService.getCustomerProfile()
        when (result) {
            is CustomerProfileService.GetCustomerProfileResult.Success -> {
                // Biometric enrollment happens only when the profile has an email address and the
                // stored credentials have a refresh token. If either is null, enrollment is
                // skipped but Success is still posted.
                result.customerProfile.emailAddress?.also { email ->
                    oAuthServiceManager.getCredentials()?.refreshToken?.let {
                        enrollUserForBiometrics(email, it)
                    }
                }
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Success)
            }
            is CustomerProfileService.GetCustomerProfileResult.ValidIdButNotConfirmed -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Error(result.errorMessage))
            }
            is CustomerProfileService.GetCustomerProfileResult.AccountLockedOut -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Error(result.errorMessage))
            }
            is CustomerProfileService.GetCustomerProfileResult.PasswordExpired -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Error(result.errorMessage))
            }
            is CustomerProfileService.GetCustomerProfileResult.InvalidCredentials -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Error(result.errorMessage))
            }
            is CustomerProfileService.GetCustomerProfileResult.BannerPreferredStoreMissing -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.PreferredStoreRedirect)
            }
            is CustomerProfileService.GetCustomerProfileResult.Error -> {
                postAuthCustomerProfileResult.postValue(PostAuthCustomerProfileResult.Error(result.errorMessage))
            }
        }
        showLoadingProgressBar.postValue(false)
    }

    /**
     * The steps run in sequence inside the coroutine: mark the PID linked, notify every
     * authentication change action with true, then fetch modalities. The null redirect is posted
     * last, so observers navigate only after fetchModalities returns.
     */
    fun setupSuccessfulAuthState() = viewModelScope.launch {
        showLoadingProgressBar.postValue(true)
        userPidComponent.setIsPidLinked()
        authenticationChangeActions.forEach {
            it.onAuthenticationChanged(true)
        }
        userModalityManager.fetchModalities()
        successfulAuthorizationRedirect.postValue(null)
    }

    fun setSuccessfulAuthorizationRedirect(accessToken: String? = null) {
        successfulAuthorizationRedirect.postValue(accessToken)
    }

    /**
     * The refresh token is stored under the app or pharmacy biometric user, depending on
     * authenticationSource at call time.
     */
    fun enrollUserForBiometrics(emailAddress: String, refreshToken: String) {
        taltelinBiometricManager.storeBiometricUser(emailAddress, refreshToken, fromPharmacy())
    }

    /**
     * Maps the source to the boolean the token and biometric services take: APP gives false,
     * PHARMACY gives true.
     */
    private fun fromPharmacy(): Boolean {
        return when (authenticationSource) {
            AuthenticationSource.APP -> false
            AuthenticationSource.PHARMACY -> true
        }
    }
}
