/*
 * Lays out a completed or canceled order's summary as a vertical stack of views built in code and
 * fills them from a FulfillmentSummary. setFulfillmentSummary sets most fields and calls setTotal
 * and setItemsCount itself, while setStore, onStoreAddressClick and bindAddAllButton are separate
 * calls made by the view's owner. The one piece of state shared between calls is isShip:
 * setFulfillmentSummary stores it and setItemsCount reads it, so the ship wording is used only
 * after a summary has been set.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.ui.extensions.setText
import java.text.NumberFormat

/**
 * The fulfillment summary of a completed or canceled order: how it was fulfilled and when, where it
 * went, its reference number, total, item count and savings, and the add all to cart button.
 */
class FulfillmentSummaryPastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseFulfillmentSummaryView {

    private val icon = ImageView(context)
    private val status = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val orderDate = TextView(context)
    private val deliverAction = TextView(context)
    private val address = TextView(context)
    private val store = TextView(context)
    private val referenceNumber = TextView(context)
    private val itemsCount = TextView(context)
    private val total = TextView(context)
    private val savings = TextView(context)
    private val addAllButton = Button(context).apply { setText(R.string.my_purchases_action_add_all_to_cart) }

    /**
     * False until setFulfillmentSummary runs, so setItemsCount called before it uses the non-ship
     * plurals.
     */
    private var isShip = false

    init {
        orientation = VERTICAL
        listOf(icon, status, orderDate, deliverAction, address, store, referenceNumber, itemsCount, total, savings, addAllButton)
            .forEach { addView(it) }
        // The store line and the add-all button start hidden and show only once setStore or
        // bindAddAllButton makes them visible.
        store.isVisible = false
        addAllButton.isVisible = false
    }

    override fun setFulfillmentSummary(summary: FulfillmentSummary) {
        isShip = summary.isShip
        icon.setImageResource(summary.pastIconRes)
        // The purchase type's text and the status text are joined by " - ".
        status.text = "${context.getString(summary.purchaseType.displayTextRes)} - ${summary.status.displayText}"
        orderDate.isVisible = summary.showOrderDate
        // The date text is filled in even when showOrderDate hides the line.
        orderDate.setText(R.string.my_purchases_order_date_template, summary.date.formatLong())
        address.text = summary.address
        address.isVisible = summary.address.isNotBlank()
        referenceNumber.isVisible = summary.showReferenceNumber
        if (summary.showReferenceNumber) {
            // Label and number are joined by one space; when the number is not shown, the text
            // keeps its previous value.
            referenceNumber.text = "${context.getString(summary.referenceNumberLabel)} ${summary.referenceNumber}"
        }
        // Only canceled orders set the deliver-action line here; for other orders, the line keeps
        // whatever state it had before.
        if (summary.isCanceled) {
            setDeliverAction(summary.canceledDeliveryActionRes)
        }
        setTotal(summary.total)
        setItemsCount(summary.itemCount)
        // Savings of zero or less hide the line, but the text is set either way.
        savings.isVisible = summary.savings > 0
        savings.text = formatPrice(summary.savings)
    }

    /**
     * The line saying where the order went, e.g. "Delivered to"; 0 hides it.
     */
    fun setDeliverAction(@StringRes actionRes: Int) {
        // 0 is the "no text" value and hides the line instead of being passed to setText.
        deliverAction.isVisible = actionRes != 0
        if (actionRes != 0) {
            deliverAction.setText(actionRes)
        }
    }

    override fun setTotal(total: Double) {
        this.total.text = formatPrice(total)
    }

    override fun setItemsCount(count: Int) {
        // The count serves as both the plural selector and the format argument, so 3 picks the
        // plural form for 3 and fills the number 3 into it.
        itemsCount.setQuantityText(
            if (isShip) R.plurals.fulfillment_pending_total_template_ship else R.plurals.fulfillment_pending_total_template,
            count,
            count
        )
    }

    override fun onStoreAddressClick(onClick: () -> Unit) {
        // Tapping the store name or the address runs the same action.
        store.setOnClickListener { onClick() }
        address.setOnClickListener { onClick() }
    }

    override fun setStore(store: TaltelinStore) {
        this.store.text = store.vanityName
        // A null or blank vanity name hides the store line, though its text is still set.
        this.store.isVisible = !store.vanityName.isNullOrBlank()
    }

    override fun bindAddAllButton(isAddable: Boolean, onClick: () -> Unit) {
        addAllButton.isVisible = isAddable
        // The listener is attached even when the button is hidden.
        addAllButton.setOnClickListener { onClick() }
    }

    /**
     * Uses the currency format of the device's default locale, so 4.5 becomes $4.50 under a US
     * locale.
     */
    private fun formatPrice(amount: Double): String = NumberFormat.getCurrencyInstance().format(amount)
}
