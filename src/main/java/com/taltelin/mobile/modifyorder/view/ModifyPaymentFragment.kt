/*
 * Shows the final charges for an order modification and lets the user confirm or cancel them. A
 * view model shared with the activity drives the screen. Its confirmModifyState switches between a
 * spinner, the charge summary, an error dialog, or a jump to the completion or fallout screen. Its
 * runningTotal feeds the toolbar totals. Proceeding navigates to the completion screen and starts
 * the release sequence, and an already-authorized state does the same without a tap; observers are
 * attached only once the view exists and follow the view's lifecycle.
 */
package com.taltelin.mobile.modifyorder.view

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.design.components.KdsLoadingIndicatorCircular
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.app.TextViewHelper
import javax.inject.Inject

/**
 * The final review/payment prompt for a set of modifications.
 */
class ModifyPaymentFragment : AbstractFragment() {
    /**
     * Stops a second error dialog from stacking on top of an open one when Failure arrives again;
     * it is cleared only by the dialog's button.
     */
    private var dialogIsShown = false

    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate is
     * lazy and only asks for the factory on first access.
     */
    @Inject internal lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so every fragment in the same activity that asks for
     * ModifyOrderViewModel gets this instance and sees the same state.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    override fun getLayoutId() = R.layout.modify_payment_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Asks the host to include this fragment in options-menu callbacks.
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same string resource is passed as both arguments, and tapping the text opens the
        // price disclaimer dialog.
        TextViewHelper.createThemedTappableTextView(
            requireView().findViewById(R.id.modify_payment_learn_more),
            R.string.modify_payment_learn_more,
            R.string.modify_payment_learn_more,
            { showLearnMore() }
        )

        requireView().findViewById<ModifyToolbar>(R.id.modify_payment_toolbar)
            .setProceedClickListener {
                // Proceeding moves the user to the modify complete screen and starts the release sequence.
                findNavController().navigate(
                    ModifyPaymentFragmentDirections
                        .actionModifyPaymentFragmentToModifyCompleteFragment()
                )

                viewModel.beginReleaseSequence()
            }
        requireView().findViewById<ModifyToolbar>(R.id.modify_payment_toolbar)
            .setCancelClickListener {
                // This listener does no navigation itself.
                viewModel.cancelModifications(true)
            }

        setupObservers()
    }

    fun setupObservers() {
        // Bound to viewLifecycleOwner rather than the fragment, so the observer is removed when
        // the view is destroyed and requireView() in the handlers has a view to use.
        viewModel.confirmModifyState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConfirmModifyState.Loading -> showConfirmModificationLoading()
                is ConfirmModifyState.NewAuthorization -> showConfirmModificationPayment(state)
                is ConfirmModifyState.Failure -> showConfirmModificationError()
                is ConfirmModifyState.AlreadyAuthorized -> {
                    // Skips the payment prompt: this branch starts the release sequence and moves
                    // on to the completion screen with no user action.
                    viewModel.beginReleaseSequence()
                    findNavController().navigate(
                        ModifyPaymentFragmentDirections
                            .actionModifyPaymentFragmentToModifyCompleteFragment()
                    )
                }
                is ConfirmModifyState.Fallout -> {
                        findNavController().navigate(
                            ModifyPaymentFragmentDirections
                                .actionModifyPaymentFragmentToModifyFalloutFragment()
                        )
                }
                else -> {}
            }
        }

        // The emitted value is destructured, so it must provide component1 and component2, for
        // example a Pair of quantity and price.
        viewModel.runningTotal.observe(viewLifecycleOwner) { (quantity, price) ->
            requireView().findViewById<ModifyToolbar>(R.id.modify_payment_toolbar)
                .setBottomBarTotals(quantity, price)
        }
    }

    /**
     * Hides the summary and the toolbar while loading, so proceed and cancel cannot be tapped
     * until a result arrives.
     */
    private fun showConfirmModificationLoading() {
        requireView().findViewById<KdsLoadingIndicatorCircular>(R.id.confirm_modification_loading_group)
            .visibility = VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.confirm_modification_success_group)
            .visibility = GONE
        requireView().findViewById<ModifyToolbar>(R.id.modify_payment_toolbar).visibility = GONE

    }

    /**
     * Restores the toolbar hidden by the loading state and fills each amount as shown text and as
     * the spoken description of its row.
     */
    private fun showConfirmModificationPayment(state: ConfirmModifyState.NewAuthorization) {
        requireView().findViewById<ModifyToolbar>(R.id.modify_payment_toolbar).visibility = VISIBLE
        requireView().findViewById<KdsLoadingIndicatorCircular>(R.id.confirm_modification_loading_group)
            .visibility = GONE
        requireView().findViewById<NestedScrollView>(R.id.confirm_modification_success_group)
            .visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.modify_payment_order_number)
            .text = state.orderNumber
        // The row's description uses FormatUtil.formatOrderNumber for speech, while the visible
        // text keeps the raw order number.
        requireView().findViewById<LinearLayout>(R.id.modify_payment_order_number_row)
            .contentDescription = getString(
            R.string.accessibility_submitted_order_number,
            FormatUtil.formatOrderNumber(state.orderNumber)
        )
        requireView().findViewById<TextView>(R.id.modify_payment_new_charges)
            .text = state.newCharges
        requireView().findViewById<LinearLayout>(R.id.modify_payment_new_charges_row)
            .contentDescription =
            getString(R.string.accessibility_new_charges, state.newCharges)
        requireView().findViewById<TextView>(R.id.modify_payment_prior_total)
            .text = state.priorTotal
        requireView().findViewById<LinearLayout>(R.id.modify_payment_prior_total_row)
            .contentDescription =
            getString(R.string.accessibility_prior_total, state.priorTotal)
        requireView().findViewById<TextView>(R.id.modify_payment_order_total)
            .text = state.orderTotal
        requireView().findViewById<LinearLayout>(R.id.modify_payment_order_total_row)
            .contentDescription =
            getString(R.string.accessibility_order_total, state.orderTotal)

        // With isEbt true, both subtotal rows and the EBT message show and the new-charge message
        // hides; with false, it is the reverse. Both subtotal texts are set either way.
        requireView().findViewById<LinearLayout>(R.id.modify_payment_ebt_subtotal_row)
            .visibility = if (state.isEbt) VISIBLE else GONE
        requireView().findViewById<LinearLayout>(R.id.modify_payment_non_ebt_subtotal_row)
            .visibility = if (state.isEbt) VISIBLE else GONE
        requireView().findViewById<KdsMessage>(R.id.modify_payment_ebt_message)
            .visibility = if (state.isEbt) VISIBLE else GONE
        requireView().findViewById<KdsMessage>(R.id.modify_payment_new_charge_message)
            .visibility = if (state.isEbt) GONE else VISIBLE
        requireView().findViewById<TextView>(R.id.modify_payment_ebt_subtotal)
            .text = state.ebtTotal
        requireView().findViewById<TextView>(R.id.modify_payment_non_ebt_subtotal)
            .text = state.nonEbtTotal
    }

    /**
     * Leaves the toolbar and summary as they are, removing only the spinner before the error
     * dialog appears.
     */
    private fun showConfirmModificationError() {
        requireView().findViewById<KdsLoadingIndicatorCircular>(R.id.confirm_modification_loading_group)
            .visibility = GONE
        showAlertDialog()
    }

    private fun showLearnMore() {
        PriceDisclaimerDialog().show(parentFragmentManager, "PriceDisclaimerTagID")
    }

    private fun showAlertDialog() {
        // The dialog is not cancelable, so its button is the only way out; pressing it clears the
        // flag and navigates up from this screen.
        if (!dialogIsShown) {
            dialogIsShown = true
            AlertDialogFragment
                .alertDialogFragment(
                    getString(com.taltelin.mobile.modifyorder.R.string.common_ok_got_it),
                    getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error)
                )
                .withTitle(getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error_title))
                .withCancelable(false)
                .withClickListener(
                    object : AlertDialogFragment.AlertDialogClickListener {
                        override fun onClick(index: Int, value: Int) {
                            dialogIsShown = false
                            findNavController().navigateUp()
                        }
                    },
                    0
                )
                .build()
                .show(parentFragmentManager, "AlertDialogWithListener")
        }
    }

    companion object {
        /**
         * Tag string for identifying this fragment.
         */
        const val FRAGMENT_TAG = "modify_payment"

        /**
         * Returns a new instance with no arguments; the screen gets all its data from the shared
         * view model.
         */
        fun build() = ModifyPaymentFragment()
    }
}
