/*
 * Shows a free-form shopping list entry in store and turns taps on it into callbacks. bindList
 * stores the item and both listeners, sets the checkbox and dims the row to match, and until it
 * has run every tap is ignored. The row, the checkbox and its container share one handler that
 * branches on which view was tapped: check changes go to the check listener and re-style the row,
 * while a row press goes to the list listener.
 */
package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.shoppinglist.databinding.SwipeableInStoreFreeformShoppingListItemBinding
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.ui.adapter.ShoppingListAdapter

/**
 * A [RecyclerView.ViewHolder], displaying a free form item in the users shopping list whilst in
 * store.
 */
open class InStoreFreeformViewHolder(
    val binding: SwipeableInStoreFreeformShoppingListItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private var shoppingListItem: ShoppingListItem? = null
    private var listener: ShoppingListAdapter.ShoppingListListener? = null
    private var mItemCheckListener: ItemCheckListener? = null

    init {
        binding.inStoreFreeformShoppingListItem.itemLayout.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }
        binding.itemCheckbox.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }
        binding.checkboxContainer.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }
    }

    /**
     * Handles clicks on the item row, its checkbox and the checkbox container.
     */
    private fun onInStoreFreeformShoppingListItemClickListener(v: View) {
        when {
            // The platform toggles a CheckBox before its click listener fires, so isChecked
            // already holds the new state; the listener is told first, then the row is re-styled.
            v == binding.itemCheckbox -> {
                shoppingListItem?.let {
                    mItemCheckListener?.onItemChecked(adapterPosition, binding.itemCheckbox.isChecked)
                    setCheckedStateForItem(binding.itemCheckbox.isChecked)
                }
            }
            // A tap on the container does not toggle the box, so the new state is the negation: an
            // unchecked box reports true to the listener and the row is dimmed.
            v == binding.checkboxContainer -> {
                shoppingListItem?.let {
                    mItemCheckListener?.onItemChecked(adapterPosition, !binding.itemCheckbox.isChecked)
                    setCheckedStateForItem(!binding.itemCheckbox.isChecked)
                }
            }
            v == binding.inStoreFreeformShoppingListItem.itemLayout -> {
                shoppingListItem?.let {
                    // A row press reports only the position; the checked state is left untouched.
                    listener?.onItemPressed(adapterPosition)
                }
            }
        }
    }

    /**
     * Populates the view holder with data.
     */
    fun bindList(
        item: ShoppingListItem,
        listener: ShoppingListAdapter.ShoppingListListener,
        checkListener: ItemCheckListener
    ) {
        shoppingListItem = item
        shoppingListItem?.let { shoppingItem ->
            this.listener = listener
            this.mItemCheckListener = checkListener
            bindCheckBox(shoppingItem.isChecked)
            binding.inStoreFreeformShoppingListItem.itemName.text = shoppingItem.name
        }
        // Runs after bindCheckBox so the styling follows the item's isChecked, e.g. a checked item
        // ends at 0.45 alpha with the leave-behind hidden.
        setCheckedStateForItem(binding.itemCheckbox.isChecked)
    }

    /**
     * Sets the checked state of the checkbox.
     */
    private fun bindCheckBox(checked: Boolean) {
        binding.itemCheckbox.isChecked = checked
    }

    /**
     * Dims the row and checks the box for a checked item; restores the row otherwise.
     */
    private fun setCheckedStateForItem(isChecked: Boolean) {
        when {
            isChecked -> {
                binding.listLeaveBehind.visibility = View.GONE
                binding.listViewCell.alpha = DISABLED_VIEW_TRANSPARENCY
                binding.itemCheckbox.isChecked = true
            }
            else -> {
                binding.listViewCell.alpha = ENABLED_VIEW_TRANSPARENCY
                binding.itemCheckbox.isChecked = false
            }
        }
    }

    companion object {
        private const val DISABLED_VIEW_TRANSPARENCY = 0.45f
        private const val ENABLED_VIEW_TRANSPARENCY = 1.0f
    }
}

/**
 * Lets holders in this package name the shared check callback unqualified.
 */
typealias ItemCheckListener = CheckBoxViewHolder.ItemCheckListener
