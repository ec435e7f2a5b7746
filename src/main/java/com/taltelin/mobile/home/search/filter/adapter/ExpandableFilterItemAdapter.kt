/*
 * Extends the header adapter to a tree of ExpandableItem rows, where expanding an item shows its
 * subExpandableItems directly below it. Every change first updates expandableFiltersWithHeader
 * through the model helpers. It then notifies the adapter at the item's current position.
 * Subclasses create holders per level and bind each row.
 */
package com.taltelin.mobile.home.search.filter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.home.search.filter.model.ExpandableItem
import com.taltelin.mobile.home.search.filter.model.collapseFilter
import com.taltelin.mobile.home.search.filter.model.expandFilter
import com.taltelin.mobile.home.search.filter.model.getExpandedFilters
import com.taltelin.mobile.home.search.filter.model.getOtherExpandedFilters

abstract class ExpandableFilterItemAdapter<T>(
    headerTitle: String,
    onSectionExpanded: (ExpandableFilterHeaderAdapter<ExpandableItem<T>>) -> Unit = {},
    onSectionCollapsed: () -> Unit = {},
) : ExpandableFilterHeaderAdapter<ExpandableItem<T>>(headerTitle, onSectionExpanded, onSectionCollapsed) {

    abstract fun getViewHolder(parent: ViewGroup, level: Int): RecyclerView.ViewHolder

    abstract fun bindDataToViewHolder(
        holder: RecyclerView.ViewHolder,
        expandableItem: ExpandableItem<T>,
        position: Int
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // getOrNull skips positions that have no model item, so those rows get only the header
        // binding above.
        expandableFiltersWithHeader.getOrNull(position)?.let {
            bindDataToViewHolder(holder, it, position)
        }
    }

    override fun getItemCount() = expandableFiltersWithHeader.count

    protected fun onExpand(item: ExpandableItem<T>) {

        // Other expanded items are collapsed first, so their rows are already removed when this
        // item's position is looked up.
        getOtherExpandedFilters(expandableFiltersWithHeader, item).forEach {
            if (it.expanded) onCollapse(it)
        }

        expandItem(item)
    }

    protected fun onCollapse(item: ExpandableItem<T>) {

        // Descendants collapse before their parent, so each removal is notified while the rows
        // above are still in place and positions stay valid.
        item.subExpandableItems?.forEach {
            onCollapse(it)
        }

        if (item.expanded) collapseItem(item)
    }

    protected fun expandHierarchy(item: ExpandableItem<T>) {

        // Ancestors are expanded root-first so this item is among the rows before its position is
        // looked up.
        item.parent?.let {
            expandHierarchy(it)
        }

        expandItem(item)
    }

    private fun expandItem(item: ExpandableItem<T>) {

        expandFilter(expandableFiltersWithHeader, item)

        val itemPosition = expandableFiltersWithHeader.getPositionOf(item)

        // A -1 position means the item is not shown, so the model changes but no notification is
        // sent.
        if (itemPosition == -1) return

        notifyItemChanged(itemPosition) // refresh the expanded item

        item.subExpandableItems?.let {
            // Only direct children are counted, one row each, inserted right after the item.
            notifyItemRangeInserted(itemPosition + 1, it.size) // show the lower levels
        }
    }

    private fun collapseItem(item: ExpandableItem<T>) {

        collapseFilter(expandableFiltersWithHeader, item)

        val itemPosition = expandableFiltersWithHeader.getPositionOf(item)

        if (itemPosition == -1) return

        notifyItemChanged(itemPosition) // refresh the collapsed item

        item.subExpandableItems?.let {
            notifyItemRangeRemoved(itemPosition + 1, it.size) // hide the lower levels
        }
    }

    protected fun collapseAll() {
        // collapseItem is called directly here, so unlike onCollapse it does not recurse into
        // descendants.
        getExpandedFilters(expandableFiltersWithHeader).forEach { collapseItem(it) }
    }
}
