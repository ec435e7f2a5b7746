/*
 * Turns the filter categories into a flat row list and keeps it in step with the customer's taps.
 * bind stores the screen state, marks the one expanded group and rebuilds the rows; toggle, check
 * and changeSelectionState change the category objects in place, tell the listener, and rebuild
 * where the rows change. The categories are the same objects the caller passed to bind, so flags
 * set here are visible to it too.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.filter.adapter.FilterItemToggleListener
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.FilterCategory
import com.taltelin.mobile.home.search.filter.model.FilterCategoryCollection

/**
 * The rows of the coupon filter and sort screen: the sort options (with the redeemed coupons
 * filter), the pickup-and-delivery filter, then each filter group with, while it is expanded, its
 * options (led by "select all" where the group offers it).
 *
 * The customer's choices go to [listener]; the adapter shows them at once and the listener keeps
 * them.
 */
class CouponFilterAdapter(
    private val context: Context,
    private val listener: CouponFilterAndSortListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FilterItemToggleListener,
    CouponFilterSelectAllRowViewHolder.SelectAllListener {

    /** One row of the list. */
    private sealed class Row {
        /**
         * Header and WaysToShop are single objects that open every row list; SelectAll also
         * carries its group so its holder can read the group's options.
         */
        object Header : Row()
        object WaysToShop : Row()
        data class Group(val category: FilterCategory) : Row()
        data class SelectAll(val category: FilterCategory, val group: FilterCategory) : Row()
        data class Option(val category: FilterCategory) : Row()
    }

    /**
     * Screen state replaced as a whole by bind and read by the header and ways-to-shop holders
     * each time they are bound; the redeemed count is set on its own.
     */
    private var selectedSortOption = 0
    private var categories = FilterCategoryCollection()
    private var clickListFilterSelected = false
    private var showRedeemedCouponsFilter = false
    private var redeemedCouponsChecked = false
    private var redeemedCouponsToggleEnabled = false
    private var redeemedCouponsCount = 0
    private var redeemedCouponsListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Starts with the two fixed rows so the sort header and pickup-and-delivery filter show before
     * the first bind.
     */
    private var rows: List<Row> = listOf(Row.Header, Row.WaysToShop)

    /**
     * Shows the screen's state: the [selectedSortOption], the filter groups [categories] (the
     * group [expandedCategoryId] expanded), whether only pickup-and-delivery coupons are asked
     * for, and the redeemed coupons filter (shown when [showRedeemedCouponsFilter] and
     * [isRedeemedCouponsToggleEnabled], checked when [redeemedCouponsChecked], its changes going
     * to [redeemedCouponsListener]).
     */
    @Suppress("LongParameterList")
    fun bind(
        selectedSortOption: Int,
        categories: FilterCategoryCollection,
        expandedCategoryId: String,
        selectedClicklistFilterOption: Boolean,
        showRedeemedCouponsFilter: Boolean,
        redeemedCouponsListener: CompoundButton.OnCheckedChangeListener?,
        redeemedCouponsChecked: Boolean,
        isRedeemedCouponsToggleEnabled: Boolean
    ) {
        this.selectedSortOption = selectedSortOption
        this.categories = categories
        this.clickListFilterSelected = selectedClicklistFilterOption
        this.showRedeemedCouponsFilter = showRedeemedCouponsFilter
        this.redeemedCouponsListener = redeemedCouponsListener
        this.redeemedCouponsChecked = redeemedCouponsChecked
        this.redeemedCouponsToggleEnabled = isRedeemedCouponsToggleEnabled
        // Only department-level entries are groups; each is expanded exactly when its id equals
        // expandedCategoryId, so an id no group has leaves all collapsed.
        categories.allDepartments
            .filter { it.level == CategoryLevel.DEPARTMENT }
            .forEach { it.expanded = it.id == expandedCategoryId }
        rebuildRows()
    }

    /**
     * Shows [count] redeemed coupons in the redeemed coupons filter.
     */
    fun setRedeemedCouponsCount(count: Int?) {
        redeemedCouponsCount = count ?: 0
        // The header is always at position 0 of any row list rebuildRows makes, so only that row
        // is redrawn.
        notifyItemChanged(rows.indexOf(Row.Header))
    }

    private fun rebuildRows() {
        val newRows = mutableListOf<Row>(Row.Header, Row.WaysToShop)
        categories.allDepartments.forEach { category ->
            if (category.level == CategoryLevel.DEPARTMENT) {
                newRows += Row.Group(category)
                if (category.expanded) {
                    // An expanded group's options follow it directly; an option flagged selectAll
                    // becomes a select-all row tied to its group, so options [All, Dairy] give
                    // Group, SelectAll, Option.
                    category.subCategories?.allDepartments?.forEach { option ->
                        newRows += if (option.selectAll) Row.SelectAll(option, category) else Row.Option(option)
                    }
                }
            }
        }
        rows = newRows
        // The whole list is refreshed because expanding or collapsing changes the row count and
        // every later position.
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        Row.Header -> TYPE_HEADER
        Row.WaysToShop -> TYPE_WAYS_TO_SHOP
        is Row.Group -> TYPE_GROUP
        is Row.SelectAll -> TYPE_SELECT_ALL
        is Row.Option -> TYPE_OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> CouponFilterHeaderViewHolder(
                inflater.inflate(R.layout.coupon_filter_category_item_header, parent, false)
            )
            TYPE_WAYS_TO_SHOP -> WaysToShopViewHolder(
                inflater.inflate(R.layout.coupon_filter_ways_to_shop_item, parent, false)
            )
            TYPE_GROUP -> CouponFilterParentRowViewHolder(
                inflater.inflate(R.layout.coupon_filter_category_item_parent_level, parent, false),
                this
            )
            TYPE_SELECT_ALL -> CouponFilterSelectAllRowViewHolder(
                inflater.inflate(R.layout.coupon_filter_category_item_select_all, parent, false),
                this
            )
            else -> CouponFilterChildRowViewHolder(
                inflater.inflate(R.layout.coupon_filter_category_item_child_level, parent, false),
                this
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            // The header gets a wrapping listener that first records the new checked state, so a
            // later rebind shows it, then forwards to the listener from bind, if any.
            Row.Header -> (holder as CouponFilterHeaderViewHolder).bind(
                selectedSortOption,
                listener,
                showRedeemedCouponsFilter,
                redeemedCouponsCount,
                CompoundButton.OnCheckedChangeListener { button, isChecked ->
                    redeemedCouponsChecked = isChecked
                    redeemedCouponsListener?.onCheckedChanged(button, isChecked)
                },
                redeemedCouponsChecked,
                redeemedCouponsToggleEnabled
            )
            Row.WaysToShop -> (holder as WaysToShopViewHolder).bind()
            is Row.Group -> (holder as CouponFilterParentRowViewHolder).setData(row.category)
            is Row.SelectAll -> (holder as CouponFilterSelectAllRowViewHolder)
                .setData(row.category, row.group.subCategories ?: FilterCategoryCollection())
            is Row.Option -> (holder as CouponFilterChildRowViewHolder).setData(row.category)
        }
    }

    /**
     * The filter group at [position] was tapped: it expands (and any other group collapses) or
     * collapses.
     */
    override fun toggle(position: Int) {
        // Positions that are not group rows, and groups without an id, are ignored.
        val group = (rows.getOrNull(position) as? Row.Group)?.category ?: return
        val id = group.id ?: return
        val expand = !group.expanded
        // Each group becomes expanded only if expanding and it is this very object, so opening one
        // closes the rest and tapping an open group leaves none expanded.
        categories.allDepartments
            .filter { it.level == CategoryLevel.DEPARTMENT }
            .forEach { it.expanded = expand && it === group }
        listener.onExpand(id, expand)
        rebuildRows()
    }

    /**
     * The option at [position] was checked or unchecked.
     */
    override fun check(position: Int, isChecked: Boolean) {
        val option = (rows.getOrNull(position) as? Row.Option)?.category ?: return
        // A report that matches the option's current state is dropped, so the listener only hears
        // real changes and the rows are not rebuilt.
        if (option.isChecked == isChecked) return
        option.isChecked = isChecked
        listener.onSelect(option, isChecked)
    }

    /**
     * "Select all" of the group [forGroup] was tapped: every option of the group becomes
     * [toState].
     */
    override fun changeSelectionState(toState: Boolean, forGroup: String) {
        val group = categories.allDepartments.firstOrNull {
            it.level == CategoryLevel.DEPARTMENT && it.id == forGroup
        } ?: return
        // Select-all entries and options already in the target state are skipped, so checking all
        // with Dairy already checked reports only the other options.
        group.subCategories?.allDepartments
            ?.filter { !it.selectAll && it.isChecked != toState }
            ?.forEach {
                it.isChecked = toState
                listener.onSelect(it, toState)
            }
        // Rebuilt so the option rows and the select-all row redraw with their new states.
        rebuildRows()
    }

    /**
     * The filter for the coupons that apply to pickup and delivery orders.
     */
    private inner class WaysToShopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.filter_checkbox)
        private val text: TextView = view.findViewById(R.id.filter_text)

        fun bind() {
            text.setText(R.string.coupon_filter_pickup_and_delivery)
            // The old listener is cleared before setting the state, otherwise a recycled holder
            // would report the bound value as a customer change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = clickListFilterSelected
            checkBox.contentDescription = text.text
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                clickListFilterSelected = isChecked
                listener.onClickListFilterToggle(isChecked)
            }
            // A tap anywhere on the row toggles the box, which runs the listener above.
            itemView.setOnClickListener { checkBox.toggle() }
        }
    }

    /**
     * One view type per Row kind; onCreateViewHolder picks the layout by it.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_WAYS_TO_SHOP = 1
        const val TYPE_GROUP = 2
        const val TYPE_SELECT_ALL = 3
        const val TYPE_OPTION = 4
    }
}
