/*
 * Shows the confirmation list and a next button whose enabled state and progress spinner follow
 * the state of a view model shared with the activity. The attached context must implement
 * SubstitutionsHost, which onAttach checks and onDetach clears. Tapping next locks the button,
 * turns on the submission-analytics flag and asks the host to move to the next step. The state is
 * applied both through the LiveData observer and again in onResume.
 */
package com.taltelin.mobile.substitutions.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.adapters.SubstitutionsConfirmationAdapter
import com.taltelin.mobile.substitutions.databinding.FragmentSubstitutionsConfirmationBinding
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class SubstitutionsConfirmationFragment :
    ViewBindingFragment<FragmentSubstitutionsConfirmationBinding>(
        bindingInflater = FragmentSubstitutionsConfirmationBinding::inflate,
    ) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this instance is shared with the other substitution fragments;
     * viewModelFactory must be injected before the first access.
     */
    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }
    var host: SubstitutionsHost? = null
    /**
     * Set to true only when the CONFIRMATION_NOACTION state is applied, and never set back to
     * false here.
     */
    private var noAction: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmationRecycler.adapter =
            SubstitutionsConfirmationAdapter(viewModel.getConfirmationList())

        viewModel.currentState.observe(viewLifecycleOwner) { currentState -> stateCheck(currentState) }

        binding.confirmationNextButton.setOnClickListener {
            // The button is disabled before nextStep, so further taps do nothing until a later
            // state enables it again.
            enableButtonAndSetVisibility(false)
            viewModel.setSendSubmissionAnalytics(true)
            host?.nextStep()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? SubstitutionsHost)?.let {
            host = it
        } ?: run {
            // An activity that does not implement SubstitutionsHost fails at attach time, so host
            // is not left null while attached.
            throw IllegalStateException("Substitutions Confirmation Fragment needs context to implement Substitutions Host")
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onResume() {
        super.onResume()
        // The value can be null before any state is posted, and null falls to the else branch,
        // which enables the button.
        stateCheck(viewModel.currentState.value)
    }

    private fun stateCheck(currentState: SubstitutionState?) {
        // CONFIRMATION_SENDING is the only state that disables the button; CONFIRMATION_NOACTION
        // also changes the button label.
        when (currentState) {
            SubstitutionState.CONFIRMATION_NOACTION -> {
                binding.confirmationNextButton.setText(R.string.substitutions_next)
                noAction = true
                enableButtonAndSetVisibility(true)
            }
            SubstitutionState.CONFIRMATION_SENDING -> enableButtonAndSetVisibility(false)
            else -> enableButtonAndSetVisibility(true)
        }
    }

    private fun enableButtonAndSetVisibility(isEnabled: Boolean) {
        binding.confirmationNextButton.isEnabled = isEnabled
        // The spinner is visible exactly when the button is disabled.
        binding.progressSpinner.visibility = if (!isEnabled) View.VISIBLE else View.GONE
    }
}
