/*
 * Hosts the loyalty rewards screens in one activity, swapping fragments in a single content
 * container as the view model emits LoyaltyRewardsView values. The view model decides where to go,
 * the observer in bindViewModel carries it out, and user or result events call back into the view
 * model, such as navigateToDefaultView or a month click, which emits the next view. Login and card
 * linking run as separate activities, and their results come back through onActivityResult. An
 * intent carrying the IS_PRIMARY extra marks entry from the Rewards Center, which loads summaries
 * and then opens a month view. With no such extra, the default view is used, and backing out to an
 * empty back stack either finishes the activity or re-resolves the default view.
 */
package com.taltelin.mobile.rewards.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.rewards.domain.LoyaltyRewardsView
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import javax.inject.Inject

/**
 * Main activity for interaction with the Loyalty Rewards API.
 *
 * It creates the ViewModel for the activity to handle any logic and uses fragments to display data
 */
@SuppressWarnings("TooManyFunctions")
class LoyaltyRewardsActivity : AbstractMenuFragmentActivity() {

    private lateinit var appBar: AppBarLayout

    /**
     * Must be injected before viewModel is first read, because the lazy viewModels delegate builds
     * the view model with this factory on first access, which here is bindViewModel in onCreate.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: LoyaltyRewardsViewModel by viewModels { viewModelFactory }

    @Inject lateinit var inStoreComponentUtils: InStoreComponentUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appBar = findViewById(R.id.app_bar)
        hideBottomNavigation()

        bindViewModel()

        // Only on first creation: after recreation the fragment manager restores the shown
        // fragments, so starting navigation again would stack a duplicate screen.
        if (savedInstanceState == null) {
            // Rewards Center entry loads summaries first; the month to open is chosen later in the
            // stateUpdates observer once loading ends.
            if (isFromRewardsCenter()) {
                setTitle(R.string.loyalty_rewards_main_toolbar_title)
                viewModel.loadRewardsSummaries()
            } else {
                viewModel.navigateToDefaultView()
            }
        }

        replaceDrawerIconWithBackButton()

        // Only detail screens (about, month, transactions, transaction detail) go on the back
        // stack, so the count reaches 0 when the last of them is popped. For example, Main then
        // About gives 1, and Back gives 0. That count of 0 either finishes the activity for
        // Rewards Center entry or asks the view model to show the default view again.
        supportFragmentManager.addOnBackStackChangedListener {
            if ((supportFragmentManager.backStackEntryCount) == 0) {
                if (isFromRewardsCenter()) {
                    finish()
                } else {
                    viewModel.navigateToDefaultView()
                }
            }
        }

        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
    }

    /**
     * Covers returning from sign-in: the view model flag makes the default view be resolved again
     * with the possibly new sign-in state.
     */
    override fun onResume() {
        super.onResume()

        // Our view model tells us if we previously tried to sign in. We may have just returned
        // from that process.
        if (viewModel.wasTryingToSignIn) {
            viewModel.navigateToDefaultView()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        // Keeps the in-store mode across recreation, which handleOnCreate reads back in onCreate.
        inStoreComponentUtils.saveTo(isInStoreMode, savedInstanceState)
    }

    /**
     * Uses request code 171, which onActivityResult checks to tell login results apart from
     * card-link results.
     */
    private fun navigateToLoginActivity() {
        // Starting back piped activity with needed parameters
        startActivityForResult(
            UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                this,
                R.string.loyalty_rewards_please_login_text,
                R.string.action_bar_loyalty_rewards_description,
                ApplicationNavigationItem.REWARDS,
                LoyaltyRewardsActivity::class.java,
                SignInStartComponent.Rewards,
                AnalyticsPageName.Rewards.RewardsTransactions
            ),
            171
        )
    }

    /**
     * Uses LINK_CARD_REQUEST_CODE so onActivityResult can check afterwards whether the profile now
     * has a loyalty card.
     */
    private fun navigateToLoyaltyLinkOptionsActivity() {
        startActivityForResult(
            ChooseDestinyActivity.buildChooseDestinyActivity(this),
            LINK_CARD_REQUEST_CODE
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With the drawer disabled, the toolbar home button acts as Back, so it pops the back
        // stack and may trigger the back-stack listener.
        return if (item.itemId == android.R.id.home && !isNavigationDrawerEnabled()) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.loyalty_rewards_activity
    }

    override fun getNavigationMenuSelection(): ApplicationNavigationItem {
        return ApplicationNavigationFactory.getApplicationNavigationItemById(ApplicationNavigationItem.REWARDS)
    }

    /**
     * Each result path either finishes the activity or ends in navigateToDefaultView. For example,
     * login returning RESULT_CANCELED falls through to the default view. Login returning RESULT_OK
     * or RESULT_FIRST_USER finishes the activity, and so does card linking that leaves no loyalty
     * card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 171) {
            // For these login results we back out of rewards, else we reset & go to the default view
            if (resultCode == Activity.RESULT_FIRST_USER || resultCode == AppCompatActivity.RESULT_OK) {
                finish()
                return
            }
        } else if (requestCode == LINK_CARD_REQUEST_CODE) {
            // If a loyalty card was linked, we send into the flow from there.
            // If no card is linked, we finish the activity and return to the main screen
            if (!viewModel.doesProfileHaveLoyaltyCard()) {
                finish()
                return
            }
        }

        viewModel.navigateToDefaultView()
    }

    private fun bindViewModel() {
        // Each new view re-expands the app bar without animation, so a screen never opens under a
        // collapsed toolbar left by the previous one.
        viewModel.loyaltyRewardsView().observe(this, Observer { view ->
            (findViewById(R.id.app_bar) as AppBarLayout).setExpanded(true, false)

            // Object views are matched by equality, and views carrying data are matched with is so
            // their fields can be read. A value matching no branch changes nothing.
            when {
                view == LoyaltyRewardsView.LoginView -> {
                    navigateToLoginActivity()
                }
                view == LoyaltyRewardsView.CreateLoyaltyView -> {
                    navigateToLoyaltyLinkOptionsActivity()
                }
                view == LoyaltyRewardsView.WelcomeView -> {
                    showWelcomeFragment()
                }
                view == LoyaltyRewardsView.MainView -> {
                    showMainFragment()
                }
                view == LoyaltyRewardsView.AboutView -> {
                    showAboutFragment()
                }
                view is LoyaltyRewardsView.MonthView -> {
                    showMonthFragment(view.isPrimaryMonth)
                }
                view is LoyaltyRewardsView.ViewTransactions -> {
                    showViewTransactions(view.transactionCollection)
                }
                view is LoyaltyRewardsView.ViewTransactionDetail -> {
                    showTransactionDetails(view.transaction)
                }
            }
        })

        // The progress bar follows the loading flag on every state update.
        viewModel.stateUpdates().observe(this, Observer { state ->
            val progressBar = (findViewById(R.id.progress_bar) as ProgressBar)
            progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE

            // If we're done loading our data and we're at the Rewards Center, we navigate to wherever
            // the cardholder tapped
            if (!state.loading && isFromRewardsCenter()) {
                if (intent.getBooleanExtra(IS_PRIMARY, false)) {
                    viewModel.primaryMonthClicked()
                } else {
                    viewModel.secondaryMonthClicked()
                }
            }
        })
    }

    /**
     * Checks only that the extra exists, not its value. Since buildIntent always sets it, every
     * intent built there counts as Rewards Center entry, even with isPrimary false.
     */
    private fun isFromRewardsCenter(): Boolean {
        return intent.hasExtra(IS_PRIMARY)
    }

    /**
     * Added to the back stack under its tag, so Back returns to the previous screen instead of
     * leaving the activity.
     */
    private fun showTransactionDetails(transaction: RewardsProgramTransaction) {
        replaceDrawerIconWithBackButton()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                TransactionDetailsFragment.buildTransactionDetailsFragment(transaction),
                "TransactionDetailsFragment"
            )
            .addToBackStack("TransactionDetailsFragment")
            .commit()
    }

    private fun showViewTransactions(transactionCollection: TransactionCollection) {
        replaceDrawerIconWithBackButton()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                ViewAllTransactionsFragment.build(transactionCollection),
                "ViewAllTransactionsFragment"
            )
            .addToBackStack("ViewAllTransactionsFragment")
            .commit()
    }

    /**
     * Replaced without a back-stack entry, so this is a base screen and Back from it is handled by
     * the activity rather than by popping.
     */
    private fun showMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                MainRewardsFragment(),
                "MainRewardsFragment"
            )
            .commit()
    }

    /**
     * Also a base screen without a back-stack entry, like the main fragment.
     */
    private fun showWelcomeFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                WelcomeRewardsFragment(),
                "WelcomeRewardsFragment"
            )
            .commit()
    }

    /**
     * Pushed onto the back stack, so popping it can bring the count to 0 and run the back-stack
     * listener.
     */
    private fun showAboutFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                AboutRewardsFragment(),
                "AboutRewardsFragment"
            )
            .addToBackStack("AboutRewardsFragment")
            .commit()
    }

    /**
     * isPrimary is passed into the fragment so it shows the primary or the secondary month.
     */
    private fun showMonthFragment(isPrimary: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                MonthRewardsDetailFragment.build(isPrimary),
                "MonthRewardsDetailFragment"
            )
            .addToBackStack("MonthRewardsDetailFragment")
            .commit()
    }

    companion object {

        /**
         * Both the intent extra key and the Rewards Center marker, because isFromRewardsCenter
         * tests only whether this key is present.
         */
        private const val IS_PRIMARY = "IS_PRIMARY"
        private const val LINK_CARD_REQUEST_CODE = 1001

        /** Builds the LoyaltyRewards activity intent to view the rewards program */
        fun buildIntent(context: Context, isPrimary: Boolean): Intent {
            // The extra is always set here, so activities started through this intent follow the
            // Rewards Center path.
            return Intent(context, LoyaltyRewardsActivity::class.java)
                .putExtra(IS_PRIMARY, isPrimary)
        }
    }
}
