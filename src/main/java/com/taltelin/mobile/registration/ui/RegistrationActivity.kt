/*
 * Hosts the account registration flow, swapping one fragment per registration step inside a single
 * container and turning view model events into navigation, dialogs and analytics. The view model
 * is the only source of truth: its step LiveData drives Navigation.Impl, which replaces the
 * fragment, while the other observers chain the later work. An available email finalizes the
 * account, a sign-in success starts the loyalty and personal information updates, and their
 * results lead to profile sync, the confirmation layout or another activity. The last interacted
 * form field is copied into formFieldName so that back presses can report which field was
 * abandoned.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentComponent
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.registration.domain.HandlesBackPress
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import javax.inject.Inject

/**
 * [AbstractFragmentActivity] that hosts the registration flow. Contains logic for moving between
 * registration states.
 */
public class RegistrationActivity : AbstractFragmentActivity() {

    /**
     * Read lazily by the viewModels delegate, so it must be assigned before viewModel is first
     * accessed in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed only to the bootstrap no-cache intent builder in signInSuccess.
     */
    @Inject
    internal lateinit var fakeHandler: FakeHandler

    /**
     * Holds the latest value of currentInteractedField; the back press handler reads it on the
     * location and account information steps, so the observer must have delivered a value before
     * then.
     */
    private lateinit var formFieldName: AnalyticsObject.FormFieldName

    /**
     * Content layout; it must contain registration_content for fragments and app_bar_layout for
     * the toolbar container.
     */
    fun getLayoutId(): Int {
        return R.layout.registration_activity
    }

    /**
     * Scoped to this activity's ViewModelStore, so the current step and fromSignIn survive
     * configuration changes while the activity is recreated.
     */
    private val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    /**
     * Built on first navigation; it only needs the activity's fragment manager.
     */
    private val navigation: Navigation.Impl by lazy {
        Navigation.Impl(this)
    }

    /**
     * Enabling home-as-up routes toolbar arrow taps through onOptionsItemSelected to the same back
     * logic as the system back key.
     */
    private fun setupSupportActionBar() {
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Hides the home logo while keeping the up arrow from setDisplayHomeAsUpEnabled.
            setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * Sets up the toolbar, reads the sign in flag from the intent and observes the shared view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        setupSupportActionBar()

        // When the extra is absent the view model's existing fromSignIn value is left unchanged
        // rather than forced to false.
        intent.apply {
            if (hasExtra(EXTRA_FROM_SIGN_IN)) {
                viewModel.fromSignIn = getBooleanExtra(EXTRA_FROM_SIGN_IN, false)
            }
        }

        // Observers are attached before the first step is requested, so the SHARE_LOCATION change
        // below is received and navigated.
        observeAll()

        // If we're starting from scratch, we'll assume that we need to start at the location screen.
        if (savedInstanceState == null) {
            // The location step shows no app bar; the step observer makes it visible again only on
            // ACCOUNT_INFORMATION.
            hideAppBarLayout()
            viewModel.moveToRegistrationStep(RegistrationStep.SHARE_LOCATION)
            // Seeds the field name with "No Field" so formFieldName has a value if the user leaves
            // before touching any field.
            viewModel.setCurrentFieldInteraction(AnalyticsObject.FormFieldName.Custom(FORM_FIELD_NAME_NONE))
        }
    }

    /**
     * A null item or any other id goes to the superclass, with false returned for null.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> item?.let { super.onOptionsItemSelected(it) } ?: false
    }

    /**
     * Lets the current fragment handle the back press first. On the location step the create account abandonment
     * scenario is fired and the flow finishes; on the account information step the abandonment scenario is fired and
     * the flow returns to the location step. Any other step uses the default back press.
     */
    override fun onBackPressed() {

        // The receiver is the fragment in registration_content; a null or non-HandlesBackPress
        // fragment falls straight into the step logic.
        with(supportFragmentManager.findFragmentById(R.id.registration_content)) {
            // If the Fragment handles back press then we should let it grab the handling.
            if (this !is HandlesBackPress || !handleBackPress()) {
                // The current step value decides the outcome; a null value matches neither branch
                // and reaches the default back press.
                when (viewModel.registrationStepLiveData.getValue()) {
                    RegistrationStep.SHARE_LOCATION -> {
                        viewModel.fireAbandonmentScenario(
                            AnalyticsPageName.CreateAccount.Location,
                            FormFieldAbandonmentComponent.CreateAccount,
                            this@RegistrationActivity.formFieldName,
                            AnalyticsObject.FormName.CreateAccount
                        )
                        // Ends the whole flow; finishCreateAccount reports RESULT_CANCELED when
                        // the flow came from sign-in.
                        finishCreateAccount()
                        return
                    }
                    RegistrationStep.ACCOUNT_INFORMATION -> {
                        viewModel.fireAbandonmentScenario(
                            AnalyticsPageName.CreateAccount.RedesignedFlow,
                            FormFieldAbandonmentComponent.CreateAccount,
                            this@RegistrationActivity.formFieldName,
                            AnalyticsObject.FormName.CreateAccount
                        )
                        // Hidden here because the location step has no app bar, matching the state
                        // set in onCreate.
                        findViewById<AppBarLayout>(R.id.app_bar_layout).gone()
                        viewModel.moveToRegistrationStep(RegistrationStep.SHARE_LOCATION)
                        return
                    }
                    else -> {
                        // no op
                    }
                }
                // Reached for ACCOUNT_CREATED and any unmatched step, using the platform's default
                // back handling.
                super.onBackPressed()
            }
        }
    }

    /**
     * Observe all background data streams off of the shared view model object. This is used for navigation
     * and analytics.
     */
    private fun observeAll() {

        // Listens for changes in the registration step.
        viewModel.registrationStepLiveData.observe(
            this,
            object : Observer<RegistrationStep> {
                // Null steps are ignored. Every non-null change replaces the fragment, so
                // re-posting the same step recreates its fragment.
                override fun onChanged(registrationStep: RegistrationStep?) {
                    registrationStep?.also {
                        if (it == RegistrationStep.ACCOUNT_INFORMATION) {
                            findViewById<AppBarLayout>(R.id.app_bar_layout).visible()
                        }
                        navigation.navigateTo(it)
                    }
                }
            }
        )

        // Creates the loading dialog visually indicating a data call is in progress.
        viewModel.registrationLoadingDialog.observe(
            this,
            object : Observer<Boolean> {
                // True shows a new progress dialog; false dismisses the one found by tag.
                override fun onChanged(show: Boolean?) {
                    show?.also {
                        showLoadingDialog(it)
                    }
                }
            }
        )

        // Once registration finishes, continue to profile completion or the confirmation step, or ask for a
        // preferred store if none is set.
        viewModel.finishRegistrationFlow.observe(this, object : Observer<Unit> {
            // The presence of a preferred store number picks the branch. With a store, the dialog
            // and app bar are hidden, and then either profile completion is started (this activity
            // stays open) or the confirmation step is shown. Without one, the preferred store
            // screen opens.
            override fun onChanged(unit: Unit?) {

                // A preferred store is already set.
                viewModel.preferredStoreNumber?.also {
                    showLoadingDialog(false)
                    hideAppBarLayout()
                    if (viewModel.shouldShowProfileCompletionOnboarding()) {

                        startActivity(ProfileCompletionActivity.buildIntent(this@RegistrationActivity))
                    } else {
                        viewModel.moveToRegistrationStep(RegistrationStep.ACCOUNT_CREATED)
                    }
                } ?: run {
                    openPreferredStoreActivity()
                }
            }
        })
        // When the email is available the account information is validated and the account is finalized.
        viewModel.emailAvailableResultLiveData.observe(
            this,
            object : Observer<CustomerProfileService.EmailAvailableResult> {
                // Available clears the in-use flag, marks the form valid and finalizes with the
                // checked address; Unavailable marks it invalid and in use; Error only shows a
                // toast; null does nothing.
                override fun onChanged(result: CustomerProfileService.EmailAvailableResult?) {
                    when (result) {
                        is CustomerProfileService.EmailAvailableResult.Available -> {
                            viewModel.setEmailInUse(false)
                            viewModel.setAccountInformationValidated(true)
                            viewModel.finalizeCreateAccount(result.emailAddress)
                        }

                        is CustomerProfileService.EmailAvailableResult.Unavailable -> {
                            viewModel.setAccountInformationValidated(false)
                            viewModel.setEmailInUse(true)
                        }

                        is CustomerProfileService.EmailAvailableResult.Error -> {
                            Toast.makeText(this@RegistrationActivity, result.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                        else -> Unit
                    }
                }
            }
        )

        // Handles the result of signing in the newly created account.
        viewModel.signInRequestsLiveData.observe(
            this,
            object : Observer<RegistrationViewModel.SignInEvent> {
                override fun onChanged(result: RegistrationViewModel.SignInEvent?) {
                    when (result) {
                        is RegistrationViewModel.SignInEvent.SignInSuccess -> {
                            // The profile is synced with false only when the success event asks
                            // for it; signInSuccess runs either way.
                            if (result.syncProfile) {
                                viewModel.syncProfile(false)
                            }
                            signInSuccess()
                        }

                        is RegistrationViewModel.SignInEvent.SignInFailed -> {
                            GUIUtil.displayMessage(
                                this@RegistrationActivity,
                                result.errorMessage ?: getString(R.string.http_response_error)
                            )
                            // For example, when fromSignIn is true, finishCreateAccount then calls
                            // setResult(RESULT_CANCELED), and the later call wins, so the caller
                            // sees the cancel code instead of 1002.
                            setResult(RESULT_CODE_SIGN_IN_FAILED)
                            finishCreateAccount()
                        }

                        is RegistrationViewModel.SignInEvent.SignInSuccessGoogleLinkFailed -> {
                            // A failed Google link still counts as a signed-in account: the
                            // profile is always synced, the post-sign-in work runs, and only a
                            // toast reports the link failure.
                            viewModel.syncProfile(false)
                            signInSuccess()
                            Toast.makeText(
                                this@RegistrationActivity,
                                getString(R.string.social_linking_error),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        else -> {
                            // Nothing to do
                        }
                    }
                }
            }
        )

        // Receives the outcome of updatePersonalInformation, started in signInSuccess.
        viewModel.personalInformationResultLiveData.observe(
            this,
            object : Observer<CustomerProfileService.PersonalInformationResult> {
                override fun onChanged(result: CustomerProfileService.PersonalInformationResult?) {
                    when (result) {
                        is CustomerProfileService.PersonalInformationResult.Success -> {
                            // A successful personal information save triggers a profile sync with
                            // true.
                            viewModel.syncProfile(true)
                        }

                        is CustomerProfileService.PersonalInformationResult.Failure -> {
                            // After a failed save, a Google account with an email continues to the
                            // preferred store screen; otherwise Home opens with the mailing
                            // address error message and this flow finishes.
                            if (GoogleSignIn.getLastSignedInAccount(this@RegistrationActivity)?.email != null) {
                                openPreferredStoreActivity()
                            } else {
                                startActivity(
                                    HomeActivity.buildHomeActivityIntentWithRegistrationError(
                                        this@RegistrationActivity.applicationContext,
                                        getString(R.string.registration_mailing_address_update_failure_message)
                                    )
                                )
                                finishCreateAccount()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        )

        // Both outcomes show the success confirmation; a failure also reports an analytics error.
        viewModel.updateCardResultLiveData.observe(
            this, object : Observer<LoyaltyServiceManager.UpdateCardResult> {
                // Receives the outcome of updateLoyaltyInformation, which is started in
                // signInSuccess.
                override fun onChanged(result: LoyaltyServiceManager.UpdateCardResult?) {
                    // Both outcomes show the Success confirmation layout; only Failure also sends
                    // an analytics error with the card-name message, the endpoint path (empty when
                    // null) and the error code as text.
                    if (result is LoyaltyServiceManager.UpdateCardResult.Success) {
                        viewModel.setConfirmationScreenLayout(RegistrationViewModel.ConfirmationScreenLayout.Success)
                    } else if (result is LoyaltyServiceManager.UpdateCardResult.Failure) {
                        viewModel.setConfirmationScreenLayout(RegistrationViewModel.ConfirmationScreenLayout.Success)

                        viewModel.sendUserConstraintErrorScenario(
                            AnalyticsPageName.CreateAccount.Step4,
                            viewModel.bannerizeCardName(
                                getString(
                                    R.string.registration_loyalty_update_failure_message
                                )
                            ),
                            result.endpointPath ?: "",
                            result.errorCode.toString()
                        )
                    }
                }
            }
        )

        // Keeps formFieldName in step with the view model so onBackPressed can report the
        // abandoned field.
        viewModel.currentInteractedField.observe(this,
            object : Observer<AnalyticsObject.FormFieldName> {
                override fun onChanged(fieldName: AnalyticsObject.FormFieldName?) {
                    // Assumes a non-null field name; a null value would throw here.
                    formFieldName = fieldName!!
                }
            })
    }

    /**
     * Passes the Welcome and Home class names to the preferred store builder and does not finish
     * this activity.
     */
    private fun openPreferredStoreActivity() {
        startActivity(
            PreferredStoreActivity.IntentBuilder(this).buildIntent(
                WelcomeActivity::class.java.name,
                HomeActivity::class.java.name
            )
        )
    }

    /**
     * Marks the user as new, then starts the loyalty and personal information updates, whose
     * results arrive through updateCardResultLiveData and personalInformationResultLiveData. The
     * bootstrap cache is expired before the no-cache request is built.
     */
    private fun signInSuccess() {
        viewModel.setIsNewUser()
        viewModel.updateLoyaltyInformation()
        viewModel.updatePersonalInformation()
        BootstrapFeatureCache.getInstance().expireCache(taltelinContext)
        BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(this@RegistrationActivity, fakeHandler)

    }

    /**
     * Shows or hides the loading dialog.
     * @param loading boolean if the dialog should be shown or hidden.
     */
    private fun showLoadingDialog(loading: Boolean) {

        // The dialog is made non-cancelable, so the user cannot dismiss it with back while a call
        // is running.
        if (loading) {
            ProgressDialogFragment.buildProgressDialogFragment(getString(R.string.common_please_wait)).apply {
                this.isCancelable = false
                showIn(this@RegistrationActivity)
            }
        } else {
            // Dismisses only a ProgressDialogFragment stored under the "ProgressDialog" tag; if
            // none is found, nothing happens.
            supportFragmentManager.findFragmentByTag("ProgressDialog")?.also {
                (it as? ProgressDialogFragment)?.dismiss()
            }
        }
    }

    // hide the app bar layout
    private fun hideAppBarLayout() {
        // Used when entering or returning to steps that show no app bar.
        this.findViewById<AppBarLayout>(R.id.app_bar_layout).gone()
    }

    /**
     * Single exit point for abandoning or failing the flow.
     */
    private fun finishCreateAccount() {

        // If we are from Google Sign in, the flow is reported back as cancelled.
        if (viewModel.fromSignIn) {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Navigation interface, for displaying the proper UI elements on the page.
     */
    interface Navigation {

        fun navigateTo(registrationStep: RegistrationStep)

        /**
         * Each call builds a new fragment and replaces the container's content without adding to
         * the back stack, so back navigation between steps comes from onBackPressed and not from
         * fragment history.
         */
        class Impl(private val activity: AppCompatActivity) : Navigation {
            override fun navigateTo(registrationStep: RegistrationStep) {
                val fragmentToShow = when (registrationStep) {
                    RegistrationStep.SHARE_LOCATION -> RegistrationLocationFragment.create(false, true)
                    RegistrationStep.ACCOUNT_INFORMATION -> RegistrationAccountInformationFragment()
                    // The when is exhaustive over RegistrationStep, so a new step value requires a
                    // branch here.
                    RegistrationStep.ACCOUNT_CREATED -> RegistrationConfirmationFragment()
                }

                (activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.registration_content, fragmentToShow, null)).commit()
            }
        }
    }

    /**
     * Helper class for building an intent to call this activity.
     */
    public class IntentBuilder(context: Context) {

        /**
         * Created once per builder; fromSignIn mutates this same instance and create returns it
         * unchanged, so later builder calls also change an intent already returned.
         */
        private val intent: Intent = Intent(context, RegistrationActivity::class.java)

        /**
         * Modifies the intent, allowing for easy assignment of the [RegistrationViewModel.fromSignIn] flag.
         * @return an [IntentBuilder] instance for chain building.
         */
        public fun fromSignIn(): IntentBuilder {
            intent.putExtra(EXTRA_FROM_SIGN_IN, true)
            return this
        }

        /**
         * Builds the intent.
         * @return the [Intent] representing this particular action
         */
        public fun create(): Intent {
            return intent
        }
    }

    companion object {
        /**
         * Extra read in onCreate to set the view model's fromSignIn flag.
         */
        const val EXTRA_FROM_SIGN_IN = "EXTRA_FROM_LOGIN_GOOGLE_SIGN_IN"
        /**
         * Initial field name recorded before the user interacts with any field.
         */
        private const val FORM_FIELD_NAME_NONE = "No Field"
        const val REQUEST_CODE_REGISTRATION_FLOW = 1001
        /**
         * Result set when signing in the new account fails, unless finishCreateAccount overrides
         * it with RESULT_CANCELED.
         */
        const val RESULT_CODE_SIGN_IN_FAILED = 1002
    }
}
