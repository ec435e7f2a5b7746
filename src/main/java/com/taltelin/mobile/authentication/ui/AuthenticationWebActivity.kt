/*
 * Runs a WebView sign-in flow and hands its outcome back to the caller as an activity result.
 * onCreate reads the authentication source from the launching intent, configures the WebView and
 * loads the view model's identity auth URL. The WebViewClient sends navigations and selected error
 * pages through handleUriForRedirects, which starts a token request, opens account creation,
 * cancels, or restarts the flow. The token result arrives through authTokenResultLiveData, whose
 * observer finishes with RESULT_OK and both tokens or with code 21. lastRefreshTime is shared by
 * onResume and navigation callbacks to throttle reloads, and the screen's own exits go through
 * errorCachingFinish.
 */
package com.taltelin.mobile.authentication.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.ui.BaseActivity

import javax.inject.Inject

class AuthenticationWebActivity : BaseActivity(R.layout.authentication_web) {
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate evaluates
     * this factory lazily on first access, which happens in onCreate through initObservers.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AuthenticationViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until the first timedPageRefresh call, so the first resume only records the time
     * and never reloads.
     */
    private var lastRefreshTime: Long? = null

    private fun initToolbar() {
        findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar).title = getString(R.string.auth_web_view_title)
        setSupportActionBar(findViewById(com.taltelin.mobile.ui.R.id.toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initObservers()

        // Determine the authentication source
        val authenticationSource = intent?.getStringExtra(AuthenticationActivity.EXTRA_AUTHENTICATION_SOURCE)?.let {
            when (it) {
                AuthenticationSource.PHARMACY.value -> AuthenticationSource.PHARMACY
                else -> AuthenticationSource.APP
            }
        } ?: AuthenticationSource.APP
        // Assigned before identityAuthUrl() is called below, so the URL request sees the chosen
        // source.
        viewModel.authenticationSource = authenticationSource

        // WebView configuration required to load the authorization page
        WebView.setWebContentsDebuggingEnabled(viewModel.enableWebViewDebugging())
        initWebViewSettings()
        setWebViewClients()

        // Load the web view with sign in url
        findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handle home button
            android.R.id.home -> {
                // Up navigation is reported as a cancellation, not as a failure code.
                errorCachingFinish(Activity.RESULT_CANCELED)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // No early return follows, so timedPageRefresh still runs and updates lastRefreshTime even
        // after a finish request with 22.
        if (!viewModel.isNetworkAvailable()) {
            // Result code for a missing network connection
            errorCachingFinish(22)
        }
        timedPageRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Close this screen once account creation finished successfully
        if (requestCode == CREATE_ACCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            errorCachingFinish(Activity.RESULT_CANCELED)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads the sign in page once at least ON_RESUME_OFFSET_MILLI has passed since the last refresh,
     * but only if the current page contains the client id or is the main Taltelin site.
     */
    private fun timedPageRefresh() {
        // Example: last refresh at 1,000,000 ms and now 1,120,000 ms gives 1,000,000 + 120,000 <=
        // 1,120,000, so a reload may happen; at 1,119,999 ms it does not.
        lastRefreshTime?.let {
            val elapsedTime = System.currentTimeMillis()

            if (it.plus(ON_RESUME_OFFSET_MILLI) <= elapsedTime) {
                // A WebView with no URL yet skips the reload; return@let leaves only the lambda,
                // so the timestamp below is still updated.
                val url = findViewById<WebView>(R.id.authentication_web_view).url ?:
                return@let
                // Pages containing the client id anywhere in the URL, or exactly matching a main
                // site string, are sent back to the start of sign-in.
                if (url.contains(viewModel.clientId()) || isMainTaltelinWebsite(url)) {
                    // Reload the webView for certain pages
                    findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
                }
            }
        }
        // Updated on every call, whether or not a reload happened, so each resume or navigation
        // restarts the two minute window.
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Exact string equality, so a trailing slash, path or query on the main site URL does not
     * match.
     */
    private fun isMainTaltelinWebsite(url: String): Boolean = (url == getString(R.string.taltelin_main_site_test) ||
        url == getString(R.string.taltelin_main_site_stage) ||
        url == getString(R.string.taltelin_main_site_prod))

    /**
     * Initializes the observers to be used for the activity.
     */
    private fun initObservers() {
        // Tied to this activity's lifecycle; a null response is treated as a failed sign in and
        // finishes with 21.
        viewModel.authTokenResultLiveData.observe(this) { response ->
            if (response != null) {
                val intent = Intent()
                intent.putExtra(AuthenticationActivity.EXTRA_ACCESS_TOKEN, response.accessToken)
                intent.putExtra(AuthenticationActivity.EXTRA_REFRESH_TOKEN, response.refreshToken)
                errorCachingFinish(Activity.RESULT_OK, intent)
            } else {
                // Result code for a failed sign in
                errorCachingFinish(21)
            }
        }
    }

    /**
     * Handle account creation in a new activity.
     */
    private fun launchCreateAccount() {
        // The scenario is sent before the redirect launches the account creation screen, whose
        // result returns to onActivityResult.
        viewModel.sendCreateAccountStartScenario()
        viewModel.registrationRedirect(this, CREATE_ACCOUNT_REQUEST_CODE)
    }

    /**
     * JavaScript and DOM storage are enabled for the sign-in page, while file access from the
     * WebView and from file URLs is turned off; forceDark is only set on API 29 and above.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        findViewById<WebView>(R.id.authentication_web_view).settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            allowFileAccess = false
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            // enables local storage access for WebView
            domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                forceDark = WebSettings.FORCE_DARK_AUTO
            }
        }
    }

    /**
     * Sets the WebView clients; known WebView errors are handled locally.
     */
    @Suppress("DEPRECATION")
    private fun setWebViewClients() {
        findViewById<WebView>(R.id.authentication_web_view).webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL; otherwise the refresh
            // throttle runs and the default handling lets the navigation continue.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let {
                    if (handleUriForRedirects(it)) return true
                }
                timedPageRefresh()
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Every SSL error cancels the load; no result is set and the activity stays open.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Errors are matched by their description string, not errorCode; this older
                // overload only acts on API M and below, and the newer one handles later versions.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    when (description) {
                        UNKNOWN_URL_SCHEME_ERROR -> {
                            // A null failing URL finishes with 22; any URI that
                            // handleUriForRedirects accepts, including one carrying the auth code,
                            // also reloads the sign-in page.
                            failingUrl?.let { url ->
                                Uri.parse(url)?.let { uri ->
                                    if (handleUriForRedirects(uri)) {
                                        // Restarts the auth flow
                                        findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
                                    }
                                } ?: errorCachingFinish(22)
                            } ?: errorCachingFinish(22)
                        }
                        CACHE_MISSING_ERROR -> {
                            // A cache miss, for example after a form resubmission, steps back one
                            // page instead of showing the error.
                            findViewById<WebView>(R.id.authentication_web_view).goBack()
                        }
                        CLEARTEXT_NOT_PERMITTED_ERROR -> {
                            // The blocked cleartext page is replaced by a fresh load of the
                            // sign-in URL.
                            findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
                        }
                        PROXY_CONNECTION_FAILED_ERROR -> {
                            // A proxy failure only closes the screen when the device reports no
                            // network; otherwise the default error handling applies.
                            if (!viewModel.isNetworkAvailable()) {
                                errorCachingFinish(22)
                            } else {
                                super.onReceivedError(view, errorCode, description, failingUrl)
                            }
                        }
                        else -> {
                            super.onReceivedError(view, errorCode, description, failingUrl)
                        }
                    }
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Same handling as the older overload, for API levels above M, limited to the main frame.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && request?.isForMainFrame == true) {
                    // Subresource errors fall through to the default handling; unlike the older
                    // overload, a null request URL does nothing here.
                    when (error?.description) {
                        UNKNOWN_URL_SCHEME_ERROR -> {
                            request?.url?.let { url ->
                                if (handleUriForRedirects(url)) {
                                    // Restarts the auth flow
                                    findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
                                }
                            }
                        }
                        CACHE_MISSING_ERROR -> {
                            findViewById<WebView>(R.id.authentication_web_view).goBack()
                        }
                        CLEARTEXT_NOT_PERMITTED_ERROR -> {
                            findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
                        }
                        PROXY_CONNECTION_FAILED_ERROR -> {
                                if (!viewModel.isNetworkAvailable()) {
                                    errorCachingFinish(22)
                            } else {
                                super.onReceivedError(view, request, error)
                            }
                        }
                        else -> super.onReceivedError(view, request, error)
                    }
                } else {
                    super.onReceivedError(view, request, error)
                }
            }
        }

        // Progress runs from 0 to MAX_PROGRESS; the bar is shown while a page loads and hidden
        // once it reaches 100.
        findViewById<WebView>(R.id.authentication_web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.auth_web_view_loading).progress = newProgress
                // Show progress bar if it is not shown and less than 100
                if (newProgress < MAX_PROGRESS && findViewById<ProgressBar>(R.id.auth_web_view_loading).visibility == View.GONE) {
                    findViewById<ProgressBar>(R.id.auth_web_view_loading).visible()
                }
                if (newProgress == MAX_PROGRESS) {
                    findViewById<ProgressBar>(R.id.auth_web_view_loading).gone()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: auth code, create account, cancel,
     * main site. Returns true when the URI was consumed and the caller must not load it.
     */
    private fun handleUriForRedirects(uri: Uri): Boolean {
        val uriString = uri.toString()
        // getQueryParameter throws for opaque URIs
        val parameterValue = if (!uri.isOpaque) uri.getQueryParameter(getString(R.string.login_auth_code_parameter)) else null

        // A URI whose query holds an empty value for the auth code key falls through to the
        // remaining checks rather than requesting a token.
        if (!parameterValue.isNullOrEmpty()) {
            viewModel.getOAuthToken(parameterValue)
            return true
        }

        // Compared with the whole URI string, so any added query or fragment prevents a match.
        if (uriString == getString(R.string.create_account_redirect_uri)) {
            launchCreateAccount()
            return true
        }

        if (uriString == getString(R.string.cancel_redirect_uri)) {
            errorCachingFinish(Activity.RESULT_CANCELED)
            return true
        }

        // The navigation is consumed and the sign-in page is loaded in its place.
        if (isMainTaltelinWebsite(uriString)) {
            // Reload the webView if redirected to base taltelin site
            findViewById<WebView>(R.id.authentication_web_view).loadUrl(viewModel.identityAuthUrl())
            return true
        }

        return false
    }

    /**
     * Any exception from setResult or finish is swallowed by runCatching; a null resultCode
     * finishes without setting a result.
     */
    private fun errorCachingFinish(resultCode: Int? = null, intent: Intent? = null) {
        runCatching {
            resultCode?.let { setResult(resultCode, intent) }
            finish()
        }
    }

    companion object {
        /**
         * Shares the number 22 with the no-network result code, but request codes and result codes
         * are separate, so they do not collide.
         */
        private const val CREATE_ACCOUNT_REQUEST_CODE = 22
        const val MAX_PROGRESS = 100

        // Error strings
        private const val UNKNOWN_URL_SCHEME_ERROR = "net::ERR_UNKNOWN_URL_SCHEME"
        private const val CACHE_MISSING_ERROR = "net::ERR_CACHE_MISS"
        private const val CLEARTEXT_NOT_PERMITTED_ERROR = "net::ERR_CLEARTEXT_NOT_PERMITTED"
        private const val PROXY_CONNECTION_FAILED_ERROR = "net::ERR_PROXY_CONNECTION_FAILED"

        private const val ON_RESUME_OFFSET_MILLI = 120000L // 2 minutes

        /**
         * Stores the source's value under the same extra key that onCreate reads back; the results
         * set here only reach a caller that started this activity for a result.
         */
        fun buildIntent(context: Context, authenticationSource: AuthenticationSource): Intent =
            Intent(context, AuthenticationWebActivity::class.java).apply {
                putExtra(AuthenticationActivity.EXTRA_AUTHENTICATION_SOURCE, authenticationSource.value)
            }
    }
}
