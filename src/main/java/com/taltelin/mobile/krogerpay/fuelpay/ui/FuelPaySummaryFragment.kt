/*
 * Shows the result of a fuel pay authorization and lets the user cancel it or leave feedback. The
 * fragment sends user actions to FuelPaySummaryViewModel and reacts to two LiveData streams.
 * fuelSummaryLd drives the loading, success, error and cancel-result states. feedbackInteraction
 * switches the feedback card between its initial panel and its follow-up panel. Back presses
 * finish the hosting activity instead of popping the back stack, and the view model cache is
 * cleared in onDestroy.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel.FuelSummaryDataWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel.MessagingState
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * Fetches Fuel Pay auth information and displays it to the user
 */
internal class FuelPaySummaryFragment : AbstractFragment() {

    /**
     * View model that handles the business logic
     */
    private val viewModel: FuelPaySummaryViewModel by viewModels { viewModelFactory }

    /**
     * Must be injected before the viewModel delegate is first read, because the delegate's factory
     * lambda reads this field.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_fuel_pay_summary

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupOnBackPressed()

        viewModel.initializeViewModel()
        viewModel.fireInitAppAnalytic()

        view.findViewById<Button>(R.id.fuel_summary_cancel_auth).setOnClickListener {
            // The analytic fires before the cancel request; the outcome arrives later on
            // fuelSummaryLd as CancelSuccess or CancelFailed.
            viewModel.fireCancelAuthorizationStartNavigation()
            viewModel.cancelAuthorization()
        }

        view.findViewById<ImageView>(R.id.fuel_summary_feedback_bad_icon).setOnClickListener {
            // Thumbs down passes false both to the survey analytic and to the view model's
            // feedback handling; the thumbs-up listener below does the same with true.
            viewModel.fireTakeSurvey(false)
            viewModel.onInitialFeedbackInteraction(false)
        }

        view.findViewById<ImageView>(R.id.fuel_summary_feedback_good_icon).setOnClickListener {
            viewModel.fireTakeSurvey(true)
            viewModel.onInitialFeedbackInteraction(true)
        }

        view.findViewById<TextView>(R.id.fuel_summary_comment_feedback_text).setOnClickListener {
            viewModel.fireSurveyCommentStartNavigation()
            // If the view model holds no feedback value yet, the string "unknown" is sent, so the
            // navigation argument is never null.
            val feedbackValue: String = viewModel.feedback.value ?: UNKNOWN
            findNavController().navigate(FuelPaySummaryFragmentDirections.feedbackAction(REFERRER_TEXT, feedbackValue))
        }
    }

    private fun setupObservers() {
        viewModel.fuelSummaryLd.observe(viewLifecycleOwner) {
            // Each branch sets its own visibilities; Loading hides the summary container and the
            // feedback card behind the progress bar.
            when (it) {
                is FuelSummaryDataWrapper.Loading -> {
                    requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_container).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.fuel_summary_feedback_card).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.fuel_summary_progress).visibility = View.VISIBLE
                }
                is FuelSummaryDataWrapper.Success -> {
                    // Text is bound before the container is revealed, and
                    // determineFeedbackVisibility lets the view model decide whether the feedback
                    // card appears.
                    handleFuelSummaryData(it)
                    viewModel.determineFeedbackVisibility()
                    requireView().findViewById<ProgressBar>(R.id.fuel_summary_progress).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_container).visibility = View.VISIBLE
                }
                is FuelSummaryDataWrapper.Error -> {
                    // A failed load closes the whole activity rather than showing an error on this
                    // screen.
                    activity?.finish()
                }
                is FuelSummaryDataWrapper.CancelFailed, is FuelSummaryDataWrapper.CancelSuccess -> {
                    viewModel.determineFeedbackVisibility()
                    requireView().findViewById<ProgressBar>(R.id.fuel_summary_progress).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_container).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.fuel_summary_cancel_auth).visibility = View.GONE
                    if (it is FuelSummaryDataWrapper.CancelFailed) {
                        showCancelDialog(false, it.userFacingTitle, it.userFacingMessage)
                    } else {
                        showCancelDialog(true)
                    }
                }
            }
        }

        viewModel.feedbackInteraction.observe(viewLifecycleOwner) {
            // Any state other than these two leaves the feedback views as they are.
            if (it == MessagingState.ShowInitialFeedback) {
                requireView().findViewById<CardView>(R.id.fuel_summary_feedback_card).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_initial_feedback_container).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_more_feedback_container).visibility = View.GONE

            } else if (it == MessagingState.InitialFeedbackGiven) {
                requireView().findViewById<CardView>(R.id.fuel_summary_feedback_card).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_initial_feedback_container).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.fuel_summary_more_feedback_container).visibility = View.VISIBLE
            }
        }
    }

    private fun setupOnBackPressed() {
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            getActivity()?.finish()
        }
    }

    private fun handleFuelSummaryData(fuelSummaryData: FuelSummaryDataWrapper.Success) {
        requireView().findViewById<TextView>(R.id.fuel_summary_body).text = fuelSummaryData.bodyDescription
        requireView().findViewById<TextView>(R.id.fuel_summary_amount_text).text = fuelSummaryData.amountText
        requireView().findViewById<TextView>(R.id.fuel_summary_pump_text).text = fuelSummaryData.pumpText

        // The reward line and its logo appear only for non-null, non-blank text; a reward text of
        // "  " hides both.
        if (!fuelSummaryData.rewardText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.fuel_summary_reward_text).text = fuelSummaryData.rewardText
            requireView().findViewById<TextView>(R.id.fuel_summary_reward_text).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.fuel_summary_reward_logo).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.fuel_summary_reward_text).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.fuel_summary_reward_logo).visibility = View.GONE
        }

        requireView().findViewById<CardView>(R.id.fuel_summary_card).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.fuel_summary_cancel_auth).visibility = View.VISIBLE
    }

    /**
     * On success the fixed success strings are used. On failure the title and message passed in
     * take precedence, each falling back to its own generic string when null. For example, a
     * failure with a title but no message shows that title with the generic unknown body.
     */
    private fun showCancelDialog(
        isSuccessful: Boolean,
        userFacingTitle: String? = null,
        userFacingMessage: String? = null
    ) {
        var title = getString(R.string.successful_cancel_auth_title)
        var message = getString(R.string.successful_cancel_auth_body)

        if (!isSuccessful) {
            title = userFacingTitle ?: getString(R.string.unable_cancel_auth_unknown_title)
            message = userFacingMessage ?: getString(R.string.unable_cancel_auth_unknown_body)
        }

        // Reusing a dialog already registered under the ALERT_DIALOG tag keeps repeated cancel
        // results from stacking dialogs. The dialog is shown only when it is not already added.
        var dialog = childFragmentManager
            .findFragmentByTag("ALERT_DIALOG") as AlertDialogFragment?

        if (dialog == null) {
            dialog = AlertDialogFragment.alertDialogFragment(
                getString(R.string.common_close),
                message
            )
                .withCancelable(false)
                .withTitle(title)
                .build()
        }

        if (dialog?.isAdded == false) {
            dialog.show(
                childFragmentManager,
                "ALERT_DIALOG"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared when the fragment itself is destroyed, not when its view is, so it
        // survives view recreation.
        viewModel.clearCache()
    }

    companion object {
        private const val REFERRER_TEXT = "FuelPay"
        private const val UNKNOWN = "unknown"
    }
}
