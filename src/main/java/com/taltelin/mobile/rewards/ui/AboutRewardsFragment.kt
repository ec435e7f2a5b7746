/*
 * Shows a static layout, titles the host activity, and sends both of its buttons to the customer
 * service screen through one shared click listener.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.databinding.FragmentRewardsAboutBinding
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * How loyalty rewards are earned and redeemed. Questions lead to customer service.
 */
class AboutRewardsFragment : AbstractFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_rewards_about

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_about_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind works on the view already inflated from getLayoutId, so that layout must contain
        // both customerService and viewFaqButton.
        val binding = FragmentRewardsAboutBinding.bind(view)
        // requireContext runs at click time, while the fragment is attached; one listener serves
        // both buttons so they open the same screen.
        val openCustomerService = View.OnClickListener {
            startActivity(CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(requireContext()))
        }
        binding.customerService.setOnClickListener(openCustomerService)
        binding.viewFaqButton.setOnClickListener(openCustomerService)
    }
}
