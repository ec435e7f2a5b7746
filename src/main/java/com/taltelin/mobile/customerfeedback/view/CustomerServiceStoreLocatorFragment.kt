/*
 * Hosts a store locator layout where the customer picks a store for customer service, and shares
 * the pick through a view model scoped to the host activity. On the first resume it either starts
 * a location search or asks for location permission, and an answer to that request also starts the
 * search. The layout's listener sends searches and selections to the view model for analytics, and
 * after a selection the fragment backs out. The currentLocationSearched flag links onViewCreated,
 * onResume and the permission callback so that the automatic search is not repeated once it has
 * started.
 */
package com.taltelin.mobile.customerfeedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.components.StoreLocatorLayout
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.databinding.CustomerServiceStoreLocatorBinding
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * reusable store locator fragment
 */
class CustomerServiceStoreLocatorFragment :
    ViewBindingFragment<CustomerServiceStoreLocatorBinding>(CustomerServiceStoreLocatorBinding::inflate) {
    companion object {
        /**
         * Public tag for the store locator fragment
         */
        const val FRAGMENT_TAG = "CustomerServiceFragment"

        /**
         * Matched in onRequestPermissionsResult to tell this location prompt apart from other
         * requests.
         */
        private const val REQUEST_LOCATION_CODE = 1
    }

    /**
     * View model factory instance providing CSViewModel
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the store chosen here stays readable through the same view
     * model after this fragment is gone.
     */
    private val viewModel by activityViewModels<CustomerServiceViewModel> { viewModelFactory }

    /**
     * Flag for if the current location service already ran
     */
    private var currentLocationSearched: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GUIUtil.hideSoftKeyboard(view)

        // skip the automatic location search when state is being restored
        savedInstanceState?.apply {
            // Any saved state, even an empty bundle, sets the flag, so onResume neither searches
            // nor asks for permission again.
            currentLocationSearched = true
        }
        binding.storeLocatorId.setStoreSelectedEventListener(object : StoreLocatorLayoutListener {

            override fun searchStarted(searchTerm: AnalyticsObject.StoreSearchTerm?) {
                super.searchStarted(searchTerm)

                // A null term is recorded as a geolocation search, which also sets isGeolocation
                // in the recorded scenario.
                viewModel.sendSearchStartedScenario(
                    searchTerm ?: AnalyticsObject.StoreSearchTerm.Geolocation
                )
            }

            override fun storeSelected(
                selectedStore: TaltelinStore,
                searchTerm: AnalyticsObject.SearchTerm,
                position: Int
            ) {
                viewModel.setSelectedStore(selectedStore)
                // Position is zero-based, so the first row (position 0) is reported as item 1, and
                // a store without a facility id is reported with an empty id.
                viewModel.sendStoreSelectedScenario(position + 1, searchTerm, selectedStore.facilityId ?: "")

                // Leaves the locator once the choice is saved in the shared view model.
                activity?.onBackPressed()
            }

            override fun handleCurrentLocationFail(storeLocatorLayout: StoreLocatorLayout) {
                PermissionUtil.showSnackForLocation(requireContext(), activity, storeLocatorLayout, R.color.colorAccent)
            }
        })
    }

    override fun onDestroyView() {
        binding.storeLocatorId.removeServiceHosts()
        super.onDestroyView()
    }

    /**
     * Getter to return a reference to the selected store for use elsewhere in the view
     */
    fun getSelectedStore(): TaltelinStore = binding.storeLocatorId.selectedStore

    override fun onResume() {
        if (binding.storeLocatorId != null) {
            binding.storeLocatorId.isIncludeCStore = true
        }
        super.onResume()

        // Until a search starts or the permission prompt is answered, every resume reaches this
        // branch again.
        if (!currentLocationSearched) {
            when {
                PermissionUtil.isLocationEnabled(context) -> {
                    currentLocationSearched = true
                    binding.storeLocatorId.startLocationSearch()
                }
                else -> {
                    // The flag stays false here, and onRequestPermissionsResult sets it when the
                    // answer arrives.
                    requestPermissions(
                        PermissionUtil.getLocationPermissions(),
                        REQUEST_LOCATION_CODE
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // grantResults is not checked, so any answer to this request code records the location
        // analytic and starts the search.
        if (requestCode == REQUEST_LOCATION_CODE) {
            LocationAnalyticIntentService.fromStoreLocator(
                requireContext(),
                null
            )

            currentLocationSearched = true
            binding.storeLocatorId.startLocationSearch()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
