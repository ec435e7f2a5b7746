package com.taltelin.mobile.coupon.common.tab.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.common.tab.util.CouponTab
import com.taltelin.mobile.coupon.common.tab.util.CouponTabHost
import com.taltelin.mobile.coupon.common.tab.util.CouponTabSelected
import com.taltelin.mobile.coupon.view.CouponScreens
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The coupon tabs: one list per [CouponTabType] (all coupons and the customer's coupons, or all
 * cash back deals and the loaded ones), swiped between or picked in the tab bar. Each tab's label
 * shows how many coupons the tab holds once the tab reports it ([CouponTabHost]).
 */
class CouponTabFragment : AbstractFragment(), CouponTabHost {

    @Inject
    internal lateinit var couponScreens: CouponScreens

    private val tabs: List<CouponTabType> by lazy {
        arguments?.getStringArrayList(ARG_TABS)?.map { CouponTabType.valueOf(it) } ?: COUPON_TABS
    }

    private val initialTab: CouponTabType by lazy {
        arguments?.getString(ARG_SELECTED_TAB)?.let { CouponTabType.valueOf(it) }
            ?.takeIf { it in tabs } ?: tabs.first()
    }

    /** The counts the tabs reported, shown in their labels. */
    private val tabCounts = mutableMapOf<CouponTabType, Int?>()

    private var pager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    /** The position selected before the current one, the page a tab switch starts from. */
    private var selectedPosition = 0

    override fun getLayoutId(): Int = R.layout.coupon_fragment_tabs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.coupon_pager)
        val tabBar = view.findViewById<TabLayout>(R.id.coupon_tabs)
        pager = viewPager
        tabLayout = tabBar

        viewPager.adapter = TabAdapter(childFragmentManager)
        tabBar.setupWithViewPager(viewPager)
        if (savedInstanceState == null) {
            viewPager.currentItem = tabs.indexOf(initialTab)
        }
        selectedPosition = viewPager.currentItem
        tabs.indices.forEach { updateTabLabel(it) }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val fromTab = tabAt(selectedPosition)
                val toTab = tabAt(position)
                selectedPosition = position
                if (fromTab != null && toTab != null) {
                    toTab.onTabStartNavigate(
                        fromTab.page,
                        CouponTabSelected(getString(titleOf(tabs[position]))),
                        position
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        pager = null
        tabLayout = null
        super.onDestroyView()
    }

    override fun setTabCount(tab: CouponTab, count: Int?) {
        val position = (0 until tabs.size).firstOrNull { tabAt(it) === tab } ?: return
        tabCounts[tabs[position]] = count
        updateTabLabel(position)
    }

    /**
     * The tab shown at [position], once the pager has created it.
     */
    private fun tabAt(position: Int): CouponTab? {
        val viewPager = pager ?: return null
        val adapter = viewPager.adapter as? TabAdapter ?: return null
        return adapter.existingFragment(position) as? CouponTab
    }

    private fun updateTabLabel(position: Int) {
        val tab = tabLayout?.getTabAt(position) ?: return
        tab.text = labelOf(tabs[position])
    }

    private fun labelOf(tabType: CouponTabType): String {
        val title = getString(titleOf(tabType))
        return tabCounts[tabType]?.let { getString(R.string.coupon_tab_title_with_count, title, it) } ?: title
    }

    /**
     * Creates each tab's list with the search, category and analytics this screen was opened
     * with, and remembers the tabs it created so their counts can be matched to their labels.
     */
    private inner class TabAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val created = mutableMapOf<Int, Fragment>()

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment =
            couponScreens.tab(
                tabs[position],
                arguments?.getString(ARG_SEARCH_QUERY),
                arguments?.getString(ARG_CATEGORY_NAME),
                arguments?.getParcelable(ARG_ANALYTICS)
            )

        override fun getPageTitle(position: Int): CharSequence = labelOf(tabs[position])

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            created[position] = fragment
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            created.remove(position)
            super.destroyItem(container, position, item)
        }

        fun existingFragment(position: Int): Fragment? = created[position]
    }

    companion object {
        private const val ARG_TABS = "ARG_TABS"
        private const val ARG_SELECTED_TAB = "ARG_SELECTED_TAB"
        private const val ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY"
        private const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"
        private const val ARG_ANALYTICS = "ARG_ANALYTICS"

        /** The coupon tabs: every coupon, then the customer's clipped coupons. */
        val COUPON_TABS: List<CouponTabType> = listOf(CouponTabType.AllCoupons, CouponTabType.MyCoupons)

        /** The cash back tabs: every cash back deal, then the customer's loaded deals. */
        val CASH_BACK_TABS: List<CouponTabType> =
            listOf(CouponTabType.CashBackDeals, CouponTabType.LoadedDeals)

        @StringRes
        fun titleOf(tabType: CouponTabType): Int = when (tabType) {
            CouponTabType.AllCoupons -> R.string.coupon_tab_all_coupons
            CouponTabType.MyCoupons -> R.string.coupon_tab_my_coupons
            CouponTabType.CashBackDeals -> R.string.coupon_tab_cash_back_deals
            CouponTabType.LoadedDeals -> R.string.coupon_tab_loaded_deals
        }

        /**
         * The tabs [tabs], opened on [selectedTab] (the first tab when it is not one of them);
         * the lists start filtered by [searchQuery] and [categoryName] when given.
         */
        fun build(
            tabs: List<CouponTabType>,
            selectedTab: CouponTabType?,
            searchQuery: String? = null,
            categoryName: String? = null,
            analytics: CouponAnalytics? = null
        ): CouponTabFragment = CouponTabFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_TABS, ArrayList(tabs.map { it.name }))
                putString(ARG_SELECTED_TAB, selectedTab?.name)
                putString(ARG_SEARCH_QUERY, searchQuery)
                putString(ARG_CATEGORY_NAME, categoryName)
                putParcelable(ARG_ANALYTICS, analytics)
            }
        }
    }
}
