/*
 * Fills one delivery time slot row from an EnrichedDeliveryQuoteOption: the time text with an
 * optional zone name, a spots-left note, the selected state and an item-availability colour, icon
 * and label. bind sets each of these views every time it runs, so whatever an earlier option left
 * in a recycled holder is overwritten. Row taps and the view-items button report to
 * DeliveryQuoteTimeSelectedListener with the holder's adapter position.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.R as CheckoutR
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.Items

import java.util.Date
import java.util.TimeZone

class DeliveryQuoteTimeViewHolder(
    view: View,
    private val listener: DeliveryQuoteTimeSelectedListener,
) : RecyclerView.ViewHolder(view) {

    private val radioButton: RadioButton = view.findViewById(R.id.timeslot_time_radio_button)
    private val spotsLeft: TextView = view.findViewById(R.id.timeslot_time_spots_left)
    /**
     * Capacities at or below this count get a spots-left note, and larger ones show an empty
     * string.
     */
    private val capacityDisplayThreshold: Int = 3
    private val itemsAvailabilityIcon: ImageView = view.findViewById(R.id.items_availability_icon)
    private val itemsAvailabilityLabel: TextView = view.findViewById(R.id.items_availability_label)
    private val viewUnavailableItemsButton: Button = view.findViewById(R.id.pickup_quote_view_items_button)
    /**
     * Read once when the holder is built, so a later change of the device zone is not seen by this
     * holder.
     */
    val deviceTimeZone = TimeZone.getDefault()

    init {
        // adapterPosition is read when the tap happens, so it matches the holder's current place
        // in the list, and autoSelected is false because this is a user tap.
        view.setOnClickListener {
            listener.onOptionSelected(
                adapterPosition = adapterPosition,
                autoSelected = false
            )
        }
    }

    fun bind(quoteOption: EnrichedDeliveryQuoteOption) {
        spotsLeft.text = capacityDisplayText(quoteOption)
        radioButton.text = quoteOption.window.quoteOptionWindow.timeDisplayText
        val timezone = TimeZone.getTimeZone(quoteOption.window.quoteOptionWindow.timezone)
        // hasSameRules compares offsets and daylight rules, not IDs, so a slot zone with a
        // different ID but identical rules shows no zone suffix.
        if (deviceTimeZone.hasSameRules(timezone)) {
            val context = itemView.context
            radioButton.text =
                quoteOption.window.quoteOptionWindow.hoursRemainingForDelivery?.let {
                    context.getString(R.string.instacart_time_slot_hour_format, it)
                }
                    ?: quoteOption.window.quoteOptionWindow.timeDisplayText
        } else {
            val context = itemView.context
            // The daylight flag comes from the slot's zone at this moment and is used to name that
            // zone.
            val isDaylightTime = timezone.inDaylightTime(Date())
            radioButton.text =
                quoteOption.window.quoteOptionWindow.hoursRemainingForDelivery?.let {
                    context.getString(R.string.instacart_time_slot_hour_format, it)
                }
                    ?: context.getString(
                    CheckoutR.string.common_string_space_string_template,
                    quoteOption.window.quoteOptionWindow.timeDisplayText,
                    timezone.getDisplayName(isDaylightTime, TimeZone.SHORT)
                )
        }

        // Both states are set either way, because a recycled holder may still show the previous
        // option's selection.
        if (quoteOption.window.selected) {
            itemView.isSelected = true
            radioButton.isChecked = true
        } else {
            itemView.isSelected = false
            radioButton.isChecked = false
        }

        // A null or empty excluded list counts as no unavailable items, and the count below then
        // falls back to 0.
        val unavailableItems = !quoteOption.items.excluded.isNullOrEmpty()
        val outOfStockItemsCount: Int = quoteOption.items.excluded?.size ?: 0
        // For example, 5 included and 1 excluded gives 5/6 ≈ 0.833, no excluded items gives 1.0,
        // and 0 included with 0 excluded gives NaN.
        val ratio: Double =
            (quoteOption.items.included.size.toDouble()) /
                (quoteOption.items.included.size + outOfStockItemsCount)
        // Checked in order: 0.833 gets the negative colour and failure icon, 0.9 (9 of 10) gets
        // the default colour and warning icon, and 1.0 or NaN fails both tests and takes the
        // positive branch.
        when {
            ratio <= RED_THRESHOLD -> {
                val color =
                    itemView.context.resolveColorAttribute(
                        CheckoutR.attr.inkNegative
                    )
                itemsAvailabilityLabel.setTextColor(color)
                itemsAvailabilityIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, CheckoutR.drawable.kds_icons_failure)
                )
                itemsAvailabilityIcon.setColorFilter(color)
            }
            ratio <= BLACK_THRESHOLD -> {
                val color =
                    itemView.context.resolveColorAttribute(
                        CheckoutR.attr.inkDefault
                    )
                itemsAvailabilityLabel.setTextColor(color)
                itemsAvailabilityIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, CheckoutR.drawable.kds_icons_warning)
                )
                itemsAvailabilityIcon.setColorFilter(color)
            }
            else -> {
                val color =
                    itemView.context.resolveColorAttribute(
                        CheckoutR.attr.inkPositive
                    )
                itemsAvailabilityLabel.setTextColor(color)
                itemsAvailabilityIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, CheckoutR.drawable.kds_icons_success)
                )
                itemsAvailabilityIcon.setColorFilter(color)
            }
        }

        // The colours above are applied even when nothing is excluded, but in that case the icon,
        // label and button are hidden.
        itemsAvailabilityIcon.visibility = if (unavailableItems) View.VISIBLE else View.GONE
        itemsAvailabilityLabel.visibility = if (unavailableItems) View.VISIBLE else View.GONE
        itemsAvailabilityLabel.text =
            itemView.context.resources.getQuantityString(
                R.plurals.partial_items_available_for_time_slot,
                outOfStockItemsCount,
                outOfStockItemsCount
            )
        viewUnavailableItemsButton.visibility = if (unavailableItems) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a tap reports the items of the option bound
        // now and not those of an earlier one.
        viewUnavailableItemsButton.setOnClickListener {
            listener.onViewItemsClicked(quoteOption.items, adapterPosition)
        }
    }

    private fun capacityDisplayText(quoteOption: EnrichedDeliveryQuoteOption): String {
        var capacityDisplayText = ""
        // For example, capacity 2 gives the plural string for 2, while capacity 4 keeps the empty
        // string, which blanks the text view.
        if (quoteOption.capacity <= capacityDisplayThreshold) {
            capacityDisplayText =
                itemView.resources.getQuantityString(
                    R.plurals.checkout_reservation_spots_left,
                    quoteOption.capacity,
                    quoteOption.capacity
                )
        }
        return capacityDisplayText
    }

    interface DeliveryQuoteTimeSelectedListener {
        fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean)

        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }

    companion object {
        /**
         * Inclusive upper bounds on the available-item ratio for the negative and default colour
         * bands.
         */
        private const val RED_THRESHOLD = 0.84
        private const val BLACK_THRESHOLD = 0.99
    }
}
