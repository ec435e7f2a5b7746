/*
 * Hosts the account settings screens in one activity, showing one screen fragment at a time in the
 * content container under a toolbar and navigation drawer. The view model holds the current
 * screen; observeAll reacts to each change by swapping in the matching fragment, setting the
 * title, and choosing between the drawer icon and a back arrow. Launch intents can jump straight
 * to a sub-screen, and back presses return to the initial screen unless a fragment reports unsaved
 * changes. The view model also drives sign-out, progress dialogs, toasts and social sign-in
 * results. Authentication is checked on create and again on every resume.
 */
package com.taltelin.mobile.myaccount.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction
import com.taltelin.mobile.myaccount.databinding.MyAccountActivityBinding
import com.taltelin.mobile.myaccount.domain.HandlesBackPress
import com.taltelin.mobile.myaccount.domain.MyAccountHost
import com.taltelin.mobile.myaccount.domain.MyAccountView
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

@Suppress(
    "EXPOSED_PROPERTY_TYPE",
    "LateinitUsage",
    "LoopWithTooManyJumpStatements",
    "MagicNumber"
)
class MyAccountActivity :
    ViewBindingNavigationActivity<MyAccountActivityBinding>(MyAccountActivityBinding::inflate),
    MyAccountHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only on the first read of viewModel, so that read must come after
     * injection has set viewModelFactory; reading it earlier throws for an uninitialized lateinit.
     * This property must also be declared before viewModel, whose delegate reads it when the
     * object is built.
     */
    private val viewModelLazy = viewModels<MyAccountViewModel> { viewModelFactory }
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * True only while the initial screen is showing. swapFragment sets it before updateLayout
     * reads it, and the Up-button handling reads it too.
     */
    private var showNavigationDrawer = true
    override fun getToolbar(): Toolbar =
        findViewById(com.taltelin.mobile.ui.R.id.toolbar)

    @Inject
    internal lateinit var navAction: MyAccountNavigationAction

    @Inject
    internal lateinit var telemeter: Telemeter

    @Inject
    internal lateinit var configComponent: ConfigurationComponent

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)
        // Setup below still runs after the login navigation is requested; the activity does not
        // return here.
        if (!viewModel.isAuthenticated()) {
            navigateToLoginActivity()
        }
        observeAll()
        val launchEditNameFragment = intent.getBooleanExtra(LAUNCH_EDIT_NAME_FRAGMENT, false)
        val launchEmailPreferencesFragment =
            intent.getBooleanExtra(LAUNCH_EMAIL_PREFERENCES_FRAGMENT, false)
        val launchPushPreferencesFragment =
            intent.getBooleanExtra(LAUNCH_PUSH_PREFERENCES_FRAGMENT, false)
        val launchSmsPreferencesFragment =
            intent.getBooleanExtra(LAUNCH_SMS_PREFERENCES_FRAGMENT, false)
        // The extras are checked in a fixed order, so an intent carrying several of them opens
        // only the first match: name, then email, push, SMS. The initial screen is chosen only on
        // a fresh start with no extra. On recreation the view model keeps its screen, and its
        // LiveData delivers that screen again to the new observer.
        if (launchEditNameFragment) {
            viewModel.switchScreen(MyAccountView.Name)
        } else if (launchEmailPreferencesFragment) {
            viewModel.switchScreen(MyAccountView.EmailPreferences)
        } else if (launchPushPreferencesFragment) {
            viewModel.switchScreen(MyAccountView.PushSettings)
        } else if (launchSmsPreferencesFragment) {
            viewModel.switchScreen(MyAccountView.SmsPreferences)
        } else if (savedInstanceState == null) {
            viewModel.switchScreen(MyAccountView.Initial)
        }
    }

    override fun onResume() {
        Callback.onResume(this)
        super.onResume()
        // Re-checked on every resume, so a session that ended while another screen was in front
        // sends the user to login when they return.
        if (!userManagerComponent.isAuthenticated) {
            navigateToLoginActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Closes this activity when request 171 finishes with either RESULT_OK or
        // RESULT_FIRST_USER; other results leave it open.
        if (requestCode == 171 &&
            (
                resultCode == Activity.RESULT_FIRST_USER ||
                    resultCode == Activity.RESULT_OK
                )
        ) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun observeAll() {
        // Each branch passes the showNavigationDrawer field to updateLayout after swapFragment has
        // just updated it. For example, switching to Name sets it to false first, so the toolbar
        // shows a back arrow. Only Initial passes true.
        viewModel.myAccountViewLiveData.observe(this) { view ->
            if (view == MyAccountView.Initial) {
                swapFragment(MyAccountInitialFragment(), true)
                updateLayout(R.string.action_bar_my_account_description, showNavigationDrawer)
            } else if (view == MyAccountView.Name) {
                swapFragment(MyAccountNameFragment(), false)
                updateLayout(R.string.action_bar_name_description, showNavigationDrawer)
            } else if (view == MyAccountView.EmailAddress) {
                swapFragment(MyAccountEmailAddressFragment(), false)
                updateLayout(R.string.profile_email_address_header, showNavigationDrawer)
            } else if (view == MyAccountView.ChangePassword) {
                swapFragment(ChangePasswordFragment(), false)
                updateLayout(R.string.action_bar_profile_password, showNavigationDrawer)
            } else if (view == MyAccountView.VerifyMobilePhoneNumber) {
                // This screen opens another activity instead of swapping a fragment, so the title,
                // the toolbar icon and showNavigationDrawer stay as they were.
                navAction.loadVerifyPhoneActivityActivity(this@MyAccountActivity)
                viewModel.sendStartNavigateScenario(
                    AnalyticsPageName.Account.MyAccount,
                    ComponentName.MyAccount,
                    UsageContext.Custom(PHONE_NUMBER_USAGE_CONTEXT),
                    2
                )
            } else if (view == MyAccountView.Biometrics) {
                swapFragment(MyAccountBiometricsFragment(), false)
                updateLayout(R.string.action_bar_biometric_settings, showNavigationDrawer)
            } else if (view == MyAccountView.GoogleSignIn) {
                swapFragment(MyAccountGoogleSignInFragment(), false)
                updateLayout(R.string.action_bar_google_sign_in, showNavigationDrawer)
            } else if (view == MyAccountView.EmailPreferences) {
                swapFragment(ProfileSubscriptionsFragment(), false)
                updateLayout(R.string.action_bar_settings_subscriptions, showNavigationDrawer)
            } else if (view == MyAccountView.SmsPreferences) {
                swapFragment(MyAccountSmsPreferencesFragment(), false)
                updateLayout(R.string.sms_pref_title, showNavigationDrawer)
            } else if (view == MyAccountView.PushSettings) {
                swapFragment(MyAccountPushSettingFragment(), false)
                updateLayout(R.string.push_title, showNavigationDrawer)
            } else if (view == MyAccountView.AdvertisingPreferences) {
                swapFragment(MyAccountAdvertisingPreferencesFragment(), false)
                updateLayout(R.string.advertising_title, showNavigationDrawer)
            }
        }
        viewModel.signOutRequestLiveData.observe(this) {
            navAction.performPostSignOutActions(LOG_OUT_EVENT_NAME, this@MyAccountActivity)
        }
        viewModel.updatePersonalInformationLiveData.observe(this) {
            // The profile is reloaded only after a successful update; other results are ignored
            // here.
            if (it == CustomerProfileService.PersonalInformationResult.Success) {
                viewModel.setProfile()
            }
        }
        viewModel.progressDialogEventLiveData.observe(this) { progressMessage ->
            if (progressMessage.isNullOrBlank()) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(progressMessage)
            }
        }
        viewModel.googleSocialConnectionsResultsLiveData.observe(this) {
            // On success the result itself names the screen to show next; on failure the current
            // screen stays and only a toast is shown.
            if (it is MyAccountViewModel.SocialConnections.Success) {
                viewModel.switchScreen(it.myAccountView)
            } else if (it is MyAccountViewModel.SocialConnections.Failure) {
                showToastMessage(it.errorMessage, ToastState.ERROR)
            }
        }
        viewModel.toastEventLiveData.observe(this) {
            showToastMessage(it.message, it.toastState)
        }
    }

    private fun showToastMessage(message: String, state: ToastState) {
        // The toast is anchored on the drawer layout, the root of this activity's layout. It is
        // shown with an empty title.
        val snackBarView: View = findViewById(R.id.drawer_layout)
        KdsToast(snackBarView, 1).show(
            title = "",
            message = message,
            state = state
        )
    }

    private fun swapFragment(nextFragment: Fragment, showNavDrawer: Boolean) {
        // A freshly built fragment has no tag yet, so it is added without one. The commit runs
        // asynchronously, so findFragmentById may briefly still return the old fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.content_container,
            nextFragment,
            nextFragment.tag
        )
            .commit()
        showNavigationDrawer = showNavDrawer
    }

    private fun showProgressDialogFragment(message: String) {
        // The new dialog replaces the reference in progressDialog, so a later hide reaches only
        // the most recent one.
        progressDialog =
            ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(
            supportFragmentManager,
            PROGRESS_DIALOG_FRAGMENT_TAG
        )
    }

    private fun hideProgressDialogFragment() {
        // The fragment is dismissed, not its dialog, which does not exist yet right after show.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field's current value.
     */
    private fun updateLayout(actionBarDescription: Int, showNavigationDrawer: Boolean) {
        title = getString(actionBarDescription)
        if (showNavigationDrawer) {
            replaceBackButtonWithDrawerIcon()
        } else {
            replaceDrawerIconWithBackButton()
        }
    }

    private fun navigateToLoginActivity() {
        navAction.navigateToLoginActivity(
            this,
            R.string.my_account_please_login_text,
            R.string.action_bar_my_account_description
        )
    }

    override fun onBackPressed() {
        // The keyboard is hidden first, even if the back press is then stopped by the
        // unsaved-changes check.
        GUIUtil.hideSoftKeyboard(currentFocus)

        // Allow the child fragments to override the back behavior
        val childFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content_container)
        // Only fragments that implement HandlesBackPress can stop the back press. When one reports
        // unsaved changes, the confirmation dialog decides whether to leave the screen.
        if (childFragment is HandlesBackPress) {
            val hasUnsavedChanges: Boolean = childFragment.hasUnsavedChanges()
            if (hasUnsavedChanges) {
                showUnSavedChangesDialog()
                return
            }
        }
        // From the initial screen the default behaviour applies. From any other screen the initial
        // screen is shown instead.
        if (viewModel.myAccountViewLiveData.value == MyAccountView.Initial) {
            super.onBackPressed()
        } else if (viewModel.myAccountViewLiveData.value == MyAccountView.EmailPreferences) {
            // This checks only that the extra is present, not its value. When email preferences
            // was the launch target, back leaves the activity rather than showing a screen the
            // user never visited.
            if (intent.hasExtra(LAUNCH_EMAIL_PREFERENCES_FRAGMENT)) {
                super.onBackPressed()
            } else {
                viewModel.switchScreen(MyAccountView.Initial)
            }
        } else {
            viewModel.switchScreen(MyAccountView.Initial)
        }
    }

    private fun showUnSavedChangesDialog() {
        // show the unsaved changes dialog
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.my_account_discard_change),
            getString(R.string.my_account_change_dialog_body)
        )
            .withCancelButton(getString(R.string.my_account_change_dialog_cancel))
            .withCancelable(true)
            .withTitle(getString(R.string.my_account_change_dialog_title))
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    // Only the positive button discards the changes by returning to the initial
                    // screen. Cancel or dismissing the dialog keeps the current screen and its
                    // edits.
                    override fun onClick(dialogId: Int, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.switchScreen(MyAccountView.Initial)
                        }
                    }
                },
                0
            )
            .build()
            .showIn(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Callback.onOptionsItemSelected_ENTER(item)
        try {
            // On sub-screens the home item is a back arrow, so it acts like a back press,
            // including the unsaved-changes check. On the initial screen it goes to the base
            // class.
            if (item.itemId == android.R.id.home && !showNavigationDrawer) {
                closeNavigationDrawer()
                onBackPressed()
                return true
            }
            return super.onOptionsItemSelected(item)
        } finally {
            // The exit hook runs in finally so it pairs with the enter hook even on the early
            // return or an exception.
            Callback.onOptionsItemSelected_EXIT()
        }
    }

    /**
     * The delegate reuses viewModelLazy, so every read gets the same view-model instance.
     */
    private val viewModel: MyAccountViewModel by viewModelLazy

    /**
     * This is separate from the LiveData-driven dialog: it uses a fixed message and cannot be
     * cancelled by the user. Hiding dismisses whatever ProgressDialogFragment is registered under
     * PROGRESS_DIALOG_FRAGMENT_TAG and does nothing if none is found.
     */
    override fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            val progressDialog =
                ProgressDialogFragment.buildProgressDialogFragment(getString(R.string.common_please_wait))
            progressDialog.isCancelable = false
            progressDialog.showIn(this)
        } else {
            val fragment =
                supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG) as? ProgressDialogFragment
            fragment?.dismiss()
        }
    }

    override fun getDrawerLayout(): DrawerLayout =
        binding.drawerLayout

    override fun getNavigationMenuSelectionId(): String =
        MY_ACCOUNT

    /**
     * Each lifecycle override calls its Callback hook before super, matching onCreate and
     * onResume.
     */
    override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        Callback.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }

    companion object {
        private const val PROGRESS_DIALOG_FRAGMENT_TAG = "ProgressDialog"
        private const val MY_ACCOUNT = "MY_ACCOUNT"
        private const val LAUNCH_EDIT_NAME_FRAGMENT = "EXTRA_LAUNCH_EDIT_NAME_FRAGMENT"
        private const val LAUNCH_EMAIL_PREFERENCES_FRAGMENT =
            "EXTRA_LAUNCH_EMAIL_PREFERENCES_FRAGMENT"
        private const val LAUNCH_PUSH_PREFERENCES_FRAGMENT =
            "EXTRA_LAUNCH_PUSH_PREFERENCES_FRAGMENT"
        private const val LAUNCH_SMS_PREFERENCES_FRAGMENT = "EXTRA_LAUNCH_SMS_PREFERENCES_FRAGMENT"

        /**
         * Each builder sets exactly one launch flag; onCreate reads them in the order described
         * there.
         */
        fun buildEditNameIntent(context: Context): Intent {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.putExtra(LAUNCH_EDIT_NAME_FRAGMENT, true)
            return intent
        }

        fun buildEmailPreferencesIntent(context: Context): Intent {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.putExtra(LAUNCH_EMAIL_PREFERENCES_FRAGMENT, true)
            return intent
        }

        fun buildPushPreferencesIntent(context: Context): Intent {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.putExtra(LAUNCH_PUSH_PREFERENCES_FRAGMENT, true)
            return intent
        }

        fun buildSmsPreferencesIntent(context: Context): Intent {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.putExtra(LAUNCH_SMS_PREFERENCES_FRAGMENT, true)
            return intent
        }

        /**
         * Passed to performPostSignOutActions when the view model requests sign-out.
         */
        private const val LOG_OUT_EVENT_NAME = "Log_Out"
        /**
         * Sent as a custom usage context with the analytics event raised when the phone
         * verification screen is opened.
         */
        private const val PHONE_NUMBER_USAGE_CONTEXT = "phone number"
        const val VERIFY_PHONE_REQUEST_CODE = 11
    }
}
