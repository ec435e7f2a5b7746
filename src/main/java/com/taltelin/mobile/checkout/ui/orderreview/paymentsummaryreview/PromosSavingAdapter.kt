/*
 * Lists promo savings rows, each shown as a description and an amount in the single-line layout.
 * setPromosList swaps in the caller's list and redraws all rows. Each row's stable id is the hash
 * of its description joined with its amount.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

internal class PromosSavingAdapter: RecyclerView.Adapter<PromosSavingAdapter.PromoSavingItemViewHolder>() {

    private var promosList: ArrayList<PaymentReviewViewModel.PromosSavingItem> = arrayListOf()

    init {
        setHasStableIds(true)
    }

    fun setPromosList(list:ArrayList<PaymentReviewViewModel.PromosSavingItem>) {
        // The caller's list is stored as is, not copied.
        promosList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoSavingItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.promo_single_line,
            parent,
            false
        )
        return PromoSavingItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromoSavingItemViewHolder, position: Int) {
        holder.bind(promosList[position])
    }

    override fun getItemCount(): Int = promosList.size

    override fun getItemId(position: Int): Long {
        // For example, description "A" and amount "5" hash the string "A5", and a null amount
        // joins as "null". Two rows with the same pair get the same id.
        return (promosList[position].description + promosList[position].amount).hashCode().toLong()
    }

    class PromoSavingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val desc: TextView = itemView.findViewById(R.id.promo_item_desc)
        private val amount: TextView = itemView.findViewById(R.id.promo_item_price)

        fun bind(promosSavingItem: PaymentReviewViewModel.PromosSavingItem) {
            desc.text = promosSavingItem.description
            // A null amount shows as empty text.
            amount.text = promosSavingItem.amount ?: ""
        }
    }
}
