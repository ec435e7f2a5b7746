/*
 * Shows the in-store quick options drawer as a bottom sheet. The drawer behavior is set up in
 * onViewCreated, then the click listeners and LiveData observers are wired, and the sheet is moved
 * to half-expanded. The fuel points, clipped coupons and year-to-date savings rows go through
 * onClick to launchQuickOptionActivity, which sends a navigation analytics event and, when it
 * built an intent, starts that activity through InStoreComponentUtils. Rewards summaries and the
 * clipped coupon count flow from two fragment-scoped view models into text views, while the exit
 * button reports to the activity-scoped ShopInStoreModeViewModel. onResume asks both fragment view
 * models to refresh, so the observers repaint each time the fragment returns.
 */
package com.taltelin.mobile.instore.ui.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.home.shopinstoremode.ShopInStoreModeViewModel
import com.taltelin.mobile.instore.model.InStoreQuickOptionType
import com.taltelin.mobile.instore.model.StoreQuickOptionsViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsViewModel
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import javax.inject.Inject

/**
 * Fragment that displays the Store Quick Options Drawer.
 */
class StoreQuickOptionsBottomSheetFragment : AbstractBottomSheetDialogFragment(), View.OnClickListener {

    companion object {

        /**
         * The fragments FRAGMENT_TAG
         */
        const val FRAGMENT_TAG = "InStoreQuickOptions"

        /**
         * Compared with requestCode in onRequestPermissionsResult to decide whether a granted
         * result should start barcode scanning.
         */
        const val REQUEST_CAMERA_CODE =
            1

        /**
         * Instance builder method
         */
        fun build() = StoreQuickOptionsBottomSheetFragment()
    }

    /**
     * Must be injected before any of the view model delegates below is first read, because each
     * delegate asks this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    private val quickOptionsViewModel: StoreQuickOptionsViewModel by viewModels { viewModelFactory }

    private val loyaltyRewardsViewModel: LoyaltyRewardsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity, so the exit request is seen by anything else in that activity
     * that uses the same view model.
     */
    private val shopInStoreModeViewModel: ShopInStoreModeViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Stays null until onViewCreated, so the state helpers below do nothing if they are called
     * before then.
     */
    private var bagBottomSheetBehavior: BottomSheetBehavior<View>? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_quick_options, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addQuickOptionsView()

        bagBottomSheetBehavior = BottomSheetBehavior.from(
            requireView().findViewById(R.id.store_quick_options_sheet)
        )
        // The half-expanded ratio only takes effect when fit-to-contents is off. The ratio sizes
        // that state as a share of the parent's height: with a 2000 px parent, half-expanded is
        // 600 px. Disabling hiding keeps the drawer from being swiped away entirely.
        bagBottomSheetBehavior?.isFitToContents = false
        bagBottomSheetBehavior?.isHideable = false
        bagBottomSheetBehavior?.setHalfExpandedRatio(0.30f)
        bagBottomSheetBehavior?.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                    // Do Nothing
                }

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Only the three settled states send analytics. Dragging, settling and any
                    // other state fall through to the empty branch, so a drag reports once, when
                    // it comes to rest.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED ->
                            quickOptionsViewModel.sendDrawerToggleAnalytics(
                                AnalyticsObject.ToggledState.Open
                            )
                        BottomSheetBehavior.STATE_COLLAPSED ->
                            quickOptionsViewModel.sendDrawerToggleAnalytics(
                                AnalyticsObject.ToggledState.Closed
                            )
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            quickOptionsViewModel.sendDrawerToggleAnalytics(
                                AnalyticsObject.ToggledState.PartiallyOpen
                            )
                        }
                        else -> { // Nothing
                        }
                    }
                }
            }
        )
        setUpViewActions()
        setUpViewModel()

        // Every time the view is created, including after recreation, the drawer opens at half
        // height.
        transitToHalfState()
    }

    private fun addQuickOptionsView() {
        // Checking the tag keeps a second child from being added when the child fragment manager
        // has already restored one after recreation.
        if (childFragmentManager
            .findFragmentByTag("StoreQuickOptions") !is StoreQuickOptionsFragment
        ) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.quick_options_view_container,
                    StoreQuickOptionsFragment.newInstance(),
                    "StoreQuickOptions"
                ).commit()
        }
    }

    private fun transitToHalfState() {
        bagBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun expandDrawer() {
        bagBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapseDrawer() {
        bagBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Any click first returns the drawer to half-expanded. The clicked view is then compared by
     * identity with each row found in the current layout. A view that matches none of them changes
     * only the drawer state.
     */
    override fun onClick(v: View?) {
        transitToHalfState()
        when (v) {
            requireView().findViewById<View>(R.id.quick_options_fuel_layout) ->
                launchQuickOptionActivity(InStoreQuickOptionType.FuelPoints)
            requireView().findViewById<View>(R.id.quick_options_coupons_clipped_layout) ->
                launchQuickOptionActivity(InStoreQuickOptionType.ClippedCoupons)
            requireView()
                .findViewById<View>(R.id.quick_options_year_to_date_savings_layout) ->
                    launchQuickOptionActivity(InStoreQuickOptionType.YearToDateSavings)
        }
    }

    private fun setUpViewActions() {
        requireView().findViewById<View>(R.id.quick_options_fuel_layout).setOnClickListener(this)

        requireView().findViewById<View>(R.id.quick_options_coupons_clipped_layout)
            .setOnClickListener(this)

        requireView().findViewById<View>(R.id.quick_options_year_to_date_savings_layout)
            .setOnClickListener(this)

        requireView().findViewById<Button>(R.id.quick_option_exit_in_store).setOnClickListener {
            shopInStoreModeViewModel.onExitInStoreMode(true)
        }

        // A tap on the sheet toggles only between expanded and collapsed. When the sheet is
        // half-expanded or moving, the tap does nothing.
        requireView().findViewById<View>(R.id.store_quick_options_sheet).setOnClickListener {
            if (bagBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseDrawer()
            } else if (bagBottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                expandDrawer()
            }
        }
    }

    private fun setUpViewModel() {
        // The secondary summary fills the previous-month fields and the primary summary fills the
        // current-month fields. Both month labels pass through the same format string.
        loyaltyRewardsViewModel.stateUpdates().observe(
            this
        ) { state ->

            requireView().findViewById<TextView>(R.id.previous_month).text =
                getString(
                    R.string.in_store_quick_option_month_format,
                    state.secondaryFuelPointsSummary.monthText
                )
            requireView().findViewById<TextView>(R.id.previous_month_fuel_points).text =
                state.secondaryFuelPointsSummary.points

            requireView().findViewById<TextView>(R.id.current_month).text = getString(
                    R.string.in_store_quick_option_month_format,
                    state.primaryFuelPointsSummary.monthText
                )

            requireView().findViewById<TextView>(R.id.current_month_fuel_points).text =
                state.primaryFuelPointsSummary.points

            requireView().findViewById<TextView>(R.id.year_to_date_savings_value).text =
                state.yearToDateBalance
        }

        quickOptionsViewModel.clippedCouponCount.observe(
            this
        ) { clippedCoupons ->
            requireView().findViewById<TextView>(R.id.quick_options_coupons_clipped_count).text =
                clippedCoupons.toString()
        }

        // Each emission puts the drawer back to half-expanded rather than collapsed.
        quickOptionsViewModel.collapseDrawer.observe(
            this
        ) {
            transitToHalfState()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // An empty grantResults array counts as not granted. Only the first result is checked,
            // and super is called whether or not scanning starts.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                startScanning()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * ComponentName.Home is passed to the barcode intent builder as the originating component.
     */
    private fun startScanning() {
        startActivity(
            SplitWindowCaptureActivity.buildReadBarcodeIntent(
                requireContext(), ComponentName.Home
            )
        )
    }

    private fun launchQuickOptionActivity(quickOptionType: InStoreQuickOptionType) {
        val context = requireContext()
        // Fuel points and year-to-date savings both open LoyaltyRewardsActivity with the same
        // extra, so the screen opened does not tell them apart. Any other option type yields null.
        val activityIntent: Intent? = when (quickOptionType) {
            InStoreQuickOptionType.FuelPoints ->
                Intent(context, LoyaltyRewardsActivity::class.java).apply {
                    this.putExtra(
                        "isInStoreComponent", true
                    )
                }
            InStoreQuickOptionType.ClippedCoupons ->
                CouponActivity.build(
                    context, tabType = CouponTabType.MyCoupons, isInStoreComponent = true
                )
            InStoreQuickOptionType.YearToDateSavings ->
                Intent(context, LoyaltyRewardsActivity::class.java).apply {
                    this.putExtra(
                        "isInStoreComponent", true
                    )
                }
            else -> null
        }
        // The analytics event is sent before the null check, so it fires even when no activity is
        // started. Its label is the option's description string resource.
        quickOptionsViewModel.sendStartNavigationAnalytics(
            UsageContext.Custom(
                getString(
                    quickOptionType.optionDesc
                )
            ),
            false
        )
        if (activityIntent != null) {
            inStoreComponentUtils.startActivityWithTransition(requireActivity(), activityIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the figures current after returning from an activity
        // launched here.
        loyaltyRewardsViewModel.loadRewardsSummaries()
        quickOptionsViewModel.onViewResume()
    }
}
