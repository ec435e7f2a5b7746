/*
 * Supplies the add-items tab pages: sale items, suggested items and, when the recent flag is set,
 * recent items, with titles and pages matched by position.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltelin.mobile.R
import com.taltelin.mobile.recentitems.view.RecentItemsFragment
import com.taltelin.mobile.ui.BaseFragment

class ModifyAddPagerAdapter(
    context: Context,
    isRecentActive: Boolean,
    fm: FragmentManager,
    lifeCycle: Lifecycle
) : FragmentStateAdapter(fm, lifeCycle) {

    /**
     * The title count sets the page count, so a third page exists only when isRecentActive is
     * true.
     */
    val titles = mutableListOf(
        context.getString(R.string.sale_items_tab_title),
        context.getString(R.string.suggested_items_tab_title)
    ).apply {
        if (isRecentActive) {
            this.add(context.getString(R.string.recent_items_tab_title))
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): BaseFragment {
        // Any position past 1 yields the recent items page, which exists only when a third title
        // was added.
        return when (position) {
            0 -> ModifySaleItemsFragment.buildFragment()
            1 -> ModifyRecommendedFragment.buildFragment()
            else -> RecentItemsFragment.newInstance()
        }
    }
}
