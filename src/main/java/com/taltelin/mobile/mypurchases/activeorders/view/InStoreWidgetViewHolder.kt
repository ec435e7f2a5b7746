/*
 * Adapts the in-store reservation card to a RecyclerView row. create inflates the row layout, and
 * bind passes the data and callback into the embedded widget, then applies an optional width
 * adjustment.
 */
package com.taltelin.mobile.mypurchases.activeorders.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.activeorders.adjustCardWidth
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.databinding.InStoreReservationListItemBinding

class InStoreWidgetViewHolder(val binding: InStoreReservationListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: WidgetData.InStoreWidgetData,
        widthAdjustment: Int = 0,
        onActionClicked: (PurchaseDetails?, MyPurchasesAction) -> Unit
    ) {
        with(binding.inStoreWidget) {
            bind(
                data = data,
                onActionClicked = onActionClicked
            )
            // With the default of zero, adjustCardWidth is not called, so unadjusted rows skip it
            // entirely.
            if (widthAdjustment != 0) {
                adjustCardWidth(adjustment = widthAdjustment)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): InStoreWidgetViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row view itself when it lays
            // out the holder.
            val binding = InStoreReservationListItemBinding.inflate(inflater, parent, false)
            return InStoreWidgetViewHolder(binding)
        }
    }
}
