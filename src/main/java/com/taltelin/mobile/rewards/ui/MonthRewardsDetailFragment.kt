/*
 * Shows one month's fuel-points card, either the primary or the secondary month, chosen by a
 * boolean argument that build stores. onViewCreated reads that flag to pick the card background,
 * label text and text colours. It also wires the fuel-locator and view-all buttons, then observes
 * the activity-scoped view model and passes the matching summary to updateView. updateView fills
 * the month, points and expiry texts and hands the same summary to bindTransactions, which fills
 * up to three fixed rows. Clicks on transactions and on view-all are reported to the shared view
 * model rather than handled here.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.rewards.domain.displayDate
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsViewModel.FuelPointsSummary
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class MonthRewardsDetailFragment : AbstractFragment() {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * calls this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so every fragment of that activity requesting this type gets
     * the same instance and state.
     */
    private val viewModel: LoyaltyRewardsViewModel by activityViewModels { viewModelFactory }

    /**
     * Read from the arguments on every access; if there are no arguments or no key, the fragment
     * behaves as the secondary month.
     */
    private val isPrimary: Boolean
        get() = arguments?.getBoolean(IS_PRIMARY) ?: false

    /**
     * Locale-dependent short date style, built once on first use and applied only to the expiry
     * end date.
     */
    private val shortDateFormat by lazy {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    }

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_main_toolbar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_month_rewards_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.month).background =
            ContextCompat.getDrawable(
                requireContext(),
                if (isPrimary) R.drawable.background_rewards_points_primary
                else R.drawable.background_rewards_points_secondary
            )

        requireView().findViewById<TextView>(R.id.rewards_fuel_points_label).setText(
            if (isPrimary) R.string.loyalty_rewards_default_fuel_points_label
            else R.string.loyalty_rewards_secondary_fuel_points_label
        )

        // Opens the store finder limited to fuel locations.
        requireView().findViewById<LinearLayout>(R.id.rewards_fuel_locator_button)
            .setOnClickListener {
                requireActivity().startActivity(StoreFinderActivity.getIntentForFuelOnly(requireContext()))
            }

        // The collection passed follows the same flag, so the view model learns which month's
        // transactions to list.
        requireView().findViewById<Button>(R.id.view_all_transactions).setOnClickListener {
            viewModel.viewAllTransactionsClicked(
                if (isPrimary) TransactionCollection.PRIMARY
                else TransactionCollection.SECONDARY
            )
        }

        val textColorAttr = if (isPrimary) {
            com.taltelin.mobile.rewards.R.attr.inkInverse
        } else {
            com.taltelin.mobile.rewards.R.attr.inkNeutral
        }
        val textColor = requireContext().resolveColorAttribute(textColorAttr)

        requireView().findViewById<TextView>(R.id.rewards_fuel_month).setTextColor(textColor)
        requireView().findViewById<TextView>(R.id.rewards_fuel_points_value)
            .setTextColor(textColor)
        requireView().findViewById<TextView>(R.id.rewards_fuel_points_label)
            .setTextColor(textColor)

        val pointsValueTextColor = requireContext().resolveColorAttribute(
            if (isPrimary) com.taltelin.mobile.rewards.R.attr.inkInverse
            else com.taltelin.mobile.rewards.R.attr.inkNeutral
        )

        requireView().findViewById<TextView>(R.id.rewards_fuel_points_value)
            .setTextColor(pointsValueTextColor)

        // Uses viewLifecycleOwner so updates stop when the view is destroyed. This keeps
        // requireView in updateView from running without a view.
        viewModel.stateUpdates().observe(viewLifecycleOwner) {
            if (isPrimary) updateView(it.primaryFuelPointsSummary) else updateView(
                it.secondaryFuelPointsSummary
            )
        }
    }

    /**
     * Must be called only while the view exists, since every field is looked up through
     * requireView.
     */
    fun updateView(fuelPointsSummary: FuelPointsSummary) {
        with(fuelPointsSummary) {
            requireView().findViewById<TextView>(R.id.rewards_fuel_month).text = monthText
            requireView().findViewById<TextView>(R.id.rewards_fuel_points_value).text = points
            requireView().findViewById<TextView>(R.id.points_earned_value).text = pointsAdded
            requireView().findViewById<TextView>(R.id.points_redeemed_value).text =
                pointsRedeemed
            // The expiry label combines the month with the end date in short localized form.
            requireView().findViewById<TextView>(R.id.loyalty_month_rewards_expires_in_label).text =
                getString(
                    R.string.loyalty_rewards_month_expiry,
                    pointsExpireSummary.month,
                    pointsExpireSummary.endDate.format(shortDateFormat)
                )
            requireView().findViewById<TextView>(R.id.point_activity_header).text = getString(
                R.string.loyalty_rewards_month_points_header_text,
                pointsExpireSummary.month
            )
            // When points are insufficient, the savings line is hidden. Otherwise it is made
            // visible again, because an earlier update may have hidden it, and its text is reset.
            if (insufficientPoints) {
                requireView().findViewById<TextView>(R.id.save_text).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.save_text).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.save_text).text = getString(
                    R.string.loyalty_rewards_fuel_savings,
                    fuelSavings
                )
            }

            bindTransactions(this)
        }
    }

    private fun bindTransactions(fuelPointsSummary: FuelPointsSummary) {
        // Keeps the first three entries in list order. Fewer entries leave the remaining rows
        // hidden.
        val latestTransactions: List<RewardsProgramTransaction> =
            fuelPointsSummary.transactions.take(3)
        listOf(
            requireView().findViewById<View>(R.id.transaction_one),
            requireView().findViewById<View>(R.id.transaction_two),
            requireView().findViewById<View>(R.id.transaction_three)
        ).forEachIndexed { index, view ->
            val transaction = latestTransactions.getOrNull(index)
            // getOrNull returns null past the end of the list. For example, with two transactions,
            // index 2 is null and the third row is set to GONE.
            if (transaction == null) {
                view.visibility = View.GONE
            } else {
                // Reset to VISIBLE because a previous update with fewer transactions may have
                // hidden this row.
                view.visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.transaction_date).text = transaction.displayDate()
                // A pointsAdded of 0 is treated as a deduction. For example, pointsDeducted 50
                // shows "-50", while pointsAdded 120 shows "+120". When both are non-zero, only
                // the addition is shown.
                view.findViewById<TextView>(R.id.transaction_amount).text =
                    if (transaction.pointsAdded == 0) "-${transaction.pointsDeducted}" else "+${transaction.pointsAdded}"
                // The colour uses the same zero test as the amount text, so negative amounts
                // always get the negative ink.
                view.findViewById<TextView>(R.id.transaction_amount).setTextColor(
                    requireContext().resolveColorAttribute(
                        if (transaction.pointsAdded == 0) com.taltelin.mobile.rewards.R.attr.inkNegative
                        else com.taltelin.mobile.rewards.R.attr.inkPositive
                    )
                )
                view.findViewById<TextView>(R.id.points_balance).text =
                    transaction.pointsBalance.toString()

                // The listener is replaced on each bind so it captures this row's current
                // transaction.
                view.setOnClickListener {
                    viewModel.transactionClicked(transaction)
                }
            }
        }
    }

    companion object {
        const val IS_PRIMARY = "IS_PRIMARY"
        const val TAG: String = "MonthRewardsDetailFragment"

        /**
         * Stores the flag in the arguments bundle, which the framework keeps across fragment
         * recreation, unlike a constructor parameter.
         */
        fun build(isPrimaryMonth: Boolean) = MonthRewardsDetailFragment().apply {
            val arguments = Bundle().apply { putBoolean(IS_PRIMARY, isPrimaryMonth) }
            this.arguments = arguments
        }
    }
}
