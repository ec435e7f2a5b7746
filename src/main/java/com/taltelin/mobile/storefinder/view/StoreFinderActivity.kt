/*
 * Runs a store finder screen that pairs a map with a tabbed toolbar, a search box and a bottom
 * sheet that holds either a store list or one store's details. The view model's LiveData drives
 * the screen: location results recenter the map or ask the user to pick an address, store-list
 * results become map markers, and the loading flag shows or hides a progress dialog. General
 * observers are attached in onStart and removed in onStop. Map observers are attached only once
 * onMapReady has set isMapReady, so the map is never drawn on before it exists. Permission and
 * device-location checks all pass through checkLocationVerification, and the results of the
 * permission prompt and the settings screen feed back into that same check.
 */
package com.taltelin.mobile.storefinder.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.components.KdsMapViewer
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.LocationItem
import com.taltelin.design.components.MarkerClusterRenderer
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.getDrawableCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.components.extensions.showProgressDialog
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.StoreType
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderActivityMainBinding
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment
import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import com.taltelin.mobile.storefinder.view.storelist.StoreListFragment
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import com.taltelin.mobile.store.contract.SimilarLocationsContract

/**
 * Also serves as the callback target for store-list clicks, cluster-marker clicks and filter
 * changes, so those events come back here instead of being handled in the fragments.
 */
class StoreFinderActivity :
    ViewBindingNavigationActivity<StoreFinderActivityMainBinding>(StoreFinderActivityMainBinding::inflate),
    OnMapReadyCallback,
    StoreListFragment.StoreListFragmentListener,
    MarkerClusterRenderer.CustomMarkerClickListener,
    StoreFilterDialogFragment.FilterChangeListener {

    /**
     * Chosen at launch from an intent extra and later by tab clicks; the view model keeps the
     * current value.
     */
    enum class Tab { FUEL, STORE }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily from the injected factory; its first access is in onCreate after
     * super.onCreate, so the factory must be set by then.
     */
    private val viewModel by viewModels<StoreFinderViewModel> { viewModelFactory }

    private lateinit var kdsMapViewer: KdsMapViewer

    /**
     * Camera target used in onMapReady before any user location is known.
     */
    private val americaCenter = LatLng(39.8283, -98.5795)

    /**
     * Set in onMapReady; onStart reads it so map observers are re-attached after onStop removed
     * them, but never before the map is ready.
     */
    private var isMapReady = false

    /**
     * Loading is cancelled before the choice is shown and again when the dialog closes, so the
     * progress dialog never sits on top of the picker.
     */
    private fun clarifyLocationDialog(listAddresses: List<SimilarLocationsContract.SimilarAddressesContract>) {
        viewModel.cancelLoading()
        var addressList = listAddresses.map { similarAddressItem ->
            similarAddressItem.name
        }
        // Shows at most five names, for example 8 addresses give 5 rows and 3 give 3. Because
        // names keep the same order as listAddresses, the clicked index "which" can index
        // listAddresses directly.
        val items = addressList.subList(0, minOf(5, addressList.size)).toTypedArray<CharSequence>()
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.store_finder_location_clarification_title))
            .setItems(items) { _, which ->
                val location = LatLng(
                    listAddresses[which].latitude.toDouble(),
                    listAddresses[which].longitude.toDouble()
                )
                viewModel.updateListFromClarifiedLocation(
                    location,
                    listAddresses[which].name
                )
            }
            .setOnDismissListener { viewModel.cancelLoading() }
            .create()
        dialog.show()
    }

    companion object {
        private const val RADIUS = 6371
        /**
         * Extra keys for the launch intents; onCreate reads only the fuel flag, and the store tab
         * is the default when the flag is absent.
         */
        private const val FUEL_ONLY_BOOL = "fuel_only_bool"
        private const val STORE_ONLY_BOOL = "store_only_bool"
        /**
         * Request codes that tell the permission result and the return from location settings
         * apart from other callbacks.
         */
        private const val LOCATION_REQUEST_CODE = 787
        private const val GPS_SETTINGS_REQUEST_CODE = 454

        /**
         * Gets the intent to show the fuel-only tab.
         *
         * @param context the context used to build the intent
         */
        fun getIntentForFuelOnly(context: Context): Intent {
            return Intent(context, StoreFinderActivity::class.java).putExtra(FUEL_ONLY_BOOL, true)
        }

        /**
         * Gets the intent to show the store-only tab.
         *
         * @param context the context used to build the intent
         */
        fun getIntentForStoreOnly(context: Context): Intent {
            return Intent(context, StoreFinderActivity::class.java).putExtra(STORE_ONLY_BOOL, true)
        }
    }

    /**
     * Fragments and the toolbar are set up first, then the map viewer gets its listeners, and the
     * starting tab is picked last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStoreFinder()

        kdsMapViewer = binding.map
        kdsMapViewer.setOnCustomMarkerClickListener(this)
        kdsMapViewer.setMapReadyCallback(this)

        setupTabLayout()
        // A true fuel extra opens the FUEL tab; anything else, including no extra, opens STORE.
        if (intent.getBooleanExtra(FUEL_ONLY_BOOL, false)) {
            viewModel.setCurrentTab(Tab.FUEL)
        } else {
            viewModel.setCurrentTab(Tab.STORE)
        }
    }

    override fun onStart() {
        super.onStart()
        setupObservers()
        if (isMapReady) {
            setupMapObservers()
        }
    }

    /**
     * Removing observers here pairs with setupObservers in onStart, which keeps handlers from
     * stacking up over repeated start/stop cycles.
     */
    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    private fun setupStoreFinder() {
        setupBottomSheetFragment()
        setupToolbar()
    }

    override fun getToolbar(): Toolbar = binding.storeFinderToolbar

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The home button shows a hamburger icon tinted with the brand app-bar color in place
            // of the default up arrow.
            setDisplayShowHomeEnabled(false)

            val menuIcon =
                this@StoreFinderActivity.getDrawableCompat(R.drawable.kds_icons_hamburger_menu)

            menuIcon?.setTint(
                this@StoreFinderActivity.resolveColorAttribute(R.attr.appBarInkBrand)
            )
            setHomeAsUpIndicator(menuIcon)
        }
        invalidateOptionsMenu()
        initSearchInput()
    }

    private fun initSearchInput() {
        binding.storeFinderSearch.apply {
            // Lets the SearchView stretch across the whole toolbar width.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Only a submitted query starts a search; the result comes back through
                // locationLiveData. A null query is passed through unchanged.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    clearFocus()
                    viewModel.updateLocation(query)
                    return true
                }

                // Returns false so typing leaves the default behaviour in place and sends nothing
                // to the view model.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.apply {
            // The click handler is set on the tab's view instead of using a tab-selected listener,
            // and tabClickListener ignores clicks on the tab that is already current.
            addTab(
                newTab()
                    .setText(this.context.getString(R.string.store_tab_name))
                    .apply { view.setOnClickListener { tabClickListener(Tab.STORE) } }
            )
            addTab(
                newTab()
                    .setText(this.context.getString(R.string.fuel_tab_name))
                    .apply { view.setOnClickListener { tabClickListener(Tab.FUEL) } }
            )
            visibility = View.VISIBLE
            tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    /**
     * The second argument to setCurrentTab tells the view model whether device location is on. Old
     * markers are cleared before the switch so stores from the previous tab are not left on the
     * map.
     */
    private fun tabClickListener(newTab: Tab) {
        if (viewModel.currentTab.value != newTab) {
            kdsMapViewer.clearData()
            if (PermissionUtil.isLocationEnabled(this)) {
                viewModel.setCurrentTab(newTab, true)
            } else {
                viewModel.setCurrentTab(newTab, false)
            }
        }
    }

    /**
     * The container fragment is committed first, then the list goes into bottom_sheet_content, the
     * same container that storeDetailsTransaction later replaces.
     */
    private fun setupBottomSheetFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.bottom_sheet_activity,
                BottomSheetFragment.newInstance()
            ).commit()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.bottom_sheet_content,
                StoreListFragment.newInstance(this)
            ).commit()
    }

    /**
     * currentDataLiveData gets two observers here, one for NoNearbyStores and one for
     * NeedsLocationPermissions. The map observer handles the other cases.
     */
    private fun setupObservers() {
        viewModel.isLoadingLiveData.observe(this, {
            if (it) {
                showProgressDialog(R.string.store_finder_loading_message)
            } else {
                hideProgressDialog()
            }
        })
        viewModel.currentDataLiveData.observe(this, {
            if (it is StoreListResult.NoNearbyStores) {
                showNoStoresNearLocationDialog()
            }
        })
        // On Success this observer asks for stores near the location, while the map observer
        // recenters the camera. NoLocationFound is left to the map observer's dialog.
        viewModel.locationLiveData.observe(this, {
            when (it) {
                is LocationSearchResult.Success -> viewModel.updateListFromLocation(it.location)
                is LocationSearchResult.LocationClarification ->
                    clarifyLocationDialog(it.listAddresses)
                is LocationSearchResult.NoLocationFound -> {
                }
                else -> KdsToast(
                    this,
                    binding.contentContainerWrapper,
                    0
                ).show(
                    "",
                    getString(R.string.store_finder_network_error),
                    ToastState.ERROR
                )
            }
        })

        // The permission prompt's answer arrives in onRequestPermissionsResult under
        // LOCATION_REQUEST_CODE.
        viewModel.currentDataLiveData.observe(this, {
            if (it is StoreListResult.NeedsLocationPermissions) {
                requestPermissions(
                    PermissionUtil.getLocationPermissions(),
                    LOCATION_REQUEST_CODE
                )
            }
        })
    }

    private fun removeObservers() {
        // The current data is reset before the observers are removed, so a new observer added in
        // onStart does not receive the old result again.
        viewModel.resetCurrentData()
        viewModel.isLoadingLiveData.removeObservers(this)
        viewModel.currentDataLiveData.removeObservers(this)
        viewModel.locationLiveData.removeObservers(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the prompt closes, a fetch starts if location is usable; if not, a snackbar offers
        // the system location settings.
        if (requestCode == LOCATION_REQUEST_CODE) {
            checkLocationVerification { showEnableGpsSnackBar() }
        }
    }

    /**
     * list.first needs a store at exactly the marker's coordinates and throws
     * NoSuchElementException if none matches. A null storeList does nothing. The details
     * transaction goes on the back stack, so Back returns to the list.
     */
    override fun onMarkerClicked(marker: Marker) {
        // Pull key information from Marker Click and then replace view with new Fragment
        viewModel.storeList?.let { list ->
            val store = list.first {
                LatLng(it.latitude, it.longitude) == marker.position
            }
            storeDetailsTransaction(store)
                .addToBackStack(null)
                .commit()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from location settings runs the check again; super is called only when
        // location is still disabled.
        if (requestCode == GPS_SETTINGS_REQUEST_CODE) {
            checkLocationVerification {
                // Location is still disabled, so nothing is updated
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The camera starts at americaCenter. If location is usable, a fetch starts at once; otherwise
     * the permission prompt is shown. The map observers are attached only after that.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(americaCenter))

        checkLocationVerification {
            requestPermissions(
                PermissionUtil.getLocationPermissions(),
                LOCATION_REQUEST_CODE
            )
        }

        isMapReady = true
        setupMapObservers()
    }

    private fun setupMapObservers() {
        viewModel.locationLiveData.observe(this, {
            when (it) {
                is LocationSearchResult.Success -> {
                    // Fixed zoom level used whenever a found location recenters the map.
                    val zoom = 11f
                    kdsMapViewer.setCenterAndZoom(it.location, zoom)
                    viewModel.cancelLoading()
                }
                is LocationSearchResult.NoLocationFound -> showNoLocationFoundDialog()
                is LocationSearchResult.LocationClarification -> {
                }
                else -> showErrorToast()
            }
        })

        // On Success, each store becomes a marker whose type comes from getMarkerType. Markers are
        // cleared before the new ones are set, so stores from the last search do not stay on the
        // map. Every outcome cancels loading.
        viewModel.currentDataLiveData.observe(this, { result ->
            when (result) {
                is StoreListResult.Success -> {
                    val storeList = result.storeList
                    val markersDescription = storeList.map {
                        LocationItem(
                            LatLng(
                                it.latitude,
                                it.longitude
                            ),
                            getMarkerType(it.storeType),
                            it.storeAddress,
                            null
                        )
                    }

                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                    kdsMapViewer.setData(markersDescription)
                }
                is StoreListResult.ErrorRetrievingInformation -> {
                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                    showErrorToast()
                }
                else -> {
                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                }
            }
        })
    }

    /**
     * Unlike the marker click, this replacement is not added to the back stack.
     */
    override fun onStoreItemClicked(store: TaltelinStore, index: Int) {
        storeDetailsTransaction(store)
            .commit()
    }

    /**
     * Changing filters runs the location check again; when location is off, the user gets the
     * settings snackbar.
     */
    override fun onFiltersChanged() = checkLocationVerification {
        showEnableGpsSnackBar()
    }

    /**
     * Replaces whatever is in bottom_sheet_content, the list or earlier details, and tags the new
     * fragment "details".
     */
    private fun storeDetailsTransaction(store: TaltelinStore): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
            .replace(
                R.id.bottom_sheet_content,
                StoreDetailsFragment.buildInstance(store),
                "details"
            )
    }

    /**
     * If location permissions are granted and enabled, then update the store location
     * [elseStatement] lambda callback when permissions are denied
     */
    private fun checkLocationVerification(elseStatement: () -> Unit) {
        // Starts a fetch now and again when enableMyLocation calls back, so the list refreshes
        // once the device location is available.
        if (PermissionUtil.isLocationEnabled(this)) {
            viewModel.updateLocation(null, true)
            kdsMapViewer.enableMyLocation {
                viewModel.updateLocation(null, true)
            }
        } else {
            elseStatement()
        }
    }

    /**
     * Cancels loading first so the progress dialog does not cover the alert.
     */
    private fun showNoStoresNearLocationDialog() {
        viewModel.cancelLoading()
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok),
            getString(R.string.store_finder_no_nearby_stores)
        )
            .withCancelable(true)
            .build()
            .show(supportFragmentManager, "ALERT_DIALOG")
    }

    private fun showNoLocationFoundDialog() {
        viewModel.cancelLoading()
        AlertDialog.Builder(this)
            .setMessage(R.string.store_finder_location_not_found)
            .setTitle(R.string.store_finder_location_not_found_title)
            .setCancelable(true)
            .setNegativeButton(R.string.common_ok, null)
            .create()
            .show()
    }

    /**
     * The settings action starts an activity for result; its return is handled in onActivityResult
     * under GPS_SETTINGS_REQUEST_CODE.
     */
    private fun showEnableGpsSnackBar() {
        viewModel.cancelLoading()
        KdsSnackbar(
            this,
            binding.contentContainerWrapper,
            getString(R.string.store_finder_snackbar_text),
            0
        )
            .withAction(
                getString(R.string.permissions_settings)
            ) {
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    GPS_SETTINGS_REQUEST_CODE
                )
            }
            .show()
    }

    private fun showErrorToast() {
        viewModel.cancelLoading()
        KdsToast(this, binding.contentContainerWrapper, 0).show(
            "",
            getString(R.string.store_finder_network_error),
            ToastState.ERROR
        )
    }

    /**
     * Uses an exhaustive when over StoreType, so a new enum value will not compile until it is
     * mapped here. AFFILIATE and BANNER_STORE share the STORE marker, C_STORE uses FUEL, and
     * UNKNOWN uses DEFAULT_SELECTED.
     */
    private fun getMarkerType(storeType: StoreType): KdsMapViewer.MarkerType {
        return when (storeType) {
            StoreType.AFFILIATE -> KdsMapViewer.MarkerType.STORE
            StoreType.BANNER_STORE -> KdsMapViewer.MarkerType.STORE
            StoreType.BP -> KdsMapViewer.MarkerType.BP
            StoreType.C_STORE -> KdsMapViewer.MarkerType.FUEL
            StoreType.SHELL -> KdsMapViewer.MarkerType.SHELL
            StoreType.UNKNOWN -> KdsMapViewer.MarkerType.DEFAULT_SELECTED
        }
    }
}
