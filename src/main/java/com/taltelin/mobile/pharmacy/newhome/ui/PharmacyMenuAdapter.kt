package com.taltelin.mobile.pharmacy.newhome.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.PharmacyMenuItemBinding

/**
 * RecyclerView adapter class for PharmacyMenu, extended from [RecyclerView.Adapter].
 * this is used for creating each entry based on [PharmacyMenuItem] non nullable list
 */
internal class PharmacyMenuAdapter(
    private val onMenuItemSelected: (PharmacyMenuItem, Int) -> Unit
) : RecyclerView.Adapter<PharmacyMenuItemViewHolder>() {

    private val menuItemList: MutableList<PharmacyMenuItem> = arrayListOf()

    init {
        // Stable ids are off, so the ordinal-based ids from getItemId are not used to track row
        // identity across updates.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyMenuItemViewHolder {
        val itemBinding =
            PharmacyMenuItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PharmacyMenuItemViewHolder(itemBinding, this::onMenuItem)
    }

    override fun onBindViewHolder(holder: PharmacyMenuItemViewHolder, position: Int) {
        holder.bind(getItemByPosition(position))
    }

    private fun onMenuItem(position: Int) {
        // the selected item is reported with a position counted from 1
        onMenuItemSelected(getItemByPosition(position), position + 1)
    }

    override fun getItemCount(): Int {
        return menuItemList.size
    }

    override fun getItemId(position: Int): Long {
        return menuItemList[position].ordinal.toLong()
    }

    /**
     * sets the list of PharmacyMenuItems to be shown in UI
     */
    fun setMenuItems(items: List<PharmacyMenuItem>) {
        // The whole list is replaced, and an empty list clears the menu. notifyDataSetChanged
        // rebinds every row because no diff is computed.
        menuItemList.clear()
        menuItemList.addAll(items)
        notifyDataSetChanged()
    }

    private fun getItemByPosition(position: Int) = menuItemList[position]
}
