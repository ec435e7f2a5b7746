/*
 * Shows the items that fell out of a modified order as a RecyclerView list, with an optional
 * header row at position 0. setUnavailableItems sorts the items, decides whether the header is
 * shown, redraws the whole list, and tells the host when nothing is left. The header offset
 * headerCount ties the positions together: view types, binding indexes, item count and divider
 * decisions all read it. It must stay in step with unavailableItems and showHeader.
 */
package com.taltelin.mobile.modifyorder.view.falloutadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Lists the items of a modified order that the partner can no longer supply, under an
 * out-of-stock header.
 */
class ModifyFalloutAdapter(
    private val itemFalloutInterface: ItemFalloutInterface,
    private val configComponent: ConfigurationComponent,
    private val userManager: TaltelinUserManagerComponent,
    private val outOfStockHeader: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Told when the list has no items left.
     */
    interface ItemFalloutInterface {
        /**
         * Called from setUnavailableItems after the redraw, on every call that leaves the list
         * empty, including repeated ones.
         */
        fun onEmptyList()
    }

    /**
     * Kept sorted by display title. Row binding indexes this list, not the list the caller passed.
     */
    private var unavailableItems: List<ModifyFalloutItemWrapper> = emptyList()

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(header: String) {
            itemView.findViewById<TextView>(R.id.checkout_section_header).text = header
        }
    }

    /**
     * Shows [items]; [modifyCartFallout] when they fell out of the order being modified, which
     * shows them under the out-of-stock header.
     */
    fun setUnavailableItems(items: List<ModifyFalloutItemWrapper>, modifyCartFallout: Boolean) {
        // Sorting makes rows appear alphabetically whatever order the caller used. Equal titles
        // keep their given order, because sortedBy is stable.
        unavailableItems = items.sortedBy { it.cartItem.displayTitle }
        // Set before notifyDataSetChanged so the redraw already counts the new header.
        showHeader = modifyCartFallout
        notifyDataSetChanged()
        if (unavailableItems.isEmpty()) {
            itemFalloutInterface.onEmptyList()
        }
    }

    /**
     * Defaults to true, but headerCount stays 0 until there are items, so an empty list shows no
     * lone header.
     */
    private var showHeader = true

    /**
     * Example: header on and 3 items gives headerCount 1 and 4 rows, and adapter positions 1..3
     * bind unavailableItems[0..2]. With the header off, positions 0..2 bind the same items
     * directly.
     */
    private val headerCount: Int
        get() = if (showHeader && unavailableItems.isNotEmpty()) 1 else 0

    /**
     * Only position 0 can be the header, and only while headerCount is 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) HEADER_TYPE else ITEM_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER_TYPE -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.checkout_section_header_view, parent, false)
            )
            else -> ModifyFalloutViewHolder(
                ModifyFalloutViewHolder.Builder(configComponent, userManager, parent)
                    .withQuantityText()
                    .withFulfillmentAvailabilityMessage(false)
            )
        }

    /**
     * position - headerCount turns an adapter position back into an index of the sorted list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(outOfStockHeader)
            is ModifyFalloutViewHolder -> holder.bind(unavailableItems[position - headerCount])
        }
    }

    /**
     * Item rows plus the optional header; the last item row is itemCount - 1, which gets no
     * divider.
     */
    override fun getItemCount(): Int = unavailableItems.size + headerCount

    /**
     * Item rows are separated by dividers; the header is not.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean =
        viewType == ITEM_TYPE && adapterPos < itemCount - 1

    private companion object {
        /**
         * The values only need to differ from each other; shouldShowDecoration compares against
         * ITEM_TYPE.
         */
        const val HEADER_TYPE = 10
        const val ITEM_TYPE = 11
    }
}
