/*
 * Displays one order's fulfillment summary inside a recycler row, switching between a pending and
 * a past summary view and wiring their buttons, links, substitution info and vendor message
 * alerts. bindOrder must run first, because it chooses the view that setOnAddressClick,
 * bindAddAllButton and setStore act on. Until then those three calls do nothing. Other bind
 * methods go straight to a fixed view. The pending-order methods use the pending view, and the
 * completed and canceled methods use the past view, whatever bindOrder chose.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesDetailsFulfillmentSummaryBinding
import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary
import com.taltelin.mobile.mypurchases.details.view.custom.BaseFulfillmentSummaryView
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.inflateBinding
import com.taltelin.mobile.vendorinbox.model.Conversation

class MyPurchasesDetailsFulfillmentSummary(
    private val binding: MyPurchasesDetailsFulfillmentSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup): MyPurchasesDetailsFulfillmentSummary {
            return MyPurchasesDetailsFulfillmentSummary(
                parent.inflateBinding(
                    R.layout.my_purchases_details_fulfillment_summary
                )
            )
        }
    }

    /**
     * Holds whichever summary view bindOrder last chose. It is null before the first bindOrder,
     * and the safe calls below then skip their work.
     */
    private var fulfillmentSummaryView: BaseFulfillmentSummaryView? = null

    /**
     * Bind order summary and pick the pending or past summary view.
     */
    fun bindOrder(summary: FulfillmentSummary) {
        binding.fulfillmentSummary = summary
        // A pending summary selects the pending view and any other summary selects the past view.
        // A recycled holder that changes state therefore switches its target on the next
        // bindOrder.
        fulfillmentSummaryView = if (summary.isPending) {
            binding.fulfillmentSummaryPending
        } else {
            binding.fulfillmentSummaryPast
        }
    }

    fun setOnAddressClick(onStoreAddressClick: () -> Unit) {
        fulfillmentSummaryView?.onStoreAddressClick { onStoreAddressClick() }
    }

    /**
     * Bind cancel button using a callback.
     */
    fun bindCancelButton(cancelable: Boolean, onCancelClick: () -> Unit) {
        // Always targets the pending view, even when bindOrder chose the past one.
        binding.fulfillmentSummaryPending.bindCancelButton(cancelable, onCancelClick)
    }

    /**
     * Bind add all button using a callback.
     */
    fun bindAddAllButton(addable: Boolean, onAddAllClick: () -> Unit) {
        fulfillmentSummaryView?.bindAddAllButton(addable, onAddAllClick)
    }

    /**
     * Bind hide substitutions for shipping orders and calendar link for delivery and pick.
     */
    fun bindPendingOrder(type: PurchaseType, onCalendarClick: () -> Unit) {
        // Shipping orders hide the substitutions header, and every other purchase type shows it
        // again. This keeps a recycled row correct.
        binding.allowSubstitutionsHeader.isVisible = type.isShip.not()
        // Only delivery and pickup orders get a calendar listener; other types leave the existing
        // one in place.
        if (type.isDelivery || type.isPickup) {
            binding.fulfillmentSummaryPending.onCalendarLinkClick { onCalendarClick() }
        }
    }

    /**
     * Bind completed order to view
     */
    fun bindCompletedOrder(details: PurchaseDetails) {
        binding.fulfillmentSummaryPast.setDeliverAction(getCompletedDeliveryActionRes(details))
    }

    /**
     * Bind canceled order to view
     */
    fun bindCanceledOrder(details: PurchaseDetails) {
        binding.fulfillmentSummaryPast.setDeliverAction(getCanceledDeliveryActionRes(details))
    }
    /**
     * Helper method to set the value of the substitution checkbox and provide
     * an action when the substitutions info icon is clicked.
     *
     * @param isSubstitutionAllowedForAllItems Indicates the consumer
     * preference for substitutions.
     * @param onClick The action offered when the substitutions info icon is clicked.
     */
    fun setUpSubstitutions(
        isSubstitutionAllowedForAllItems: Boolean,
        onClick: () -> Unit
    ) {
        // The checkbox only displays the saved preference. Disabling it stops the user from
        // toggling it here.
        binding.checkboxAllowAllSubstitutes.apply {
            isChecked = isSubstitutionAllowedForAllItems
            isEnabled = false
        }

        // The dialog title, body and neutral button text all follow the same flag, so a checked
        // preference shows the three checked strings together.
        binding.allowSubstitutesInfoImg.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setTitle(
                    if (isSubstitutionAllowedForAllItems)
                        R.string.allow_substitutions_checked_header
                    else
                        R.string.allow_substitutions_unchecked_header
                )
                .setMessage(
                    if (isSubstitutionAllowedForAllItems)
                        R.string.allow_substitutions_checked_body
                    else
                        R.string.allow_substitutions_unchecked_body
                )
                .setCancelable(false)
                .setPositiveButton(R.string.cancel, null)
                .setNeutralButton(
                    if (isSubstitutionAllowedForAllItems)
                        R.string.allow_substitutions_checked_goto_options_button
                    else
                        R.string.allow_substitutions_unchecked_goto_options_button
                ) { _, _ -> onClick() }
                .show()
        }
    }

    fun setStore(store: TaltelinStore) {
        fulfillmentSummaryView?.setStore(store)
    }

    /**
     * Delivery is tested before ship, so a purchase reporting both takes the delivery branch. Any
     * other type returns 0.
     */
    private fun getCompletedDeliveryActionRes(details: PurchaseDetails): Int = when {
        details.isDelivery -> {
                // A missing shipping info, address or line list counts as zero lines. With zero
                // lines the result is delivered_from, and with one or more it is delivered_to.
                val deliveryStreetLinesCount = details.shippingInfo
                    ?.shippingAddress
                    ?.addressLines
                    ?.count() ?: 0
            if (deliveryStreetLinesCount > 0) R.string.fulfillment_delivered_to
            else R.string.fulfillment_delivered_from
        }
        details.isShip -> {
            val shipStreetLinesCount = details.shippingInfo
                ?.shippingAddress
                ?.addressLines
                ?.count() ?: 0
            // A shipped order with no address lines yields 0 rather than a string resource.
            if (shipStreetLinesCount > 0) R.string.fulfillment_shipped_to
            else 0
        }
        else -> 0
    }

    /**
     * Unlike the completed case, this ignores the address lines entirely. Types other than
     * delivery and ship return 0.
     */
    private fun getCanceledDeliveryActionRes(details: PurchaseDetails): Int = when {
        details.isDelivery -> R.string.fulfillment_delivering_to
        details.isShip -> R.string.fulfillment_ships_to
        else -> 0
    }

    /**
     * Set dynamic vendor messages based on the conversations passed in.
     */
    fun setVendorMessages(
        conversations: List<Conversation>,
        navToVendorInbox: (vendorInboxConversation: Conversation) -> Unit
    ) {
        // Clearing first keeps a rebound or recycled row from stacking alerts from the previous
        // bind. An empty list leaves the container empty.
        binding.myPurchasesShipmentMessageAlertLayout.removeAllViews()

        for (conversation in conversations) {
            // Inflating with attachToRoot false makes the layout return the new alert itself,
            // which is added explicitly at the end of each loop pass.
            val vendorNameMessageLayout = LayoutInflater.from(itemView.context)
                .inflate(R.layout.vendor_inbox_alert_message, binding.myPurchasesShipmentMessageAlertLayout, false)
            val vendorNameAlertMessage = vendorNameMessageLayout
                .findViewById<KdsMessage>(R.id.my_purchases_shipment_message_alert)

            // Each listener captures its own conversation, so tapping an alert's link opens the
            // matching conversation.
            vendorNameAlertMessage.setOnMessageLink1ClickListener {
                navToVendorInbox(conversation)
            }

            // A positive seller message count selects the text that includes the count and the
            // seller name. Zero or a negative count selects the generic alert with only the name.
            val vendorMessage = if (conversation.numberOfSellerMessages > 0) {
                vendorNameAlertMessage.context.getString(R.string.my_purchases_vendor_inbox_you_have_messages, conversation.numberOfSellerMessages, conversation.seller.name)
            } else {
                vendorNameAlertMessage.context.getString(R.string.my_purchases_vendor_inbox_alert_message, conversation.seller.name)
            }
            vendorNameAlertMessage.setMessageLabel(vendorMessage)

            binding.myPurchasesShipmentMessageAlertLayout.addView(vendorNameMessageLayout)
        }
    }
}
