/*
 * Shows two reward point summary cards, one for the primary (current) month and one for the
 * secondary (previous) month. Once the activity is created, the fragment fills the month labels
 * from the view model, observes viewStateLiveData, and then asks the view model to load. A loading
 * state shows the spinners on both cards. A summary state hides the spinners, fills each card and
 * wires its details link to the outward navigator. Error states leave the views unchanged.
 */
package com.taltelin.mobile.loyaltyrewards.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.loyaltyrewards.R
import com.taltelin.mobile.loyaltyrewards.data.RewardsSummary
import com.taltelin.mobile.loyaltyrewards.data.ViewState
import com.taltelin.mobile.loyaltyrewards.databinding.FragmentRewardsCenterBinding
import com.taltelin.mobile.loyaltyrewards.databinding.RewardPointSummaryCardBinding
import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterOutwardNavigation
import com.taltelin.mobile.loyaltyrewards.viewmodel.RewardsCenterViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class RewardsCenterFragment : ViewBindingFragment<FragmentRewardsCenterBinding>(
    FragmentRewardsCenterBinding::inflate
) {

    /**
     * Both fields are injected through the injector contributed in RewardsCenterFeatureModule, and
     * they must be set before viewModel is first read.
     */
    @Inject internal lateinit var rewardsCenterOutwardNavigation: RewardsCenterOutwardNavigation
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    private val viewModel by viewModels<RewardsCenterViewModel> { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These labels are provisional, because setSummaryData later overwrites tvMonthYear with
        // each summary's dateText.
        setMonthNames()
        setObservers()
        // The load is called after the observer is registered, so the states it posts reach the
        // handler in setObservers.
        viewModel.loadRewardsSummary()
    }

    private fun setObservers() {
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and a stale binding is never touched.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.LoadingState -> {
                    updateLoaderViews(true)
                }
                is ViewState.RewardsSummaryState -> {
                    updateRewardsSummaryViews(viewState)
                }
                is ViewState.ErrorState -> Unit /* error state */
            }
        }
    }

    private fun updateLoaderViews(isLoading: Boolean) {
        with(binding) {
            currentMonthCard.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            previousMonthCard.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun setMonthNames() {
        with(binding) {
            currentMonthCard.tvMonthYear.text = viewModel.getPrimaryDateText()
            previousMonthCard.tvMonthYear.text = viewModel.getSecondaryDateText()
        }
    }

    private fun updateRewardsSummaryViews(rewardsSummaryState: ViewState.RewardsSummaryState) {
        updateLoaderViews(false)
        with(binding) {
            currentMonthCard.let {
                setSummaryData(it, rewardsSummaryState.primaryMonthRewardsSummary)
            }
            previousMonthCard.let {
                setSummaryData(it, rewardsSummaryState.secondaryMonthRewardsSummary)
            }
            setClickListeners()
        }
    }

    private fun setClickListeners() {
        with(binding) {
            currentMonthCard.viewDetails.setSafeOnClickListener {
                // The boolean tells the navigator which card was tapped: true for the current
                // month card and false for the previous one.
                rewardsCenterOutwardNavigation.openMonthDetails(context, true)
            }
            previousMonthCard.viewDetails.setSafeOnClickListener {
                rewardsCenterOutwardNavigation.openMonthDetails(context, false)
            }
        }
    }

    /**
     * A null balance shows the zero_point_balance string and hides View details. An empty balance
     * shows empty text and also hides it, so details are offered only when there is a balance to
     * show.
     */
    private fun setSummaryData(cardBinding: RewardPointSummaryCardBinding, rewardsSummary: RewardsSummary) {
        with(cardBinding) {
            tvCurrentBalance.text =
                rewardsSummary.currentBalanceText ?: getString(R.string.zero_point_balance)
            tvExpirationDate.text = rewardsSummary.expiryDateText
            tvMonthYear.text = rewardsSummary.dateText
            viewDetails.visibility = if (!rewardsSummary.currentBalanceText.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
