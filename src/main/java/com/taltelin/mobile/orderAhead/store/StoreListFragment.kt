/*
 * Shows a paged list of stores found near the device or by a typed address, together with the
 * currently selected store, and opens the filter and store detail screens. The fragment draws only
 * from the view model's loader, stores, selectedStore and noStores LiveData; location, search
 * text, scrolling and the returned filter are all turned into view model calls. A location search
 * runs only once the permission check passes and the GPS provider is on. Otherwise it requests
 * permission or shows a snackbar that opens system settings, and onResume retries once the user
 * comes back from there.
 */
package com.taltelin.mobile.orderAhead.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Paging
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class StoreListFragment : BaseFragment(R.layout.fragment_oh_store_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The injected factory must be set before this is first read in onViewCreated. The view model
     * outlives the view, so stores may already hold a list when the view is recreated.
     */
    private val viewModel: StoreListViewModel by viewModels { viewModelFactory }

    /**
     * One adapter per fragment instance, attached again to each new RecyclerView.
     */
    private val adapter by lazy { StoreListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.store_list_title))
        requireView().findViewById<RecyclerView>(R.id.store_list_rv_stores).adapter = adapter
        observeViewModel()
        viewModel.getSelectedStoreDetails()
        // Searches by location only when no list is loaded yet, so coming back from another screen
        // keeps the searched or filtered results instead of replacing them.
        if (viewModel.stores.value == null) {
            getCurrentLocation()
        }
        attachViewListener()
    }

    override fun onResume() {
        super.onResume()
        // True only after the snackbar's Settings action was tapped, and cleared after one retry
        // so ordinary resumes do not query location again.
        if (isGPSSettingOpened) {
            getCurrentLocation()
            isGPSSettingOpened = false
        }
    }

    private fun attachViewListener() {
        // A fresh listener is added per view, but each view has its own RecyclerView, so listeners
        // do not pile up.
        requireView().findViewById<RecyclerView>(R.id.store_list_rv_stores).addOnScrollListener(LoadMoreOrders())
        requireView().findViewById<EditText>(R.id.store_list_et_store_search)
                .setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val query = requireView().findViewById<EditText>(R.id.store_list_et_store_search).text.toString().trim()
                        // A blank or whitespace-only query runs no search, but the keyboard is
                        // still hidden and the action is still consumed.
                        if (query.isNotEmpty()) {
                            viewModel.getStoresByAddress(query)
                        }
                        GUIUtil.hideSoftKeyboard(requireView().findViewById<EditText>(R.id.store_list_et_store_search))
                        true
                    } else false
                }

        requireView().findViewById<TextView>(R.id.store_list_tv_filters).setOnClickListener {
            // Passes this fragment and the current filter, so the chosen filter comes back through
            // onActivityResult.
            navigatorManager.navigateToStoreListFilterFragment(
                R.id.fl_container,
                requireActivity().supportFragmentManager,
                this,
                viewModel.storeFilter
            )
        }

        adapter.listener = (object : StoreListAdapter.StoreListListener {
            override fun onStoreClick(store: OrderAheadStore) {
                navigatorManager.navigateToStoreDetail(
                    R.id.fl_container,
                    requireActivity().supportFragmentManager,
                    store
                )
            }
        })
    }

    private var isGPSSettingOpened = false

    private fun getCurrentLocation() {
        when {
            // When this check fails, the location permissions are requested, and a grant in
            // onRequestPermissionsResult calls this method again. When it passes but GPS is off,
            // no search runs and the snackbar is shown instead.
            PermissionUtil.isLocationEnabled(requireContext()) -> {
                activity?.let {
                    if (isLocationProviderEnabled(it)) {
                        viewModel.getStoresByLocation()
                    }
                }
            }
            else -> requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Checks only the GPS provider, so a device with just network location counts as disabled.
     * Showing the snackbar is a side effect of this check.
     */
    private fun isLocationProviderEnabled(currentActivity: Activity): Boolean {
        val manager = currentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!enabled) {
            showEnableGpsSnackBar()
        }
        return enabled
    }

    private fun observeViewModel() {
        // Assumes the host is OrderAheadActivity; the cast throws under any other activity.
        viewModel.loader.observe(viewLifecycleOwner) {
            (requireActivity() as OrderAheadActivity).showHideLoader(it)
        }
        viewModel.stores.observe(viewLifecycleOwner) {
            showStoreList(it)
        }
        viewModel.selectedStore.observe(viewLifecycleOwner) {
            showSelectedStore(it)
        }
        viewModel.noStores.observe(viewLifecycleOwner) {
            showNoStore(it)
        }
    }

    /**
     * A null list leaves the adapter's items unchanged, yet the count shows 0.
     */
    private fun showStoreList(stores: List<Paging>?) {
        stores?.let {
            adapter.items = it
        }
        // Counts only OrderAheadStore entries, not other Paging items: ten stores plus one other
        // entry shows 10.
        val count = stores?.filterIsInstance<OrderAheadStore>()?.size ?: 0
        requireView().findViewById<TextView>(R.id.store_list_tv_count)
            .text = getString(R.string.store_list_tv_count, count)
    }

    private fun showEnableGpsSnackBar() {
        val snackbar = Snackbar.make(
            requireView().findViewById<LinearLayout>(R.id.store_list_main),
            getString(R.string.store_list_turn_on_gps_in_settings),
            Snackbar.LENGTH_LONG
        )
        snackbar.setActionTextColor(
            requireContext().resolveColorAttribute(
                R.attr.inkAction
            )
        )
        snackbar.setAction(R.string.permissions_settings) {
            // The flag is set before launching settings because GPS_SETTINGS_REQUEST_CODE is not
            // handled in onActivityResult; the retry happens in onResume instead.
            isGPSSettingOpened = true
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_SETTINGS_REQUEST_CODE)
        }
        snackbar.show()
    }

    private fun showSelectedStore(store: OrderAheadStore) {
        val selectStoreView = requireView().findViewById<View>(R.id.store_list_inc_selected_store)

        selectStoreView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_name).apply {
            text = store.name
            // If the fragment is detached, context is null and the description becomes null.
            contentDescription = this@StoreListFragment.context?.getString(R.string.store_detail_store_content_description, store.name)
        }

        selectStoreView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_address)
            .text = store.fullAddress

        selectStoreView.findViewById<TextView>(R.id.store_list_tv_phone).apply {
            text = store.formattedPhone
            contentDescription = this@StoreListFragment.context?.getString(R.string.store_detail_store_phone_content_description, store.phone)
        }

        selectStoreView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_distance).apply {
            text = this@StoreListFragment.context?.getString(R.string.store_list_tv_pickup_loc_distance, store.distance)
            // A distance of zero or less hides the distance row.
            visibility = if (store.distance > 0) View.VISIBLE else View.GONE
        }
        val formattedTime = store.getFormattedTime(requireContext())
        // A null formatted time hides the row and leaves its old text in place.
        formattedTime?.let {
            selectStoreView.findViewById<TextView>(R.id.store_list_tv_time).text = it
        }
        selectStoreView.findViewById<TextView>(R.id.store_list_tv_time)
            .visibility = if (formattedTime == null) View.GONE else View.VISIBLE
        selectStoreView.findViewById<ImageView>(R.id.store_list_iv_icon).setImageResource(R.drawable.kds_icons_sandwich)
    }

    /**
     * Swaps the list views for the empty-state views. LiveData replays its last value to a new
     * observer, so a recreated view holding true shows the alert again.
     */
    private fun showNoStore(isNoStores: Boolean) {
        requireView().findViewById<TextView>(R.id.store_list_tv_count).visibility = if (isNoStores) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.store_list_tv_filters).visibility = if (isNoStores) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.store_list_rv_stores).visibility = if (isNoStores) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.store_list_tv_info).visibility = if (isNoStores) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.store_list_iv_icons).visibility = if (isNoStores) View.VISIBLE else View.GONE
        if (isNoStores) {
            Utils.showMessageAlert(
                requireContext(),
                getString(R.string.store_list_no_store_title),
                getString(R.string.store_list_no_store_msg)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The filter screen returns the chosen filter through this result
        if (requestCode == StoreListFilterFragment.STORE_LIST_FILTER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The key must match the one the filter screen puts in its result Intent; a
                // missing extra is ignored.
                val filter = data.getParcelableExtra<StoreFilter>("store_filter")
                filter?.let { viewModel.applyFilter(it) }
            }
        }
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Only the first result is checked. A denial does nothing further, so no list is
                // loaded.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCurrentLocation()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a return from settings pending when the view was destroyed does not
        // trigger a location search.
        isGPSSettingOpened = false
    }

    // Loads the next page of stores once the end of the list is visible
    inner class LoadMoreOrders : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // childCount is the number of laid-out child views, not the adapter size.
            val totalItem = manager.childCount
            val totalItemCount = manager.itemCount
            val firstPosition = manager.findFirstVisibleItemPosition()
            // With the first visible position 20, 8 children and 28 items, 20 + 8 = 28 ≥ 28, so
            // the next page is requested.
            val criteria = firstPosition + totalItem

            // Nothing here guards against repeats, so every scroll callback while the end stays
            // visible calls loadMoreStore again, including when the whole list fits on screen.
            if (criteria >= totalItemCount) {
                viewModel.loadMoreStore()
            }
        }
    }

    companion object {
        const val TAG = "order_ahead_store_list_fragment"
        /**
         * Request codes are matched only within this fragment's own callbacks.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 211
        private const val GPS_SETTINGS_REQUEST_CODE = 212
    }
}
