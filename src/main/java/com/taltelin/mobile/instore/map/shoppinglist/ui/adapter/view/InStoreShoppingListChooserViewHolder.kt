/*
 * Binds one chooser row and forwards taps on it. Construction routes both the row layout and the
 * action button into sendActionClick, which reports the holder's current adapter position to the
 * listener. bindItemView sets the button icon from the item type, then picks the title, count,
 * estimate, their visibility and the button label for that type. Each bind sets visibility and
 * button text anew because holders are reused, but it only overwrites count and estimate text when
 * a value is given.
 */
package com.taltelin.mobile.instore.map.shoppinglist.ui.adapter.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.InstoreListChooserItemBinding
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreListDataItem
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreShoppingListItemType
import com.taltelin.mobile.ui.util.ListenerUtils

/**
 * rootView defaults to the binding's root; it is both the view handed to ViewHolder and the source
 * of the context used for strings and drawables.
 */
internal class InStoreShoppingListChooserViewHolder(
    bindingView: InstoreListChooserItemBinding,
    private val actionIconClickListener: ShoppingListChooserActionListener,
    rootView: View = bindingView.root
) : RecyclerView.ViewHolder(rootView) {
    private val context = rootView.context

    private val actionButton: KdsStatefulButton = bindingView.actionButton

    private val listTitle: TextView = bindingView.listTitle

    private val listItemCount: TextView = bindingView.listItemCount

    private val listEst: TextView = bindingView.listEst

    init {
        // Tapping anywhere on the row or on the button reports the same position.
        ListenerUtils.setSafeOnClickListener(bindingView.shoppingListChooserItemParentLayout) {
            sendActionClick()
        }

        ListenerUtils.setSafeOnClickListener(actionButton) { sendActionClick() }
    }

    private fun sendActionClick() {
        // adapterPosition is NO_POSITION when the holder is no longer tied to an adapter row;
        // skipping then keeps the adapter from indexing its list with -1.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            actionIconClickListener.onActionIconClick(adapterPosition)
        }
    }

    fun bindItemView(item: InStoreListDataItem) {
        updateShoppingListItemView(item.listItemType)
    }

    private fun updateShoppingListItemView(itemType: InStoreShoppingListItemType) {
        // The icon is set for every type before branching, so only the branches below vary per
        // type.
        actionButton.setKdsButtonIcon(ContextCompat.getDrawable(context, itemType.iconRes))
        // A type matching none of these branches gets only its icon, and the other views keep what
        // the previous bind left.
        if (itemType is InStoreShoppingListItemType.InStoreShoppingListItem) {
            itemType.shoppingList.apply {
                updateListDetails(name, itemCount)
            }
            updateListCountAndEstView(showCount = true, showEst = false)
            updateButtonText(context.getString(R.string.map_list_shop_button_text))
        } else if (itemType is InStoreShoppingListItemType.CreateNewList) {
            updateListDetails(itemType.title)
            updateListCountAndEstView()
            updateButtonText()
        } else if (itemType is InStoreShoppingListItemType.AddNewItems) {
            updateListDetails(itemType.title)
            updateListCountAndEstView()
            updateButtonText()
        } else if (itemType is InStoreShoppingListItemType.CreateListFromCart) {
            // For a cart-based row, totalValue's toString result is shown as the estimate, and
            // both count and estimate become visible.
            updateListDetails(itemType.title, itemType.count, itemType.totalValue.toString())
            updateListCountAndEstView(showCount = true, showEst = true)
            updateButtonText()
        } else if (itemType is InStoreShoppingListItemType.ViewPreviousPurchases) {
            updateListDetails(itemType.title)
            updateListCountAndEstView()
            updateButtonText()
        }
    }

    /**
     * A null count or est leaves that view's old text in place. For example, CreateNewList passes
     * only a title, so listItemCount may keep a recycled count, but that view is then hidden.
     */
    private fun updateListDetails(title: String, count: Int? = null, est: String? = null) {
        listTitle.text = title
        count?.let {
            // count is passed twice: once to select the plural form and once to fill the
            // placeholder in the string.
            listItemCount.text = context.resources.getQuantityString(
                R.plurals.map_list_items_count,
                count,
                count
            )
        }
        est?.let {
            listEst.text = it
        }
    }

    /**
     * The empty default clears a label left by an earlier bind of this reused holder.
     */
    private fun updateButtonText(actionTitle: String = "") {
        actionButton.setKdsButtonText(actionTitle)
    }

    /**
     * Both flags default to false, so a call with no arguments hides the count and the estimate.
     */
    private fun updateListCountAndEstView(showCount: Boolean = false, showEst: Boolean = false) {
        listItemCount.isVisible = showCount
        listEst.isVisible = showEst
    }

    /**
     * As a fun interface it can be given as a lambda; the adapter implements it directly.
     */
    fun interface ShoppingListChooserActionListener {
        fun onActionIconClick(position: Int)
    }
}
