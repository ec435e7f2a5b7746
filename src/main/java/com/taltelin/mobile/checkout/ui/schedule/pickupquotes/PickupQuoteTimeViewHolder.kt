/*
 * Binds one pickup time slot row: the slot's time text, a low-capacity notice, the checked state
 * and an item availability indicator. When the slot's zone has different rules from the device's
 * zone, the slot's short zone name is appended to the time. Row taps report the holder's adapter
 * position to the listener as a manual choice, with autoSelected false. The unavailable-items
 * button reports the bound option's items and the position read at click time. bind has to run on
 * every reuse because it resets each view it touches, including the button's click handler.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.Items

import java.util.Date
import java.util.TimeZone

class PickupQuoteTimeViewHolder(
    view: View,
    private val listener: PickupQuoteTimeSelectedListener
) : RecyclerView.ViewHolder(view) {

    private val radioButton = view.findViewById<RadioButton>(R.id.timeslot_time_radio_button)
    private val spotsLeft = view.findViewById<TextView>(R.id.timeslot_time_spots_left)

    private val itemsAvailabilityIcon: ImageView = view.findViewById(R.id.items_availability_icon)
    private val itemsAvailabilityLabel: TextView = view.findViewById(R.id.items_availability_label)
    private val viewUnavailableItemsButton =
        view.findViewById<Button>(R.id.pickup_quote_view_items_button)
    /**
     * A capacity at or below this value shows a spots-left notice; any capacity above it gives
     * empty notice text.
     */
    private val capacityDisplayThreshold = 3 //The amount of spots left before showing a message

    private val deviceTimeZone = TimeZone.getDefault()
    /**
     * Created once per holder, so the daylight-time checks in bind use the instant this holder was
     * constructed.
     */
    private val date = Date()

    init {
        view.setOnClickListener {
            listener.onOptionSelected(adapterPosition, false)
        }
    }

    fun bind(quoteOption: EnrichedQuoteOption) {
        spotsLeft.text = capacityDisplayText(quoteOption)
        radioButton.text = quoteOption.window.quoteOptionWindow.timeDisplayText
        val quoteOptionTimeZone = TimeZone.getTimeZone(quoteOption.window.quoteOptionWindow.timezone)
        // hasSameRules compares raw offset and daylight rules rather than zone IDs, so a
        // differently named zone with identical rules gets no suffix.
        if (!deviceTimeZone.hasSameRules(quoteOptionTimeZone)) {
            // The slot zone's own daylight state picks the standard or daylight short
            // name for the slot's zone.
            val dstDateSafe = quoteOptionTimeZone.inDaylightTime(date)
            val tzName = quoteOptionTimeZone.getDisplayName(dstDateSafe, TimeZone.SHORT)
            // Fills the shared two-string template with the slot's time text and the short zone
            // name.
            radioButton.text = itemView.context.getString(
                com.taltelin.mobile.checkout.R.string.common_string_space_string_template,
                quoteOption.window.quoteOptionWindow.timeDisplayText,
                tzName
            )
        } else {
            radioButton.text = quoteOption.window.quoteOptionWindow.timeDisplayText
        }

        // Both the row's selected state and the radio check are set in either branch, so a
        // recycled row never keeps the previous slot's state.
        if (quoteOption.window.selected) {
            itemView.isSelected = true
            radioButton.isChecked = true
        } else {
            itemView.isSelected = false
            radioButton.isChecked = false
        }
        // The indicator and the button show only when some items are excluded; a null or empty
        // excluded list hides them.
        val displayRelatedItemsAvailability = quoteOption.items.excluded.isNullOrEmpty().not()
        val includedItemsSize = quoteOption.items.included.size
        val excludedItemsSize = quoteOption.items.excluded?.size ?: 0
        // Fraction of items available. For example, 5 included and 1 excluded gives 5/6 ≈ 0.83, in
        // the red band, and 9 and 1 gives 0.9, in the warning band. With no items at all this is
        // 0/0 = NaN, both comparisons fail and the positive branch runs, though the views stay
        // hidden.
        val percentOfItemsAvailable = includedItemsSize.toDouble() /
            (includedItemsSize + excludedItemsSize)
        // A ratio up to 0.84 uses negative ink and the failure icon; up to 0.99 uses default ink
        // and the warning icon; anything higher uses positive ink and the success icon.
        if (percentOfItemsAvailable <= RED_THRESHOLD) {
            val color = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkNegative
            )
            itemsAvailabilityLabel.setTextColor(color)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, com.taltelin.mobile.checkout.R.drawable.kds_icons_failure)
            )
            itemsAvailabilityIcon.setColorFilter(color)
        } else if (percentOfItemsAvailable <= BLACK_THRESHOLD) {
            val color = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkDefault
            )
            itemsAvailabilityLabel.setTextColor(color)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, com.taltelin.mobile.checkout.R.drawable.kds_icons_warning)
            )
            itemsAvailabilityIcon.setColorFilter(color)
        } else {
            val color = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkPositive
            )
            itemsAvailabilityLabel.setTextColor(color)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, com.taltelin.mobile.checkout.R.drawable.kds_icons_success)
            )
            itemsAvailabilityIcon.setColorFilter(color)
        }
        itemsAvailabilityIcon.isVisible = displayRelatedItemsAvailability
        itemsAvailabilityLabel.isVisible = displayRelatedItemsAvailability
        // Both the plural form and the number shown come from the excluded count.
        itemsAvailabilityLabel.text = itemView.context.resources.getQuantityString(
            com.taltelin.mobile.R.plurals.partial_items_available_for_time_slot,
            excludedItemsSize,
            excludedItemsSize
        )
        viewUnavailableItemsButton.isVisible = displayRelatedItemsAvailability
        // Replaced on every bind so the click captures this option's items; adapterPosition is
        // read at the moment of the click.
        viewUnavailableItemsButton.setOnClickListener {
            listener.onViewItemsClicked(
                quoteOption.items,
                adapterPosition
            )
        }
    }

    private fun capacityDisplayText(quoteOption: EnrichedQuoteOption): String {
        // For example, capacity 2 yields the plural spots-left string with 2, while capacity 5
        // yields an empty string; capacity 0 or below also passes the check.
        return quoteOption.capacity.takeIf { it <= capacityDisplayThreshold }?.let {
            itemView.resources
                .getQuantityString(R.plurals.checkout_reservation_spots_left, it, it)
        } ?: ""
    }

    interface PickupQuoteTimeSelectedListener {
        /**
         * Row taps from this holder always pass false for autoSelected.
         */
        fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean)
        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }

    companion object {
        private const val RED_THRESHOLD = .84
        private const val BLACK_THRESHOLD = .99
    }
}
