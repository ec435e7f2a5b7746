/*
 * Shows the lists a user can choose from, one row per InStoreListDataItem, and reports which row
 * was tapped. setInStoreShoppingChooserItems replaces the whole list and redraws every row. Each
 * view holder made here gets the adapter itself as its listener. A tap therefore flows from the
 * holder into onActionIconClick, which looks up the item at that position and passes both the item
 * and the position to the onClick lambda from the constructor.
 */
package com.taltelin.mobile.instore.map.shoppinglist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.InstoreListChooserItemBinding
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreListDataItem
import com.taltelin.mobile.instore.map.shoppinglist.ui.adapter.view.InStoreShoppingListChooserViewHolder

/**
 * RecyclerView Adapter to display the lists to choose from
 */
internal class InStoreShoppingListChooserAdapter(
    private val onClick: (item: InStoreListDataItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    InStoreShoppingListChooserViewHolder.ShoppingListChooserActionListener {

    private val adapterItems: MutableList<InStoreListDataItem> = mutableListOf()

    init {
        // With stable ids on, getItemId must give the same id for the same item across calls to
        // setInStoreShoppingChooserItems.
        setHasStableIds(true)
    }

    fun setInStoreShoppingChooserItems(items: List<InStoreListDataItem>) {
        adapterItems.clear()
        adapterItems.addAll(items)
        // The old contents are dropped in full, so every visible row is rebound rather than
        // diffed.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so it holds steady for an item only as
        // long as its hashCode does.
        return adapterItems[position].hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bindingView = InstoreListChooserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InStoreShoppingListChooserViewHolder(bindingView, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && holder is InStoreShoppingListChooserViewHolder) {
            holder.bindItemView(adapterItems[position])
        }
    }

    override fun getItemCount(): Int = adapterItems.size

    /**
     * The position comes from the holder, which has already checked it against NO_POSITION.
     */
    override fun onActionIconClick(position: Int) {
        onClick(adapterItems[position], position)
    }
}
