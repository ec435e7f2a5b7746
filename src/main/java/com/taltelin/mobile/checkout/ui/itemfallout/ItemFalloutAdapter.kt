/*
 * Shows the order items that cannot be fulfilled as a RecyclerView list with up to two section
 * headers: items that cannot be delivered (or shipped, for ship orders) come first, then items not
 * available in store. setUnavailableItems sorts the list, rebuilds headersMap keyed by adapter
 * position and refreshes the list. Every later lookup turns an adapter position into a list index
 * by subtracting the headers before it. Item rows send find-new-item and add-to-list taps to
 * ItemFalloutInterface with the cart item, its header-excluded index and a status string.
 */
package com.taltelin.mobile.checkout.ui.itemfallout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.ui.TaltelinAdapter

/**
 * Adapter for displaying a list of items that are unable to be fulfilled in an order.
 *
 * @param itemFalloutInterface callback for interaction with an item that is not deliverable
 * @property taltelinContext Taltelin context
 */
public class ItemFalloutAdapter(
    private val itemFalloutInterface: ItemFalloutInterface,
    private val taltelinContext: TaltelinContext
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter, TaltelinAdapter {

    /**
     * Holds the sorted order set by setUnavailableItems; assigning it directly does not rebuild
     * headersMap, so row counts and position mapping would stop matching the list.
     */
    public var unavailableItems: List<UnresolvedItemWrapper> = mutableListOf()

    /**
     * Maps an adapter position to a header title and holds zero, one or two entries; the keys
     * alone decide which rows are headers.
     */
    private var headersMap = HashMap<Int, String>()

    /**
     * Chooses the first header's text and is passed to each item row's bind.
     */
    private var isShipOrder = false

    public companion object {
        private const val HEADER_TYPE = 10
        private const val ITEM_TYPE = 11
    }

    /**
     * Callback for interaction with the items shown by the adapter.
     */
    public interface ItemFalloutInterface {
        /**
         * Callback when the find new item button is pressed.
         * @param adapterPos position of the item clicked, excluding headers
         */
        public fun onFindNewItemPressed(cartItem: CartItem, adapterPos: Int, itemStatus: String)

        /**
         * Callback when the add to list button is pressed.
         * @param adapterPos position of the item clicked, excluding headers
         */
        public fun onAddToListPressed(cartItem: CartItem, adapterPos: Int, itemStatus: String)
    }

    private class ItemFalloutHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        public fun bindHeader(header: String) {
            itemView.findViewById<TextView>(R.id.checkout_section_header).text = header
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER_TYPE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.checkout_section_header_view, parent, false)
                ItemFalloutHeaderViewHolder(itemView)
            }
            ITEM_TYPE -> {
                // Item rows are built with quantity text and with the fulfillment availability
                // message flag set to false.
                ItemFalloutViewHolder(
                    ItemFalloutViewHolder
                        .Builder(taltelinContext, parent)
                        .withQuantityText()
                        .withFulfillmentAvailabilityMessage(false)
                )
            }
            else -> {
                throw IllegalArgumentException(
                    "Unable to create a view holder for unknown item type: $viewType"
                )
            }
        }

    @Suppress("LongMethod")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (getItemViewType(position)) {
            HEADER_TYPE -> {
                // Titles are keyed by the same positions that getItemViewType checks, so a header
                // row finds its title.
                val title = headersMap[position]
                title?.let {
                    (holder as ItemFalloutHeaderViewHolder).bindHeader(it)
                }
            }
            ITEM_TYPE -> {
                // Deliverable items get the "unavailable" status and the others get
                // "undeliverable", so the callback can tell the two groups apart.
                val itemStatus = getItemStatus(holder.itemView.context, getItemPositionExcludingHeaders(position))
                (holder as ItemFalloutViewHolder).bind(
                    unavailableItems[getItemPositionExcludingHeaders(position)],
                    isShipOrder
                )
                // Listeners are attached only while the holder has a position, and they capture
                // the position given to this bind.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    holder.itemView.findViewById<Button>(R.id.item_fallout_find_new_item_button).setOnClickListener {
                        findNewItemClicked(getItemPositionExcludingHeaders(position), itemStatus)
                    }
                    holder.itemView.findViewById<Button>(R.id.item_fallout_add_to_list_button).setOnClickListener {
                        addToListClicked(getItemPositionExcludingHeaders(position), itemStatus, holder.adapterPosition)
                    }
                }
            }
        }
    }

    private fun findNewItemClicked(position: Int, itemStatus: String) {
        itemFalloutInterface.onFindNewItemPressed(unavailableItems[position].cartItem, position, itemStatus)
    }

    private fun addToListClicked(position: Int, itemStatus: String, adapterPos: Int) {
        itemFalloutInterface.onAddToListPressed(unavailableItems[position].cartItem, position, itemStatus)
    }

    override fun getItemCount(): Int {
        // For example, 2 undeliverable and 3 deliverable items give 5 items plus 2 headers, so 7
        // rows.
        return unavailableItems.size + headersMap.size
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        // No row gets a padded divider.
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) HEADER_TYPE else ITEM_TYPE
    }

    override fun getItemId(position: Int): Long {
        val key = when (getItemViewType(position)) {
            HEADER_TYPE -> {
                // If a header position has no title, the header layout id is used as the key
                // instead.
                headersMap[position]?.hashCode() ?: R.layout.checkout_section_header_view
            }
            ITEM_TYPE -> {
                unavailableItems[getItemPositionExcludingHeaders(position)].hashCode()
            }
            else -> {
                throw IllegalArgumentException(
                    "Unable to create a view holder for unknown item type: ${getItemViewType(position)}"
                )
            }
        }
        return key.toLong()
    }

    /**
     * Set the unresolved items for the adapter to show
     * @param unavailableItems list of unavailable items
     */
    public fun setUnavailableItems(unavailableItems: List<UnresolvedItemWrapper>, isShipOrder: Boolean) {
        // Sorting on false before true puts undeliverable items first, then sorts each group by
        // displayTitle; buildHeaderMap places headers based on this order.
        this.unavailableItems = unavailableItems.sortedWith(
            compareBy(
                { it.deliverable },
                { it.cartItem.displayTitle }
            )
        )
        this.isShipOrder = isShipOrder
        // Runs after isShipOrder is stored, because the first header's text depends on it.
        buildHeaderMap()
        notifyDataSetChanged()
    }

    private fun isLastItemInList(adapterPosition: Int): Boolean =
        isHeader(adapterPosition - 1) && isHeader(adapterPosition + 1)

    private fun buildHeaderMap() {
        headersMap = hashMapOf()

        val notEligibleForDeliveryCount = unavailableItems.filter { !it.deliverable }.size
        // Every item that is deliverable counts as not available in store.
        val notAvailableInStoreCount = unavailableItems.size - notEligibleForDeliveryCount

        if (notEligibleForDeliveryCount > 0) {
            // The first header always goes at position 0.
            headersMap[headersMap.size] =
                if (isShipOrder) {
                    taltelinContext.applicationContext
                        .getString(R.string.item_fallout_not_available_for_ship_title)
                } else {
                    taltelinContext.applicationContext
                        .getString(R.string.item_fallout_not_eligible_for_delivery_title)
                }
        }

        if (notAvailableInStoreCount > 0) {
            // The second header follows the first header and every undeliverable item: with 2
            // undeliverable items the keys are 0 and 3, and with none this header alone sits at 0.
            headersMap[headersMap.size + notEligibleForDeliveryCount] =
                taltelinContext.applicationContext
                    .getString(R.string.item_fallout_not_available_in_store)
        }
    }

    private fun isHeader(adapterPosition: Int) = headersMap.containsKey(adapterPosition)

    /**
     * realPosition is an index into unavailableItems, not an adapter position.
     */
    private fun getItemStatus(context: Context, realPosition: Int): String = if (unavailableItems[realPosition].deliverable) {
        context.getString(R.string.checkout_item_fallout_unavailable)
    } else {
        context.getString(R.string.checkout_item_fallout_undeliverable)
    }

    /**
     * Subtracts the number of header keys strictly below the position; with keys {0, 3}, position
     * 4 gives 4 − 2 = 2, the first deliverable item, and position 1 gives 0.
     */
    @Suppress("WeakerAccess")
    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int = adapterPosition - (headersMap.keys.sorted().takeWhile { adapterPosition > it }.size)
}
