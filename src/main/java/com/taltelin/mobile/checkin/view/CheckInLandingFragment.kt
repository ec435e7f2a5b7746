/*
 * Shows the screen where the user enters or confirms a pick-up spot for the current order. The
 * fragment uses the activity-scoped view model, so it can read the order ID set by the host
 * activity. Typing enables submission once the text is non-blank. Submitting by button or by the
 * keyboard's Go action hides the keyboard and passes the text to the view model. The view model's
 * state then chooses which frame is visible: loading, entry or confirmation. The keyboard is shown
 * on resume and hidden on pause.
 */
package com.taltelin.mobile.checkin.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.model.CheckInState
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.databinding.CheckInLandingFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class CheckInLandingFragment : ViewBindingFragment<CheckInLandingFragmentBinding>(
    CheckInLandingFragmentBinding::inflate
) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * activityViewModels returns the same instance the host activity created, not a separate copy
     * for this fragment.
     */
    val viewModel by activityViewModels<CheckInViewModel> { vmFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            checkInOrderNumber.text =
                getString(R.string.check_in_order_id_template, viewModel.orderId)
            // The count starts at zero. Because setupListeners runs before checkIfParked, the
            // prefilled text fires afterTextChanged and updates the count.
            updateInputCount(0)
            setupListeners()
            setupObserver()
            checkIfParked()
        }
    }

    override fun onResume() {
        super.onResume()
        // post delays the focus and keyboard request until the input has been attached and laid
        // out.
        binding.checkInSpotInput.post {
            binding.checkInSpotInput.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
    }

    override fun onPause() {
        super.onPause()
        GUIUtil.hideSoftKeyboard(view)
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops the updates when the fragment's view is
        // destroyed. Start leaves the current layout unchanged.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is CheckInState.Start -> Unit
                is CheckInState.Loading -> showLoader()
                is CheckInState.Success -> showCompleteInfo(spot = it.spot)
                is CheckInState.Failure -> showCheckInError()
            }
        }
    }

    private fun setupListeners() {
        binding.checkInSpotInput.addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    // If editable is null, length is null and the count falls back to 0. For
                    // example, "A12" shows 3 and enables the button, while three spaces show 3 but
                    // leave the button disabled because the text is blank.
                    editable?.length.let { length ->
                        updateInputCount(length ?: 0)
                        binding.checkInSubmitButton.setEnabledState(editable != null && editable.isNotBlank())
                    }
                }
            }
        )

        binding.checkInSpotInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes the Go action. Any other action returns false, so the
                // default handling still runs.
                EditorInfo.IME_ACTION_GO -> submitCheckIn().let { true }
                else -> false
            }
        }

        binding.checkInSubmitButton.setOnClickListener { submitCheckIn() }
    }

    private fun submitCheckIn() {
        // The view model receives the raw text, without trimming.
        val spotId = binding.checkInSpotInput.text.toString()

        GUIUtil.hideSoftKeyboard(view)
        viewModel.submitCheckIn(spotId)
    }

    private fun updateInputCount(count: Int) {
        binding.checkInSpotInputCharCount.text =
            getString(R.string.pick_up_spot_input_count_template, count)
    }

    private fun showLoader() {
        with(binding) {
            checkInLoadingView.visibility = View.VISIBLE
            // While loading, both the entry frame and the confirmation frame are hidden.
            checkInSubmissionFrame.visibility = View.GONE
            checkInCompleteFrame.visibility = View.GONE
        }
    }

    private fun showCompleteInfo(spot: String) {
        with(binding) {
            checkInPickupSpot.text = getString(R.string.pick_up_spot_template, spot)
            checkInLoadingView.visibility = View.GONE
            checkInSubmissionFrame.visibility = View.GONE
            checkInCompleteFrame.visibility = View.VISIBLE
        }

        CheckInAnalytics.confirmationLoaded()
    }

    private fun showCheckInError() {
        with(binding) {
            checkInLoadingView.visibility = View.GONE
            // On failure the entry frame comes back with the typed text still in it, so the user
            // can dismiss the dialog and submit again.
            checkInSubmissionFrame.visibility = View.VISIBLE
            checkInCompleteFrame.visibility = View.GONE
        }

        openAlertDialog(
            R.string.did_not_submit_title,
            R.string.did_not_submit_message,
            R.string.dismiss
        )
    }

    private fun checkIfParked() {
        // Prefills any spot already known to the view model and puts the cursor at its end. The
        // button is enabled only when that spot is non-empty.
        viewModel.getCheckInSpot().let { spot ->
            binding.checkInSpotInput.setText(spot)
            binding.checkInSpotInput.setSelection(spot.length)
            binding.checkInSubmitButton.setEnabledState(spot.isNotEmpty())
        }
    }

    companion object {
        fun create() = CheckInLandingFragment()
    }
}
