/*
 * Shows filter and sort options in a RecyclerView through CouponFilterAdapter, with state kept in
 * CouponFilterAndSortViewModel. onCreate builds the adapter and observes the redeemed coupon count
 * and the filter categories, rebinding the adapter on each category emission, while onResume
 * refreshes the count. The apply and reset buttons both end in
 * applyFiltersAndNavigateToCouponList, which applies choices in the view model, hands them to the
 * host activity as result extras, triggers back, then sends a FilterAndSortScenario event. Page
 * and component names arrive as arguments set by build, and the redeemed coupons toggle writes
 * into the view model through onCheckedChanged.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterAndSortScenario
import com.taltelin.mobile.coupon.common.util.LegacyCouponPreferences
import com.taltelin.mobile.fragments.common.AbstractFragment
import java.util.Locale
import javax.inject.Inject

class CouponFilterAndSortActivityFragment : AbstractFragment(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreate only when context is non-null; the observers and onViewCreated assume
     * it has been set.
     */
    private lateinit var couponFilterAdapter: CouponFilterAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the factory is used on first access in onCreate rather than at construction, when
     * viewModelFactory is not yet set.
     */
    private val viewModel: CouponFilterAndSortViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[CouponFilterAndSortViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { couponFilterAdapter = CouponFilterAdapter(it, viewModel) }

        // True only for the MyCouponsClipped page with the bootstrap toggle on; for the AllCoupons
        // page it is false whatever the toggle.
        val showRedeemedCouponsFilter = arguments?.getString(PAGE_NAME) ==
                AnalyticsPageName.Coupons.MyCouponsClipped.value &&
                viewModel.isRedeemedCouponsBootstrapToggleEnabled

        viewModel.redeemedCouponsCountLiveData.observe(this,
            Observer { couponFilterAdapter.setRedeemedCouponsCount(it) })

        viewModel.filterCategories.observe(this, Observer {
            // Null emissions are skipped; each other emission rebinds the whole adapter with the
            // selections the view model holds at that moment, passing this fragment as the check
            // listener.
            if (it != null) {
                couponFilterAdapter.bind(
                    viewModel.selectedSortOption, it, viewModel.expandedCategoryId,
                    selectedClicklistFilterOption, showRedeemedCouponsFilter, this,
                    viewModel.redeemedCouponsFilterPreferenceValue,
                    viewModel.isRedeemedCouponsBootstrapToggleEnabled
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume; the result reaches the adapter through the
        // redeemedCouponsCountLiveData observer.
        viewModel.getRedeemedCouponsCount()
    }

    private val selectedClicklistFilterOption: Boolean
        get() {
            // Reads the flag the host activity wrote from its page name extra.
            return if (LegacyCouponPreferences.isFromMyCoupons(taltelinContext)) {
                viewModel.selectedClicklistFilterOptionForMyCoupons
            } else {
                viewModel.selectedClicklistFilterOption
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_coupon_filter_and_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (LegacyCouponPreferences.isFromMyCoupons(taltelinContext)) {
            // Defers onboarding until the fragment is resumed, and suspends it while the fragment
            // is below that state.
            lifecycleScope.launchWhenResumed {
                viewModel.startOnboarding()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.filters).run {
            adapter = couponFilterAdapter
        }

        requireView().findViewById<Button>(R.id.applyButton).run {
            setOnClickListener {
                applyFiltersAndNavigateToCouponList()
            }
        }

        requireView().findViewById<Button>(R.id.resetButton).run {
            setOnClickListener {
                // Reset uses the same My Coupons flag, then takes the apply path, so it also
                // closes the screen and sends analytics.
                viewModel.resetFilters(LegacyCouponPreferences.isFromMyCoupons(taltelinContext))
                applyFiltersAndNavigateToCouponList()
            }
        }
    }

    private fun applyFiltersAndNavigateToCouponList() {
        // Runs before the view model's analytics lists and sort text are read below.
        viewModel.applyFilters()

        // Missing arguments fall back to the All Coupons page and Coupons component.
        val pageName: String = arguments?.getString(PAGE_NAME) ?:
                AnalyticsPageName.Coupons.AllCoupons.value
        val componentName: ComponentName = arguments?.getParcelable(COMPONENT_NAME) ?:
                ComponentName.Coupons

        activity?.let {
            with(Intent()) {
                // takeIf turns an empty list into a null extra, and the safe cast also gives null
                // if the list is not an ArrayList.
                putExtra(
                    "EXTRA_FILTER_CHOICES",
                    viewModel.filterChoicesListForAnalytics.takeIf { it.isNotEmpty() } as? ArrayList?
                )
                putExtra(
                    "EXTRA_FILTER_OPTIONS",
                    viewModel.filterOptionListForAnalytics.takeIf { it.isNotEmpty() } as? ArrayList?
                )

                // The result is set before onBackPressed so the host activity returns it as it
                // closes.
                it.setResult(RESULT_OK, this)
            }
            // The analytics below still runs after this call, using values from the view model.
            it.onBackPressed()
        }

        val analyticsPageBasedFilterList: List<String>? =
            viewModel.filterChoicesListForAnalytics.takeIf {
                it.isNotEmpty()
            }

        // Any component other than Coupons is reported as MyCoupons.
        val fromComponentTabName: ComponentName =
            componentName.takeIf { it == ComponentName.Coupons } ?: ComponentName.MyCoupons

        // Any page name other than the AllCoupons value is reported as MyCouponsClipped.
        val analyticsPageName: AnalyticsPageName =
            AnalyticsPageName.Coupons.AllCoupons.takeIf { pageName == it.value } ?:
                    AnalyticsPageName.Coupons.MyCouponsClipped

        val filterList = analyticsPageBasedFilterList ?: emptyList()
        // Options are sent only when choices exist; with no choices both lists go out empty even
        // if options were selected.
        val filterOptionsForAnalytics =
            if (analyticsPageBasedFilterList != null) {
                viewModel.filterOptionListForAnalytics
            } else { emptyList() }

        analyticsManager.sendScenarioAnalytics(
            FilterAndSortScenario(
                fromComponentTabName, analyticsPageName, filterList,
                filterOptionsForAnalytics, viewModel.selectedSortText.lowercase(Locale.getDefault())
            )
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only stores the toggle state; it is passed back to the adapter on the next bind.
        viewModel.redeemedCouponsFilterPreferenceValue = isChecked
    }

    companion object {

        const val FRAGMENT_TAG = "CouponFilterAndSortActivityFragment"
        const val DEFAULT_EXPANDED_CATEGORY = ""

        private const val COMPONENT_NAME = "COMPONENT_NAME"
        private const val PAGE_NAME = "PAGE_NAME"

        fun build(
            pageName: String,
            componentName: ComponentName
        ) =
            with(CouponFilterAndSortActivityFragment()) {

                // Arguments survive fragment recreation, which is why the page and component names
                // are passed here and not through a constructor.
                arguments = Bundle().apply {
                    putParcelable(COMPONENT_NAME, componentName)
                    putString(PAGE_NAME, pageName)
                }

                this
            }
    }
}
