/*
 * Shows a list of in-store quick options and opens the screen that matches the option a shopper
 * taps. The fragment reads a from-map flag from its arguments and attaches two LiveData observers
 * to the view model. It then tells the view model the view exists. The options observer fills the
 * adapter, hides the progress bar and shows the list. The name observer sets the location title
 * and passes the pay-store flag back to the view model. A tap collapses the drawer and maps the
 * option to an intent or a view-model action, then sends a navigation analytics event and starts
 * any intent through the injected utils.
 */
package com.taltelin.mobile.instore.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.instore.model.InStoreQuickOptionType
import com.taltelin.mobile.instore.model.StoreQuickOptionsViewModel
import com.taltelin.mobile.instore.ui.adapter.StoreQuickOptionsAdapter
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

/**
 * The Fragment which displays the quick options a shopper can perform in store
 */
class StoreQuickOptionsFragment : AbstractFragment() {

    /**
     * Starts each intent built in launchQuickOptionActivity with a transition; the barcode scanner
     * is started directly instead.
     */
    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    /**
     * Must be injected before the view model is first read, because the viewModels delegate builds
     * it from this factory on first access, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val quickOptionsViewModel: StoreQuickOptionsViewModel by viewModels { viewModelFactory }

    /**
     * Built on first use; each tap collapses the drawer before launching, so the drawer closes
     * even when the chosen option produces no intent.
     */
    private val quickOptionsAdapter: StoreQuickOptionsAdapter by lazy {
        StoreQuickOptionsAdapter { quickOptionType ->
            quickOptionsViewModel.collapseDrawer()
            launchQuickOptionActivity(quickOptionType)
        }
    }

    /**
     * Copied from the arguments in onViewCreated and read again on every tap, both to choose the
     * aisle-list route and to tag analytics.
     */
    private var fromMapView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.store_quick_options_list_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give false, so a fragment created without
        // newInstance behaves as the non-map view.
        fromMapView = arguments?.getBoolean(VIEW_ORIGIN, false) ?: false
        setUpViewModel()
        populateViews(fromMapView)
        requireView().findViewById<RecyclerView>(R.id.quick_options_recycler_view)
            .apply { adapter = quickOptionsAdapter }
    }

    private fun populateViews(fromMap: Boolean) {
        // The loading bar stays visible until currentQuickOptions emits and the options observer
        // hides it.
        requireView().findViewById<ProgressBar>(R.id.quick_options_loading_bar)
            .visibility = View.VISIBLE
        // Hands the origin flag to the view model, whose LiveData emissions drive the observers
        // registered just before.
        quickOptionsViewModel.onViewCreated(fromMap)
        requireView().findViewById<TextView>(R.id.quick_options_location_name).apply {
            // The title is hidden for the map view: newInstance(true) gives GONE, while
            // newInstance() gives VISIBLE.
            visibility = if (!fromMap) { View.VISIBLE } else { View.GONE }
        }
        requireView().findViewById<TextView>(R.id.quick_options_location_name).apply {
            // Placeholder text that the vanityNameTaltelinPair observer replaces with the store
            // name.
            text = getString(
                R.string.in_store_quick_options_location_name,
                getString(R.string.in_store_quick_option_default_location)
            )
        }
    }

    private fun setUpViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and a recreated
        // view registers fresh ones.
        quickOptionsViewModel.vanityNameTaltelinPair.observe(
            viewLifecycleOwner,
            Observer { pair ->
                val (name, isFavoritePayStore) = pair
                requireView().findViewById<TextView>(R.id.quick_options_location_name).apply {
                    text = getString(R.string.in_store_quick_options_location_name, name)
                }
                // Taltelin Pay availability follows the favorite-pay-store flag from the same
                // emission as the name.
                quickOptionsViewModel.updateTaltelinPayAvailability(isFavoritePayStore)
            }
        )
        // Each emission goes to the adapter first, and only then are the spinner hidden and the
        // list revealed.
        quickOptionsViewModel.currentQuickOptions.observe(viewLifecycleOwner, Observer { quickOptions ->
            quickOptionsAdapter.addQuickOptions(quickOptions)
            requireView().findViewById<ProgressBar>(R.id.quick_options_loading_bar)
                .visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.quick_options_recycler_view)
                .apply { visibility = View.VISIBLE }
        })
    }

    /**
     * Called from the adapter callback after the drawer is collapsed; every branch either fills
     * targetActivityIntent or handles the option itself.
     */
    internal fun launchQuickOptionActivity(quickOptionType: InStoreQuickOptionType) {
        // Stays null for options handled without an intent here: price check, and aisle lists
        // opened from the map.
        var targetActivityIntent: Intent? = null
        val context = requireContext()

        when (quickOptionType) {
            InStoreQuickOptionType.PlusCard -> {
                // Uses the loyalty number when the view model has one; otherwise it falls back to
                // the builder overload without a number.
                targetActivityIntent = quickOptionsViewModel.getLoyaltyNumber()?.let {
                    BannerLoyaltyCardActivity.buildIntent(context, it)
                } ?: BannerLoyaltyCardActivity.buildIntent(context)
            }
            InStoreQuickOptionType.Search -> targetActivityIntent =
                BaseSearchActivity.Args().intent(context)
            InStoreQuickOptionType.Coupons ->
                targetActivityIntent = Intent(requireContext(), SavingsCenterActivity::class.java)
            InStoreQuickOptionType.TaltelinPay -> {
                // Fails early if the dependency has not been injected
                inStoreComponentUtils
                targetActivityIntent = Intent(context, TaltelinPayActivity::class.java)
                    .putExtra("isInStoreComponent", true)
            }
            // Either opens the scanner or requests the camera, leaving the intent null either way.
            InStoreQuickOptionType.PriceCheck -> setupAndStartScanning()
            InStoreQuickOptionType.ShoppingList -> targetActivityIntent = getShoppingActivityIntent()
            // Fuel points and year-to-date savings both open the same rewards screen.
            InStoreQuickOptionType.FuelPoints -> targetActivityIntent =
                getLoyaltyRewardsActivityIntent()
            InStoreQuickOptionType.ClippedCoupons -> {
                targetActivityIntent = CouponActivity.build(
                    context = context,
                    tabType = CouponTabType.MyCoupons,
                    showOptInFlow = true
                )
            }
            InStoreQuickOptionType.YearToDateSavings ->
                targetActivityIntent = getLoyaltyRewardsActivityIntent()
            InStoreQuickOptionType.ScanBagGo -> targetActivityIntent = getScanBagGoActivityIntent()
            InStoreQuickOptionType.ShopListByAisle -> {
                // From the map, the view model handles the aisle list; elsewhere it opens the
                // shopping list tabs, just like ShoppingList.
                if (fromMapView) {
                    quickOptionsViewModel.launchMapQuickAction(quickOptionType)
                } else {
                    targetActivityIntent = getShoppingActivityIntent()
                }
            }
        }
        // Sent for every option, including ones that start nothing here, with the option's
        // description string as the usage context.
        quickOptionsViewModel.sendStartNavigationAnalytics(
            UsageContext.Custom(getString(quickOptionType.optionDesc)),
            fromMapView
        )

        targetActivityIntent?.run {
            inStoreComponentUtils.startActivityWithTransition(
                requireActivity(),
                this
            )
        }
    }

    private fun getScanBagGoActivityIntent(): Intent {
        val context = requireContext()
        // NEW_TASK together with CLEAR_TOP means that if this screen is already in the task, the
        // activities above it are cleared rather than a second copy being stacked.
        return EnhancedSbgHomeActivity.newInstance(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun getShoppingActivityIntent(): Intent {
        return Intent(requireContext(), ShoppingListTabsActivity::class.java)
    }

    private fun getLoyaltyRewardsActivityIntent(): Intent {
        // Fails early if the dependency has not been injected
        inStoreComponentUtils
        val context = requireContext()
        return Intent(context, LoyaltyRewardsActivity::class.java).apply {
            // The extra marks the rewards screen as opened from the in-store component, the same
            // as the pay screen.
            putExtra("isInStoreComponent", true)
        }
    }

    private inline fun <reified T : Activity> buildActivityIntent(): Intent {
        val context = requireContext()
        return Intent(context, T::class.java)
    }

    /**
     * With the camera already granted, the scanner opens at once; otherwise the answer arrives in
     * onRequestPermissionsResult under REQUEST_CAMERA_CODE.
     */
    private fun setupAndStartScanning() {
        when {
            PermissionUtil.checkPermissionsGranted(
                context,
                Manifest.permission.CAMERA
            ) -> startScanning()
            else -> requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked because only the camera was requested; an empty result,
        // as after a cancelled request, starts nothing.
        if (requestCode == REQUEST_CAMERA_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startScanning()
        }
        // The call to super runs for every request code, whether or not scanning started.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun startScanning() {
        val context = requireContext()
        // Requests a barcode read tagged with the Home component, started with plain startActivity
        // rather than the transition helper.
        val intent = SplitWindowCaptureActivity.buildReadBarcodeIntent(context, ComponentName.Home)
        startActivity(intent)
    }

    companion object {
        const val FRAGMENT_NAME = "StoreQuickOptions"

        private const val VIEW_ORIGIN = "viewOrigin"
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request made by
         * setupAndStartScanning.
         */
        private const val REQUEST_CAMERA_CODE = 1

        /**
         * A newInstance function which creates a new Fragment for in-store quick options
         *
         * @param [fromMap] A boolean to specify whether quick options view is opened from a map view or not
         */
        fun newInstance(fromMap: Boolean = false): StoreQuickOptionsFragment =
            StoreQuickOptionsFragment().apply {
                arguments = Bundle().apply {
                    // Stores fromMap under VIEW_ORIGIN, which onViewCreated reads back into
                    // fromMapView.
                    putBoolean(VIEW_ORIGIN, fromMap)
                }
            }
    }
}
