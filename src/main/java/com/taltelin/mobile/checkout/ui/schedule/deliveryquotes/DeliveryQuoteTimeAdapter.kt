package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * The delivery windows of the selected day. Until the customer expands the list only the first
 * [DeliveryQuotesViewModel.INITIAL_VISIBLE_TIME_SLOT_COUNT] windows show. The window the customer
 * taps becomes the only selected one and goes to the host.
 */
class DeliveryQuoteTimeAdapter(
    private val host: DeliveryQuoteTimeAdapterHost
) : RecyclerView.Adapter<DeliveryQuoteTimeViewHolder>(),
    DeliveryQuoteTimeViewHolder.DeliveryQuoteTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    private var date: DeliveryQuotesViewModel.DateWrapper? = null
    private var times: List<EnrichedDeliveryQuoteOption> = emptyList()

    /**
     * Whether every window of the day shows; kept on the day, so coming back to it keeps it open.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            date?.expanded = value
        }

    /**
     * Shows the windows of [date]. A window already selected on that day is reported to the host
     * again (without analytics), so the checkout keeps it.
     */
    fun setDeliveryQuoteDate(date: DeliveryQuotesViewModel.DateWrapper) {
        this.date = date
        times = date.times
        isExpanded = date.expanded
        notifyDataSetChanged()
        times.firstOrNull { it.window.selected }?.let { host.onTimeSelected(it, false) }
    }

    /**
     * Shows every window of the day ("View more times").
     */
    fun expandTimeSlots() {
        if (!isExpanded) {
            isExpanded = true
            notifyDataSetChanged()
            host.onDateExpanded()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryQuoteTimeViewHolder =
        DeliveryQuoteTimeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.quote_time_slot_row, parent, false),
            this
        )

    override fun onBindViewHolder(holder: DeliveryQuoteTimeViewHolder, position: Int) {
        holder.bind(times[position])
    }

    override fun getItemCount(): Int =
        if (isExpanded) times.size else minOf(times.size, DeliveryQuotesViewModel.INITIAL_VISIBLE_TIME_SLOT_COUNT)

    override fun getItemId(position: Int): Long = times[position].id.hashCode().toLong()

    override fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean) {
        if (adapterPosition == RecyclerView.NO_POSITION) return
        times.forEachIndexed { index, option -> option.window.selected = index == adapterPosition }
        notifyDataSetChanged()
        // Analytics fire only for the customer's own choice.
        host.onTimeSelected(times[adapterPosition], !autoSelected)
    }

    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        host.onViewItemsClicked(quoteItems, position)
    }

    /** A divider goes between windows, not below the last one. */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = adapterPos < itemCount - 1

    /**
     * Told of the window chosen, of the list being expanded, and of a request to see the items a
     * window cannot deliver.
     */
    interface DeliveryQuoteTimeAdapterHost {
        fun onTimeSelected(time: EnrichedDeliveryQuoteOption, fireAnalytics: Boolean)

        fun onDateExpanded()

        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }
}
