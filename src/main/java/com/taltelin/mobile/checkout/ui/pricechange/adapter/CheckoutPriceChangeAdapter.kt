/*
 * Lists the cart items whose price changed and removes a row when its delete control is used. The
 * adapter drops the item from its own list first, then reports the item and the position it held
 * to the listener, and signals once no rows are left.
 */
package com.taltelin.mobile.checkout.ui.pricechange.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext

/**
 * Lists the items whose price changed; each row can remove its item from the cart.
 */
class CheckoutPriceChangeAdapter(
    private val listener: PriceChangeInterface,
    private val taltelinContext: TaltelinContext
) : RecyclerView.Adapter<CheckoutPriceChangeViewHolder>() {

    /**
     * Receives the removals of the list.
     */
    interface PriceChangeInterface {
        fun onRemoveClicked(
            checkoutPriceChangeItem: CheckoutPriceChangeViewModel.CheckoutPriceChangeItem,
            adapterPos: Int
        )

        /** The last item was removed. */
        fun emptyList()
    }

    private val items = ArrayList<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>()

    fun setPriceChangedList(priceChangedList: List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>) {
        items.clear()
        items.addAll(priceChangedList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutPriceChangeViewHolder =
        CheckoutPriceChangeViewHolder(
            CheckoutPriceChangeViewHolder.Builder(taltelinContext, parent)
                .withDeleteProductListener(ProductViewHolder.DeleteProductListener { position ->
                    removeAt(position)
                })
        )

    override fun onBindViewHolder(holder: CheckoutPriceChangeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    private fun removeAt(position: Int) {
        // A position outside the list is ignored, for example one reported by a row that was
        // already removed.
        if (position !in items.indices) return
        // The item leaves this list before the listener hears of it, so the isEmpty check below
        // already sees the removal. The view model compares the reported position against its own
        // list before removing by equality.
        val item = items.removeAt(position)
        notifyItemRemoved(position)
        listener.onRemoveClicked(item, position)
        if (items.isEmpty()) {
            listener.emptyList()
        }
    }
}
