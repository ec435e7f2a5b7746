/*
 * Shows one order-ahead store's details and its department list, driven by StoreDetailViewModel
 * LiveData. onViewCreated attaches the adapter and observers before asking the view model to show
 * the store from the fragment arguments. Each selectedStore emission fills both the included store
 * card and the general section, and hides departments until a department list arrives. Click
 * handlers read the view model's current store when tapped, not a captured copy. Store-list
 * navigation goes through the navigator manager, and store change goes through the host activity.
 */
package com.taltelin.mobile.orderAhead.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhStoreDetailBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.StoreDepartment
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Displays store selected details and list its department.
 */
class StoreDetailFragment :
    ViewBindingFragment<FragmentOhStoreDetailBinding>(FragmentOhStoreDetailBinding::inflate) {

    /**
     * Used only when storeList emits, to replace fl_container with the store list.
     */
    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate reads viewModelFactory on first access in onViewCreated, so injection must
     * be done before the view is created.
     */
    private val viewModel: StoreDetailViewModel by viewModels { viewModelFactory }
    /**
     * One adapter lives as long as the fragment and is reattached to the recycler each time the
     * view is recreated.
     */
    private val adapter: StoreDepartmentAdapter by lazy { StoreDepartmentAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_store_detail_title)
        binding.rvDepartments.adapter = adapter
        observeViewModel()
        // A missing argument gives null, which is still passed to the view model.
        val selectedStore = arguments?.getParcelable<OrderAheadStore>(STORE_ARGUMENT)
        // The button text changes only when a store was passed; otherwise it keeps the layout's
        // text.
        if (selectedStore != null) {
            binding.btnChangeStore.text = getString(R.string.store_detail_btn_order_here)
        }
        viewModel.showStoreDetails(selectedStore)
        attachViewListener()
    }

    private fun attachViewListener() {
        binding.run {
            btnDirections.setOnClickListener {
                // With no store published yet, the tap does nothing.
                viewModel.selectedStore.value?.run {
                    Utils.directionInGoogleMap(
                        requireContext(),
                        latitude,
                        longitude
                    )
                }
            }
            // Tapping the address behaves exactly like the directions button.
            tvGeneralStoreAddress.setOnClickListener {
                viewModel.selectedStore.value?.run {
                    Utils.directionInGoogleMap(
                        requireContext(),
                        latitude,
                        longitude
                    )
                }
            }

            incStore.storeListTvPhone.setOnClickListener {
                // Without a current store or phone number, the tap starts nothing.
                viewModel.selectedStore.value?.phone?.let { phoneNumber ->
                    val intent = IntentUtil.buildIntentForDialingPhoneNumber(true, phoneNumber)
                    startActivity(intent)
                }
            }

            tvGeneralPhoneName.setOnClickListener {
                viewModel.selectedStore.value?.phone?.let { phoneNumber ->
                    val intent = IntentUtil.buildIntentForDialingPhoneNumber(true, phoneNumber)
                    startActivity(intent)
                }
            }

            // The view model's answer comes back through changeStore, observed below.
            btnChangeStore.setOnClickListener {
                viewModel.changeStore()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are added again on recreation.
            errorMessage.observe(viewLifecycleOwner) {
                Utils.showMessageAlert(requireContext(), message = it)
            }
            loader.observe(viewLifecycleOwner) {
                (requireActivity() as OrderAheadActivity).showHideLoader(it)
            }
            selectedStore.observe(viewLifecycleOwner) { store ->
                this@StoreDetailFragment.showStoreDetails(store)
            }
            departments.observe(viewLifecycleOwner) { departmentList ->
                showDepartment(departmentList)
            }
            // Any emission navigates; the emitted list itself is not used here.
            storeList.observe(viewLifecycleOwner) {
                val fragmentManager = requireActivity().supportFragmentManager
                navigatorManager.navigateToStoreListFragment(
                    R.id.fl_container,
                    fragmentManager
                )
            }
            // If the activity does not implement OrderAheadStoreChangeListener, nothing happens.
            changeStore.observe(viewLifecycleOwner) {
                (activity as? OrderAheadStoreChangeListener)?.onStoreChange()
            }
        }
    }

    private fun showDepartment(departmentList: List<StoreDepartment>?) {
        // A null list leaves the recycler hidden, as showStoreDetails set it.
        departmentList?.run {
            adapter.setItems(this)
            binding.rvDepartments.visibility = View.VISIBLE
        }
    }

    private fun showStoreDetails(selectedStore: OrderAheadStore) {
        binding.run {
            // Hidden on every store emission so the previous store's departments do not show until
            // the new list arrives.
            rvDepartments.visibility = View.GONE
            incStore.run {
                storeListTvPickupLocName.text = selectedStore.name
                storeListTvPickupLocName.contentDescription =
                    context?.getString(
                        R.string.store_detail_store_content_description,
                        selectedStore.name
                    )
                storeListTvPickupLocAddress.text = selectedStore.fullAddress
                storeListTvPhone.text = selectedStore.formattedPhone
                storeListTvPhone.contentDescription =
                    context?.getString(
                        R.string.store_detail_store_phone_content_description,
                        selectedStore.phone
                    )
                storeListTvPickupLocDistance.text =
                    context?.getString(
                        R.string.store_list_tv_pickup_loc_distance,
                        selectedStore.distance
                    )
                // A distance of 0 or less hides the distance text, for example 0.0 yields GONE and
                // 1.2 yields VISIBLE.
                storeListTvPickupLocDistance.visibility =
                    if (selectedStore.distance > 0) View.VISIBLE else View.GONE
                val formattedTime = selectedStore.getFormattedTime(requireContext())
                // A null time keeps whatever text was there, but the next step hides the view.
                formattedTime?.also { textTime ->
                    storeListTvTime.text = textTime
                }
                storeListTvTime.visibility =
                    if (formattedTime == null) View.GONE else View.VISIBLE
                storeListIvIcon.setImageResource(R.drawable.kds_icons_sandwich)
            }

            tvGeneralStoreName.text = selectedStore.name
            tvGeneralStoreAddress.text = selectedStore.fullAddress
            tvGeneralPhoneName.text = selectedStore.formattedPhone
            // The general section repeats the name, address and phone shown in the card above,
            // plus the store number.
            tvGeneralStoreNumber.text = selectedStore.number
        }
    }

    companion object {
        const val TAG = "order_ahead_store_detail_fragment"
        /**
         * Bundle key under which onViewCreated reads the selected OrderAheadStore parcelable.
         */
        const val STORE_ARGUMENT = "order_ahead_store"
    }
}
