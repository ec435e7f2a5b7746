/*
 * Turns the list of recent-items entries into RecyclerView rows. Each entry's kind maps to an int
 * view type, that view type decides which holder onCreateViewHolder builds, and onBindViewHolder
 * fills the holder from the entry at the same position. Setting items first removes every observer
 * that lifecycleOwner holds on eSpotViewModel.showESpotToa, then redraws the whole list. Product
 * rows get their listeners and options from RecentItemsViewModel, plus shopping-list and aisle
 * options when it reports in-store.
 */
package com.taltelin.mobile.recentitems.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem

/**
 * Adapter for displaying recent items
 */
internal class RecentItemsAdapter(
    private val taltelinContext: TaltelinContext,
    private val viewModel: RecentItemsViewModel,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type codes returned by getItemViewType; onCreateViewHolder builds an error card for
         * any other code.
         */
        private const val ADVERTISEMENT = 0
        private const val PRODUCT = 1
    }

    var items: List<RecentItemsAdapterItem> = listOf()
        set(value) {
            field = value
            // Clears observers that earlier advertisement binds may have tied to lifecycleOwner,
            // since the redraw below binds the advertisement holder with the same owner again.
            eSpotViewModel.showESpotToa.removeObservers(lifecycleOwner)
            // No diff is computed, so every visible row is rebound on each assignment, even when
            // the list is unchanged.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ADVERTISEMENT -> ESpotToaViewHolder.create(parent)
            PRODUCT -> {
                // Every listener routes to viewModel; quantity, view-options and item presses all
                // open the product details page through goToPdp.
                val builder = EnrichedProductViewHolder.Builder<EnrichedProductViewHolder.Builder<*>>(taltelinContext, parent).apply {
                    withQuantityText()
                    withItemActionListener(viewModel)
                    withMostRelevantCouponActionListener(viewModel)
                    withTotalCartQuantityListener(viewModel::goToPdp)
                    withViewOptionsListener(viewModel::goToPdp)
                    withItemPressListener(viewModel::goToPdp)
                    // isInStore is read only when a holder is created, so holders that already
                    // exist keep their options if it later changes.
                    if (viewModel.isInStore) {
                        useShoppingList()
                        withAisleShown()
                        withFulfillmentAvailabilityMessage(false)
                    }
                }
                builder.create()
            }
            else -> {
                // Reached only for a view type other than the two codes above.
                ErrorCardViewHolder.create(parent, R.string.recent_items_error_card)
            }
        }

    /**
     * For example, items [Advertisement, Product] give types 0 and 1, so position 1 gets an
     * enriched product holder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        RecentItemsAdapterItem.Advertisement -> ADVERTISEMENT
        is RecentItemsAdapterItem.Product -> PRODUCT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is EnrichedProductViewHolder -> {
                // The cast holds because a PRODUCT holder is only created, and reused, for
                // positions whose entry is a Product.
                val item = (items[position] as RecentItemsAdapterItem.Product)
                // Coupon expansion is looked up by the product's UPC, and a null modality falls
                // back to the default one.
                holder.bind(item.product, viewModel.isCouponExpanded(item.product.upc), viewModel.getModalityType() ?: ModalityType.defaultModalityType)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
