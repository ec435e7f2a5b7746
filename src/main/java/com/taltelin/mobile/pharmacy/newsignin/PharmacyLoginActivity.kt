/*
 * Runs the pharmacy sign-in flow by putting the sign-in, security-question and locked-account
 * fragments into the container tagged "Primary". It turns events from PharmacyLoginViewModel into
 * screen changes, dialogs and messages. onCreate hands the launch extras to the view model, adds
 * the sign-in fragment and then subscribes to two event streams: navigateEvents goes through
 * routeNavigate and notifyEvents through routeNotify, so the view model decides what happens and
 * this activity carries it out. The EXTRA_SEND_RESULTS flag changes back and Home handling from
 * jumping to a pharmacy landing page to returning a result to the caller. The forgot-password
 * screen is started with request code 1020, and its answer comes back through onActivityResult.
 */
package com.taltelin.mobile.pharmacy.newsignin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.biometric.BiometricResponseInterface
import com.taltelin.mobile.biometric.util.BiometricPromptUtil
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.common.SimpleAlertDialog
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginViewModel.NavigateEvent
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginViewModel.NotifyEvent
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Pharmacy sign-in screen.
 * When launched for results, success or failure is returned to the calling activity.
 */
class PharmacyLoginActivity : BasePharmacyFragmentActivity(), BiometricResponseInterface {

    /**
     * Created on first use, not at construction, because viewModelFactory is a lateinit injected
     * field; reading viewModel before it is set throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PharmacyLoginViewModel::class.java)
    }

    @Inject
    lateinit var banner: TaltelinBanner
    /**
     * Holds the most recent locked-screen fragment that navigateToLockedScreen built; it stays
     * null until a locked event arrives.
     */
    private var pharmacyNewLockedFragment: PharmacyNewLockedFragment? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Whether this activity was launched to return a result to its caller.
    private val sendResults: Boolean by lazy {
        // Reads the launch intent once; a missing intent or a missing extra both give false, so
        // only buildLoginForResults turns result mode on.
        intent?.getBooleanExtra(EXTRA_SEND_RESULTS, false) ?: false
    }

    /**
     * Default dialog host where both buttons only dismiss; it is open so subclasses can override
     * one button and keep the other's dismiss behaviour.
     */
    open inner class HandleAlertDismiss : SimpleAlertDialog.SimpleAlertDialogHost {
        override fun alertButtonPositiveClick(dialog: DialogInterface, data: Bundle?) {
            dialog.dismiss()
        }

        override fun alertButtonNegativeClick(dialog: DialogInterface, data: Bundle?) {
            dialog.dismiss()
        }
    }

    /**
     * The positive button opens bannerizedUrl in a browser intent, while the inherited negative
     * button still just dismisses.
     */
    inner class HandleAlertLinkOnOK(val bannerizedUrl: String) : HandleAlertDismiss() {
        override fun alertButtonPositiveClick(dialog: DialogInterface, data: Bundle?) {
            startActivity(IntentUtil.buildIntentForOpeningWebpage(Uri.parse(bannerizedUrl).toString()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // configure runs only when the intent has extras, and it runs before the fragment is added
        // and before the observers start, so the view model is set up before any event can be
        // routed.
        intent.extras?.let {
            viewModel.configure(it, sendResults)
        }

        if (sendResults) {
            // everything configured, replace the drawer icon with the back button
            replaceDrawerIconWithBackButton()
        }

        // The fragment is added before initObservers, so navigation events that replace "Primary"
        // act on a container that already holds the sign-in form.
        addFragmentLogin()

        setTitle(R.string.action_bar_pharmacy_new_login_home_screen)
        initObservers()
    }

    /**
     *  If the drawer is open, defer to the superclass behavior to close the drawer. Otherwise, instead of navigating to
     *  the previous activity, return to the Pharmacy Landing Page.
     *  If launched using buildLoginForResults, navigates back to the activity that launched it.
     */
    override fun onBackPressed() {
        // Example: opened with buildLoginForResults, the default back behaviour finishes the
        // activity without calling setResult, so the caller gets RESULT_CANCELED; opened any other
        // way with the drawer closed, the user is sent to a pharmacy landing page instead.
        if (isNavigationDrawerOpen || sendResults) {
            super.onBackPressed()
        } else {
            navigateToPharmacyLandingPage()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Home button is taken over only in result mode; otherwise the base class
        // handles it.
        val baseResult: Boolean =
        if ((item.itemId == android.R.id.home) && sendResults) {
            // Allow this to return us back to the drawer or previous fragment
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return baseResult
    }


    private fun getPharmacyLoginFragment(): PharmacyLoginFragment {
        // Reuses a fragment found under this tag, and builds a new one if none is found or the
        // found fragment has another type (the safe cast gives null).
        val pharmacyLoginFragment = FragmentHelper.getFragmentByTag(this, "PharmacyLoginFragment")

        return when (val loginFragment = pharmacyLoginFragment as? PharmacyLoginFragment) {
            null -> PharmacyLoginFragment.build()
            else -> loginFragment
        }
    }

    private fun addFragmentLogin() {
        // Sends the init analytics event each time the sign-in fragment is added in onCreate,
        // before the fragment transaction.
        viewModel.sendAnalyticsForNewLoginInit()
        FragmentHelper.addFragmentToActivity(this, getPharmacyLoginFragment(), "Primary")
    }

    private fun getPharmacyLoginSecurityQuestionFragment(): PharmacyLoginSecurityQuestionFragment {
        // Uses the same reuse-or-build lookup as the sign-in fragment, under its own tag.
        val securityQuestionFragment = FragmentHelper.getFragmentByTag(this, "SecurityQuestionFrag")

        return when (val questionFragment = securityQuestionFragment as? PharmacyLoginSecurityQuestionFragment) {
            null -> PharmacyLoginSecurityQuestionFragment.build()
            else -> questionFragment
        }
    }

    fun initObservers() {
        // Both observers are bound to this activity's lifecycle; when get() returns null for an
        // event, the observer routes nothing.
        viewModel.navigateEvents.observe(this, Observer {
            it?.get()?.let { destination -> routeNavigate(destination) }
        })

        viewModel.notifyEvents.observe(this, Observer {
            it?.get()?.let { notify -> routeNotify(notify) }
        })
    }

    private fun navigateToFingerPrintAlertDialog() {
    }

    /**
     * Shows the biometric prompt when the device supports it and biometric sign-in is available.
     */
    private fun launchBiometricPromptIfAvailable() {
        // Needs API 23 or higher and a positive check from the view model; if buildBiometricPrompt
        // returns null, the safe call skips authentication.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (viewModel.isBiometricAuthenticationAvailable()) {
                val biometricPrompt = BiometricPromptUtil.buildBiometricPrompt(
                    context = this,
                    fragmentActivity = this,
                    biometricResponseInterface = this
                )
                val promptInfo = BiometricPromptUtil.buildBiometricPromptInfo(this)
                biometricPrompt?.authenticate(promptInfo)
            }
        }
    }

    private fun bannerizeUrl(): String {
        // Fills the FAQ URL resource with the injected banner; used as the link target of the
        // account-not-linked dialog.
        return BannerizeHelper.bannerize(this.getString(R.string.faq_pharmacy_url_banner_myprescriptions), banner)
    }

    // PRIVATE FUNCTIONS

    /**
     * Calls the viewModel to route to the security question.
     */

    private fun handleSecurityQuestionNavigation() {
        // Only tells the view model; any screen change comes back later as a NavigateEvent.
        viewModel.routeToSecurityQuestion()
    }

    /**
     * Returns the user to the pharmacy landing page
     */
    @ExperimentalCoroutinesApi
    private fun navigateToPharmacyLandingPage() {
        Log.d(TAG, "Returning to Pharmacy Landing Page")
        // finish() only marks the activity to close, so the startActivity call below still runs
        // from this instance.
        finish()
        // The menu-enabled flag from the view model chooses the newer menu screen or the older
        // home screen; both are built with the application context.
        val pharmacyIntent = if (viewModel.isPharmacyNewMenuEnabled()) {
            PharmacyMenuActivity.buildPharmacyMenuActivity(applicationContext)
        } else {
            PharmacyHomeActivity.buildPharmacyHomeActivityFromHome(applicationContext)
        }
        startActivity(pharmacyIntent)
    }

    /**
     * Returns the user to the pharmacy landing page from home screen
     */
    @ExperimentalCoroutinesApi
    private fun navigateToPharmacyLandingPageFromHomeScreen() {
        finish()
        val pharmacyHomeIntent = if (viewModel.isPharmacyNewMenuEnabled()) {
            PharmacyMenuActivity.buildPharmacyMenuActivity(applicationContext)
        } else {
            PharmacyHomeActivity.buildPharmacyHomeActivityFromHome(applicationContext)
        }
        startActivity(pharmacyHomeIntent)
    }

    /**
     * Returns the user to the application landing page
     */
    private fun navigateToApplicationLandingPage() {
        Log.d(TAG, "Returning to Application Landing Page")
        // Unlike the pharmacy landing methods, this starts the next screen first and finishes
        // afterwards.
        startActivity(HomeActivity.buildHomeActivityIntent(applicationContext))
        finish()
    }

    private fun navigateToPharmacySignIn() {
        // Clears the view model's sign-in state before the form is shown again, so the form does
        // not keep the previous attempt's input.
        viewModel.flushSignInState()
        FragmentHelper.replaceFragmentInActivity(this, getPharmacyLoginFragment(), "Primary")
    }

    // Shows the security question form.
    private fun navigateToSecurityQuestion() {
        viewModel.flushSecurityQuestionState()
        FragmentHelper.replaceFragmentInActivity(
            this,
            getPharmacyLoginSecurityQuestionFragment(),
            "Primary")
        // The analytics event is sent only after the replace has been requested.
        viewModel.sendAnalyticsForSecurityQuestionsInit()
    }

    private fun navigateToLockedScreen(lockedMessage: String, lockedAccount: String) {
        // Chooses the fragment variant from the account string;
        // PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT and any unmatched string both fall to the else
        // branch.
        val frag = when (lockedAccount) {
            PHARMACY_ACCOUNT -> PharmacyNewLockedFragment.buildFragmentForPharmacyAccountLocked(lockedMessage)
            BANNER_ACCOUNT -> PharmacyNewLockedFragment.buildFragmentForBannerAccountLocked(lockedMessage)
            else -> PharmacyNewLockedFragment.buildFragmentForPharmacyAccountTemporarilyUnlocked(lockedMessage)
        }
        pharmacyNewLockedFragment = frag
        FragmentHelper.replaceFragmentInActivity(this, frag, "Primary")
    }

    private fun navigateToPharmacyAccountLockedScreen() {
        val pharmacyLockedMessage = getString(R.string.pharmacy_locked_security_questions)
        navigateToLockedScreen(pharmacyLockedMessage, PHARMACY_ACCOUNT)
    }

    private fun navigateToBannerAccountLockedScreen(bannerMsg: String) {
        navigateToLockedScreen(bannerMsg, BANNER_ACCOUNT)
    }

    private fun navigateToPharmacyAccountTemporarilyUnlockedScreen(pharmacyUnlockedMessage: String) {
        navigateToLockedScreen(pharmacyUnlockedMessage, PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT)
    }

    private fun navigateToForgotPasswordNative(emailAddress: String?) {
        // A null email becomes an empty string. The extra marks the launch as coming from this
        // screen, and the request code is the one onActivityResult checks.
        val act = ForgotPasswordViewModel.buildForgotPasswordActivityIntent(this, emailAddress ?: "")
        act.putExtra(INTENT_FROM_PHARMACY_LOGIN_PAGE, true)
        startActivityForResult(act, 1020)
    }

    private fun navigateToEnrollment() {
        // Opens the bannerized dashboard URL in a browser intent and does not finish this
        // activity.
        startActivity(IntentUtil.buildIntentForOpeningWebpage(
            Uri.parse(BannerizeHelper.bannerize(resources.getString(R.string.pharmacy_url_v1_dashboard), banner)).toString()))
    }

    private fun showAccountNotLinkedToPharmacy() {
        showAlertDialog(
            R.string.pharmacy_no_pharmacy_linked_title_text,
            R.string.pharmacy_no_pharmacy_linked_text,
            HandleAlertLinkOnOK(bannerizeUrl()))
    }

    fun showAlertDialog(
        titleId: Int,
        messageId: Int,
        handler: SimpleAlertDialog.SimpleAlertDialogHost? = null
    ) {
        // Only the message text is bannerized; the title id is passed through unchanged. Without a
        // handler, both buttons just dismiss.
        val bannerizedMessage = bannerizeText(getString(messageId))
        val eventDialog = SimpleAlertDialog().apply {
            host = handler ?: HandleAlertDismiss()
        }.buildTwoButtonDialog(this, titleId,
            bannerizedMessage, 0, 0)
        eventDialog.show()
    }

    private fun showPatientProfileServiceErrorDialog() {
        // Retry asks the view model to load profiles again and leaves this screen open; the other
        // button hides the progress dialog and finishes the activity.
        AlertDialog.Builder(this)
            .setMessage(
                resources.getString(R.string.pharmacy_sign_in_patient_profile_service_call_failed_title_text),
            )
            .setPositiveButton(
                resources.getString(R.string.pharmacy_sign_in_patient_profile_service_call_retry_text),
            ) { _, _ ->
                viewModel.callLoadProfiles()
            }.setNegativeButton(
                resources.getString(R.string.pharmacy_sign_in_patient_profile_service_call_failed_try_later_text),
            ) { _, _ ->
                hideProgressDialog()
                finish()
            }.create().show()
    }
    /**
     * Shows a one-button dialog with the given message
     */
    private fun showMessageWithOK(
        titleId: Int,
        message: String,
        handler: SimpleAlertDialog.SimpleAlertDialogHost? = null
    ) {
        // The message is shown as given and is not bannerized, unlike showAlertDialog.
        Log.d(TAG, "ShowMessageWithOK:$message")
        val eventDialog = SimpleAlertDialog().apply {
            host = handler ?: HandleAlertDismiss()
        }.buildOneButtonDialog(this, titleId, message, R.string.common_ok)
        eventDialog.show()
    }

    private fun bannerizeText(unbannerizedText: String): String {
        return BannerizeHelper.bannerize(unbannerizedText, banner)
    }

    private fun displayMessage(message: String) {
        GUIUtil.displayMessage(this, message)
    }

    private fun displayExceptionMessage(message: String) {
        // Shows the text the same way as displayMessage, through GUIUtil.
        GUIUtil.displayMessage(this, message)
    }

    private fun showInvalidCredentials(userMessage: String) {
        // Invalid credentials, and also TechnicalDifficulties in routeNotify, only show the view
        // model's text through displayMessage.
        displayMessage(userMessage)
    }

    private fun showAccessibilityAnnouncement(messageId: Int) {
        // Announces the string from the activity's root content view so accessibility services
        // read it aloud.
        AccessibilityUtil.announcement(findViewById(android.R.id.content), getString(messageId))
    }

    /**
     * All routing will be dictated from this class and should be called from this level.
     */
    private fun routeNavigate(destination: NavigateEvent) {
        Log.d(TAG, "routeUserTo:" + destination.javaClass.simpleName)
        // Because .exhaustive makes this when an expression and it has no else branch, each
        // NavigateEvent subtype must have a branch here or the code does not compile.
        when (destination) {
            is NavigateEvent.ApplicationLanding -> navigateToApplicationLandingPage()
            is NavigateEvent.PharmacyLanding -> navigateToPharmacyLandingPage()
            is NavigateEvent.PharmacyLoginSignInForm -> navigateToPharmacySignIn()
            is NavigateEvent.SecurityQuestion -> navigateToSecurityQuestion()

            is NavigateEvent.ForgotPasswordNative -> navigateToForgotPasswordNative(destination.emailAddress)
            is NavigateEvent.PharmacyEnrollment -> navigateToEnrollment()

            is NavigateEvent.FingerPrintEnrollment -> handleSecurityQuestionNavigation()
            is NavigateEvent.Back -> onBackPressed()

            is NavigateEvent.SendResultsBack -> sendResults(destination.success)
            is NavigateEvent.PharmacyHomeLanding -> navigateToPharmacyLandingPageFromHomeScreen()
        }.exhaustive
    }

    /**
     * Sends success or failure back to the calling activity and finishes.
     */
    private fun sendResults(success: Boolean) {
        // Inside this function, the name refers to this method; everywhere else in the class,
        // sendResults is the Boolean launch flag.
        if (success) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * All routing will be dictated from this class and should be called from this level.
     */
    private fun routeNotify(notify: NotifyEvent) {
        Log.d(TAG, "routeUserTo:" + notify.javaClass.simpleName)
        // Not every notify event only shows something: the three locked-account events replace the
        // "Primary" fragment, and the patient-profile error dialog can finish the activity.
        when (notify) {
            is NotifyEvent.ShowProgressDialog -> showProgressDialog(notify.messageId)
            is NotifyEvent.HideProgressDialog -> hideProgressDialog()
            is NotifyEvent.TechnicalDifficulties -> showInvalidCredentials(notify.messageText)
            is NotifyEvent.InvalidCredentials -> showInvalidCredentials(notify.messageText)
            is NotifyEvent.DisplayExceptionMessage -> displayExceptionMessage(notify.messageText)
            is NotifyEvent.DisplayMessage -> displayMessage(notify.messageText)
            is NotifyEvent.AlertDialog -> showAlertDialog(notify.titleId, notify.messageId)
            is NotifyEvent.AccountNotLinkedToPharmacy -> showAccountNotLinkedToPharmacy()
            is NotifyEvent.ShowMessageWithOk -> showMessageWithOK(notify.titleId, notify.message)
            is NotifyEvent.BannerAccountLocked -> navigateToBannerAccountLockedScreen(notify.messageText)
            is NotifyEvent.PharmacyAccountLocked -> navigateToPharmacyAccountLockedScreen()
            is NotifyEvent.PharmacyAccountTemporarilyUnlocked -> navigateToPharmacyAccountTemporarilyUnlockedScreen(notify.messageText)
            is NotifyEvent.PatientProfileServiceErrorDialog -> showPatientProfileServiceErrorDialog()
            is NotifyEvent.AccessibilityAnnouncement -> showAccessibilityAnnouncement(notify.messageId)
            is NotifyEvent.FingerPrintErrorAlert -> navigateToFingerPrintAlertDialog()
        }.exhaustive
    }

    override fun authenticationCancelled() {
    }

    override fun authenticationError(message: String) {
    }

    override fun authenticationSuccess() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1020 from navigateToForgotPasswordNative is handled; other result
        // codes for it, apart from OK and CANCELED, do nothing.
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "OnActivityResult: " + requestCode + " " + resultCode)
        // Returning from forgot password clears the entered password.
        if (requestCode == 1020) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // show message for password reset
                    if (data != null && data.hasExtra("ShowResetSuccessMessage")) {
                        // Example: RESULT_OK with ShowResetSuccessMessage=true and EmailAddress
                        // set shows the snackbar, stores the email and then clears the password.
                        if (data.getBooleanExtra("ShowResetSuccessMessage", false)) {
                            // The sign-in shown is the fragment added under "Primary".
                            val view = FragmentHelper.getFragmentByTag(this, "Primary")?.view
                            if (view != null) {
                                Snackbar.make(
                                    view,
                                    R.string.password_reset_successful_message,
                                    Snackbar.LENGTH_LONG,
                                ).show()
                            }
                        }

                        // Save new email address
                        if (data.hasExtra("EmailAddress")) {
                            val emailAddress = data.getStringExtra("EmailAddress")
                            if (emailAddress != null) {
                                viewModel.setUserEmailAddressAndFlush(emailAddress)
                            }
                        }
                    }
                    // Runs on every RESULT_OK, whether or not any extras came back.
                    viewModel.clearPassword()
                }
                Activity.RESULT_CANCELED -> {
                    // clear the password
                    viewModel.clearPassword()
                }
            }
        }
    }

    companion object {
        /**
         * These three account values choose the locked-fragment variant in navigateToLockedScreen.
         */
        const val BANNER_ACCOUNT = "BANNER_ACCOUNT"
        const val PHARMACY_ACCOUNT = "PHARMACY_ACCOUNT"
        const val PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT = "PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT"
        const val EXTRA_SEND_RESULTS = "EXTRA_SEND_RESULTS"
        /**
         * Set by buildLoginLegacy; it reaches the view model inside the extras that onCreate
         * passes to configure.
         */
        const val INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE"
        const val INTENT_FROM_PHARMACY_LOGIN_PAGE = "INTENT_FROM_PHARMACY_LOGIN_PAGE"
        const val TAG = "PharmacyLoginActivity"

        @JvmStatic
        fun buildLoginLegacy(context: Context?, isFromAppHome: Boolean = false) =
            Intent(context, PharmacyLoginActivity::class.java).apply {
                putExtra(INTENT_FROM_HOME_PAGE, isFromAppHome)
            }

        fun buildLoginForResults(context: Context) =
            Intent(context, PharmacyLoginActivity::class.java).apply {
                // The only place in this code that sets the result-mode flag to true.
                putExtra(EXTRA_SEND_RESULTS, true)
            }
    }

}
