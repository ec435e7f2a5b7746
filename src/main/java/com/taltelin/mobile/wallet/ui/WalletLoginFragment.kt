/*
 * Runs the email and password sign-in step of the card add and edit flow, and acts as the view
 * half of a presenter contract. User events go to the injected presenter, and the presenter calls
 * back into the overridden view methods to toggle the button, show progress, errors, dialogs and
 * the session timeout banner. The argument bundle comes from the companion factories and decides
 * the next screen, the card id and the pharmacy mode. On success the fragment pops the back stack
 * and asks the hosting CardManagementActivity to open the add or edit card screen with the entered
 * credentials. The presenter is attached in onViewCreated and detached in onDestroyView, and most
 * view methods call requireView, which throws when no view exists.
 */
package com.taltelin.mobile.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import com.taltelin.mobile.util.app.GeneralUtil
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import javax.inject.Inject

/**
 * Implementing AlertDialogClickListener lets the account-locked dialog report its button press
 * back through onClick.
 */
class WalletLoginFragment : AbstractFragment(), WalletLoginContract.View, AlertDialogFragment.AlertDialogClickListener {

    /**
     * Must be injected before onViewCreated, which attaches, initializes and queries it.
     */
    @Inject
    lateinit var presenter: WalletLoginContract.Presenter

    @Inject
    lateinit var signOutManager: SignOutManager

    /**
     * Kept after the first showLoginProgress call, so a later call shows that same instance and
     * does not apply the new message.
     */
    private var progressFragment: ProgressDialogFragment? = null

    /**
     * Saved in onSaveInstanceState, so the timeout banner state survives recreation of the
     * fragment.
     */
    private var sessionHasTimedOut: Boolean = false

    /**
     * Passes no text to the presenter; the current value is read through enteredPassword.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            presenter.onPasswordTextChanged()
        }
    }

    // Submits the login when the keyboard's "done" action is pressed
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        var handled = false
        // Returning true consumes the done action, so the keyboard's default handling is skipped;
        // any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true
            // Uses the same arguments as the sign-in button, so both paths submit identically.
            presenter.onLoginButtonClick(fromPharmacy, extraUserId)
        }
        handled
    }

    /**
     * Re-read from arguments on each access; falls back to ADD when the key is missing or holds
     * something that is not a NextStep.
     */
    private val nextStep: NextStep
        get() = arguments
                ?.getSerializable(EXTRA_LOGIN_ON_SUCCESS) as? NextStep ?: NextStep.ADD

    private val finishActivityAfterwards: Boolean
        get() = arguments?.getBoolean(EXTRA_FINISH_ACTIVITY_AFTERWARDS) ?: false

    /**
     * Both factories store an empty string when no card id is given.
     */
    private val cardId: String?
        get() = arguments?.getString(EXTRA_CARD_ID)

    /**
     * Read once; stays null for fragments made by build(), which never writes this key.
     */
    private val extraUserId by lazy { arguments?.getString(EXTRA_USER_ID) }

    /**
     * True only for fragments made by buildForPharmacy.
     */
    private val fromPharmacy by lazy { arguments?.getBoolean(EXTRA_FROM_PHARMACY, false) ?: false }

    private val enteredEmailAddress: CharSequence
        get() = requireView().findViewById<KdsEmailInput>(R.id.wallet_login_email_field).text

    override val enteredPassword: CharSequence
        get() = requireView().findViewById<KdsPasswordInput>(R.id.wallet_login_password_field).text

    override fun getLayoutId(): Int = R.layout.wallet_login_fragment

    /**
     * Email and password are captured before the back stack pop, because the pop can remove this
     * fragment and its view, after which requireView would throw.
     */
    override fun navigateToNextStep(isAutoLogin: Boolean) {
        // When the host is some other activity, every call below is skipped through the safe
        // calls, and nothing is shown.
        val cardFlowActivity = requireActivity() as? CardManagementActivity
        val userEmail = enteredEmailAddress.toString()
        val userPassword = enteredPassword.toString()
        cardFlowActivity?.supportFragmentManager?.popBackStackImmediate()
        when (nextStep) {
            NextStep.ADD -> cardFlowActivity?.run {
                showAddCardScreen(
                    finishActivityAfterwards,
                    null,
                    userEmail,
                    userPassword,
                    isAutoLogin
                )
            }
            // A missing card id reaches the edit screen as an empty string.
            NextStep.EDIT -> cardFlowActivity?.run {
                showEditCardScreen(
                    cardId.orEmpty(),
                    finishActivityAfterwards,
                    null,
                    userEmail,
                    userPassword,
                    isAutoLogin
                )
            }
        }
    }

    override fun updateActionBar() {
        super.updateActionBar()
        // Exhaustive over NextStep, so adding a value forces a title choice here.
        val actionBarTitle = when (nextStep) {
            NextStep.ADD -> R.string.payment_add_card_title
            NextStep.EDIT -> R.string.payment_edit_card_title
        }
        updateSupportActionBar(getString(actionBarTitle))
        (requireActivity() as? AppCompatActivity)?.supportActionBar
                ?.setHomeAsUpIndicator(com.taltelin.mobile.wallet.R.drawable.ic_arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the menu request is registered from the start;
        // onCreateOptionsMenu then empties the menu.
        setHasOptionsMenu(true)
        // Saved state wins over arguments: when savedInstanceState exists, Bundle.getBoolean
        // returns false for a missing key rather than null, so the arguments are then never
        // consulted; with neither bundle the flag is false.
        sessionHasTimedOut = savedInstanceState?.getBoolean(EXTRA_SESSION_TIMED_OUT)
                ?: arguments?.getBoolean(EXTRA_SESSION_TIMED_OUT) ?: false
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled, and only toggleLoginButton can enable it.
        view.findViewById<Button>(R.id.wallet_login_sign_in_button)
                .disable()
        view.findViewById<Button>(R.id.wallet_login_sign_in_button)
                .setOnClickListener { presenter.onLoginButtonClick(fromPharmacy, extraUserId) }
        view.findViewById<Button>(R.id.login_forgot_password)
                .setOnClickListener { presenter.onForgotPasswordLinkClick() }
        view.findViewById<KdsPasswordInput>(R.id.wallet_login_password_field)
                .addTextChangedListener(textWatcher)
        // The done action is required for onEditorActionListener to submit.
        view.findViewById<KdsPasswordInput>(R.id.wallet_login_password_field)
                .setImeOptions(EditorInfo.IME_ACTION_DONE)
        view.findViewById<KdsPasswordInput>(R.id.wallet_login_password_field)
                .setOnEditorActionListener(onEditorActionListener)
        // Attaching first means callbacks made from initPresenter or handleSessionTimeout, such as
        // showSessionTimeoutMessage, find a view to update.
        presenter.attachView(this)
        presenter.initPresenter(extraUserId)
        presenter.handleSessionTimeout(sessionHasTimedOut)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_SESSION_TIMED_OUT, sessionHasTimedOut)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in onViewCreated, so the presenter holds no view between view
        // destruction and recreation.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items contributed by the activity or other fragments, leaving only the title
        // and up arrow from updateActionBar.
        menu.clear()
    }

    override fun resetPasswordField() {
        requireView().findViewById<KdsPasswordInput>(R.id.wallet_login_password_field).setText("")
    }

    override fun toggleLoginButton(enabled: Boolean) {
        val button = requireView().findViewById<Button>(R.id.wallet_login_sign_in_button)
        if (enabled) {
            button.enable()
        } else {
            button.disable()
        }
    }

    /**
     * The string resource is formatted with bannerName as its argument; isCancelable false keeps
     * the user from dismissing it while login runs.
     */
    override fun showLoginProgress(@StringRes message: Int, bannerName: String) {
        progressFragment = (progressFragment ?: ProgressDialogFragment.buildProgressDialogFragment(
            requireContext().getString(message, bannerName)
        ))
                .apply {
                    isCancelable = false
                    show(this@WalletLoginFragment.requireFragmentManager(), "ProgressDialog")
                }
    }

    override fun hideLoginProgress() {
        // Removal goes through the helper with this fragment, not through progressFragment, which
        // keeps its reference for reuse.
        ProgressDialogFragment.removeDialogFromFragment(this)
    }

    override fun hideSoftKeyboard() {
        // Does nothing when the view is already gone.
        view?.let {
            GUIUtil.hideSoftKeyboard(it, com.bakersplus.mobile.R.id.checkout_login_password_field)
        }
    }

    override fun navigateToMainLogin() {
        // Signing out completes before the authentication screen starts, which is given
        // HomeActivity's class name as its destination.
        signOutManager.signOutSynchronously()
        activity?.startActivity(
                AuthenticationActivity.buildIntent(
                        requireContext(),
                        HomeActivity::class.java.name
                )
        )
        // The host activity is finished so this card flow is not left on the back stack.
        requireActivity().finish()
    }

    /**
     * The timeout and verify-account messages are shown mutually exclusively;
     * hideSessionTimeoutMessage reverses this.
     */
    override fun showSessionTimeoutMessage() {
        requireView().findViewById<TextView>(R.id.checkout_login_session_timeout_message)
                .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.checkout_login_verify_account_message)
                .visibility = View.GONE
    }

    override fun hideSessionTimeoutMessage() {
        requireView().findViewById<TextView>(R.id.checkout_login_session_timeout_message)
                .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.checkout_login_verify_account_message)
                .visibility = View.VISIBLE
    }

    override fun showLoginError(loginError: String) {
        // Blank or empty messages show nothing.
        if (loginError.isNotBlank()) {
            Snackbar.make(requireView().findViewById<KdsPasswordInput>(R.id.wallet_login_password_field), loginError, Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Passing this fragment as listener routes the OK press to onClick and so to
     * onAccountLockoutAcknowledged.
     */
    override fun showAccountLockedOutDialog() {
        AlertDialogFragment.alertDialogFragment(
                getString(R.string.checkout_login_okay_button),
                getString(R.string.checkout_login_locked_out_message)
        )
                .withTitle(getString(R.string.checkout_login_locked_out_title))
                .withClickListener(this@WalletLoginFragment, REQUEST_CODE_ALERT_DIALOG)
                .build()
                .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    /**
     * Built as a plain AlertDialog, not a DialogFragment, so it is not restored by the fragment
     * manager after recreation.
     */
    override fun showPasswordExpiredPage() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(getString(R.string.password_expired))
            .setMessage(getString(R.string.password_expired_description))
            .setPositiveButton(
                getString(R.string.password_expired_positive_button_text)
            ) { _, _ ->
                directToForgotPasswordNative()
            }
            .setNegativeButton(
                getString(R.string.password_expired_negative_button_text)
            ){ _,_->
                if(presenter.doesPreferredStoreExist()){
                    // With a preferred store the user goes home; otherwise the store picker opens
                    // first, given the Welcome and Home class names.
                    startActivity(HomeActivity.buildHomeActivityIntent(requireContext()))
                }else{
                    startActivity(PreferredStoreActivity.IntentBuilder(requireContext())
                        .buildIntent(WelcomeActivity::class.java.name,HomeActivity::class.java.name))
                }
            }.create()
            .show()
    }

    /**
     * A null listener means acknowledging this warning never reaches onClick or the presenter.
     */
    override fun showLockoutWarningDialog() {
        AlertDialogFragment.alertDialogFragment(
                getString(R.string.checkout_login_okay_button),
                getString(R.string.checkout_login_lockout_imminent_message)
        )
                .withTitle(getString(R.string.checkout_login_lockout_imminent_title))
                .withClickListener(null, REQUEST_CODE_ALERT_DIALOG)
                .build()
                .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    override fun directToForgotPasswordNative() {
        val email = requireView().findViewById<KdsEmailInput>(R.id.wallet_login_email_field).text
        // The email is prefilled only when it passes validateEmailAddress; otherwise the
        // forgot-password screen receives null.
        val validatedEmail = if (GeneralUtil.validateEmailAddress(email, 0)) {
            email
        } else {
            null
        }
        // The result comes back in onActivityResult under REQUEST_CODE_FORGOT_PASSWORD.
        startActivityForResult(ForgotPasswordViewModel.buildForgotPasswordActivityIntent(requireActivity(), validatedEmail), REQUEST_CODE_FORGOT_PASSWORD)
    }

    override fun populateEmailField(emailAddress: String) {
        requireView().findViewById<KdsEmailInput>(R.id.wallet_login_email_field).setText(emailAddress)
        // The accessibility label is set on the same view id and includes the address being shown.
        requireView().findViewById<KdsGenericInput>(R.id.wallet_login_email_field)
                .contentDescription = getString(
                R.string.checkout_login_email_address_accessibility,
                emailAddress
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only forgot-password results are handled; other request codes are ignored.
        if (requestCode == REQUEST_CODE_FORGOT_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra counts as false, so no success message is shown.
                val isEmailChanged = data?.getBooleanExtra(SHOW_RESET_SUCESS_MESSAGE, false)
                        ?: false
                if (isEmailChanged) {
                    Snackbar.make(
                        requireView().findViewById<Button>(R.id.wallet_login_sign_in_button),
                        R.string.password_reset_successful_message,
                        Snackbar.LENGTH_LONG).show()
                }
                // Both OK and canceled results clear the password; any other result code leaves it
                // as it was.
                requireView().findViewById<KdsPasswordInput>(R.id.wallet_login_password_field).setText("")
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                requireView().findViewById<KdsPasswordInput>(R.id.wallet_login_password_field).setText("")
            }
        }
    }

    /**
     * Every click from a dialog registered with this listener counts as acknowledgement, whatever
     * requestCode or which hold.
     */
    override fun onClick(requestCode: Int, which: Int) {
        presenter.onAccountLockoutAcknowledged()
    }

    companion object {

        /**
         * Writes no user id or pharmacy flag, so such fragments have fromPharmacy false and a null
         * extraUserId.
         */
        @JvmStatic
        fun build(
            nextStep: NextStep,
            finishActivityAfterwards: Boolean,
            cardId: String?
        ) = WalletLoginFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_FINISH_ACTIVITY_AFTERWARDS, finishActivityAfterwards)
                putString(EXTRA_CARD_ID, cardId.orEmpty())
                putSerializable(EXTRA_LOGIN_ON_SUCCESS, nextStep)
            }
        }

        /**
         * Same as build but adds the user id and sets the pharmacy flag to true.
         */
        fun buildForPharmacy(
            nextStep: NextStep,
            finishActivityAfterwards: Boolean,
            cardId: String?,
            userId: String?
        ) = WalletLoginFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_FINISH_ACTIVITY_AFTERWARDS, finishActivityAfterwards)
                putString(EXTRA_CARD_ID, cardId.orEmpty())
                putSerializable(EXTRA_LOGIN_ON_SUCCESS, nextStep)
                putString(EXTRA_USER_ID, userId)
                putBoolean(EXTRA_FROM_PHARMACY, true)
            }
        }


        private const val SHOW_RESET_SUCESS_MESSAGE = "ShowResetSuccessMessage"
        /**
         * Distinguishes the forgot-password result in onActivityResult.
         */
        private const val REQUEST_CODE_FORGOT_PASSWORD = 1020
        private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
        /**
         * Given to both alert dialogs; onClick does not check it.
         */
        private const val REQUEST_CODE_ALERT_DIALOG = 0

        private const val EXTRA_LOGIN_ON_SUCCESS = "EXTRA_LOGIN_ON_SUCCESS"
        private const val EXTRA_FINISH_ACTIVITY_AFTERWARDS = "EXTRA_FINISH_ACTIVITY_AFTERWARDS"
        private const val EXTRA_SESSION_TIMED_OUT = "EXTRA_SESSION_TIMED_OUT"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_FROM_PHARMACY = "EXTRA_FROM_PHARMACY"

        const val FRAGMENT_TAG = "WalletLoginFragment"

        /**
         * Stored in the arguments with putSerializable and read back with getSerializable in
         * nextStep.
         */
        enum class NextStep {
            ADD,
            EDIT
        }
    }
}
