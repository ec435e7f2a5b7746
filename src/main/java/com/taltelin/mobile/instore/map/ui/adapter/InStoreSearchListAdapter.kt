/*
 * Feeds a RecyclerView of in-store search results. It shows one product row per InStoreProduct or,
 * when the list is empty, a single row with a no-results message. setSearchList replaces the
 * shared list and search term, then rebinds everything. getItemCount, getItemViewType and
 * getItemId all branch on whether that list is empty, so they agree on the one placeholder row.
 * Product rows report presses and item actions by adapter position, and the adapter forwards them
 * to the listener with the product at that position.
 */
package com.taltelin.mobile.instore.map.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.instore.map.ui.adapter.view.InStoreSearchListListener
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Adapter for the In-Store search list
 *
 * @param taltelinContext context used to build the product view holders
 * @param inStoreSearchListListener notify search list updates/interactions
 * @param showAddToList indicates if it shows/hides "ADD" button in search result.
 */
internal class InStoreSearchListAdapter(
    private val taltelinContext: TaltelinContext,
    private val inStoreSearchListListener: InStoreSearchListListener,
    private var showAddToList: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ProductViewHolder.ItemPressListener, ProductViewHolder.ItemActionListener {
    /**
     * Cleared and refilled by setSearchList; every position-based lookup indexes into this list.
     */
    private val searchItems: MutableList<InStoreProduct> = mutableListOf()

    /**
     * Kept across calls so the placeholder row can still show the last term.
     */
    private var currentSearchTerm: String = ""

    init {
        // Ids come from getItemId: EMPTY_VIEW for the placeholder row, and each product's hashCode
        // otherwise.
        setHasStableIds(true)
    }

    /**
     * Set new data for adapter
     */
    fun setSearchList(items: List<InStoreProduct>, searchTerm: String? = null) {
        searchItems.clear()
        searchItems.addAll(items)
        // A null term leaves the previous term in place, so a refresh of items alone keeps the
        // same no-results message.
        searchTerm?.let {
            currentSearchTerm = it
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            EMPTY_VIEW -> InStoreEmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.view_holder_empty,
                        parent,
                        false
                    )
            )

            // The add button and action callbacks are set up only when showAddToList is true at
            // the moment a holder is created, not at bind time.
            PRODUCT_VIEW -> EnrichedProductViewHolder.Builder<EnrichedProductViewHolder.Builder<*>>(taltelinContext, parent)
                .inStoreMode()
                .withAisleShown()
                .withItemPressListener(this)
                .displayedOnMap()
                .also { builder ->
                    if (showAddToList) {
                        builder.useShoppingList()
                        builder.withItemActionListener(this)
                    }
                }
                .create()

            else -> throw IllegalStateException("Not a valid view holder type")
        }

    /**
     * An empty list still yields one row, the placeholder: 0 items gives a count of 1, and 3 items
     * give 3.
     */
    override fun getItemCount(): Int =
        if (searchItems.isEmpty()) 1 else searchItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when RecyclerView reports no valid position.
        if (position != RecyclerView.NO_POSITION) {
            if (holder is EnrichedProductViewHolder) {
                holder.bind(
                    searchItems[position],
                    false,
                    ModalityType.IN_STORE
                )
            } else if (holder is InStoreEmptyViewHolder) {
                holder.bind(currentSearchTerm)
            }
        }
    }

    /**
     * This must branch on the same empty check as getItemCount, since the single placeholder row
     * exists only when the list is empty.
     */
    override fun getItemId(position: Int): Long =
        if (searchItems.isEmpty())
            EMPTY_VIEW.toLong()
        else
            searchItems[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int =
        if (searchItems.isEmpty()) EMPTY_VIEW
        else PRODUCT_VIEW

    /**
     * The position indexes searchItems directly, so it must come from the list currently bound.
     */
    override fun onItemPressed(position: Int) {
        inStoreSearchListListener.onProductClicked(searchItems[position], position)
    }

    /**
     * cartQty is not forwarded; only the product, its position and the action reach the listener.
     */
    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        inStoreSearchListListener.onProductAction(searchItems[position], position, itemAction)
    }

    override fun onMaxQuantityReached() {
        // not handled for in-store
    }

    companion object {
        /**
         * These are view type codes, and EMPTY_VIEW doubles as the placeholder row's stable id.
         */
        private const val EMPTY_VIEW = 1000
        private const val PRODUCT_VIEW = 1001
    }
}
