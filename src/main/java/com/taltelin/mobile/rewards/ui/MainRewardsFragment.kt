/*
 * Shows the rewards landing screen by setting static label text and click handlers once the view
 * exists, then redrawing it from every screen state that a view model shared with the host
 * activity emits. Loading starts in onCreate, before any view exists, and results reach the screen
 * through the observer attached in onViewCreated. Each state refreshes the two fuel point
 * summaries, an optional points expiry notice, year-to-date savings, up to three recent
 * transactions and a loading dialog. Store finder and customer service screens are started
 * directly, while the other taps are forwarded to the view model.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.rewards.domain.displayDate
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import kotlinx.android.synthetic.main.fragment_rewards_main.view.*
import java.text.MessageFormat
import javax.inject.Inject

/**
 * Main Rewards landing page, focused on Fuel Rewards.
 */
class MainRewardsFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Only used to bannerize the year to date savings label */
    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. The
     * lazy lookup uses the injected factory, so injection must be done before onCreate first
     * touches it.
     */
    private val viewModel: LoyaltyRewardsViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Holds the last dialog this instance showed. It is null after the fragment is recreated,
     * which is why show and hide also look the dialog up by tag.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        bindViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These calls need no view, so they run here rather than in onViewCreated.
        viewModel.sendMainFragmentInitAppScenario()
        viewModel.loadRewardsSummaries()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rewards_main
    }

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_main_toolbar_title)
    }

    /**
     * Besides the click handlers, this sets the savings label text through BannerizeHelper with
     * the injected banner.
     */
    private fun setupListeners() {
        requireView().rewards_annual_savings_label.text =
            BannerizeHelper.bannerize(
                getString(R.string.loyalty_rewards_year_to_date_savings_text),
                banner
            )

        requireView().rewards_fuel_locator_button.setOnClickListener {
            requireActivity().startActivity(
                StoreFinderActivity.getIntentForFuelOnly(requireContext())
            )
        }
        requireView().about_rewards_button.setOnClickListener {
            viewModel.aboutRewardsButtonClicked()
        }
        requireView().rewards_customer_service_button.setOnClickListener {
            val customerServiceIntent = CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(
                requireContext()
            )
            requireActivity().startActivity(customerServiceIntent)
        }

        requireView().primary_month.setOnClickListener {
            viewModel.primaryMonthClicked()
        }
        requireView().secondary_month.setOnClickListener {
            viewModel.secondaryMonthClicked()
        }

        requireView().view_all_transactions.setOnClickListener {
            viewModel.viewAllTransactionsClicked(TransactionCollection.ALL)
        }
    }

    private fun bindViewModel() {
        viewModel.stateUpdates().observe(viewLifecycleOwner,
            Observer {
                // The observer receives a wider type, and anything other than a ScreenState would
                // throw ClassCastException here.
                val uiState = it as LoyaltyRewardsViewModel.ScreenState

                requireView().rewards_fuel_month_primary.text = uiState.primaryFuelPointsSummary.monthText
                requireView().rewards_fuel_points_value_primary.text = uiState.primaryFuelPointsSummary.points
                requireView().rewards_fuel_month_secondary.text = uiState.secondaryFuelPointsSummary.monthText
                requireView().rewards_fuel_points_value_secondary.text = uiState.secondaryFuelPointsSummary.points

                // Both expiry views are hidden when there is no expiry summary. The label text is
                // written only in the branch below, so a hidden label may still hold older text.
                if (uiState.pointsExpireSummary != null) {
                    requireView().loyalty_rewards_expires_in_icon.visibility = View.VISIBLE
                    requireView().loyalty_rewards_expires_in_label.visibility = View.VISIBLE
                } else {
                    requireView().loyalty_rewards_expires_in_icon.visibility = View.GONE
                    requireView().loyalty_rewards_expires_in_label.visibility = View.GONE
                }
                if (uiState.pointsExpireSummary != null) {
                    // The day phrase is formatted first with MessageFormat from the days value. It
                    // is then passed after the month as the second argument of the outer expiry
                    // string.
                    requireView().loyalty_rewards_expires_in_label.text =
                        getString(
                            R.string.loyalty_rewards_expire_text_data,
                            uiState.pointsExpireSummary.month,
                            MessageFormat.format(
                                getString(R.string.loyalty_rewards_expire_day),
                                uiState.pointsExpireSummary.days
                            )
                        )
                }

                requireView().rewards_year_to_date_savings.text = uiState.yearToDateBalance

                bindTransactions(uiState)

                // This runs on every emission, so a true state shows the dialog and a false state
                // dismisses it.
                when (uiState.loading) {
                    true -> showProgressDialogFragment()
                    false -> hideProgressDialogFragment()
                }
            }
        )
    }

    private fun bindTransactions(uiState: LoyaltyRewardsViewModel.ScreenState) {
        // Primary transactions come first and the list is cut to three. For example, 2 primary and
        // 4 secondary transactions give both primary items plus the first secondary one, and no
        // transactions at all hide the header.
        val transactions = (uiState.primaryFuelPointsSummary.transactions +
                uiState.secondaryFuelPointsSummary.transactions).take(3)

        requireView().rewards_fuel_programs_header.visibility = if (transactions.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The three fixed rows match the list by index, and getOrNull returns null past its end.
        // With a single transaction, rows two and three are hidden.
        with(listOf(requireView().transaction_one, requireView().transaction_two, requireView().transaction_three)) {
            forEachIndexed { index, transactionView ->
                val rewardsProgramTransaction: RewardsProgramTransaction? = transactions.getOrNull(index)

                transactionView.visibility = if (rewardsProgramTransaction == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if (rewardsProgramTransaction != null) {
                    transactionView.findViewById<TextView>(R.id.transaction_date).text =
                        rewardsProgramTransaction.displayDate()

                    // A row counts as a deduction only when pointsAdded is 0. So pointsAdded 0
                    // with pointsDeducted 40 shows "-40" in the negative colour, while pointsAdded
                    // 25 shows "+25" in the positive colour whatever pointsDeducted holds.
                    transactionView.findViewById<TextView>(R.id.transaction_amount).text =
                        if (rewardsProgramTransaction.pointsAdded == 0) {
                            "-${rewardsProgramTransaction.pointsDeducted}"
                        } else {
                            "+${rewardsProgramTransaction.pointsAdded}"
                        }
                    transactionView.findViewById<TextView>(R.id.transaction_amount).setTextColor(
                        requireContext().resolveColorAttribute(
                            if (rewardsProgramTransaction.pointsAdded == 0) {
                                com.taltelin.mobile.rewards.R.attr.inkNegative
                            } else {
                                com.taltelin.mobile.rewards.R.attr.inkPositive
                            }
                        )
                    )
                    transactionView.findViewById<TextView>(R.id.points_balance).text =
                        rewardsProgramTransaction.pointsBalance.toString()
                    // The listener is replaced on every bind and captures the transaction that is
                    // now in that row.
                    transactionView.setOnClickListener {
                        viewModel.transactionClicked(rewardsProgramTransaction)
                    }
                }
            }
        }
    }

    private fun showProgressDialogFragment() {
        // The tag check catches a dialog that the child fragment manager still holds after
        // recreation, when the field is null. The isShowing check catches one that this instance
        // already showed. Together they keep repeated loading states from stacking dialogs.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null &&
            progressDialog?.dialog?.isShowing != true
        ) {
            progressDialog = ProgressDialogFragment.buildProgressDialogFragment(
                R.string.loyalty_rewards_loading,
                true
            )
            progressDialog?.show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    /**
     * Prefers the stored dialog and falls back to the tag lookup. If neither finds one, nothing
     * happens.
     */
    private fun hideProgressDialogFragment() {
        (progressDialog
            ?: childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressDialogFragment)?.dismiss()
    }

    companion object {
        /**
         * Show and hide both use this key to find the dialog in the child fragment manager.
         */
        private const val PROGRESS_DIALOG_TAG = "ProgressDialog"
        const val TAG = "MainRewardsFragment"
    }
}
