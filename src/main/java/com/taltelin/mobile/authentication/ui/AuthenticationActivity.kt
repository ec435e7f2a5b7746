/*
 * Hosts the sign-in flow: callers build the launch intent with buildIntent, and onCreate copies
 * its extras into AuthenticationViewModel, then shows either the session-expired dialog or the
 * loading fragment. The view model's successful-authorization LiveData triggers the exit. The
 * activity then either opens the redirect activity named in the intent, passing the access token,
 * or returns RESULT_OK with the token to the caller, and finishes. The launch intent is the shared
 * state: its extras are read on creation, on save and on success, and the re-auth flag is removed
 * once consumed.
 */
package com.taltelin.mobile.authentication.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.AuthenticationSource.APP
import com.taltelin.mobile.authentication.AuthenticationSource.PHARMACY
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import javax.inject.Inject

/**
 * Activity to coordinate the authentication flow.
 */
public class AuthenticationActivity : BaseActivity(R.layout.authentication_activity) {
    public companion object {
        public const val EXTRA_ACCESS_TOKEN: String = "EXTRA_ACCESS_TOKEN"
        public const val EXTRA_REFRESH_TOKEN: String = "EXTRA_REFRESH_TOKEN"
        public const val EXTRA_RE_AUTH_REQUEST: String = "RE-AUTHORIZATION-REQUEST"
        public const val AUTHENTICATION_REQUEST_CODE: Int = 171
        public const val AUTHENTICATION_ERROR_RESULT_CODE: Int = 172
        public const val EXTRA_SKIP_PRELOAD: String = "EXTRA_SKIP_PRELOAD"
        public const val EXTRA_ANALYTICS_PAGE_NAME: String = "EXTRA_ANALYTICS_PAGE_NAME"
        public const val EXTRA_ANALYTICS_COMPONENT_NAME: String =
            "EXTRA_ANALYTICS_COMPONENT_NAME"

        public const val EXTRA_AUTHENTICATION_SOURCE: String = "EXTRA_AUTHENTICATION_SOURCE"

        /**
         * Only buildIntent writes this key; preLoadDataPostAuth reads it to choose between
         * redirecting and returning a result.
         */
        private const val EXTRA_POST_AUTH_REDIRECT_CLASS_NAME = "EXTRA_POST_AUTH_REDIRECT_CLASS_NAME"

        /**
         * Create an intent to launch the authentication flow.
         */
        @JvmStatic
        public fun buildIntent(
            context: Context,
            postAuthRedirectClass: String? = null,
            componentName: SignInStartComponent? = null,
            pageName: AnalyticsPageName? = null,
            reLogin: Boolean? = null,
            skipDataPreload: Boolean? = null,
            authenticationSource: AuthenticationSource = APP
        ): Intent {
            // Null arguments add no extra, so readers fall back to their defaults (false for the
            // booleans), while the source is always written as its enum's value string.
            return Intent(context, AuthenticationActivity::class.java).apply {
                postAuthRedirectClass?.let {
                    putExtra(EXTRA_POST_AUTH_REDIRECT_CLASS_NAME, postAuthRedirectClass)
                }
                componentName?.let {
                    putExtra(EXTRA_ANALYTICS_COMPONENT_NAME, componentName)
                }
                pageName?.let {
                    putExtra(EXTRA_ANALYTICS_PAGE_NAME, pageName)
                }
                reLogin?.let {
                    putExtra(EXTRA_RE_AUTH_REQUEST, reLogin)
                }
                skipDataPreload?.let {
                    putExtra(EXTRA_SKIP_PRELOAD, skipDataPreload)
                }
                putExtra(EXTRA_AUTHENTICATION_SOURCE, authenticationSource.value)
            }
        }
    }

    /**
     * viewModel is created lazily through this factory on first access, so it must not be read
     * before injection has set the factory.
     */
    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The ViewModel for this activity.
     */
    public val viewModel: AuthenticationViewModel by viewModels { viewModelFactory }

    /**
     * Held only so onDestroy can dismiss the dialog before the activity goes away.
     */
    private var tokenExpiredDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreenBackground(R.drawable.kds_full_screen_background)
        super.onCreate(savedInstanceState)
        var invalidCredentialRedirect = false
        // Extras are applied to the view model only on first creation. On recreation
        // invalidCredentialRedirect stays false, so the selection fragment is added only if none is
        // restored, and the expired dialog is not shown.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null) {
                // Removing the flag means later reads of the intent, including
                // onSaveInstanceState, see false.
                if (intent.getBooleanExtra(EXTRA_RE_AUTH_REQUEST, false)) {
                    invalidCredentialRedirect = true
                    getIntent().removeExtra(EXTRA_RE_AUTH_REQUEST)
                }
            }
            processIntentExtras()
        }
        // Runs on every creation, recreation included, because LiveData observers are bound to
        // this activity instance's lifecycle.
        initObservers()

        // When the dialog is shown, the fragment is added only after the user taps OK or cancels
        // the dialog.
        if (invalidCredentialRedirect) {
            showTokenExpiredDialog()
        } else if (supportFragmentManager.findFragmentById(R.id.content_container) == null) {
            navigateToSelectionPage()
        }
    }

    /**
     * Copies the launch extras into the saved state; missing booleans are stored as false, and
     * missing parcelables are stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        intent?.getStringExtra(EXTRA_POST_AUTH_REDIRECT_CLASS_NAME)?.let {
            outState.putString(EXTRA_POST_AUTH_REDIRECT_CLASS_NAME, it)
        }
        outState.putParcelable(EXTRA_ANALYTICS_PAGE_NAME, getIntent()?.getParcelableExtra(EXTRA_ANALYTICS_PAGE_NAME))
        outState.putParcelable(EXTRA_ANALYTICS_COMPONENT_NAME, getIntent()?.getParcelableExtra(EXTRA_ANALYTICS_COMPONENT_NAME))
        intent?.let {
            outState.putBoolean(EXTRA_RE_AUTH_REQUEST, intent.getBooleanExtra(EXTRA_RE_AUTH_REQUEST, false))
        }
        intent?.let {
            outState.putBoolean(EXTRA_SKIP_PRELOAD, intent.getBooleanExtra(EXTRA_SKIP_PRELOAD, false))
        }
        intent?.let{ it ->
            it.getStringExtra(EXTRA_AUTHENTICATION_SOURCE)?.let {
                outState.putString(EXTRA_AUTHENTICATION_SOURCE, it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Dismisses the dialog if it is still showing, so it does not outlive the activity.
        tokenExpiredDialog?.dismiss()
        tokenExpiredDialog = null
        super.onDestroy()
    }

    private fun initObservers() {
        // The emitted string goes on to preLoadDataPostAuth, which puts it in the outgoing intent
        // as EXTRA_ACCESS_TOKEN.
        viewModel.successfulAuthorizationRedirectLiveData
            .observe(this, Observer { redirectInfo: String? ->
                preLoadDataPostAuth(redirectInfo)
            })
    }

    private fun processIntentExtras() {
        // A missing intent or extra leaves preloading enabled.
        viewModel.skipDataPreload = intent?.getBooleanExtra(EXTRA_SKIP_PRELOAD, false) ?: false
        val extra = getIntent()?.getStringExtra(EXTRA_AUTHENTICATION_SOURCE)
        // Any value other than PHARMACY's selects APP; for example, a missing extra gives null,
        // which differs from PHARMACY.value, so the result is APP.
        viewModel.authenticationSource = if(extra != PHARMACY.value) APP else PHARMACY
        val pageName = getIntent()?.getParcelableExtra<AnalyticsPageName>(EXTRA_ANALYTICS_PAGE_NAME)
        val componentName = getIntent()?.getParcelableExtra<SignInStartComponent>(EXTRA_ANALYTICS_COMPONENT_NAME)
        // The sign-in start scenario is sent only when both analytics extras are present. Since
        // this runs only when savedInstanceState is null, recreation does not send it again.
        if (pageName != null && componentName != null) {
            viewModel.sendSignInStartScenario(pageName, componentName)
        }
    }

    private fun navigateToSelectionPage() {
        // replace swaps out any fragment already in the container; the dialog's OK button and its
        // cancel listener both lead here.
        val selectionFragment = AuthenticationLoadingFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                selectionFragment
            )
            .commit()
    }

    private fun showTokenExpiredDialog() {
        // The dialog is cancelable, so dismissing it with back also reaches
        // navigateToSelectionPage through the cancel listener.
        AlertDialog.Builder(this)
            .setTitle(R.string.invalid_credentials)
            .setMessage(R.string.session_expired_message)
            .setPositiveButton(
                R.string.common_ok,
                DialogInterface.OnClickListener{ _, _ -> navigateToSelectionPage() }
            )
            .setCancelable(true)
            .setOnCancelListener { navigateToSelectionPage() }
            .create().also { tokenExpiredDialog = it }
            .show()
    }

    private fun preLoadDataPostAuth(accessToken: String?) {
        val postAuthRedirectClass = getIntent().getStringExtra(EXTRA_POST_AUTH_REDIRECT_CLASS_NAME)
        if (!postAuthRedirectClass.isNullOrEmpty()) {
            // If Class.forName cannot find the named class, or startActivity throws, onFailure
            // falls back to returning the token to the caller as when no redirect was requested.
            runCatching {
                getIntentFromFeatureClass(
                    Class.forName(postAuthRedirectClass.orEmpty())
                )?.let { intent ->
                    intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken)
                    startActivity(intent)
                }
                // finish runs after the redirect activity has been started;
                // getIntentFromFeatureClass has already set the redirect intent as the RESULT_OK
                // result.
                finish()
            }.onFailure {
                setResult(RESULT_OK, Intent().apply {
                    putExtra(EXTRA_ACCESS_TOKEN, accessToken)
                })
                finish()
            }
        } else {
            // With no redirect class, the caller receives the token in the RESULT_OK data intent.
            setResult(RESULT_OK, Intent().apply {
                putExtra(EXTRA_ACCESS_TOKEN, accessToken)
            })
            finish()
        }
    }

    /**
     * Builds the intent that opens the post-sign-in target and also sets that intent as this
     * activity's RESULT_OK result.
     */
    private fun getIntentFromFeatureClass(featureClass: Class<*>): Intent {
        return Intent(this, featureClass).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
            // clears the activities above it, instead of stacking a new instance.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            setResult(RESULT_OK, this)
        }
    }
}
