/*
 * Shows the final screen of account creation and sends the user on to the home screen. On view
 * creation it sends a page-view analytic, observes the confirmation layout from the shared
 * RegistrationViewModel, and wires the two buttons. Each layout emission sets the header, body and
 * button, then hides any dialogs. Both buttons end the current task's activities and start
 * HomeActivity.
 */
package com.taltelin.mobile.registration.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 *  Account-confirmation screen for the account creation flow.
 */
class RegistrationConfirmationFragment : AbstractFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_registration_confirmation

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this fragment shares the state set by earlier registration
     * screens; viewModelFactory must be injected before the first access in onViewCreated.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    /** @suppress */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendPageLoadAnalytic()
        observeData()
        setClickListeners()
    }

    private fun sendPageLoadAnalytic() {
        viewModel.firePageViewAnalyticsScenario(
            InitAppScenario(pageName = AnalyticsPageName.CreateAccount.RedesignedFlowSuccess)
        )
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the
        // requireView calls below only run while a view exists.
        viewModel.confirmationScreenLayout.observe(viewLifecycleOwner) {
            updateConfirmationUI(it)
            viewModel.hideDialogs()
        }
    }

    private fun updateConfirmationUI(layout: RegistrationViewModel.ConfirmationScreenLayout) {
        // Only Success replaces the header text and sets the loyalty consent terms; any other
        // layout keeps the header defined in the layout XML.
        if (layout == RegistrationViewModel.ConfirmationScreenLayout.Success) {
            requireView().findViewById<TextView>(R.id.registration_confirmation_header_text).apply {
                text = getString(R.string.account_created_header)
            }
            viewModel.setLoyaltyConsentTerms()
        }

        requireView().findViewById<TextView>(R.id.account_created_body_text).apply {
            // Any layout other than Success hides the body with GONE, so it takes no space; the
            // button below follows the same rule.
            visibility = if (layout == RegistrationViewModel.ConfirmationScreenLayout.Success)
                View.VISIBLE
            else
                View.GONE
        }

        requireView().findViewById<Button>(R.id.start_shopping_button).apply {
            visibility = if (layout == RegistrationViewModel.ConfirmationScreenLayout.Success)
                View.VISIBLE
            else
                View.GONE
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageButton>(R.id.dismiss_create_account_image).setSafeOnClickListener {
            launchHomeActivity()
        }

        requireView().findViewById<Button>(R.id.start_shopping_button).setSafeOnClickListener {
            launchHomeActivity()
        }
    }

    private fun launchHomeActivity() {
        // Finishes this activity and the ones below it with the same affinity before the home
        // intent is started, so back cannot return into registration.
        requireActivity().finishAffinity()

        // Clear stack and start home activity
        val intent = HomeActivity.buildHomeActivityIntent(requireContext()).apply {
            putExtra("EXTRA_FROM_LOGIN_ACTIVITY", true)
        }
        startActivity(intent)
    }
}
