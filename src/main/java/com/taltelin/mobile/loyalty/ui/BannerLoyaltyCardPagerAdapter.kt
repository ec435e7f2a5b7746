/*
 * Supplies a fixed set of two pages to the loyalty card pager. Position 1 maps to the info
 * fragment and its title; every other position maps to the barcode fragment and the pager header
 * title. Page fragments are created fresh in getItem, and FragmentStatePagerAdapter saves and
 * restores their state.
 */
package com.taltelin.mobile.loyalty.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.taltelin.mobile.R

/**
 * Adapter which handles creating new pages of the view pager
 */
class BannerLoyaltyCardPagerAdapter(
    private val currentContext: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    companion object {
        /**
         * Fixed, so getItem and getPageTitle are only ever asked for positions 0 and 1.
         */
        private const val PAGE_COUNT = 2
        private const val BANNER_LOYALTY_POSITION = 1
    }

    /**
     * Creates a new fragment on each call. The base adapter calls this only when no saved instance
     * exists for the position.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            BANNER_LOYALTY_POSITION -> BannerLoyaltyCardInfoFragment.build()
            else -> BannerLoyaltyCardBarCodeFragment.build()
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            BANNER_LOYALTY_POSITION -> currentContext.getString(R.string.loyalty_card_info_page_header)
            else -> currentContext.getString(R.string.loyalty_card_pager_header)
        }
    }
}
