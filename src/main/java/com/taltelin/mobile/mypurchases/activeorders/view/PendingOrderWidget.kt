/*
 * Renders an active order as a card. bind sets the header, the icon and a segmented progress bar
 * from the state and purchase type, a subheader of time and optional location, and a status
 * message, then wires the buttons. The secondary action decides the layout: OrderDetails appears
 * as a link in place of the secondary button. Tapping the card or that link calls the data's own
 * onOrderDetailsClicked, while the buttons report data.details with their action to the caller.
 */
package com.taltelin.mobile.mypurchases.activeorders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.activeorders.bindButtonWithAction
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar
import com.taltelin.mobile.mypurchases.databinding.PendingOrderWidgetBinding
import com.taltelin.mobile.ui.extensions.setText

class PendingOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding = PendingOrderWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        data: WidgetData.OrderWidgetData,
        onActionClicked: (PurchaseDetails, MyPurchasesAction) -> Unit
    ) {
        with(binding) {
            header.setText(data.state.headerRes)
            icon.setImageResource(data.purchaseType.iconRes)
            progressBar.progress = data.state.orderProgress.percentage
            progressBar.setDots(SegmentedProgressBar.Dot.dotsForPurchaseType(data.purchaseType))
            // With no location the subheader is just the time; otherwise the template combines
            // time and location into one string.
            subHeader.text = if (data.displayLocation == null) {
                data.displayTime
            } else {
                context.getString(
                    R.string.pending_order_widget_time_location_template,
                    data.displayTime,
                    data.displayLocation
                ) ?: data.displayTime
            }
            with(statusMessage) {
                val stringResource = data.state.subStatusRes
                // The extras list is spread as format arguments for the sub-status string
                // resource.
                setText(stringResource, *data.state.stateMessageExtra.toTypedArray())
            }

            // A missing primary action hides the button but keeps its space, and the button is
            // bound only when an action exists.
            primaryButton.visibility = if (data.state.primaryAction == null) INVISIBLE else VISIBLE
            data.state.primaryAction?.also { action ->
                primaryButton.bindButtonWithAction(
                    action = action,
                    onActionClicked = {
                        onActionClicked.invoke(data.details, action)
                    }
                )
            }

            // When the secondary action is OrderDetails, the link is shown and the button is made
            // INVISIBLE and left unbound. Any other action gets the button, and the link is GONE.
            val orderDetails = data.state.secondaryAction == MyPurchasesAction.OrderDetails

            orderDetailsLink.visibility = if (orderDetails) VISIBLE else GONE

            secondaryButton.visibility = if (orderDetails) INVISIBLE else VISIBLE
            if (!orderDetails) {
                val action = data.state.secondaryAction
                secondaryButton.bindButtonWithAction(
                    action = action,
                    onActionClicked = {
                        onActionClicked.invoke(data.details, action)
                    }
                )
            }

            pendingOrderWidget.setOnClickListener { data.onOrderDetailsClicked() }
            orderDetailsLink.setOnClickListener { data.onOrderDetailsClicked() }

            pendingOrderWidget.visibility = VISIBLE
        }
    }
}
