/*
 * Hosts the modify-order navigation graph and connects it to an activity-scoped
 * ModifyOrderViewModel and BaseSearchViewModel. onCreate runs its setup in a fixed order. First it
 * loads the purchase details and store from the launch intent into the view model, then either
 * restores saved cart state or starts a new modification. Next it wires the search and scan entry
 * points and the action bar, and only then the observers, which need the nav host. While resumed
 * it watches the modifiable basket's content URI and refetches cart items on any change. Every
 * exit goes through finish, which returns the sub-order id and a refresh flag to the caller.
 */
package com.taltelin.mobile.modifyorder.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.design.components.input.KdsSearchInput
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.components.extensions.showProgressDialog
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.products.SearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modifyorder.datamodel.state.CancelModifyState
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.domain.popToStart
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.hideKeyboard

import java.util.Locale

import javax.inject.Inject

/*** The purpose of this activity is to house the modify fragments*/
class ModifyOrderActivity : BaseActivity(R.layout.modify_order_activity) {

    /**
     * Both view model delegates below are built from this factory, so it must be set before either
     * property is first read in onCreate.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analytics: ModifyOrderScenarios

    /**
     * Created lazily on first read and retained across configuration changes like any
     * activity-scoped view model, so saved-state restore only matters after process death.
     */
    val viewModel: ModifyOrderViewModel by viewModels { vmFactory }

    /**
     * Receives submitted search terms and the results coming back from the filter screen.
     */
    private val baseSearchViewModel: BaseSearchViewModel by viewModels { vmFactory }

    /**
     * Assigned in setupJetpack; reading it earlier throws, which is why onCreate calls
     * setupJetpack before setupObservers.
     */
    private lateinit var navHost: NavHostFragment
    private lateinit var appBarConfig: AppBarConfiguration

    override fun onSupportNavigateUp(): Boolean {

        val navController = navHost.navController

        when (navController.currentDestination?.id) {
            // On the review screen, up does not pop the back stack. It hands control to
            // cancelModifications(true) and reports the event handled; the outcome comes back
            // through cancelModifyEvent.
            R.id.modifyReviewFragment -> {
                viewModel.cancelModifications(true)
                return true
            }
            // On the completion screen the activity closes at once, and the overridden finish
            // still sets the result.
            R.id.modifyCompleteFragment -> {
                finish()
                return true
            }
            else -> {
                // Attempt to navigate up in the nav graph. If the result is false, we are in the
                // top level destination so we use the parent's navigateUp method to end the activity.
                return navController.navigateUp(appBarConfig) || super.onSupportNavigateUp()
            }
        }
    }

    /***
     * The back key behaves the same as the up button in the action bar.
     */
    override fun onBackPressed() {
        // The boolean from onSupportNavigateUp is dropped, and super.onBackPressed is never
        // called.
        onSupportNavigateUp()
    }

    private fun setupJetpack(savedInstanceState: Bundle?) {

        // The toolbar must be the support action bar before setupActionBarWithNavController below
        // can drive its title and up arrow.
        setSupportActionBar(findViewById(R.id.preferred_subs_toolbar))

        navHost = supportFragmentManager.findFragmentById(R.id.modify_nav_host_fragment) as
            NavHostFragment
        val navController = navHost.navController

        // Setup to find sub flow
        appBarConfig = AppBarConfiguration.Builder(setOf<Int>())
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfig)

        // Handle state restoration
        if(savedInstanceState != null) {
            when(navController.currentDestination?.id) {
                R.id.modifyCompleteFragment -> finish()
                R.id.modifyPaymentFragment -> navController.popToStart()
            }
        }
    }

    /**
     * Companion function used to construct the [Intent] needed to start this activity
     */
    companion object {
        // Incoming values
        private const val EXTRA_PURCHASE_DETAILS = "PURCHASE_DETAILS"

        // Returning values
        const val EXTRA_SUB_ORDER_ID = "EXTRA_SUB_ORDER_ID"
        const val EXTRA_FORCE_REFRESH = "EXTRA_FORCE_REFRESH"

        /** The intent to launch the modify order screen. */
        fun buildIntent(
            context: Context,
            purchaseDetails: PurchaseDetails,
            taltelinStore: TaltelinStore
        ): Intent = Intent(context, ModifyOrderActivity::class.java).apply {
            // The key is private, so buildIntent is the only way to supply the details that
            // setupViewModel requires.
            putExtra(EXTRA_PURCHASE_DETAILS, purchaseDetails)
            // Read back by TaltelinStore.readFromIntent in setupViewModel.
            taltelinStore.persistIntoIntent(this@apply)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel(savedInstanceState)
        setupSearchBars()
        setupJetpack(savedInstanceState)
        setupObservers()
    }

    /**
     * Sets up the view model from the intent extras and any saved state.
     */
    private fun setupViewModel(savedInstanceState: Bundle?) {

        // When the extra is missing, the error is logged and finish is called. Execution does not
        // leave this method, so the store, geocoder and modification setup below still run.
        intent.getParcelableExtra<PurchaseDetails>(EXTRA_PURCHASE_DETAILS)?.let {
            viewModel.purchaseDetails = it
        } ?: run {
            Telemetry.e(
                "MODIFY ORDER VIEWMODEL",
                "Unable to launch modify without Purchase Details. please use " +
                    "ModifyOrderActivity.buildIntent"
            )
            finish()
        }

        // Without a store in the intent, viewModel.store keeps whatever value it already had.
        TaltelinStore.readFromIntent(intent)?.let { viewModel.store = it }
        viewModel.setDeliveryLocation(Geocoder(this, Locale.getDefault()))

        // Get saved state
        val cleanState =
            savedInstanceState?.getParcelableArrayList<com.taltelin.mobile.modifyorder.datamodel.ModifyCleanStateItem>(SAVED_CLEAN_STATE_KEY)
        // Restore needs both values. On a first launch savedInstanceState is null, both reads give
        // null, and startModification runs instead.
        val basketId =
            savedInstanceState?.getString(savedBasketIdKey)

        if (basketId != null && cleanState != null) {
            viewModel.setupFromSavedState(cleanState = cleanState, savedBasketId = basketId)
        } else {
            viewModel.startModification()
        }
    }

    private fun setupObservers() {

        // Dialogs
        viewModel.cancelModifyEvent.observe(
            this@ModifyOrderActivity,
            Observer { cancelState ->
                if (cancelState != null) {
                    // Null events are ignored, and any other state falls into the empty else with
                    // no UI change.
                    when (cancelState) {
                        CancelModifyState.DIALOG -> showCancelDialog()
                        CancelModifyState.LOADING -> showCancelModificationLoading()
                        // Closes the progress dialog opened for LOADING before leaving.
                        CancelModifyState.SUCCESS -> {
                            hideProgressDialog()
                            finish()
                        }
                        // The error dialog shown next finishes the activity when its button is
                        // pressed.
                        CancelModifyState.FAILURE -> {
                            hideProgressDialog()
                            onCancelModificationError()
                        }
                        else -> {
                        }
                    }
                }
            }
        )

        // back to home
        viewModel.backToHomeEvent.observe(this@ModifyOrderActivity, Observer {
            // Home is launched and this activity finishes, so its caller still receives RESULT_OK
            // with the order id.
            startActivity(HomeActivity.buildHomeActivityIntent(this))
            finish()
        })

        //Add items screen UI
        navHost.navController.addOnDestinationChangedListener { _, navDestination, _ ->
            findViewById<KdsSearchInput>(R.id.find_sub_search_bar).visibility =
                if (navDestination.id == R.id.preferredSubSearchFragment) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            findViewById<Toolbar>(R.id.modify_search_toolbar).visibility =
                if (navDestination.id == R.id.modifyAddItemsTabbedFragment) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    override fun onResume() {
        // Registration is paired with the unregister in onPause, so cart refetches happen only
        // while the activity is in the foreground.
        registerContentObserver()
        super.onResume()
    }

    override fun onPause() {
        unRegisterContentObserver()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Put down up to date items & basket into bundle
        outState.putParcelableArrayList(
            SAVED_CLEAN_STATE_KEY,
            // putParcelableArrayList needs an ArrayList<Parcelable>
            ArrayList<Parcelable>(viewModel.modifyCleanStateItems.values.toList())
        )
        // If basketId is null at this point, the next creation ignores the saved items and starts
        // a new modification.
        outState.putString(savedBasketIdKey, viewModel.basketId)

        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the filter request with RESULT_OK is handled. Other results go straight to the parent.
        if (requestCode == SearchResultFragment.FILTER_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A null data intent returns here, before super.onActivityResult is reached.
            data ?: return
            // A missing filter extra falls back to a default SortAndFilterData, so the update
            // below always gets a value.
            val sortAndFilterData = data.getParcelableExtra<SortAndFilterData?>(
                "EXTRA_SORT_AND_FILTER_DATA"
            ) ?: SortAndFilterData()

            baseSearchViewModel.updateSortAndFilterData(sortAndFilterData)

            // The safe cast yields null for a missing or differently typed extra, which selects
            // the deep search branch below.
            val searchResultData = data.getParcelableExtra<Parcelable>(
                "EXTRA_SEARCH_RESULT_DATA"
            ) as? ProductSearchResultData

            // The result count falls back to 0 when no search result data came back.
            baseSearchViewModel.sendSortAndFilterAnalytics(
                sortAndFilterData,
                1,
                searchResultData?.resultsCount ?: 0
            )

            // Returned results are applied directly; without them the search is run again with the
            // new filters.
            if (searchResultData != null) {
                baseSearchViewModel.setSearchResultData(searchResultData)
            } else {
                baseSearchViewModel.performDeepSearchOnFilterChange(searchType = 3)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handler() binds to the looper of the thread that builds this activity, so onChange runs
     * there.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            // Any change, including ones this app makes itself, triggers a full cart refetch.
            viewModel.fetchCartItems()
        }
    }

    private fun registerContentObserver() {
        // Passing true also reports changes to URIs below the modifiable basket URI.
        contentResolver?.registerContentObserver(
            CartItemSQLSchema.buildBasketItemsUriByType(BasketType.MODIFIABLE),
            true,
            contentObserver
        )
    }

    private fun unRegisterContentObserver() {
        contentResolver?.unregisterContentObserver(contentObserver)
    }

    /**
     * Upon finishing add the suborderId to the activity result.
     */
    override fun finish() {
        // The order number is read from the intent again rather than the view model. When the
        // extra is missing, as in the setupViewModel failure path, the result carries an empty
        // string.
        val subOrderID: String =
            intent.getParcelableExtra<PurchaseDetails>(EXTRA_PURCHASE_DETAILS)?.orderNo
                ?: ""

        val resultIntent = Intent().apply {
            putExtra(EXTRA_SUB_ORDER_ID, subOrderID)
            // The result is RESULT_OK on every exit path, including cancellation and the error
            // dialog.
            putExtra(EXTRA_FORCE_REFRESH, viewModel.shouldForceRefreshOnReturn)
        }
        setResult(Activity.RESULT_OK, resultIntent)

        super.finish()
    }

    /**
     * If modifyCart has no value, nothing happens. A non-empty cart asks for confirmation before
     * cancelModifications(false), while an empty cart cancels straight away.
     */
    private fun showCancelDialog() = viewModel.modifyCart.value?.let { modifyState ->
        if (modifyState.isNotEmpty()) {
            openAlertDialog(
                R.string.cancel_modify_dialog_header,
                R.string.cancel_modify_dialog_message,
                R.string.cancel_modify_dialog_dismiss,
                positiveButtonText = R.string.cancel_modify_dialog_confirm,
                positiveClickListener = { _, _ -> viewModel.cancelModifications(false) },
                isNegativeButtonDestructive = false
            )
        } else {
            viewModel.cancelModifications(false)
        }
    }

    private fun showCancelModificationLoading() {
        // The dialog stays up until the SUCCESS or FAILURE branch in setupObservers hides it.
        showProgressDialog(
            R.string.cancel_modification_dialog_title,
            com.taltelin.mobile.modifyorder.R.string.common_loading_generic,
            false
        )
    }

    private fun onCancelModificationError() {
        // The dialog has only a positive button, and pressing it closes the activity.
        AlertDialog.Builder(this)
            .apply {
                setTitle(R.string.modify_order_sync_error_title)
                setMessage(R.string.modify_order_error_message)
                setPositiveButton(com.taltelin.mobile.modifyorder.R.string.common_ok_caps) { _, _ ->
                    finish()
                }
            }
            .create()
            .show()
    }

    private fun setupSearchBars() {
        // Search opens a separate search activity and scan opens the barcode capture screen; both
        // run on top of this one.
        findViewById<TextView>(R.id.modify_search).setOnClickListener { onSearchSelected() }
        findViewById<ImageView>(R.id.modify_scan).setOnClickListener { onScanSelected() }

        // Submit searches
        findViewById<KdsSearchInput>(R.id.find_sub_search_bar).setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            // Only the search IME action is consumed; any other action returns false so the input
            // keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search targets the modifiable basket, and the keyboard is hidden after the
                // search is submitted.
                baseSearchViewModel.performInitialDeepSearch(
                    searchTerm = v?.text.toString(),
                    basketType = BasketType.MODIFIABLE
                )
                // Hide keyboard
                v?.hideKeyboard()
                handled = true
            }
            return@setOnEditorActionListener handled
        }
    }

    private fun onSearchSelected() {
        // The search activity receives the order number, fulfillment type and modality, and the
        // analytics event fires after it starts.
        startActivity(
            BaseSearchActivity.Args(
                sourceView = SourceView.MODIFY_ORDER,
                orderId = viewModel.purchaseDetails.orderNo,
                fulfillmentType = viewModel.fulfillmentType,
                modality = viewModel.modality
            ).intent(this)
        )
        analytics.goToSearch()
    }

    /**
     * Passes the view model's fulfillment type and modality, with null as the third argument.
     */
    private fun onScanSelected() =
        startActivity(
            SplitWindowCaptureActivity.buildReadBarcodeIntentForModifyOrder(
                this,
                viewModel.fulfillmentType,
                null,
                viewModel.modality
            )
        )
}

/**
 * File-private keys shared by onSaveInstanceState and setupViewModel, so saving and restoring
 * always use the same names.
 */
private const val SAVED_CLEAN_STATE_KEY = "SAVED CLEAN STATE"
private const val savedBasketIdKey = "SAVED BASKET ID"
