/*
 * Renders the pending-fulfillment part of a purchase detail screen from a FulfillmentSummary, as a
 * LinearLayout built from its own inflated layout. setFulfillmentSummary is the main entry point:
 * it fills the time slot, address, sub-status callout and purchase-type layout, then the total,
 * item count, savings, reference number and order date. It sets isShip before calling setTotal and
 * setItemsCount, which read it to choose colors, tap behavior and plural templates. Store details
 * and the add-all, cancel and calendar callbacks are bound separately through the other public
 * methods.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.components.extensions.formatHourAMPM
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.DeliverySubStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.dialog.AlertModal
import com.taltelin.mobile.ui.extensions.setPrice
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.ui.extensions.setText

import kotlinx.android.synthetic.main.fulfillment_summary_pending.view.*

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class FulfillmentSummaryPendingView : LinearLayout, BaseFulfillmentSummaryView {

    /**
     * Written only by setFulfillmentSummary and read by setTotal and setItemsCount; it stays false
     * until a summary is bound, so those methods treat the purchase as non-ship before then.
     */
    private var isShip : Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as root makes the synthetic child references resolve, so it
        // must run before any setter touches them.
        inflate(context, R.layout.fulfillment_summary_pending, this)
    }

    override fun setFulfillmentSummary(summary: FulfillmentSummary) {

        summary.run {
            // The window values are copied into locals so the null checks below narrow them to
            // non-null types; if any of the three is null, setTimeSlot is skipped and the date and
            // time text stay unchanged.
            val maybeLocalDate : LocalDate? = windowDate
            val maybeStartLocalTime : LocalTime? = windowStartTime
            val maybeEndLocalTime : LocalTime? = windowEndTime
            if (maybeLocalDate != null && maybeStartLocalTime != null && maybeEndLocalTime != null) {
                setTimeSlot(maybeLocalDate, maybeStartLocalTime, maybeEndLocalTime)
            }
        }

        order_details_location_view.setAddress(summary.address)

        isShip = summary.purchaseType.isShip()

        val oldStatus = summary.deliverySubStatus

        // No sub-status hides the callout, while any status other than Rescheduled shows it with
        // that status's own text resource.
        if (oldStatus == null) {
            delivery_callout.visibility = View.GONE
        }
        else {
            when (oldStatus) {
                DeliverySubStatus.Rescheduled -> {
                    // A Rescheduled status with an incomplete window changes nothing here, so the
                    // callout keeps whatever visibility it already had.
                    if (summary.windowDate != null
                        && summary.windowStartTime != null
                        && summary.windowEndTime != null
                    ) {
                        // The date pattern gives the abbreviated month, the day and a trailing
                        // comma, and the two window times are formatted the same way as in
                        // setTimeSlot.
                        val rescheduleText = context.getString(
                            R.string.fulfillment_pending_rescheduled_window,
                            DateTimeFormatter.ofPattern("MMM d,")
                                .format(summary.windowDate)
                                .toString(),
                            summary.windowStartTime?.formatHourAMPM(),
                            summary.windowEndTime?.formatHourAMPM()
                        )

                        delivery_callout.visibility = View.VISIBLE
                        // Only the rescheduled case tints the icon and text with the negative ink
                        // color; the other branch sets no color.
                        delivery_callout_icon.setColorFilter(
                            resolveColorAttribute(context, R.attr.inkNegative),
                            PorterDuff.Mode.SRC_IN
                        )
                        delivery_callout_text.text = rescheduleText
                        delivery_callout_text.setTextColor(resolveColorAttribute(context, R.attr.inkNegative))
                    }
                }
                else -> {
                    delivery_callout.visibility = View.VISIBLE
                    // The !! cannot throw here because this branch is only reached after
                    // deliverySubStatus was checked to be non-null.
                    delivery_callout_text.setText(
                        summary.deliverySubStatus!!.displayTextRes
                    )
                }
            }
        }


        val purchaseType = summary.purchaseType
        setPurchaseType(purchaseType)

        // Delivery and ship purchases get their own icon and label on the location view; any other
        // type leaves it as setAddress left it.
        if (purchaseType.isDelivery()) {
            order_details_location_view.bindSimple(
                R.drawable.kds_accent_icons_delivery,
                context.getString(R.string.fulfillment_delivers_to)
            )
        } else if (purchaseType.isShip()) {
            order_details_location_view.bindSimple(
                R.drawable.kds_accent_icons_ship,
                context.getString(R.string.fulfillment_ships_to)
            )
        }

        // These run after isShip was set above, so the total and item count use the right styling
        // and plural template.
        setTotal(summary.total)
        setItemsCount(summary.itemCount)
        setSavings(summary.savings)
        setReferenceNumber(summary.referenceNumber)
        setTransactionDate(summary.date)
    }

    override fun setTotal(total: Double) {
        fulfillment_pending_price_value.setPrice(total)
        // Ship totals use the default ink; any other purchase type shows the total in the action
        // color, and tapping it opens the price disclaimer dialog.
        if (isShip) {
            fulfillment_pending_price_value.setTextColor(resolveColorAttribute(context, R.attr.inkDefault))
        } else {
            fulfillment_pending_price_value.setTextColor(resolveColorAttribute(context, R.attr.inkAction))
            fulfillment_pending_price_value.setOnClickListener {
                AlertModal.buildPriceDisclaimerAlertDialog(context).show()
            }
        }
    }

    override fun setItemsCount(count: Int) {
        // The count is passed twice: once to pick the plural form and once as the number written
        // into the template.
        fulfillment_pending_price_label.setQuantityText(
            if (isShip) R.plurals.fulfillment_pending_total_template_ship
            else R.plurals.fulfillment_pending_total_template,
            count,
            count
        )
    }

    private fun setSavings(savings: Double) {
        // A saving of zero or less leaves the savings group's visibility untouched.
        if (savings > 0) {
            fulfillment_pending_savings_value.setPrice(savings)
            fulfillment_pending_savings_group.visibility = View.VISIBLE
        }
    }

    private fun setReferenceNumber(referenceNumber: String?) {
        // A null reference number leaves the order-number view unchanged; otherwise the templated
        // text is what remains shown.
        referenceNumber?.let {
            fulfillment_pending_order_number.text = it
            fulfillment_pending_order_number.setText(
                R.string.my_purchases_order_number_template,
                it
            )
            fulfillment_pending_order_number.visibility = View.VISIBLE
        }
    }

    private fun setTransactionDate(date: LocalDate) {
        fulfillment_pending_order_date.setText(
            R.string.my_purchases_order_date_template,
            date.formatLong()
        )
    }

    override fun onStoreAddressClick(onClick: () -> Unit) {
        order_details_location_view.setClickListeners(onClick)
    }

    override fun setStore(store: TaltelinStore) {
        order_details_location_view.bindWithStore(store)
    }

    override fun bindAddAllButton(
        isAddable: Boolean,
        onClick: () -> Unit
    ) {
        // The click listener is attached whether or not the button is shown.
        fulfillment_add_all_button.visibility = if (isAddable) View.VISIBLE else View.GONE
        fulfillment_add_all_button.setOnClickListener { onClick() }
    }

    private fun setPurchaseType(purchaseType: PurchaseType) {
        // Ship purchases hide the date, time and calendar link, and every other type shows them.
        with(fulfillment_pending_date) {
            visibility = if (purchaseType.isShip()) View.GONE else View.VISIBLE
        }

        with(fulfillment_pending_time) {
            visibility = if (purchaseType.isShip()) View.GONE else View.VISIBLE
        }

        with(fulfillment_pending_calendar_link) {
            visibility = if (!purchaseType.isShip()) View.VISIBLE else View.GONE
        }

        with(fulfillment_pending_scheduling_header) {
            // Delivery reads as arriving and ship as a thank-you; any other type fills the
            // scheduling template with the purchase type itself.
            text = when {
                purchaseType.isDelivery() -> context.getString(R.string.fulfillment_arriving)
                purchaseType.isShip() -> context.getString(R.string.fulfillment_thank_you)
                else -> context.getString(R.string.my_purchases_details_scheduling_header, purchaseType)
            }
        }
    }

    private fun setTimeSlot(date: LocalDate, beginTime: LocalTime, endTime: LocalTime) {
        fulfillment_pending_date.text = date.formatLong()
        context.getString(R.string.fulfillment_pending_time_window,
            beginTime.formatHourAMPM(),
            endTime.formatHourAMPM()
        ).run {
            // Every hyphen in the spoken text becomes "and"; if the template produced "9AM -
            // 11AM", the content description would be "9AM and 11AM".
            fulfillment_pending_time.text = this
            // Screen readers speak the time range as "start and end"
            fulfillment_pending_time.contentDescription = this.replace("-", "and").trim()
        }
    }

    fun onCalendarLinkClick(onClick: () -> Unit) {
        // The listener goes on the whole scheduling container, so a tap anywhere in it triggers
        // the callback, not only on the link.
        fulfillment_pending_scheduling_container.setOnClickListener { onClick() }
    }

    fun bindCancelButton(isCancelable: Boolean, onClick: () -> Unit) {
        // As with the add-all button, the listener is set even when the button is hidden.
        fulfillment_cancel_button.visibility = if (isCancelable) View.VISIBLE else View.GONE
        fulfillment_cancel_button.setOnClickListener { onClick() }
    }
}
