/*
 * Hosts the two-tab purchases pager. When its view is created, it builds a MyPurchasesPagerAdapter
 * from the child fragment manager and this fragment's lifecycle, sets it on the view pager, and
 * registers the adapter's page callback so that tab changes reach analytics. When the activity is
 * a MyPurchasesTabHost, a TabLayoutMediator links that activity's tab layout to the pager, naming
 * each tab from the adapter's titles by position. On each resume, it asks a MyPurchasesActivity
 * host to set itself up for the list screen.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayoutMediator
import com.taltelin.mobile.databinding.MyPurchasesOrdersFragmentBinding
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.MyPurchasesTabHost
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * MyPurchasesOrdersFragment handles displaying the my purchases list of orders
 * and recent items tab.
 */
class MyPurchasesOrdersFragment : ViewBindingFragment<MyPurchasesOrdersFragmentBinding>(MyPurchasesOrdersFragmentBinding::inflate) {
    /**
     * This is lateinit and read in onViewCreated, so it must be injected before the view is
     * created or that read throws.
     */
    @Inject
    internal lateinit var analytics: MyPurchasesAnalytics

    override fun onResume() {
        super.onResume()
        // Let the hosting activity set itself up for the list screen.
        (activity as? MyPurchasesActivity)?.setupForListScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MyPurchasesPagerAdapter(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            lifeCycle = lifecycle,
            analytics = analytics,
        )

        binding.myPurchasesViewPager.apply {
            this.adapter = adapter
            // Without this registration, page selections would never call the adapter's analytics
            // navigation methods.
            registerOnPageChangeCallback(adapter.onPageChangeCallback)
        }

        (activity as? MyPurchasesTabHost)
            ?.tabLayout
            ?.let { tabLayout ->
                TabLayoutMediator(tabLayout, binding.myPurchasesViewPager) { tab, position ->
                    tab.text = adapter.titles[position]
                }.attach()
            }
    }

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES ORDERS FRAGMENT"

        @StringRes
        @JvmField
        val PAGE_TITLE = R.string.my_purchases_orders_title

        /**
         * Returns an instance of a MyPurchasesOrdersFragment
         */
        fun newInstance() = MyPurchasesOrdersFragment()
    }
}
