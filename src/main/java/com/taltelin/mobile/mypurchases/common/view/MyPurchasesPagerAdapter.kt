package com.taltelin.mobile.mypurchases.common.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment
import com.taltelin.mobile.recentitems.view.RecentItemsFragment

/**
 * PagerAdapter that manages the My Purchases orders screen.
 *
 * @param context context used to resolve the tab titles.
 * @param fragmentManager fragment manager hosting the pages.
 * @param lifeCycle MyPurchasesOrdersFragment lifecycle.
 * @param analytics used to submit analytics.
 */
internal class MyPurchasesPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val analytics: MyPurchasesAnalytics,
) : FragmentStateAdapter(
    fragmentManager, lifeCycle
) {
    // index for the orders tab
    private var ORDER_FRAGMENT_INDEX = 0

    // define the index of the recents tab
    private val RECENTS_FRAGMENT_INDEX = 1

    // define the adapter's number of items (tabs)
    private val FRAGMENT_COUNT = 2

    /**
     * Page title for each tab
     */
    val titles = listOf(
        context.getString(R.string.my_purchases_orders_title),
        context.getString(RecentItemsFragment.PAGE_TITLE),
    )

    /**
     * Page change callback that fires each time the user swipes between fragments or selects a new tab.
     */
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Position 0 logs the orders tab and position 1 logs recent items. Any other position logs
        // nothing.
        override fun onPageSelected(position: Int) {
            if (position == ORDER_FRAGMENT_INDEX) analytics.navigateToOrders(position)
            else if (position == RECENTS_FRAGMENT_INDEX) analytics.navigateToRecentItems(position)
        }
    }

    /**
     * Must stay in step with titles, which holds one entry per position, and with createFragment.
     */
    override fun getItemCount(): Int = FRAGMENT_COUNT

    override fun createFragment(position: Int): Fragment {
        // Every position other than the orders index gets the recent items page, so a third tab
        // would also need a branch here.
        return if (position == ORDER_FRAGMENT_INDEX) {
            MyPurchasesListFragment.newInstance()
        } else {
            RecentItemsFragment.newInstance()
        }
    }
}
