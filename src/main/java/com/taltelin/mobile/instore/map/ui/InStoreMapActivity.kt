/*
 * Hosts the in-store map screen: it reads from the launching intent whether it was opened from
 * search, may start the map onboarding screen, places the map container fragment and wires the
 * product search bar to the shared view model. Data flows one way: search bar callbacks and focus
 * changes call into the view model, and the view model's state and focus events come back through
 * observers that set the search text, the scan icon and bottom navigation visibility. mapArgs must
 * be read before the fragment is added and before handleMapArgs runs, since both use its
 * fromSearch flag.
 */
package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.components.search.ProductSearchBarView
import com.taltelin.mobile.components.search.ProductSearchBarViewContract
import com.taltelin.mobile.instore.map.models.DrawerState
import com.taltelin.mobile.instore.map.models.InStoreMapStateData
import com.taltelin.mobile.instore.map.models.InStoreMapViewModel
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailHost
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class InStoreMapActivity :
    BaseNavigationActivity(
        R.layout.activity_in_store_map,
        com.bakersplus.mobile.R.id.toolbar
    ),
    ProductSearchBarViewContract,
    ProductDetailHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val inStoreMapHomeViewModel by viewModels<InStoreMapViewModel> { viewModelFactory }

    /**
     * Holds the not-from-search default until onCreate replaces it with the values read from the
     * intent.
     */
    private var mapArgs: MapArgs = MapArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first so that addMapFragment and handleMapArgs below see the launch flag and not
        // the default.
        mapArgs = MapArgs.fromIntent(intent)
        checkOnBoarding()
        showBackButton()
        addMapFragment()
        setupSearchView()
        setUpViewModelObservers()
        // Runs after the search bar listeners are registered, so a focus request made here can
        // reach onFocusChange.
        handleMapArgs()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val buttonDrawable = toolbar?.navigationIcon
        // Tints the toolbar's navigation icon with the resolved brand ink color; SRC_ATOP keeps
        // the icon's shape and replaces its color, and nothing happens when the toolbar or its
        // icon is missing.
        buttonDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resolveColorAttribute(this, com.taltelin.mobile.instore.R.attr.appBarInkBrand),
                BlendModeCompat.SRC_ATOP
            )
    }

    private fun setUpViewModelObservers() {
        // Each emitted map state updates the search bar text, the scan icon and bottom navigation
        // visibility together.
        inStoreMapHomeViewModel.inStoreMapStateData.observe(
            this,
            Observer { homeStateData ->
                handleDataState(homeStateData)
            }
        )
        // searchStateLiveEvent true -> Set focus on Map Screen, false -> Remove focus from Map
        // Screen
        inStoreMapHomeViewModel.searchStateLiveEvent.observe(
            this,
            Observer { hasFocus ->
                if (hasFocus) {
                    findViewById<ProductSearchBarView>(R.id.searchView).requestFocus()
                } else {
                    val searchView = findViewById<ProductSearchBarView>(R.id.searchView)
                    // hasFocus is also true when a child of the bar holds focus, so clearing here
                    // also releases focus held inside the bar.
                    if (searchView.hasFocus()) {
                        searchView.clearFocus()
                    }
                }
            }
        )
    }

    private fun handleDataState(stateData: InStoreMapStateData) {
        updateSearchView(stateData)
        updateBottomNavDrawerVisibility(stateData)
    }

    private fun checkOnBoarding() {
        // Onboarding opens on top of the map only while the view model reports it unseen; map
        // setup continues in either case.
        if (!inStoreMapHomeViewModel.hasMapOnBoardingBeenSeen()) {
            startActivity(
                InStoreOnBoardingActivity.buildInStoreOnBoarding(
                    this,
                    InStoreOnBoardingActivity.InStoreOnBoarding.MAP
                )
            )
        }
    }

    /**
     * The home button path below also calls userExitedMap and then finish, which leads here, so
     * one exit that way reports the exit twice.
     */
    override fun onDestroy() {
        inStoreMapHomeViewModel.userExitedMap()
        super.onDestroy()
    }

    /**
     * The toolbar home arrow closes the map directly, and any other item goes to the base
     * navigation handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            inStoreMapHomeViewModel.userExitedMap()
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    private fun handleMapArgs() {
        if (mapArgs.fromSearch) {
            findViewById<ProductSearchBarView>(R.id.searchView)?.requestFocus()
        }
    }

    private fun addMapFragment() {
        // replace rather than add leaves a single map fragment in the container when the activity
        // is recreated, and commitNow attaches it before onCreate goes on.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.mapFragment,
                InStoreMapContainerFragment.newInstance(
                    InStoreMapContainerFragment.MapConfiguration.AllFeatures(mapArgs.fromSearch)
                ),
                "InStoreMapContainerFragment"
            ).commitNow()
    }

    /**
     * Search text is kept only for a MapSearchState whose drawer is not QuickOptions. For example,
     * a MapSearchState with searchTerm "milk" and a Search drawer hides the scan icon and shows
     * "milk", while QuickOptions or any non-search state shows the icon and empties the bar.
     */
    private fun updateSearchView(stateData: InStoreMapStateData) {
        val drawerState = stateData.drawerState
        var searchText = ""
        if (stateData is InStoreMapStateData.MapSearchState) {
            if (drawerState is DrawerState.QuickOptions) {
                showSearchScanIcon(true)
            } else {
                showSearchScanIcon(false)
                searchText = stateData.searchTerm
            }
        } else {
            showSearchScanIcon(true)
        }
        findViewById<ProductSearchBarView>(R.id.searchView).setText(searchText)
    }

    private fun updateBottomNavDrawerVisibility(stateData: InStoreMapStateData) {
        val drawerState = stateData.drawerState
        val bottomNav = findViewById<View>(R.id.bottom_nav_fragment_container)
        // Bottom navigation is hidden for these four drawer states and shown for every other one,
        // such as QuickOptions.
        if (drawerState is DrawerState.SelectedShoppingList ||
            drawerState is DrawerState.Search ||
            drawerState is DrawerState.Cluster ||
            drawerState is DrawerState.Detail
        ) {
            bottomNav.visibility = View.GONE
        } else {
            bottomNav.visibility = View.VISIBLE
        }
    }

    private fun showSearchScanIcon(show: Boolean) {
        findViewById<ImageView>(R.id.searchScan)?.isVisible = show
    }

    /**
     * Also called from onResetSearchView, which sets the hint and registers the listeners again.
     */
    private fun setupSearchView() {
        findViewById<ProductSearchBarView>(R.id.searchView)?.apply {
            hintText = getString(R.string.home_search_hint_products)
            registerSearchBarListeners(this@InStoreMapActivity)
        }

        findViewById<ImageView>(R.id.searchScan)?.setOnClickListener {
            startActivity(SplitWindowCaptureActivity.buildReadBarcodeIntent(this, null))
        }
    }

    override fun initiateDeepSearchFromSearchBar(eventSource: String) {
        showSearchScanIcon(false)
        // Deep search sends the bar's interpretedText instead of a query string like the one
        // predictive search receives.
        inStoreMapHomeViewModel.initialiseProductSearch(
            findViewById<ProductSearchBarView>(R.id.searchView).interpretedText
        )
    }

    override fun initiatePredictiveSearchFromSearchBar(query: String) {
        showSearchScanIcon(false)

        // Trimming means surrounding spaces don't change the predictive query, and an all-space
        // query becomes empty.
        doEmpathySearch(query.trim())
    }

    private fun doEmpathySearch(searchTerm: String = EmptyString) {
        inStoreMapHomeViewModel.doPerformEmpathySearch(searchTerm)
    }

    override fun onResetSearchView() {
        setupSearchView()

        showSearchScanIcon(true)
    }

    /**
     * Gaining focus puts the view model into search mode and losing it ends search; the keyboard
     * helper receives whichever view inside now holds focus, which findFocus returns as null when
     * none does.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            inStoreMapHomeViewModel.startSearch()
        } else {
            inStoreMapHomeViewModel.endSearch()
        }
        GUIUtil.showSoftKeyboard(view.findFocus())
    }

    override fun launchForProductComplements(
        upc: String?,
        productAnalytic: ProductAnalytic?,
        productViewScenario: ProductViewScenario?,
        adapterPosition: Int
    ) {
        // Opens the product detail screen with the given UPC, analytic and view scenario.
        ProductDetailFragmentActivity.launchForProduct(
            this,
            upc,
            productAnalytic,
            productViewScenario
        )
    }

    /**
     * Marks HOME as the selected navigation entry while the map is shown.
     */
    override fun getNavigationMenuSelectionId(): String = "HOME"

    /**
     * Launch arguments carried as one boolean extra; fromIntent reads a missing extra as false, so
     * an intent without it opens the map without search focus.
     */
    data class MapArgs(val fromSearch: Boolean = false) : ActivityArgs {
        override fun intent(activity: Context) =
            Intent(activity, InStoreMapActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, fromSearch)
            }

        companion object {
            private const val EXTRA_SOURCE = "origin"

            fun fromIntent(intent: Intent) =
                MapArgs(intent.getBooleanExtra(EXTRA_SOURCE, false))
        }
    }

    companion object {
        private const val EmptyString = ""
    }
}
