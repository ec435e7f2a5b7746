package com.taltelin.mobile.mypurchases.actions.view

import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.databinding.MyPurchasesActionButtonFragmentBinding
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setTextOrGone
import javax.inject.Inject

/**
 * Displays bottom bar style actions for orders. Observes [MyPurchasesDetailsViewModel]'s state and uses
 * [MyPurchasesActionViewModel.getSecondaryAction] to determine the displayed action.
 */
class MyPurchasesActionButtonFragment : ViewBindingFragment<MyPurchasesActionButtonFragmentBinding>(MyPurchasesActionButtonFragmentBinding::inflate) {

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES BOTTOM BAR FRAGMENT"

        /**
         * Build a new instance of the Fragment.
         */
        fun newInstance(): MyPurchasesActionButtonFragment {
            return MyPurchasesActionButtonFragment()
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so this fragment shares these view models with the activity and its other
     * fragments. They are created lazily, so viewModelFactory must be injected before first
     * access.
     */
    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels { viewModelFactory }
    private val detailsViewModel: MyPurchasesDetailsViewModel by activityViewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()

        // Only a Success state can show the bar. Loading, error and any other state hide it.
        detailsViewModel.state.observe(
            viewLifecycleOwner,
            { state ->
                if (state is MyPurchasesDetailsState.Success) {
                    tryDisplayBottomBar(state.details)
                } else {
                    binding.myPurchasesBottomBar.visibility = View.GONE
                }
            }
        )
    }

    private fun tryDisplayBottomBar(details: PurchaseDetails) {
        // A null secondary action hides both the container and the button.
        val secondary = actionViewModel.getSecondaryAction(details)

        // Update visibility on the container:
        binding.myPurchasesBottomBar.visibility = when (secondary) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        // Set up the action button:
        setupAction(binding.myPurchasesSecondaryButton, details, secondary)
    }

    // Sets up an action button, hiding it when there is no action.
    private fun setupAction(button: Button, details: PurchaseDetails, action: MyPurchasesAction?) {
        // Visibility is set before the null check, so a button left from an earlier state is
        // hidden too.
        button.isVisible = (action != null)
        if (action != null) {
            // Set enabled state
            button.setEnabledState(action.enabled)
            // Set a label and add an onClick listener for the button
            button.setTextOrGone(action.displayRes)
            // The listener captures this render's details and is replaced on each render, so a
            // click acts on the latest Success state.
            button.setOnClickListener(
                View.OnClickListener {
                    actionViewModel.onActionClicked(details, action)
                }
            )

            // "Refund In Progress" uses the disabled opacity while staying enabled.
            if (action.enabled) {
                // Enabled actions other than RefundPending reset alpha to 1f, so a reused button
                // does not stay dimmed. Disabled actions leave alpha untouched here.
                button.alpha = when (action) {
                    MyPurchasesAction.RefundPending -> {
                        val value = TypedValue()
                        // The opacity is resolved through references and read as a plain float,
                        // not as a pixel dimension.
                        button.resources.getValue(R.dimen.kds_opacity_disabled, value, true)
                        value.float
                    }
                    else -> 1f
                }
            }
        }
    }

    /**
     * Hide the bottom navigation for the fragment.
     */
    fun hide() {
        binding.myPurchasesBottomBar.gone()
    }
}
