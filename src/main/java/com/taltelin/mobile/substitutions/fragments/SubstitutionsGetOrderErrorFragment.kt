/*
 * Error screen with two buttons: try again pops this fragment, requests the order again and shows
 * a spinner, while dismiss performs a back press. When the shared view model reports ERROR, the
 * fragment sends a customer-facing service error with an endpoint path and a localized body. When
 * the view is created, accessibility focus moves to the error header through the host's handler.
 */
package com.taltelin.mobile.substitutions.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.extensions.redirectToAccessibilityField
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * When the app fails to gather order information, this error screen is displayed.
 */
class SubstitutionsGetOrderErrorFragment :
    BaseFragment(R.layout.fragment_substitutions_error) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner) { currentState -> stateCheck(currentState) }

        requireView().findViewById<Button>(R.id.try_again_button).setOnClickListener {
            // The pop happens before getOrder, so this screen leaves the back stack while the new
            // request is running.
            activity?.supportFragmentManager?.popBackStack()
            viewModel.getOrder()
            // No spinner is shown if showSpinnerInterface was never set.
            showSpinnerInterface?.showSpinner()
        }

        requireView().findViewById<Button>(R.id.dismiss_button).setOnClickListener {
            activity?.onBackPressed()
        }

        // The cast expects the current context to implement SubstitutionsHost.
        val handler = (context as SubstitutionsHost).handler
        val headerText = requireView().findViewById<TextView>(R.id.error_header_text)
        handler.redirectToAccessibilityField(headerText)
    }

    private fun stateCheck(currentState: SubstitutionState?) {
        when (currentState) {
            SubstitutionState.ERROR -> {
                // LiveData sends the latest value again to each new observer, so a re-created view
                // with the state still at ERROR reports the error again.
                viewModel.sendCustomerFacingServiceErrorScenario(
                    "mobilesubstitution/api/v1/orders/param",
                    context?.getString(R.string.substitutions_submit_error_body) ?: ""
                )
            }
            else -> { // NO-OP
            }
        }
    }

    /**
     * Assigned from outside the fragment and used only by the try-again click.
     */
    var showSpinnerInterface: ShowSpinnerInterface? = null
}
