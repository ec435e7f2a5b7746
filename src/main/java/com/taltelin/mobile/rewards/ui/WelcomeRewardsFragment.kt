/*
 * Shows the rewards welcome layout and forwards its next button to the rewards view model shared
 * with the activity.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The one-time introduction to loyalty rewards; "next" leads to the rewards overview.
 */
class WelcomeRewardsFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the activity, which switches the screens.
    private val viewModel: LoyaltyRewardsViewModel by activityViewModels { viewModelFactory }

    /**
     * The layout must contain welcome_rewards_next_button, which onViewCreated looks up.
     */
    override fun getLayoutId(): Int = R.layout.fragment_rewards_welcome

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_main_toolbar_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment does no navigation itself; the click only reports to the view model.
        view.findViewById<Button>(R.id.welcome_rewards_next_button).setOnClickListener {
            viewModel.welcomeNextClicked()
        }
    }
}
