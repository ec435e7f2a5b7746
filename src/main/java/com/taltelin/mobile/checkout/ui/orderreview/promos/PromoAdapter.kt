/*
 * Shows the promo codes applied to the order and passes each removal to the host. setPromos
 * replaces the whole list. A row whose remove button was tapped switches to its loading view and
 * stays listed until a new list arrives.
 */
package com.taltelin.mobile.checkout.ui.orderreview.promos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.databinding.PromoRowBinding
import kotlin.math.abs

/**
 * The promo codes applied to the order, each with its saving and a button to remove it.
 */
class PromoAdapter(
    private val host: PromoAdapterHost
) : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Told when the customer removes a code.
     */
    interface PromoAdapterHost {
        fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment)
    }

    private val promos = mutableListOf<PromoViewModel.PromoWrapper>()

    /**
     * Replaces every row at once. A rebind resets any row that is showing its removing state.
     */
    fun setPromos(promos: List<PromoViewModel.PromoWrapper>) {
        this.promos.clear()
        this.promos.addAll(promos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder =
        PromoViewHolder(PromoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(promos[position].orderAdjustment)
    }

    override fun getItemCount(): Int = promos.size

    /**
     * A divider goes under every row but the last: with 3 promos, rows 0 and 1 get one and row 2
     * does not.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = adapterPos < itemCount - 1

    inner class PromoViewHolder(private val binding: PromoRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(orderAdjustment: OrderAdjustment) {
            with(binding) {
                promoPromoId.text = orderAdjustment.upc.orEmpty()
                promoPromoDescription.text = orderAdjustment.description
                // The absolute value is shown after a minus sign, so an adjustmentAmount of -2.5
                // and one of 2.5 give the same text.
                promoPromoDiscount.text = "-${abs(orderAdjustment.adjustmentAmount).twoDigitDollarFormat()}"
                // Holders are recycled and may come from a row that was being removed, so every
                // visibility is reset on bind.
                promoErrorMessage.visibility = View.GONE
                promoRemovingLoadingView.visibility = View.GONE
                promoRemoveButton.visibility = View.VISIBLE
                promoRemoveButton.setOnClickListener {
                    // The row is not removed here. It goes only when the host supplies a new list
                    // through setPromos.
                    promoRemoveButton.visibility = View.GONE
                    promoRemovingLoadingView.visibility = View.VISIBLE
                    host.onPromoRemoveSelected(orderAdjustment)
                }
            }
        }
    }
}
