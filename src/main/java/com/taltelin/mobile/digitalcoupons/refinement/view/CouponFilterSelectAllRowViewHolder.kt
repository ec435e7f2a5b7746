/*
 * Binds the select-all or unselect-all row, using the category name as its label. On a tap it
 * reads the taxNumber of the first hierarchy entry. It then calls SelectAllListener with
 * categories.hasNoSelections() as the target state and that number as the group.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.filter.model.FilterCategory
import com.taltelin.mobile.home.search.filter.model.FilterCategoryCollection

/** ViewHolder for select all/unselect all row of coupon filter */
class CouponFilterSelectAllRowViewHolder(
    val view: View,
    val listener: SelectAllListener?
) : RecyclerView.ViewHolder(view) {
    /**
     * @param category - relating to the coupon category.
     * @param categories - list of categories.
     */
    fun setData(category: FilterCategory, categories: FilterCategoryCollection) {
        view.findViewById<TextView>(R.id.selectAllView).text = category.name
        view.findViewById<TextView>(R.id.selectAllView).setOnClickListener {
            // Nothing is called if the hierarchy is null or empty, if the taxNumber is null, or if
            // the listener is null.
            category.hierarchy?.firstOrNull()?.taxNumber?.let {
                listener?.changeSelectionState(categories.hasNoSelections(), it)
            }
        }
    }

    /**
     * The toState argument is true when nothing in the collection was selected at the time of the
     * tap.
     */
    interface SelectAllListener {
        fun changeSelectionState(toState: Boolean, forGroup: String)
    }
}
