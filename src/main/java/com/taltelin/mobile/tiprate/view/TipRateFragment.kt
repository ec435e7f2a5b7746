/*
 * Shows a delivered order's tip choices as choice tags, keeps the chosen tag's label in an
 * activity-scoped view model, and reacts to the order's load state. onViewCreated builds the
 * tag-to-amount map, wires the navigation rows, starts observing networkState, then hands
 * localized strings to the view model. The first Success result picks the starting tag and shows
 * either the dollar or the percent tag group. A tap selects one tag and either sends its amount to
 * the view model or opens the Other screen, saving the previous label so onResume can restore it.
 * Every non-success state opens an alert whose OK button goes back.
 */
package com.taltelin.mobile.tiprate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.taltelin.design.components.KdsTags
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.databinding.TipRateFragmentBinding
import com.taltelin.mobile.tiprate.model.TipAmount
import com.taltelin.mobile.tiprate.model.TipRateGetOrderState
import com.taltelin.mobile.tiprate.model.TipType
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

/**
 * Lets the customer change their tip after delivery.
 */
class TipRateFragment : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The delegate reads vmFactory only on first access, so injection must have happened by then;
     * the activity scope lets other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: TipRateViewModel by activityViewModels { vmFactory }

    // maps each tag to its corresponding tip amount
    private var tipTags: Map<KdsTags, TipAmount> = emptyMap()

    private var initialTip = 2.00

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
     * recreated view observes again.
     */
    private fun setupObservers() {
        viewModel.networkState.observe(
            viewLifecycleOwner,
            Observer { networkState ->
                when (networkState) {
                    is TipRateGetOrderState.Loading -> {
                        showLoadingScreen()
                    }
                    is TipRateGetOrderState.Success -> {
                        viewModel.apply {
                            // isFirstLoad lives on the shared view model, so a Success delivered
                            // again to a new observer does not overwrite a tag the user already
                            // picked.
                            if (isFirstLoad) {
                                isOver40 = networkState.isOver40
                                this@TipRateFragment.initialTip = networkState.initialTip
                                // Sets currentTagLabel, which updateSelectedTag below compares
                                // against, so it must run first.
                                setupInitialTip(isOver40, networkState.initialTip)
                                viewModel.updateTipString()

                                // Exactly one group is visible: isOver40 true shows the dollar
                                // tags, false shows the percent tags.
                                requireView().findViewById<View>(R.id.tip_rate_dollar_tags).apply {
                                    visibility = if (isOver40) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                }
                                requireView().findViewById<View>(R.id.tip_rate_percent_tags).apply {
                                    visibility = if (isOver40) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                                }

                                updateSelectedTag()
                                // Cleared only after setup, so every later Success skips this
                                // block.
                                isFirstLoad = false
                            }
                        }
                    }
                    is TipRateGetOrderState.Invalid -> {
                        showInvalidDialog()
                    }
                    is TipRateGetOrderState.Expired -> {
                        showExpiredDialog()
                    }
                    is TipRateGetOrderState.NeedsPayment -> {
                        showNeedsPaymentDialog()
                    }
                    is TipRateGetOrderState.NotDelivered -> {
                        showNotDeliveredDialog()
                    }
                    is TipRateGetOrderState.Failure -> {
                        showErrorDialog()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view model and a lifecycle owner lets the layout's binding
        // expressions read the view model and follow its observable fields.
        val binding = TipRateFragmentBinding.inflate(layoutInflater).apply {
            tipRateData = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)
            ?.setTitle(getString(R.string.your_delivery_order))

        // setupTipTags fills tipTags before anything that reads it; until then the map is empty
        // and updateSelectedTag does nothing.
        setupTipTags()
        setupClickListeners()
        setupObservers()
        setupViewModel()
        // On a recreated view, isFirstLoad is already false, so this call is what highlights the
        // stored currentTagLabel again.
        updateSelectedTag()
    }

    private fun setupTipTags() {
        // Dollar amounts are whole currency values and percent amounts are fractions, for example
        // 0.15 for 15%; Other carries 0.00 because its amount is entered on a separate screen.
        tipTags = mapOf(
            requireView().findViewById<KdsTags>(R.id.tipRateTagNone) to
                TipAmount(TipType.Dollar, 0.00),
            requireView().findViewById<KdsTags>(R.id.tipRateTagTwoDollar) to
                TipAmount(TipType.Dollar, 2.00),
            requireView().findViewById<KdsTags>(R.id.tipRateTagThreeDollar) to
                TipAmount(TipType.Dollar, 3.00),
            requireView().findViewById<KdsTags>(R.id.tipRateTagFourDollar) to
                TipAmount(TipType.Dollar, 4.00),
            requireView().findViewById<KdsTags>(R.id.tipRateTagFiveDollar) to
                TipAmount(TipType.Dollar, 5.00),
            requireView().findViewById<KdsTags>(R.id.tipRateTag5Percent) to
                TipAmount(TipType.Percent, 0.05),
            requireView().findViewById<KdsTags>(R.id.tipRateTag10Percent) to
                TipAmount(TipType.Percent, 0.10),
            requireView().findViewById<KdsTags>(R.id.tipRateTag15Percent) to
                TipAmount(TipType.Percent, 0.15),
            requireView().findViewById<KdsTags>(R.id.tipRateTag20Percent) to
                TipAmount(TipType.Percent, 0.20),
            requireView().findViewById<KdsTags>(R.id.tipRateTagOther) to
                TipAmount(TipType.Other, 0.00)
        )

        tipTags.keys.forEach { tag ->
            // The tags are choices, so a tap selects one and reaches the choice listener.
            tag.setTagType(KdsTags.TYPE_CHOICE)
            setTagListener(tag)
        }
    }

    private fun setupClickListeners() {
        // Each row only navigates; no tip state is passed along.
        requireView().findViewById<ConstraintLayout>(R.id.clReportProblems)
            .setOnClickListener {
                navTo(
                    TipRateFragmentDirections.tipRateToReportProblemFragment()
                )
            }

        requireView().findViewById<ConstraintLayout>(R.id.clLeaveComments)
            .setOnClickListener {
                navTo(
                    TipRateFragmentDirections.tipRateToLeaveCommentsFragment()
                )
            }

        requireView().findViewById<ConstraintLayout>(R.id.clReportPoorService)
            .setOnClickListener {
                navTo(
                    TipRateFragmentDirections.tipRateToReportPoorServiceFragment()
                )
            }
    }

    private fun setupViewModel() {
        viewModel.apply {
            // problemBaseString is assigned before updateProblems() runs.
            problemBaseString = getString(R.string.tip_rate_reported_problems)
            updateProblems()
            tipAmountBase = getString(R.string.tip_rate_tip_amount)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // After returning from the Other screen, a still-set lastTagLabel puts back the tag
            // selected before Other was tapped. For example: the $3 tag is selected, Other is
            // tapped, and on resume $3 is highlighted again. Clearing it keeps a later resume from
            // repeating this.
            if (lastTagLabel.isNotEmpty()) {
                currentTagLabel = lastTagLabel
                lastTagLabel = ""
            }
        }

        updateSelectedTag()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button behaves like Back.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setTagListener(tag: KdsTags) {
        tag.registerListener(object : KdsTags.ChoiceTagListener {

            override fun onChoiceTagSelected(label: String, selected: Boolean) {
                // Every other tag is deselected regardless of the selected flag, so tapping an
                // already selected tag leaves it selected.
                tipTags.keys.forEach {
                    it.setTagSelectedState(it == tag)
                }

                // before updating the last tag selected value, check if the tag in question is
                // "Other"
                if (tipTags[tag]?.type == TipType.Other) {
                    viewModel.apply {
                        // Saved before currentTagLabel is overwritten below, so it still holds the
                        // label of the tag chosen before Other.
                        lastTagLabel = currentTagLabel
                    }
                }

                // update the current tag
                viewModel.apply {
                    currentTagLabel = tag.tagLabel
                }

                // Listeners are registered only on keys of tipTags, so the lookup finds an entry;
                // the zero-dollar fallback covers a miss.
                val tip = tipTags[tag] ?: TipAmount(TipType.Dollar, 0.00)
                updateTip(tip)
            }
        })
    }

    /**
     * Other has no amount of its own, so it navigates instead of updating the view model.
     */
    private fun updateTip(tipAmount: TipAmount) {
        // check if tag is "Other"
        if (tipAmount.type == TipType.Other) {
            openOther()
        } else {
            viewModel.updateTip(tipAmount)
        }
    }

    private fun openOther() {
        navTo(
            TipRateFragmentDirections.tipRateToTipRateOtherAction()
        )
    }

    private fun navTo(direction: NavDirections) {
        findNavController().navigate(direction)
    }

    /**
     * Any positive starting tip selects Other, because it may match no preset tag. For zero: 2.00
     * with isOver40 true selects the $2 tag, and false selects the 5% tag.
     */
    private fun setupInitialTip(isOver40: Boolean, initialTip: Double) {
        viewModel.currentTagLabel =
            if (initialTip > 0) {
                requireView().findViewById<KdsTags>(R.id.tipRateTagOther).tagLabel
            } else {
                if (isOver40) {
                    requireView().findViewById<KdsTags>(R.id.tipRateTagTwoDollar).tagLabel
                } else {
                    requireView().findViewById<KdsTags>(R.id.tipRateTag5Percent).tagLabel
                }
            }
    }

    /**
     * Matching is by label text, so two tags with the same label would both be highlighted.
     */
    private fun updateSelectedTag() {
        tipTags.forEach {
            it.key.setTagSelectedState(it.key.tagLabel == viewModel.currentTagLabel)
        }
    }

    private fun showLoadingScreen() {
    }

    private fun showErrorDialog() {
        // Invalid, NeedsPayment, NotDelivered and Failure all show this same generic error; only
        // Expired has its own text.
        popDialog(R.string.tip_rate_error, R.string.tip_rate_error_body)
    }

    private fun showInvalidDialog() {
        popDialog(R.string.tip_rate_error, R.string.tip_rate_error_body)
    }

    private fun showExpiredDialog() {
        popDialog(R.string.time_expired, R.string.time_expired_dialog)
    }

    private fun showNeedsPaymentDialog() {
        popDialog(R.string.tip_rate_error, R.string.tip_rate_error_body)
    }

    private fun showNotDeliveredDialog() {
        popDialog(R.string.tip_rate_error, R.string.tip_rate_error_body)
    }

    /**
     * Tapping OK triggers Back on the activity, leaving the screen after any error.
     */
    private fun popDialog(title: Int, message: Int) {
        openAlertDialog(
            title,
            message,
            R.string.common_ok,
            { _, _ -> requireActivity().onBackPressed() }
        )
    }
}
