/*
 * Hosts My Purchases in one content container, swapping the orders fragment and the details
 * fragment as MyPurchasesStateViewModel's navState changes. An OrderSummary extra puts the screen
 * in details-only mode, where leaving details finishes the activity instead of returning to the
 * list. MyPurchasesActionViewModel's events become launches of other activities, confirmation
 * dialogs, a loading dialog and error displays. The first state is set only on a fresh start;
 * after a configuration change the view models keep it and the observer receives it again.
 */
package com.taltelin.mobile.mypurchases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesLoadingMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.mypurchases.common.utility.toReturnableOrder
import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.returns.view.ReturnsActivity
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * My Purchases: the list of the customer's orders and receipts (with the recent items tab) and the
 * details of one order. Opened on the details of one order, the screen closes when those details
 * are left.
 */
class MyPurchasesActivity : BaseNavigationActivity(R.layout.my_purchases_activity), MyPurchasesTabHost {

    @Inject
    lateinit var toggles: Toggles

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var analytics: MyPurchasesAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * All four view models come from this activity's ViewModelStore through viewModelFactory, so
     * fragments that request them by activity get these same instances.
     */
    private val stateViewModel: MyPurchasesStateViewModel by viewModels { viewModelFactory }

    private val actionViewModel: MyPurchasesActionViewModel by viewModels { viewModelFactory }

    private val listViewModel: MyPurchasesListViewModel by viewModels { viewModelFactory }

    private val detailsViewModel: MyPurchasesDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Holds the one loading dialog on screen, or null; showLoading replaces it and onDestroy
     * dismisses it.
     */
    private var loadingDialog: AlertDialog? = null

    override val tabLayout: TabLayout?
        get() = findViewById(R.id.tabs)

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val summary = intent.getParcelableExtra<OrderSummary>(EXTRA_ORDER_SUMMARY)
        // Records details-only mode before any state is set; onBackPressed reads it to decide
        // whether leaving details ends the activity.
        stateViewModel.isForDetailsOnly = summary != null

        // The list and details view models follow the navigation state from their creation on,
        // so both are created before the first state is set.
        listViewModel
        detailsViewModel

        // A repeated state of the same type reaches showList or showDetails, which do nothing
        // while that fragment is already visible.
        stateViewModel.navState.observe(this) { state ->
            when (state) {
                is MyPurchasesState.List -> showList()
                is MyPurchasesState.Details -> showDetails()
            }
        }
        observeActions()

        // Skipped on recreation, so the restored fragment and the retained state are not reset to
        // the start screen.
        if (savedInstanceState == null) {
            if (summary != null) {
                val scope = intent.getParcelableExtra<MyPurchasesDetailsAnalyticScope>(EXTRA_ANALYTICS_SCOPE)
                stateViewModel.goToDetails(summary, scope)
            } else {
                stateViewModel.goToList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Purchases belong to a signed-in customer; after signing out there is nothing to show.
        if (!userManagerComponent.isAuthenticated) {
            finish()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The list screen shows the tabs and the navigation drawer.
     */
    fun setupForListScreen() {
        findViewById<TabLayout>(R.id.tabs)?.isVisible = true
        setTitle(R.string.my_purchases_link)
        showHamburgerMenu()
    }

    /**
     * The details screen hides the tabs and goes back with the up button.
     */
    fun setupForDetailsScreen() {
        findViewById<TabLayout>(R.id.tabs)?.isVisible = false
        showBackButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up acts like back only while details are shown; otherwise the base class handles it.
        if (item.itemId == android.R.id.home && isShowingDetails()) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Worked cases: on the list, the default back behavior runs; on details opened from an intent
     * summary, the activity finishes; on details reached from the list, the list returns without
     * being reloaded.
     */
    override fun onBackPressed() {
        when {
            !isShowingDetails() -> super.onBackPressed()
            stateViewModel.isForDetailsOnly -> finish()
            else -> stateViewModel.goToList(reloadList = false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts to any result code from the returns flow, logging the return and reloading the
        // details.
        if (requestCode == ReturnsActivity.RETURN_REQUEST_CODE) {
            stateViewModel.logReturnFromRefundAnalytic()
            // A return started there changes the order's refund state, so it is loaded again.
            detailsViewModel.refreshDetails()
        }
    }

    private fun isShowingDetails() = stateViewModel.navState.value is MyPurchasesState.Details

    private fun showList() {
        // Skips the replace when the orders fragment is already visible, so a repeated List state
        // does not rebuild the list.
        if (supportFragmentManager.findFragmentByTag(MyPurchasesOrdersFragment.FRAGMENT_TAG)?.isVisible == true) return
        showFragment(MyPurchasesOrdersFragment.newInstance(), MyPurchasesOrdersFragment.FRAGMENT_TAG)
    }

    private fun showDetails() {
        if (supportFragmentManager.findFragmentByTag(MyPurchasesDetailsFragment.FRAGMENT_TAG)?.isVisible == true) return
        showFragment(MyPurchasesDetailsFragment.newInstance(), MyPurchasesDetailsFragment.FRAGMENT_TAG)
    }

    /**
     * replace removes whatever fragment is in the container, so only one of the two screens exists
     * at a time; commit runs asynchronously.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .commit()
    }

    private fun observeActions() {
        with(actionViewModel) {
            // Each event opens another screen; the destructured values carry the order details
            // with the store, or the details with the chosen action.
            goToModifyEvent.observe(this@MyPurchasesActivity) { (details, store) ->
                startActivity(ModifyOrderActivity.buildIntent(this@MyPurchasesActivity, details, store))
            }
            // Refund is the only launch made for a result, so onActivityResult sees its return
            // under RETURN_REQUEST_CODE.
            goToRefundEvent.observe(this@MyPurchasesActivity) { details -> navigateToRefund(details) }
            goToCheckInEvent.observe(this@MyPurchasesActivity) { orderId ->
                startActivity(CheckInActivity.buildIntent(this@MyPurchasesActivity, orderId))
            }
            goToAddAllEvent.observe(this@MyPurchasesActivity) { result ->
                startActivity(AddAllResultActivity.buildIntent(this@MyPurchasesActivity, result))
            }
            showLoadingEvent.observe(this@MyPurchasesActivity) { showLoading(it) }
            // Actions go through prompt, which asks for confirmation only when the action defines
            // a prompt.
            promptForInputEvent.observe(this@MyPurchasesActivity) { (details, action) -> prompt(details, action) }
            showErrorEvent.observe(this@MyPurchasesActivity) { it.display(this@MyPurchasesActivity) }
        }
    }

    private fun navigateToRefund(details: PurchaseDetails) {
        startActivityForResult(
            ReturnsActivity.buildIntent(this, details.toReturnableOrder()),
            ReturnsActivity.RETURN_REQUEST_CODE
        )
    }

    /**
     * A null message hides the loading dialog.
     */
    private fun showLoading(message: MyPurchasesLoadingMessage?) {
        // The previous dialog is always dismissed first, so two messages in a row show only the
        // second.
        loadingDialog?.dismiss()
        // let yields null for a null message, which leaves no dialog. A shown dialog cannot be
        // cancelled by the customer, so only the next message or onDestroy removes it.
        loadingDialog = message?.let {
            AlertDialog.Builder(this)
                .setMessage(it.message)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Asks the customer to confirm [action] before it is taken.
     */
    private fun prompt(details: PurchaseDetails, action: MyPurchasesAction) {
        // An action with no prompt is taken at once, and the function returns.
        val prompt = action.prompt ?: return actionViewModel.takeAction(details, action)
        // The secondary button has no listener, so it only closes the dialog and the action is not
        // taken.
        AlertDialog.Builder(this)
            .setTitle(prompt.titleRes)
            .setMessage(prompt.textRes)
            .setPositiveButton(prompt.primaryButtonRes) { _, _ -> actionViewModel.takeAction(details, action) }
            .setNegativeButton(prompt.secondaryButtonRes, null)
            .show()
    }

    companion object {
        private const val NAVIGATION_ID = "MY_PURCHASES"
        /**
         * Both extras are written only by buildIntentForDetailsScreen and read in onCreate.
         */
        private const val EXTRA_ORDER_SUMMARY = "mypurchases.orderSummary"
        private const val EXTRA_ANALYTICS_SCOPE = "mypurchases.analyticsScope"

        @JvmStatic
        fun buildIntent(context: Context): Intent = Intent(context, MyPurchasesActivity::class.java)

        /**
         * Opens the details of the order of [summary] alone; with no summary, the list.
         */
        fun buildIntentForDetailsScreen(
            context: Context,
            summary: OrderSummary?,
            analyticsScope: MyPurchasesDetailsAnalyticScope
        ): Intent = buildIntent(context).apply {
            // A null summary adds neither extra, so the scope is dropped too and the list opens.
            summary?.let {
                putExtra(EXTRA_ORDER_SUMMARY, it)
                putExtra(EXTRA_ANALYTICS_SCOPE, analyticsScope)
            }
        }

        /**
         * Both deep link builders ignore their identifier, parameters and source intent and open
         * the list.
         */
        fun buildMyPurchasesDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context)

        fun buildMyPurchasesWebDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context)
    }
}
