/*
 * Shows a selectable list of payment cards, followed, when showEbt is set, by a header row and an
 * EBT row; with three cards and EBT shown there are five rows. Positions map by index against the
 * card list, and header and EBT rows are derived rather than stored. Taps are only forwarded to
 * the SelectCardCallback and the adapter never changes selection itself, so the caller updates the
 * wrappers' selected flags and passes them back through setCardsList before getSelectedCard reads
 * the result.
 */
package com.taltelin.mobile.wallet.ui.selectcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.WalletViewModel

/**
 * ebtCardSelected is fixed at construction, so the EBT radio state and the EBT result of
 * getSelectedCard cannot change without a new adapter.
 */
class SelectCardAdapter(
    private val listener: SelectCardCallback,
    private val showEbt: Boolean,
    private val ebtCardSelected: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only payment cards; positions at or past its size belong to the header and EBT rows.
     */
    private val cards = ArrayList<SelectPaymentCardWrapper>()

    companion object {
        private const val OTHER_PAYMENT_HEADER = 1
        private const val EBT_CARD = 2
        private const val PAYMENT_CARD = 3
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not reach the rows, though the wrapper objects are shared.
     */
    fun setCardsList(cardsList: List<SelectPaymentCardWrapper>) {
        cards.clear()
        cards.addAll(cardsList)
        notifyDataSetChanged()
    }

    /**
     * Only card positions below cards.size are valid; a header or EBT position makes removeAt
     * throw IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        cards.removeAt(position)
        notifyItemRemoved(position)
        // Rebind everything so the positions handed to the holders stay current
        notifyDataSetChanged()
    }

    /**
     * Checks run in order: an empty list gives EbtSelected when EBT is shown, even if
     * ebtCardSelected is false, and NoCardsAvailable otherwise; with cards present,
     * ebtCardSelected wins over any selected card; otherwise the first wrapper flagged selected is
     * returned, and none flagged gives NoCardsAvailable.
     */
    fun getSelectedCard(): WalletViewModel.SelectCardResults {
        return if (cards.isEmpty() && showEbt) {
            WalletViewModel.SelectCardResults.EbtSelected
        } else if (cards.isEmpty() && showEbt.not()) {
            WalletViewModel.SelectCardResults.NoCardsAvailable
        } else if (ebtCardSelected) {
            WalletViewModel.SelectCardResults.EbtSelected
        } else {
            if (cards.firstOrNull {
                    it.selected
                }.let {
                    it
                } != null) {
                WalletViewModel.SelectCardResults.PaymentCardSelected(cards.first {
                    it.selected
                }.card)
            } else {
                WalletViewModel.SelectCardResults.NoCardsAvailable
            }
        }
    }

    /**
     * Returns null for header and EBT positions, since those lie past the end of the card list.
     */
    fun getPaymentCardByPosition(position: Int) = cards.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OTHER_PAYMENT_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.other_payment_header_holder,
                    parent,
                    false
                )
                OtherPaymentHeaderViewHolder(
                    view
                )
            }
            EBT_CARD -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.ebt_card_holder,
                    parent,
                    false
                )
                EbtCardHolder(
                    view
                )
            }
            PAYMENT_CARD -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.payment_card_holder,
                    parent,
                    false
                )
                SelectCardViewHolder(
                    view
                )
            }
            else -> {
                throw IllegalStateException("Invalid ViewType")
            }
        }
    }

    /**
     * The header row needs no binding, so only EBT and card rows are handled, and a card holder is
     * also given its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            EBT_CARD -> {
                val ebtCardHolder = holder as EbtCardHolder
                ebtCardHolder.bindEbtCard(listener, ebtCardSelected)
            }
            PAYMENT_CARD -> {
                val paymentCardHolder = holder as SelectCardViewHolder
                paymentCardHolder.bind(cards[position], listener, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return cards.size + if (showEbt) 2 else 0
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            OTHER_PAYMENT_HEADER -> {
                1L
            }
            EBT_CARD -> {
                2L
            }
            PAYMENT_CARD -> {
                cards[position].card.cardId.hashCode().toLong()
            }
            else -> {
                throw IllegalStateException("Invalid ItemViewType")
            }
        }
    }

    /**
     * With two cards, positions 0 and 1 are cards, 2 is the header and 3 is EBT; without EBT,
     * getItemCount stops before the header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == cards.size -> {
                OTHER_PAYMENT_HEADER
            }
            position > cards.size -> {
                EBT_CARD
            }
            else -> {
                PAYMENT_CARD
            }
        }
    }

    private class OtherPaymentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only the container gets a click listener; the radio button just shows the ebtCardSelected
     * value passed in.
     */
    internal class EbtCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardContainer = itemView.findViewById<LinearLayout>(R.id.ebt_card_container)
        private val radioButton = itemView.findViewById<RadioButton>(R.id.ebt_radio_button)
        fun bindEbtCard(listener: SelectCardCallback, ebtCardSelected: Boolean) {
            radioButton.isChecked = ebtCardSelected
            cardContainer.setOnClickListener {
                listener.ebtSelected()
            }
        }
    }
}
