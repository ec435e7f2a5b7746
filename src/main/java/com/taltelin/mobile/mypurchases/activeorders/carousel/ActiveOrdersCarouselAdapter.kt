/*
 * Shows a list of WidgetData items as carousel cards, choosing a card type from each item's
 * subtype. getItemViewType maps each item to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item and binds it. Each bound card gets the shared width
 * adjustment and the click callback.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.activeorders.view.InStoreWidgetViewHolder
import com.taltelin.mobile.mypurchases.activeorders.view.PendingOrderWidgetViewHolder
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder

/**
 * Adapter for the Active Orders Carousel
 */
class ActiveOrdersCarouselAdapter(
    private val viewData: List<WidgetData>,
    private val onActionClicked: (PurchaseDetails?, MyPurchasesAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val CARD_WIDTH_ADJUSTMENT_DP = 32
        private const val IN_STORE = 0
        private const val PENDING_ORDER = 1
    }
    /**
     * Fixed once at construction from the list size, for example three items give 32 and one item
     * gives 0, and passed unchanged to every bind call.
     */
    private val widthAdjustment = if (viewData.size > 1) CARD_WIDTH_ADJUSTMENT_DP else 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IN_STORE -> InStoreWidgetViewHolder.create(parent)
            PENDING_ORDER -> PendingOrderWidgetViewHolder.create(parent)
            else -> ErrorCardViewHolder.create(parent, R.string.my_purchases_list_error_card)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType having given this position the type that produced
        // this holder. Any other holder class is left unbound.
        if (holder is InStoreWidgetViewHolder) {
            val data = viewData[position] as WidgetData.InStoreWidgetData
            holder.bind(data, widthAdjustment, onActionClicked)
        } else {
            if (holder is PendingOrderWidgetViewHolder) {
                val data = viewData[position] as WidgetData.OrderWidgetData
                holder.bind(data, widthAdjustment, onActionClicked)
            }
        }
    }

    override fun getItemCount(): Int = viewData.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so adding a WidgetData subtype requires a new branch here.
        return when (viewData[position]) {
            is WidgetData.InStoreWidgetData -> IN_STORE
            is WidgetData.OrderWidgetData -> PENDING_ORDER
        }
    }
}
