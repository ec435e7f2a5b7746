/*
 * Keeps its own copy of payment cards for a RecyclerView, inflating a payment_card_holder row per
 * card and binding it with the shared WalletCallback and its position, which the row's menu passes
 * back on edit or delete.
 */
package com.taltelin.mobile.wallet.ui.listcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.WalletCallback

class ListCardAdapter(
    private val listener: WalletCallback
) : RecyclerView.Adapter<ListCardViewHolder>() {

    private val cards = ArrayList<NewPaymentCard>()

    init {
        // Stable ids must be set before the adapter has observers; the ids themselves come from
        // getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_card_holder, parent, false)

        return ListCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListCardViewHolder, position: Int) {
        val card = cards[position]
        holder.bind(card, listener, position)
    }

    override fun getItemCount(): Int = cards.size

    override fun getItemId(position: Int): Long {
        return cards[position].cardId.hashCode().toLong()
    }

    fun setCardsList(cardsList: List<NewPaymentCard>) {
        cards.clear()
        cards.addAll(cardsList)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        cards.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every row refreshes the position each row's menu captured once later items
        // shift up.
        notifyDataSetChanged()
    }

    fun getPaymentCardByPosition(position: Int): NewPaymentCard? {
        // Null when the position is out of range.
        return cards.getOrNull(position)
    }
}
