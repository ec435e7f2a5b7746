package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.activeorders.view.PendingOrderWidgetViewHolder
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem

/**
 * My Purchases List adapter that handles the purchase type items and distributes onclick methods to those items.
 *
 * @property host Adapter consumer, handles item clicks
 */
class MyPurchasesListAdapter(
    private val host: Host,
    private val actionViewModel: MyPurchasesActionViewModel,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to a list of new [MyPurchasesListAdapterItem] items to update the view.
     */
    var items: List<MyPurchasesListAdapterItem> = listOf()
        set(value) {
            field = value
            // Drops every observer this owner holds on showESpotToa before the full rebind,
            // because the advertisement holder is bound again with the same owner.
            eSpotViewModel.showESpotToa.removeObservers(lifecycleOwner)
            // Full refresh with no diffing, so every visible holder is rebound after each
            // assignment.
            notifyDataSetChanged()
        }

    /**
     * View type ids. getItemViewType and onCreateViewHolder must map them the same way; any other
     * value gets the error card.
     */
    companion object {
        private const val ADVERTISEMENT = 0
        private const val HEADER = 1
        private const val PENDING_ORDER = 2
        private const val PAST_ORDER = 3
    }

    /**
     * Adapter consumer interface. Allows the adapter's consumer to handle the activation of [MyPurchasesListAdapter]
     * items.
     */
    interface Host {

        /**
         * Calls after [MyPurchasesListPastViewHolder] this item has been clicked and allows the consumer to handle the
         * event.
         *
         * @param summary The order that was tapped
         */
        fun onItemClicked(summary: OrderSummary)
    }

    /**
     * Unknown view types fall back to an error card, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            ADVERTISEMENT -> ESpotToaViewHolder.create(parent)
            HEADER -> MyPurchasesListHeaderViewHolder.create(parent)
            PENDING_ORDER -> PendingOrderWidgetViewHolder.create(parent)
            PAST_ORDER -> MyPurchasesListPastViewHolder.create(parent)
            else -> ErrorCardViewHolder.create(parent,
                    com.taltelin.mobile.R.string.my_purchases_list_error_card)
        }

    override fun getItemCount() = items.size

    /**
     * Used as an expression without else, so every item subtype needs a branch here and a matching
     * holder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is MyPurchasesListAdapterItem.Advertisement -> ADVERTISEMENT
        is MyPurchasesListAdapterItem.Header -> HEADER
        is MyPurchasesListAdapterItem.PendingOrder -> PENDING_ORDER
        is MyPurchasesListAdapterItem.PastOrder -> PAST_ORDER
    }

    /**
     * The casts rely on getItemViewType having created the holder type that matches the item at
     * this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is MyPurchasesListHeaderViewHolder -> holder.bind(
                (items[position] as MyPurchasesListAdapterItem.Header).displayRes)
            is PendingOrderWidgetViewHolder -> (items[position] as MyPurchasesListAdapterItem.PendingOrder).order.let {
                // The position captured at bind time is passed along with each action.
                holder.bind(it) { details, action ->
                    actionViewModel.onActionClicked(details, action, position)
                }
            }
            is MyPurchasesListPastViewHolder -> (items[position] as MyPurchasesListAdapterItem.PastOrder).order.let {
                holder.bind(it) { host.onItemClicked(it) }
            }
        }
    }
}
