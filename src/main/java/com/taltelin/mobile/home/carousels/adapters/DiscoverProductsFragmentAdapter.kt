package com.taltelin.mobile.home.carousels.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taltelin.mobile.favorites.view.ui.FavoritesCarouselFragment
import com.taltelin.mobile.home.carousels.domain.DiscoverOurProductState
import com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment
import com.taltelin.mobile.saleitems.view.ui.SaleItemsCarouselFragment
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles

/**
 * The pages of the "discover our products" carousel: the customer's favorites, their sale items
 * and, when recent items are turned on for the home screen, the items they bought recently.
 * The pages are fixed when the adapter is made.
 */
class DiscoverProductsFragmentAdapter(
    private val context: Context,
    toggles: Toggles,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<DiscoverOurProductState> = listOfNotNull(
        DiscoverOurProductState.START_MY_CART,
        DiscoverOurProductState.SALES_ITEM,
        DiscoverOurProductState.RECENT_ITEMS.takeIf { toggles[Toggle.RecentItemsOnHome].isEnabled }
    )

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = when (pages[position]) {
        DiscoverOurProductState.SALES_ITEM -> SaleItemsCarouselFragment.newInstance()
        DiscoverOurProductState.RECENT_ITEMS -> RecentItemsCarouselFragment.newInstance()
        else -> FavoritesCarouselFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (pages[position]) {
            DiscoverOurProductState.SALES_ITEM -> SaleItemsCarouselFragment.TAB_TITLE
            DiscoverOurProductState.RECENT_ITEMS -> RecentItemsCarouselFragment.TAB_TITLE
            else -> FavoritesCarouselFragment.TAB_TITLE
        }
    )

    /** The page at [position]; LOADING when there is none. */
    fun getItemFromPosition(position: Int): DiscoverOurProductState =
        pages.getOrNull(position) ?: DiscoverOurProductState.LOADING
}
