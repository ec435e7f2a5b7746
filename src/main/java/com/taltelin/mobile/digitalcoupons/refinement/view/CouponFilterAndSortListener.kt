package com.taltelin.mobile.digitalcoupons.refinement.view

import com.taltelin.mobile.home.search.filter.model.FilterCategory

/**
 * The choices made on the coupon filter and sort screen.
 */
interface CouponFilterAndSortListener : CouponSortAdapter.CouponSortOptionChangeListener {

    /** The "pickup and delivery only" filter was switched on or off. */
    fun onClickListFilterToggle(isChecked: Boolean)

    /** The category group [categoryId] was expanded or collapsed. */
    fun onExpand(categoryId: String, isExpanded: Boolean)

    /** [filterCategory] was checked or unchecked. */
    fun onSelect(filterCategory: FilterCategory, isChecked: Boolean)
}
