/*
 * Supplies the two fixed pages of the ways-to-save pager. Page 0 is the coupons carousel and page
 * 1 is the weekly ads carousel. getItem and getPageTitle both read the same pages list, so a
 * fragment and its title stay matched if the order changes. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed.
 */
package com.taltelin.mobile.home.carousels.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.home.view.HomeCouponCarouselFragment
import com.taltelin.mobile.home.carousels.domain.WaysToSaveState
import com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment

/**
 * The pages of the "ways to save" carousel: the digital coupons, then the featured weekly ads.
 */
class WaysToSaveFragmentAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The order of this list is the page order, and getItemFromPosition maps a pager position back
     * through it; for example, position 1 gives WEEKLY_ADS and position 2 gives LOADING.
     */
    private val pages = listOf(WaysToSaveState.COUPONS, WaysToSaveState.WEEKLY_ADS)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = when (pages[position]) {
        // Any other state, LOADING included, falls through to the coupons page.
        WaysToSaveState.WEEKLY_ADS -> WeeklyAdsCarouselFragment()
        else -> HomeCouponCarouselFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (pages[position]) {
            WaysToSaveState.WEEKLY_ADS -> R.string.savings_center_weekly_ad_carousel_header
            else -> R.string.ways_to_save_coupons_tab_title
        }
    )

    /** The page at [position]; LOADING when there is none. */
    fun getItemFromPosition(position: Int): WaysToSaveState =
        pages.getOrNull(position) ?: WaysToSaveState.LOADING
}
