/*
 * Shows the closing screen of profile completion. It fills two copy strings with the banner's
 * loyalty card name and sends each of its two buttons to the home or KPay activity. onViewCreated
 * sets the text first and then attaches the listeners. Both steps go through the activity-scoped
 * ProfileCompletionViewModel, so they see the state left by earlier steps of the flow.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileCompletionAllSetBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class ProfileCompletionAllSetFragment : ViewBindingFragment<FragmentProfileCompletionAllSetBinding>(
    FragmentProfileCompletionAllSetBinding::inflate
) {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels lambda only
     * pulls the factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets this
     * same instance.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setListeners()
    }

    private fun setListeners() {
        // Both buttons send the same end-of-flow event, and only the label tells them apart.
        binding.startShoppingButton.setOnClickListener {
            viewModel.sendEndFlowAnalytics("start shopping")
            viewModel.launchHomeActivity()
        }
        binding.kpayTryItButton.setOnClickListener {
            viewModel.sendEndFlowAnalytics("try it")
            viewModel.launchKPayActivity()
        }
    }

    private fun setViews() {
        // String.replace swaps every occurrence of the placeholder, and copy without it is left as
        // is; with the name "Gold Card", "Use your #{banner.card}" becomes "Use your Gold Card".
        binding.bodyText1.text = getString(R.string.all_set_fragment_body_text_1).replace(
            REPLACE_BANNER_CARD,
            viewModel.getBannerLoyaltyCardName()
        )
        binding.kpayCardDesc2.text = getString(R.string.kpay_no_contact_payment_amp_text2).replace(
            REPLACE_BANNER_CARD,
            viewModel.getBannerLoyaltyCardName()
        )
    }

    companion object {
        // Placeholder in the copy text that is replaced with the banner's loyalty card name
        private const val REPLACE_BANNER_CARD = "#{banner.card}"
    }
}
