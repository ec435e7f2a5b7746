/*
 * Shows pickup stores as a list with one row per store, taking only the first five of the stores
 * given to setStores. Selection lives in each wrapper's selected flag. A tap from a row marks only
 * that row selected, tells the host a 1-based position and the store's modality, and redraws every
 * row so each one rebinds its style.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.StoreDetailsWrapper
import com.taltelin.mobile.modality.domain.Modality

class PickupQuotesStoreAdapter(val host: PickupQuotesStoreAdapterHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PickupQuotesStoreViewHolder.PickupQuoteStoreSelectedListener {

    private val page = mutableListOf<StoreDetailsWrapper>()
    /**
     * Holds every chunk of five by its index; only page 0 is copied into page.
     */
    private val pages = mutableMapOf<Int, List<StoreDetailsWrapper>>()

    fun setStores(storeDetails: List<StoreDetailsWrapper>) {
        // Split the stores into pages of five, keyed by page index
        val calculatedPages = storeDetails.chunked(5)
            .withIndex()
            .associate { it.index to it.value }
        pages.clear()
        pages.putAll(calculatedPages)
        page.clear()
        // An empty list produces no page 0, so orEmpty leaves the list empty instead of failing.
        page.addAll(calculatedPages[0].orEmpty())
        notifyDataSetChanged()
    }

    fun clearStores() {
        pages.clear()
        page.clear()
        notifyDataSetChanged()
    }

    fun deselectAllStores() {
        // page holds the same wrapper objects that were passed to setStores, so this also clears
        // the flags on the caller's wrappers.
        for (store in page) {
            store.selected = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns this layout ID for every position, so this is the only type
        // created.
        if (viewType != R.layout.pickup_quote_store_row) {
            throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }

        val binding: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.pickup_quote_store_row, parent, false)
        return PickupQuotesStoreViewHolder(binding, this)
    }

    override fun getItemId(position: Int) = page[position].modality.locationId.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupQuotesStoreViewHolder).bind(page[position])
    }

    override fun getItemCount() = page.size

    override fun onStoreSelected(adapterPosition: Int, autoSelected: Boolean) {
        // Ignores taps from holders that are no longer bound to a position.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        page.forEachIndexed { index, store -> store.selected = adapterPosition == index }
        // The host gets a 1-based position: tapping the third row sends 3.
        host.onStoreSelected(adapterPosition + 1, page[adapterPosition].modality)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = R.layout.pickup_quote_store_row

    interface PickupQuotesStoreAdapterHost {
        fun onStoreSelected(position: Int, modality: Modality)
    }
}
