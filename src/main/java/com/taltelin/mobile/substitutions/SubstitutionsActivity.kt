/*
 * Hosts the substitutions flow for one order. onCreate checks the substitutions feature flag and,
 * if it is off, opens the fallback URL in a browser and finishes. Otherwise it starts login when
 * the user is not authenticated, passes the token to the view model and requests the order. Every
 * value of the view model's currentState is observed and handed to SubstitutionsRouter, which is
 * built with this activity. The host methods move the flow by posting new states, and each screen
 * is a fragment that replaces the last one in content_panel and is added to the back stack. A flag
 * set on back press stops the state change caused by popping the back stack from being routed a
 * second time.
 */
package com.taltelin.mobile.substitutions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitSubPreferencesScenario
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.substitutions.databinding.SubstitutionsActivityBinding
import com.taltelin.mobile.substitutions.extensions.redirectToBrowser
import com.taltelin.mobile.substitutions.fragments.ShowSpinnerInterface
import com.taltelin.mobile.substitutions.fragments.SubstitutionsActionFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsCompletedFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsConfirmationFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsGetOrderErrorFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsIntroFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsSubmissionErrorDialogFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsSubmissionErrorListener
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * This class facilitates gathering the list of substitutions for a given order.
 */
class SubstitutionsActivity :
    ViewBindingActivity<SubstitutionsActivityBinding>(SubstitutionsActivityBinding::inflate),
    SubstitutionsSubmissionErrorListener, ShowSpinnerInterface,
    SubstitutionsHost {

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before super.onCreate, so every
     * injected field is set before any fragment or observer can reach it.
     */
    @Inject
    internal lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    // A "global" handler for the fragments to use for schedule actions.
    override val handler: Handler = Handler()

    // Set after a back press so the state change it causes is not routed again.
    private var allowBackstackChange: Boolean = false

    /**
     * The factory lambda is read only on first access to viewModel, so viewModel must not be
     * touched before injection in onCreate.
     */
    private val viewModelDelegate = viewModels<SubstitutionsViewModel> { viewModelFactory }

    override val viewModel: SubstitutionsViewModel
        get() = viewModelDelegate.value

    /**
     * Stays null until onCreate builds it, and is also never built when onCreate finishes early;
     * callers use safe calls, so routing and nextStep do nothing while it is null.
     */
    private var router: SubstitutionsRouter? = null

    private fun setUpActionBar() {
        // The toolbar id comes from the shared ui module's resources, so the inflated layout must
        // contain that view.
        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        // When no action bar is present, setUpActionBar throws instead of leaving the screen
        // without an up button.
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        } ?: throw Throwable(this::class.java.simpleName + " requires an ActionBar")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // A missing token becomes an empty string, so setToken always gets a non-null value.
        val token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        val fallbackUrl = intent.getParcelableExtra<Uri>(EXTRA_WEB_URL)

        // When the feature is disabled nothing else is set up: no router, no observers and no
        // order request.
        if (!configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SUBSTITUTIONS
            )
        ) {
            // The browser redirect happens only when a fallback URI was passed; the activity
            // finishes either way.
            fallbackUrl?.let { redirectToBrowser(it) }
            finish()
            return
        }

        // Login is started for a result, but onCreate does not return here, so the rest of setup
        // still runs behind the login screen.
        if (!userManager.isAuthenticated()) {
            navigateToLoginActivity()
        }

        setUpActionBar()
        router = SubstitutionsRouter(this)
        // The token must be set before getOrder so the order request can use it.
        viewModel.setToken(token)
        viewModel.getOrder()
        // The spinner stays visible until a fragment calls hideProgressFrame.
        binding.loadingSpinner.visibility = View.VISIBLE
        // Observers are attached after getOrder; a LiveData observer still receives the latest
        // value once the activity is started, so no state set in between is lost.
        setupObservers()
        // After the activity is recreated, a restored error dialog would otherwise keep no
        // listener, so its callbacks are pointed back at this instance.
        dialogListenerCheck()
    }

    /**
     * A check to ensure that if this activity dies prior to the user interacting with the dialog
     * we can reconnect the [SubstitutionsSubmissionErrorListener] from [SubstitutionsActivity]
     * to the dialog.
     */
    private fun dialogListenerCheck() {
        // This tag must match the one used in showSubmissionErrorDialog, or the restored dialog is
        // not found.
        val dialog = supportFragmentManager
            .findFragmentByTag("SubstitutionsSubmissionErrorDialogFragment") as?
            SubstitutionsSubmissionErrorDialogFragment
        dialog?.substitutionsSubmissionErrorListener = this
    }

    /**
     * Add the overall [SubstitutionState] observer to link it to the [SubstitutionsRouter] for
     * navigation between [Fragment]s and VM work.
     */
    fun setupObservers() {
        // Example: a back press sets allowBackstackChange to true and the view model posts the
        // previous state; that state is swallowed and the flag is reset, because
        // super.onBackPressed already showed the previous fragment. DISMISS clears the flag first,
        // so it is always routed. A null state is routed as LOADING.
        viewModel.currentState.observe(this, Observer { state ->
            if (state == SubstitutionState.DISMISS) {
                allowBackstackChange = false
            }
            if (allowBackstackChange.not()) {
                router?.routeToFragment(state ?: SubstitutionState.LOADING)
            } else {
                allowBackstackChange = false
            }
        })
    }

    /**
     * Replace currently displayed [Fragment] with the given [Fragment]
     * with the given transition animations.
     */
    private fun loadFragmentAndSetAnim(
        fragment: Fragment,
        animEnter: Int,
        animExit: Int,
        animPopEnter: Int,
        animPopExit: Int
    ) {
        // Each replace is added to the back stack, so super.onBackPressed pops one screen at a
        // time.
        val transaction = supportFragmentManager
            .beginTransaction()
        transaction.setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
        transaction.replace(R.id.content_panel, fragment).addToBackStack(null)
        transaction.commit()
    }

    /**
     * Replace the currently displayed [Fragment] with the given [Fragment]
     * with a seamless, nonanimated transition.
     */
    private fun loadFragmentInstant(fragment: Fragment) {
        // Using the same instant animation for all four slots makes both forward navigation and
        // back-stack pops appear without visible motion.
        val instantAnimation = R.anim.instant_transition
        loadFragmentAndSetAnim(
            fragment,
            instantAnimation,
            instantAnimation,
            instantAnimation,
            instantAnimation
        )
    }

    /**
     * Replace the currently displayed [Fragment] with the given [Fragment]
     * with a slide from the right transition animation.
     */
    private fun loadFragmentWithSlide(fragment: Fragment) {
        // Going forward, the new screen slides in and the old one fades out. Popping back uses the
        // slide-out and fade pair.
        val newEnter = R.anim.slide_in_right_to_left_fast
        val newExit = R.anim.fade_out_quick
        val backEnter = R.anim.slide_out_right_to_left_fast
        val backExit = R.anim.fade_out_quick
        loadFragmentAndSetAnim(fragment, newEnter, newExit, backEnter, backExit)
    }

    override fun loadIntroFragment() {
        val fragmentTransaction = supportFragmentManager
            .beginTransaction()
        val instantAnimation = R.anim.instant_transition
        // Only enter and exit animations are given here, so popping back to the intro uses no
        // custom animation.
        fragmentTransaction.setCustomAnimations(instantAnimation, instantAnimation)
        fragmentTransaction
            .replace(R.id.content_panel, SubstitutionsIntroFragment())
            .addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun loadSubActionFragment() {
        loadFragmentWithSlide(SubstitutionsActionFragment())
    }

    override fun loadConfirmationFragment() {
        loadFragmentWithSlide(SubstitutionsConfirmationFragment())
    }

    /**
     * Displays a dialog to let the user know there was an error when submitting
     * their preferences.
     */
    override fun showSubmissionErrorDialog() {
        val substitutionsSubmissionErrorDialogFragment = SubstitutionsSubmissionErrorDialogFragment()
        // show() commits asynchronously, so the listener is set on the new dialog directly.
        substitutionsSubmissionErrorDialogFragment.substitutionsSubmissionErrorListener = this
        // The tag given here is the one dialogListenerCheck searches for after recreation.
        substitutionsSubmissionErrorDialogFragment.show(
            supportFragmentManager,
            "SubstitutionsSubmissionErrorDialogFragment"
        )
        // The index is the first element of the view model's index and count pair.
        substitutionsSubmissionErrorDialogFragment.itemIndex =
            viewModel.actionableSubstitutionIndexAndFullCount.first

        val errorRequest = getString(R.string.substitutions_submit_error_body)
        // This fixed endpoint path and the error body string are passed as the details of the
        // service error scenario.
        val endpoint = "mobilesubstitution/api/v1/orders/param"

        viewModel.sendCustomerFacingServiceErrorScenario(endpoint, errorRequest)
    }

    /**
     * Returns null and does nothing when there is no current state or no router; otherwise the
     * router picks the step that follows the current state.
     */
    override fun nextStep() =
        viewModel.currentState.value?.let { state -> router?.nextStep(state) }

    override fun dismissSubstitutions() {
        // postValue delivers the state on the main thread later, not at once; if several posts
        // land before dispatch, only the last one reaches the observer.
        viewModel.currentState.postValue(SubstitutionState.DISMISS)
    }

    override fun completeSubstitutions() {
        viewModel.currentState.postValue(SubstitutionState.COMPLETED)
    }

    override fun confirmSubstitutions() {
        // An ended expiration window sends the user to the expired page, and nothing is submitted.
        if (viewModel.expirationHasEnded()) {
            goToExpiredPage()
        } else {
            // Submission is started before the sending state is posted, so the sending screen
            // appears while the request is in flight.
            viewModel.sendSubmissions()
            viewModel.currentState.postValue(SubstitutionState.CONFIRMATION_SENDING)
        }
    }

    override fun goToSubaction() {
        viewModel.currentState.postValue(SubstitutionState.SUBACTION)
    }

    override fun goToExpiredPage() {
        viewModel.currentState.postValue(SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED)
    }

    override fun goToConfirmationPage() {
        viewModel.currentState.postValue(SubstitutionState.CONFIRMATION)
    }

    /**
     * Moves on from a submission error to the next step.
     */
    override fun nextStepFromSubstitutionSubmissionError() = nextStep()

    /**
     * Called when the [SubstitutionsSubmissionErrorDialogFragment] is dismissed; retries
     * submitting the confirmation.
     */
    override fun dismissSubstitutionSubmissionError() {
        viewModel.retryConfirmationSubmission()
    }

    /**
     * Moves the flow forward from the current state, the same way nextStep does.
     */
    override fun setSendingSubmissionState() = nextStep()

    override fun hideProgressFrame() {
        binding.loadingSpinner.visibility = View.GONE
    }

    override fun showSpinner() {
        binding.loadingSpinner.visibility = View.VISIBLE
    }

    override fun loadCompletedFragment(route: SubstitutionState) {
        // Completed and expired routes show the completed screen instantly; any other route slides
        // it in. Both branches send the same submit analytics when the view model's flag is set.
        when (route) {
            SubstitutionState.COMPLETED,
            SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED,
            SubstitutionState.PICKUP_WINDOW_EXPIRED -> {
                loadFragmentInstant(SubstitutionsCompletedFragment())
                if (viewModel.sendSubmissionAnalytics) {
                    analyticsManager.sendScenarioAnalytics(
                        SubmitSubPreferencesScenario(
                            AnalyticsPageName.Substitutions.ReviewingAllSubPreferences,
                            viewModel.createScenarioProducts(),
                            viewModel.allSubsCount,
                            viewModel.orderId
                        )
                    )
                }
            }
            else -> {
                loadFragmentWithSlide(SubstitutionsCompletedFragment())
                if (viewModel.sendSubmissionAnalytics) {
                    analyticsManager.sendScenarioAnalytics(
                        SubmitSubPreferencesScenario(
                            AnalyticsPageName.Substitutions.ReviewingAllSubPreferences,
                            viewModel.createScenarioProducts(),
                            viewModel.allSubsCount,
                            viewModel.orderId
                        )
                    )
                }
            }
        }
    }

    override fun loadGetOrderErrorFragment() {
        val getOrderErrorFragment = SubstitutionsGetOrderErrorFragment()
        // The error fragment gets this activity as its spinner interface, so it can show the
        // spinner again.
        getOrderErrorFragment.showSpinnerInterface = this
        loadFragmentInstant(getOrderErrorFragment)
    }

    private fun navigateToLoginActivity() {
        // The login screen receives this class's name and the substitutions landing page name for
        // analytics.
        startActivityForResult(
            AuthenticationActivity.buildIntent(
                this,
                this::class.java.name,
                pageName = AnalyticsPageName.Substitutions.LandingPage
            ),
            AuthenticationActivity.AUTHENTICATION_REQUEST_CODE
        )
    }

    override fun onBackPressed() {
        // Example: in CONFIRMATION_NOACTION, back only shows a dialog and the screen stays. In
        // ERROR, THANKYOU, COMPLETED or either expired state, the activity finishes without
        // popping the back stack. For every other state, or when the state is null, the view model
        // is told first and the flag is set before the back stack is popped.
        viewModel.currentState.value?.let { state ->
            when (state) {
                SubstitutionState.CONFIRMATION_NOACTION -> {
                    this.openAlertDialog(
                        null,
                        R.string.please_continue_substitutions
                    )
                    return
                }
                SubstitutionState.ERROR,
                SubstitutionState.THANKYOU,
                SubstitutionState.COMPLETED,
                SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED,
                SubstitutionState.PICKUP_WINDOW_EXPIRED -> {
                    finish()
                    return
                }
                else -> {
                    // Do nothing
                }
            }
        }
        viewModel.backPressed()
        allowBackstackChange = true
        super.onBackPressed()
    }

    override fun onStop() {
        // Drops every pending callback on the shared handler, so actions scheduled by fragments do
        // not run while the activity is stopped.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button follows the same rules as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * TOKEN_PARAM is the key read from a deep link's parameter map. The two EXTRA keys must match
     * what onCreate reads.
     */
    companion object {
        const val TOKEN_PARAM = "token"

        const val EXTRA_TOKEN = "EXTRA_TOKEN"
        const val EXTRA_WEB_URL = "EXTRA_WEB_URL"

        @JvmStatic
        fun newInstance(
            context: Context,
            token: String?,
            webUrl: Uri?
        ): Intent {
            // A null token or URI is stored as a null extra; onCreate turns a null token into an
            // empty string and skips the redirect when the URI is null.
            return Intent(context, SubstitutionsActivity::class.java).also {
                it.putExtra(EXTRA_TOKEN, token)
                it.putExtra(EXTRA_WEB_URL, webUrl)
            }
        }

        /**
         * Builds the intent for use when launched from a web deep link, taking the token from the
         * link parameters and the web url from the source intent's data.
         */
        fun buildIntentForWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = newInstance(
            context,
            parameterValues[TOKEN_PARAM],
            sourceIntent.data
        )
    }
}
