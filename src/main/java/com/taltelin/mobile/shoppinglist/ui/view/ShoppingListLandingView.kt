/*
 * Inflates the empty-list landing layout into this LinearLayout and exposes setters that push an
 * action label, item-count text, icon resource and count visibility onto the bound views.
 */
package com.taltelin.mobile.shoppinglist.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.taltelin.mobile.shoppinglist.databinding.EmptyListLandingLayoutBinding

/**
 * A view that represents the shopping list.
 */
class ShoppingListLandingView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this view, so
     * no separate addView call is needed.
     */
    private val binding = EmptyListLandingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // region UI setters
    fun setAction(action: String) {
        binding.populateListAction?.text = action
    }

    fun setItemCount(count: String) {
        binding.listItemCount.text = count
    }

    fun setIcon(icon: Int) {
        binding.iconImage?.setImageResource(icon)
    }

    fun setItemCountVisibility(visibility: Int) {
        binding.listItemCount?.visibility = visibility
    }
    // endregion
}
