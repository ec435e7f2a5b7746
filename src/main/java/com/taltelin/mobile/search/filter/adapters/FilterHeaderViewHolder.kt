package com.taltelin.mobile.search.filter.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.SearchFilterHeaderBinding

/**
 * The header row of a filter section: its title, the filters applied in it while it is
 * collapsed, and an arrow pointing down when collapsed and up when open. Tapping the row calls
 * [onHeaderClicked].
 */
class FilterHeaderViewHolder(
    private val binding: SearchFilterHeaderBinding,
    private val onHeaderClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onHeaderClicked() }
    }

    fun bind(filterHeaderData: FilterHeaderData, isCollapsed: Boolean) {
        binding.filterHeaderTitle.text = filterHeaderData.headerTitle
        val appliedFilters = filterHeaderData.appliedFiltersText
        binding.filterHeaderAppliedFilters.text = appliedFilters
        binding.filterHeaderAppliedFilters.visibility =
            if (isCollapsed && appliedFilters.isNotEmpty()) View.VISIBLE else View.GONE
        binding.filterHeaderArrow.rotation = if (isCollapsed) ARROW_COLLAPSED else ARROW_EXPANDED
    }

    private companion object {
        const val ARROW_COLLAPSED = 0f
        const val ARROW_EXPANDED = 180f
    }
}
