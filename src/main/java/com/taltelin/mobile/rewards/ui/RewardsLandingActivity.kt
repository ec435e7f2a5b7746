/*
 * Shows a rewards hub screen with buttons that lead to fuel points, community rewards and the
 * rewards center. In onCreate the activity logs an analytics scenario and reads the rewards center
 * feature toggle once through the view model. That value sets the title, the card title text and
 * whether the rewards center button and divider are visible. If the user is not authenticated with
 * a shopper card, a card-link flow is started for a result, and onActivityResult closes this
 * screen if linking still has not happened. An intent extra can make the screen open fuel points
 * on its own the first time it is created.
 */
package com.taltelin.mobile.rewards.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsActivity
import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterInwardNavigator
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.ui.util.ListenerUtils
import javax.inject.Inject

/**
 * Landing hub activity containing links to various loyalty rewards destinations.
 */
class RewardsLandingActivity : BaseNavigationActivity(R.layout.rewards_landing_activity) {

    /**
     * Must be injected before viewModel is first read in onCreate, because the lazy viewModels
     * delegate uses this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through the injected factory and kept by the activity's
     * ViewModelStore across configuration changes.
     */
    private val viewModel: RewardsLandingViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, so a recreation such as a rotation logs the scenario again.
        viewModel.sendRewardsLandingInitAppScenario()
        // Read once and passed on, so the title and initViews always use the same toggle value
        // within one creation.
        val isRewardsCenterFeatureOn = viewModel.isRewardsCenterFeature()
        setTitle(
            if (isRewardsCenterFeatureOn) R.string.action_bar_loyalty_rewards_description else
                R.string.action_bar_loyalty_rewards_plus_card_benefits
        )

        // The link flow is started, but setup below still runs, so the hub is ready if the user
        // returns linked; onActivityResult finishes it otherwise.
        if (!viewModel.authenticatedWithShopperCard()) {
            navigateToLoyaltyLinkOptionsActivity()
        }

        initViews(isRewardsCenterFeatureOn)
        setupListeners()

        // The null check limits the auto-open to first creation, so a rotation does not reopen
        // fuel points. It runs after setupListeners, so performClick goes through the same
        // listener and analytics as a real tap.
        if (savedInstanceState == null && intent.getBooleanExtra(NAVIGATE_TO_FUEL_POINTS, false)) {
            findViewById<Button>(R.id.loyalty_rewards_launcher).performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored and authentication is checked again, so a cancelled flow and
        // a failed link both close the hub.
        if (requestCode == LINK_CARD_REQUEST_CODE && !viewModel.authenticatedWithShopperCard()) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home or up item is handled; other items return false without calling super.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    private fun initViews(isRewardsCenterFeatureOn: Boolean) {
        findViewById<TextView>(R.id.loyalty_card_rewards_title).apply {
            // With the toggle on, a fixed string is shown; with it off, the banner-based title is
            // shown, for example a program name of "Plus" gives "Plus Rewards".
            text = if (isRewardsCenterFeatureOn)
                getString(R.string.loyalty_rewards_plus_card_benefits)
            else viewModel.loyaltyCardRewardsTitle
        }

        findViewById<Button>(R.id.loyalty_rewards_launcher).apply {
            text = getString(R.string.loyalty_rewards_fuel_points)
        }

        // The rewards center button and the divider below are shown or hidden together from the
        // same flag.
        findViewById<Button>(R.id.rewards_center_launcher).apply {
            visibility = if (isRewardsCenterFeatureOn)
                View.VISIBLE
            else View.GONE
        }

        findViewById<View>(R.id.divider).apply {
            visibility = if (isRewardsCenterFeatureOn)
                View.VISIBLE
            else View.GONE
        }

        // The banners with launcher texts of their own are none that Banners holds.
        findViewById<Button>(R.id.community_rewards_launcher).text =
            getString(R.string.action_bar_community_rewards_description)
    }

    private fun setupListeners() {
        ListenerUtils.setSafeOnClickListener(findViewById<Button>(R.id.loyalty_rewards_launcher)) {
            // Index 1 marks fuel points as the first item in analytics; community rewards below
            // uses 2.
            viewModel.sendStartNavigateScenario(
                USAGE_CONTEXT_FUEL_POINTS,
                1
            )
            val intent = Intent(this, LoyaltyRewardsActivity::class.java)
            startActivity(intent)
        }

        ListenerUtils.setSafeOnClickListener(findViewById<Button>(R.id.community_rewards_launcher)) {
            val intent = CommunityRewardsActivity.buildIntent(this)
            viewModel.sendStartNavigateScenario(
                USAGE_CONTEXT_COMMUNITY_REWARDS,
                2
            )
            startActivity(intent)
        }

        ListenerUtils.setSafeOnClickListener(findViewById<Button>(R.id.rewards_center_launcher)) {
            // Unlike the other two buttons, this one sends no navigation analytics.
            RewardsCenterInwardNavigator.startRewardsCenter(this)
        }
    }

    private fun navigateToLoyaltyLinkOptionsActivity() {
        val intent = ChooseDestinyActivity.buildChooseDestinyActivity(this)
        // The request code lets onActivityResult react to this request only.
        startActivityForResult(intent, LINK_CARD_REQUEST_CODE)
    }

    /**
     * This id is handed to BaseNavigationActivity as the menu selection for this screen.
     */
    override fun getNavigationMenuSelectionId(): String {
        return "REWARDS"
    }

    companion object {
        private const val USAGE_CONTEXT_COMMUNITY_REWARDS = "community rewards"
        private const val USAGE_CONTEXT_FUEL_POINTS = "fuel points"

        private const val NAVIGATE_TO_FUEL_POINTS = "NAVIGATE_TO_FUEL_POINTS"
        private const val LINK_CARD_REQUEST_CODE = 1002

        /**
         * Sets the extra to true, so onCreate clicks the fuel points button once on first
         * creation.
         */
        fun buildIntentForLoyaltyRewards(context: Context): Intent {
            return Intent(context, RewardsLandingActivity::class.java).apply {
                putExtra(NAVIGATE_TO_FUEL_POINTS, true)
            }
        }

        /**
         * Factory method for building intents for deep link
         *
         * @param context to start the activity
         * @param identifier is the key for the deep link
         * @param parameterValues is the corresponding values for the parameters associated with this deep link
         * @param sourceIntent
         *
         * @return an intent for this activity with the corresponding info added
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
                // The identifier, parameters and source intent are not used, so each deep link
                // built here opens the hub with the fuel points auto-open.
                return buildIntentForLoyaltyRewards(context)
        }
    }
}
