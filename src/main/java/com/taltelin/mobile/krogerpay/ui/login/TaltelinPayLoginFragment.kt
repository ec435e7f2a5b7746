/*
 * Runs a password login screen for a pay flow. The email comes read-only from the view model, and
 * each typed password is handed to the view model. The fragment then reacts to three LiveData
 * streams the view model exposes: enrollment checks, login progress and outcome, and view-level
 * events such as sign-out or forgot password. Login outcomes drive a progress dialog, snackbars,
 * or lockout and expiry dialogs. Enrollment checks either start phone verification or navigate
 * onward. Both the phone verification and the forgot-password activity report back through
 * onActivityResult, keyed by their request codes.
 */
package com.taltelin.mobile.krogerpay.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.krogerpay.data.TaltelinPayEnrollmentStateCheck
import com.taltelin.mobile.krogerpay.viewmodel.TaltelinPayLoginViewModel
import com.taltelin.mobile.oauth.service.OAuthServiceManager.OAuthTokenResult
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import com.taltelin.mobile.util.app.GeneralUtil
import com.taltelin.mobile.verify.phone.ui.VerifyPhoneNumberActivity
import kotlinx.android.synthetic.main.kroger_pay_login_fragment.*
import javax.inject.Inject

/**
 * Fragment for authenticating a Taltelin Pay user.
 */
class TaltelinPayLoginFragment :
    AbstractFragment(),
    AlertDialogFragment.AlertDialogClickListener {

    /**
     * The request codes tell onActivityResult which launched activity is returning.
     * REQUEST_CODE_ALERT_DIALOG is attached to the lockout dialog's listener, but onClick treats
     * every click the same whatever code arrives.
     */
    companion object {
        /**
         * The tag used when adding and finding this fragment.
         */
        const val FRAGMENT_TAG = "TaltelinPayLoginFragment"

        /**
         * The request code used to start the two-factor verification activity for a result.
         */
        private const val TWOFACTOR_REQUEST_CODE = 1001

        /**
         * Request code for alert dialog request
         */
        private const val REQUEST_CODE_ALERT_DIALOG = 0
    }

    /**
     * Both fields must be injected before viewModel is first read. The lazy delegate calls the
     * factory then, and an unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * The viewModels delegate scopes the instance to this fragment and evaluates the factory
     * lambda only on first access, which happens during view setup.
     */
    private val viewModel by viewModels<TaltelinPayLoginViewModel> {
        viewModelFactory
    }

    /**
     * The first Verifying state builds this dialog, and later attempts reuse it. Its message text
     * is therefore fixed by the first bannerName seen, even if later states carry a different one.
     */
    private var progressFragment: ProgressDialogFragment? = null

    /**
     * The current password field input.
     */
    val enteredPassword: String
        get() = checkout_login_password_field.text

    /**
     * Opting into the options menu is what makes onCreateOptionsMenu run, and that method clears
     * the menu so no host items show on this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Handles view set up operations after the view is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Disable the login button until some text has been entered
        toggleLoginButton(false)

        // The keyboard is hidden before submitting, and the password is read fresh from the field
        // at click time.
        checkout_login_button.setOnClickListener {
            hideSoftKeyboard()
            viewModel.onLoginButtonClick(enteredPassword)
        }

        checkout_login_forgot_password.setOnClickListener {
            viewModel.onForgotPasswordLinkClick()
        }

        // The state is recomputed from the field text on every change rather than from the
        // callback arguments. Typing "a" enables the button; deleting back to "" disables it
        // again.
        checkout_login_password_field.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Enable the login button only while a password has been entered
                toggleLoginButton(enteredPassword.isNotEmpty())
            }
        })

        // Pressing Done on the keyboard submits just like the button and returns true to consume
        // the action. Other actions return false, so default editor handling still runs.
        checkout_login_password_field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onLoginButtonClick(enteredPassword)
                true
            } else false
        }
        // The instruction text is passed through BannerizeHelper with the injected banner, so it
        // can vary by banner.
        checkout_login_verify_account_message.text = BannerizeHelper.bannerize(
            getString(R.string.enter_password_text),
            banner
        )
        // This email field is later read by directToForgotPasswordNative, which pre-fills the
        // reset flow only when the text validates as an email.
        checkout_login_email_field.text = viewModel.getEmail()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached to viewLifecycleOwner before the view model is notified, so state
        // it sets in response is delivered to them.
        registerObservers()
        viewModel.onActivityCreated()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Unrecognised request codes fall into the empty else branch and are ignored.
        when (requestCode) {
            TWOFACTOR_REQUEST_CODE ->
                when (resultCode) {
                    // Only result code 12 from phone verification moves forward. Any other result,
                    // including a cancel, leaves the user on this login screen.
                    12 -> findNavController().navigate(
                        TaltelinPayLoginFragmentDirections.nextAction()
                    )
                }
            // Result of the forgot-password activity launched by directToForgotPasswordNative with
            // code 1020.
            1020 -> {
                // if forgot password is successful then show the result message.
                // Then in any case except user cancellation then clear the password field.
                if (resultCode == Activity.RESULT_OK) {
                    // The snackbar needs RESULT_OK, a non-null intent and a true extra. RESULT_OK
                    // with no extra still clears the field but shows no message.
                    if (
                        data != null &&
                        data.hasExtra("ShowResetSuccessMessage") &&
                        data
                            .getBooleanExtra(
                                "ShowResetSuccessMessage",
                                false
                            )
                    ) {
                        // The snackbar is anchored to the login button, so it appears within this
                        // fragment's layout.
                        Snackbar.make(
                            checkout_login_button,
                            R.string.password_reset_successful_message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    fun clearPasswordField() {
                        checkout_login_password_field.text = ""
                    }
                    clearPasswordField()
                }
                // Any result other than cancellation clears the field, so only a CANCELED
                // result keeps the entered text.
                if (resultCode != Activity.RESULT_CANCELED) {
                    // For example, RESULT_CANCELED keeps the typed text, while RESULT_OK or any
                    // custom code clears it.
                    checkout_login_password_field.text = ""
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items the superclass or the host added.
        menu.clear()
    }

    private fun registerObservers() {
        // An event whose get() returns null is skipped by the safe call, so nothing happens for
        // it.
        viewModel.permissionCheckState.observe(
            viewLifecycleOwner,
            Observer { stateEvent ->
                stateEvent.get()?.let {
                    when (it) {
                        // REQUIRE_VERIFY_PHONE starts phone verification for a result. Every other
                        // enrollment state goes straight to nextAction.
                        TaltelinPayEnrollmentStateCheck.REQUIRE_VERIFY_PHONE -> navigateToTwoFactorVerification()
                        else -> findNavController().navigate(
                            TaltelinPayLoginFragmentDirections.nextAction()
                        )
                    }
                }
            }
        )
        viewModel.loginState.observe(
            viewLifecycleOwner,
            Observer { loginStateEvent ->
                val loginState = loginStateEvent.get()
                // There is no else branch, so a null or unlisted login state is ignored.
                when {
                    loginState is TaltelinPayLoginViewModel.LoginState.Verifying -> {
                        // The progress dialog is made non-cancelable in showLoginProgress, so this
                        // state blocks input until success or failure dismisses it.
                        showLoginProgress(R.string.login_progress_text, loginState.bannerName)
                    }
                    loginState is TaltelinPayLoginViewModel.LoginState.LoginSuccess -> {
                        hideLoginProgress()
                    }
                    loginState is TaltelinPayLoginViewModel.LoginState.LoginFailed -> {
                        // On failure the field is cleared and progress dismissed before the
                        // failure-specific snackbar or dialog is shown.
                        resetPasswordField()
                        hideLoginProgress()
                        onLoginFailed(loginState.type)
                    }
                }
            }
        )
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { stateEvent ->
                val state = stateEvent.get()
                when {
                    state is TaltelinPayLoginViewModel.ViewState.UserAuthenticated -> {
                        // Authentication is handed back to the view model's
                        // onEmailVerificationSuccess; this fragment does not navigate here itself.
                        viewModel.onEmailVerificationSuccess()
                    }
                    state is TaltelinPayLoginViewModel.ViewState.SignOut -> {
                        navigateToMainLogin()
                    }
                    state is TaltelinPayLoginViewModel.ViewState.ForgetPassword -> {
                        directToForgotPasswordNative()
                    }
                }
            }
        )
    }

    /**
     * Each OAuthTokenResult subtype maps to its own UI. The generic text replaces only a null
     * message, so a message of "" ends up showing nothing, because showLoginError skips blank
     * strings.
     */
    private fun onLoginFailed(type: OAuthTokenResult) {
        val unknownError = getString(R.string.oauth_generic_error)
        when (type) {
            is OAuthTokenResult.AccountLockout -> {
                showAccountLockedOutDialog()
            }
            is OAuthTokenResult.Error -> showLoginError(type.message ?: unknownError)
            is OAuthTokenResult.InvalidCredentials -> {
                showLoginError(type.message ?: unknownError)
            }
            is OAuthTokenResult.LockoutImminent -> {
                showLockoutWarningDialog()
            }
            is OAuthTokenResult.PasswordExpired -> {
                showPasswordExpiredPage()
            }
            else -> showLoginError(type.message ?: unknownError)
        }
    }

    /**
     * Clears the password field of any existing input.
     */
    private fun resetPasswordField() {
        checkout_login_password_field.text = ""
    }

    /**
     * Both branches use the design extensions rather than setting isEnabled directly.
     */
    private fun toggleLoginButton(enabled: Boolean) {
        if (enabled) checkout_login_button.enable()
        else checkout_login_button.disable()
    }

    /**
     * Shows a progress dialog so that the user cannot interact with the screen while the login
     * is in progress.
     */
    private fun showLoginProgress(
        @StringRes messageStringResId: Int,
        bannerName: String?
    ) {
        // The elvis operator reuses the cached dialog, or builds one with the formatted message
        // and stores it through also.
        val dialog = progressFragment
            ?: ProgressDialogFragment.buildProgressDialogFragment(
                requireContext().getString(
                    messageStringResId,
                    bannerName
                )
            ).also { progressFragment = it }

        // The dialog is shown on the activity's fragment manager under the "ProgressDialog" tag,
        // not on this fragment's child manager.
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "ProgressDialog")
    }

    private fun hideLoginProgress() {
        // If no Verifying state has arrived, progressFragment is null and this does nothing.
        progressFragment?.dismiss()
    }

    private fun hideSoftKeyboard() {
        // The view is null after onDestroyView, so the keyboard is hidden only while the view
        // exists.
        view?.let {
            GUIUtil.hideSoftKeyboard(it, R.id.checkout_login_password_field)
        }
    }

    private fun navigateToMainLogin() {
        // The user is signed out before the authentication activity starts with HomeActivity's
        // class name as its target. The host activity then finishes, so back does not return here.
        viewModel.signUserOut()
        startActivity(AuthenticationActivity.buildIntent(requireContext(), HomeActivity::class.java.name))

        requireActivity().finish()
    }

    /**
     * Shows a KDS snack bar with the supplied loginError if it is not blank.
     */
    private fun showLoginError(loginError: String) {
        // A message that is only whitespace, such as "  ", is treated as blank and shows no
        // snackbar.
        if (loginError.isNotBlank()) {
            Snackbar.make(
                checkout_login_password_field,
                loginError,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Shows the account locked out dialog.
     *
     * Once the user clicks the "Okay" button on this dialog the view model is told that the
     * lockout was acknowledged.
     */
    private fun showAccountLockedOutDialog() {
        // The dialog is skipped when the fragment is detached. Registering this fragment with
        // REQUEST_CODE_ALERT_DIALOG routes the Okay click to onClick.
        activity?.let {
            AlertDialogFragment.alertDialogFragment(
                getString(R.string.checkout_login_okay_button),
                getString(R.string.checkout_login_locked_out_message)
            )
                .withTitle(getString(R.string.checkout_login_locked_out_title))
                .withClickListener(this, REQUEST_CODE_ALERT_DIALOG)
                .build()
                .show(it.supportFragmentManager, "AlertDialogWithListener")
        }
    }

    /**
     * Shows a dialog telling the user that the password has expired, offering to reset it.
     */
    private fun showPasswordExpiredPage() {
        // This uses a plain AlertDialog rather than AlertDialogFragment. The positive button opens
        // the forgot-password flow, and the negative button opens HomeActivity.
        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.password_expired))
            setMessage(getString(R.string.password_expired_description))
            setPositiveButton(getString(R.string.password_expired_positive_button_text)) { _, _ ->
                directToForgotPasswordNative()
            }
            setNegativeButton(getString(R.string.password_expired_negative_button_text)) { _, _ ->
                startActivity(HomeActivity.buildHomeActivityIntent(requireContext()))
            }
        }.create()
        alertDialog.show()
    }

    private fun showLockoutWarningDialog() {
        activity?.let {
            // The listener is null with code 0, so dismissing the warning never reaches onClick
            // and the view model hears nothing.
            AlertDialogFragment.alertDialogFragment(
                getString(R.string.checkout_login_okay_button),
                getString(R.string.checkout_login_lockout_imminent_message)
            )
                .withTitle(getString(R.string.checkout_login_lockout_imminent_title))
                .withClickListener(null, 0)
                .build()
                .show(it.supportFragmentManager, "AlertDialogWithListener")
        }
    }

    private fun directToForgotPasswordNative() {
        // Text that fails validation, including an empty field, yields null, so the reset screen
        // opens without a pre-filled email.
        val email = if (
            GeneralUtil.validateEmailAddress(
                checkout_login_email_field.text.toString(),
                0
            )
        ) checkout_login_email_field.text.toString() else null
        // Code 1020 must match the branch in onActivityResult that shows the reset message and
        // clears the password.
        startActivityForResult(
            ForgotPasswordViewModel.buildForgotPasswordActivityIntent(requireActivity(), email),
            1020
        )
    }

    override fun updateActionBar() {
        // The title depends on the host: the Taltelin Pay title inside TaltelinPayActivity, the
        // checkout title anywhere else.
        if (activity is TaltelinPayActivity) {
            updateSupportActionBar(getString(R.string.taltelin_pay_title))
        } else {
            updateSupportActionBar(getString(R.string.checkout_title))
        }
    }

    /**
     * Called when the account locked out dialog is acknowledged.
     */
    override fun onClick(
        requestCode: Int,
        which: Int
    ) {
        // Neither requestCode nor which is checked, so any click from a dialog registered with
        // this listener counts as an acknowledgement.
        viewModel.onAccountLockoutAcknowledged()
    }

    private fun navigateToTwoFactorVerification() {
        // The verification screen is told it was launched from the pay flow. Its result returns
        // through the TWOFACTOR_REQUEST_CODE branch of onActivityResult.
        startActivityForResult(
            VerifyPhoneNumberActivity.buildIntent(
                requireActivity(),
                VerifyPhoneNumberActivity.Companion.LaunchedFrom.TALTELIN_PAY
            ),
            TWOFACTOR_REQUEST_CODE
        )
    }

    /**
     * AbstractFragment inflates this layout, and the synthetic view references above read their
     * views from it.
     */
    override fun getLayoutId(): Int = R.layout.taltelin_pay_login_fragment
}
