/*
 * Recycler view holder that shows one pending order inside an inflated order widget. Callers build
 * it through create, then call bind for each item. bind hands the order data and the action
 * callback to the widget and can also adjust the card's width.
 */
package com.taltelin.mobile.mypurchases.activeorders.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.activeorders.adjustCardWidth
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.databinding.PendingOrderWidgetListItemBinding

internal class PendingOrderWidgetViewHolder(
    val binding: PendingOrderWidgetListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: WidgetData.OrderWidgetData,
        widthAdjustment: Int = 0,
        onActionClicked: (purchaseDetails: PurchaseDetails, action: MyPurchasesAction) -> Unit
    ) {
        val widget = binding.orderWidget
        widget.bind(data, onActionClicked)

        // The default adjustment of zero leaves the card's width as the layout sets it. Any other
        // value, such as -16, is passed on to adjustCardWidth.
        if (widthAdjustment != 0) {
            widget.adjustCardWidth(widthAdjustment)
        }
    }

    companion object {

        fun create(parent: ViewGroup): PendingOrderWidgetViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches item views itself. The
            // parent is still passed so the root's layout params are resolved against it.
            val binding = PendingOrderWidgetListItemBinding.inflate(inflater, parent, false)
            return PendingOrderWidgetViewHolder(binding)
        }
    }
}
