/*
 * Hosts the community rewards screens one at a time in a single content container, driven by the
 * view model's current-screen LiveData. On a fresh start, onCreate sets up the toolbar, subscribes
 * to the progress, screen and snackbar streams, selects the enrollment screen and sends the init
 * scenario. The screen observer swaps in a fragment only when one with the matching tag is not
 * already added, and it retitles the toolbar. Back and Up never pop fragments directly. They move
 * the view model through filter, then search, then enrollment, and finish the activity from
 * enrollment.
 */
package com.taltelin.mobile.communityrewards.ui

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.communityrewards.R
import com.taltelin.mobile.communityrewards.domain.CommunityRewardsView
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * This activity hosts each of the Community Rewards user experiences within the app.
 *
 * The various user flows are contained in fragments that are displayed here one at a time.
 */
class CommunityRewardsActivity :
    BaseActivity(R.layout.community_rewards_activity) {

    /**
     * The dialog currently shown, if any. Hiding dismisses it but keeps the reference.
     */
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * The lazy viewModels delegate reads this factory on first access, so injection must finish
     * before viewModel is touched in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CommunityRewardsViewModel by viewModels { viewModelFactory }

    /**
     * The enrollment title, reapplied each time the enrollment screen returns, because other
     * screens overwrite the toolbar title.
     */
    private var actionBarTitle: String = ""

    companion object {
        /**
         * A plain explicit intent with no extras. The first screen is always enrollment.
         */
        fun buildIntent(context: Context) = Intent(context, CommunityRewardsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val banner = viewModel.taltelinBanner

        // The banners with titles of their own are none that Banners holds: the enrollment title.
        // The title is kept in a field so that returning to enrollment restores it.
        actionBarTitle = getString(R.string.community_rewards_enrollment_title)
        updateActionBar(actionBarTitle)
        observeAll()
        // A null value means no screen has been chosen yet. After recreation the view model still
        // holds its value, so the scenario is not sent again and the observer replays the retained
        // screen.
        if (viewModel.communityRewardsViewLiveData.value == null) {
            viewModel.run {
                switchScreen(CommunityRewardsView.CurrentEnrollment)
                sendCommunityRewardsInitAppScenario()
            }
        }
    }

    private fun updateActionBar(title: String) {
        // Runs on every screen change: it re-attaches the same toolbar, retints the navigation
        // icon and sets the new title.
        setSupportActionBar(findViewById(com.taltelin.mobile.ui.R.id.toolbar))
        with(findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)) {
            navigationIcon?.setColorFilter(
                ContextCompat.getColor(this@CommunityRewardsActivity,
                    R.color.kds_ink_color_default_100),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        supportActionBar?.run {
            setTitle(title)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Shows the Up arrow without the home icon.
            setDisplayShowHomeEnabled(false)
        }
    }

    private fun observeAll() {
        // A null or blank message hides the dialog. For example, "" or "  " hides it, while
        // "Loading" shows it.
        viewModel.progressDialogEventLiveData.observe(this, Observer { message ->
            if (message == null || message.isBlank()) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(message)
            }
        })

        viewModel.communityRewardsViewLiveData.observe(this, Observer {
            when (it) {
                is CommunityRewardsView.CurrentEnrollment -> {
                    // Only an added fragment counts, so a fragment that was removed or not yet
                    // attached leads to a fresh swap.
                    val fragment = getLoadedFragmentByTag(CommunityRewardsEnrollmentFragment.FRAGMENT_TAG)
                    if (fragment !is CommunityRewardsEnrollmentFragment) {
                        // No back-stack name is passed, so enrollment is not recorded on the back
                        // stack.
                        swapFragment(CommunityRewardsEnrollmentFragment())
                    }
                    updateActionBar(actionBarTitle)
                }

                is CommunityRewardsView.OrganizationSearch -> {
                    val fragment = getLoadedFragmentByTag(CommunityRewardsOrgSearchFragment.FRAGMENT_TAG)
                    if (fragment !is CommunityRewardsOrgSearchFragment) {
                        // Search and filter are recorded on the back stack under their own tags.
                        swapFragment(CommunityRewardsOrgSearchFragment(), CommunityRewardsOrgSearchFragment.FRAGMENT_TAG)
                    }
                    updateActionBar(getString(R.string.community_rewards_find_org_title))
                }

                is CommunityRewardsView.OrganizationTypeFilter -> {
                    // This literal tag must match the one that swapFragment assigns to the filter
                    // fragment, or every emission would create a new fragment.
                    val fragment = getLoadedFragmentByTag("CommunityRewardsOrgTypeFilterFragment")
                    if (fragment !is CommunityRewardsOrgTypeFilterFragment) {
                        swapFragment(CommunityRewardsOrgTypeFilterFragment(), "CommunityRewardsOrgTypeFilterFragment")
                    }
                    updateActionBar(getString(R.string.community_rewards_org_filter_title))
                }
            }
        })

        viewModel.snackBarEventLiveData.observe(this, Observer {
            // Only the empty string is skipped. A whitespace-only message would still show.
            if (it.isNotEmpty()) {
                Snackbar.make(
                    findViewById(R.id.community_rewards_content),
                    it,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Navigates vertically within this activity. Displays the corresponding top level fragment.
     */
    private fun swapFragment(
        fragment: Fragment,
        backStackState: String? = null
    ) {
        supportFragmentManager.beginTransaction().apply {
            backStackState?.let { addToBackStack(backStackState) }
            // The tag is chosen by fragment type so that the observer's lookups find it. Any other
            // fragment type is tagged as enrollment.
            replace(
                R.id.community_rewards_content,
                fragment,
                when (fragment) {
                    is CommunityRewardsOrgSearchFragment -> CommunityRewardsOrgSearchFragment.FRAGMENT_TAG
                    is CommunityRewardsOrgTypeFilterFragment -> "CommunityRewardsOrgTypeFilterFragment"
                    else -> CommunityRewardsEnrollmentFragment.FRAGMENT_TAG
                }
            )
        }.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up follows the same screen order as the back button.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            // A null item is reported as not handled.
            item?.let { super.onOptionsItemSelected(item) } ?: false
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden first so that it does not stay open over the next screen or after
        // finishing.
        GUIUtil.hideSoftKeyboard(findViewById(R.id.community_rewards_content))
        val currentCommunityRewardsView = viewModel.communityRewardsViewLiveData.value
        when (currentCommunityRewardsView) {
            CommunityRewardsView.CurrentEnrollment -> finish()
            CommunityRewardsView.OrganizationSearch -> {
                viewModel.switchScreen(CommunityRewardsView.CurrentEnrollment)
            }
            CommunityRewardsView.OrganizationTypeFilter -> {
                viewModel.switchScreen(CommunityRewardsView.OrganizationSearch)
            }
            // Before any screen is chosen, back does nothing and the activity stays open.
            null -> Unit
        }
    }

    private fun showProgressDialogFragment(message: String?) {
        // Any existing dialog is dismissed before a new one is built, so that dialogs do not
        // stack.
        progressDialog?.dialog?.isShowing.let { progressDialog?.dialog?.dismiss() }
        progressDialog = message.let {
                ProgressDialogFragment.buildProgressDialogFragment(
                    message,
                    true
                )
            }.apply {
                this?.show(
                    supportFragmentManager,
                    ProgressDialogFragment.TAG
                )
        }
    }

    private fun hideProgressDialogFragment() {
        // Only dismisses the dialog. The reference remains until the next show replaces it.
        progressDialog?.dialog?.isShowing.let { progressDialog?.dialog?.dismiss() }
    }

    private fun getLoadedFragmentByTag(fragmentTag: String): Fragment? {
        // Returns null for a tagged fragment that is no longer added, which callers treat the same
        // as absent.
        return supportFragmentManager.findFragmentByTag(fragmentTag)?.takeIf { it.isAdded }
    }
}
