/*
 * Shows an in-store reservation as a card. bind fills the header, the icon and a subheader built
 * from the reserved date, time and vanity name, then wires two buttons and the card itself to the
 * caller's callback. Every click reports a null PurchaseDetails, so the callback receives only the
 * action.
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
import com.taltelin.mobile.mypurchases.databinding.InStoreReservationWidgetBinding

class InStoreReservationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this card's child. The binding
     * is public, so holders can reach its views.
     */
    val binding = InStoreReservationWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        data: WidgetData.InStoreWidgetData,
        onActionClicked: (PurchaseDetails?, MyPurchasesAction) -> Unit
    ) {
        with(binding) {
            header.setText(data.state.headerRes)
            icon.setImageResource(data.purchaseType.iconRes)
            subHeader.text = context.getString(
                R.string.in_store_res_time_slot_reserved,
                data.displayDate,
                data.displayTime,
                data.vanityName
            )
            statusMessage.text = context.getString(R.string.in_store_res_subtext)

            val action = MyPurchasesAction.InStoreDetails

            // Visibility depends on whether the state has a primary action, but the button always
            // reports InStoreDetails. INVISIBLE keeps the button's space in the layout.
            primaryButton.visibility = if (data.state.primaryAction != null) VISIBLE else INVISIBLE
            primaryButton.bindButtonWithAction(
                action = action,
                onActionClicked = {
                    onActionClicked.invoke(null, action)
                }
            )

            pendingOrderWidget.setOnClickListener { onActionClicked.invoke(null, action) }

            // Set to VISIBLE on every bind, so the secondary button shows in every state, whatever
            // its action.
            secondaryButton.visibility = VISIBLE
            secondaryButton.bindButtonWithAction(
                action = data.state.secondaryAction,
                onActionClicked = {
                    onActionClicked.invoke(null, data.state.secondaryAction)
                }
            )

            pendingOrderWidget.visibility = VISIBLE
        }
    }
}
