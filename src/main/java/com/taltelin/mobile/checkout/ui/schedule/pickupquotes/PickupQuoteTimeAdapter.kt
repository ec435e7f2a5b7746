package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.DateWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * The pickup windows of the selected day. Until the customer expands the list only the first
 * [PickupQuotesFragment.PAGE_SIZE] windows show. The window the customer taps becomes the only
 * selected one and goes to the host.
 */
class PickupQuoteTimeAdapter(
    private val host: PickupQuoteTimeAdapterHost
) : RecyclerView.Adapter<PickupQuoteTimeViewHolder>(),
    PickupQuoteTimeViewHolder.PickupQuoteTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    private var date: DateWrapper? = null
    private var times: List<EnrichedQuoteOption> = emptyList()

    /**
     * Whether every window of the day shows; kept on the day, so coming back to it keeps it open.
     */
    var isExpanded: Boolean = false
        private set(value) {
            field = value
            date?.expanded = value
        }

    /**
     * Shows the windows of [date]. A window already selected on that day is reported to the host
     * again (without analytics), so the checkout keeps it.
     */
    fun setPickupQuoteDate(date: DateWrapper) {
        this.date = date
        times = date.times
        isExpanded = date.expanded
        notifyDataSetChanged()
        reselectCurrent()
    }

    /**
     * Shows every window of the day.
     */
    fun expandTimeSlots() {
        if (!isExpanded) {
            isExpanded = true
            notifyDataSetChanged()
            host.onDateExpanded()
        }
    }

    /**
     * Reports the window selected on the shown day to the host again (without analytics), e.g.
     * after a store search failed and the checkout should keep what was chosen.
     */
    fun reselectCurrent() {
        times.firstOrNull { it.window.selected }?.let { host.onTimeSelected(it, false) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupQuoteTimeViewHolder =
        PickupQuoteTimeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.quote_time_slot_row, parent, false),
            this
        )

    override fun onBindViewHolder(holder: PickupQuoteTimeViewHolder, position: Int) {
        holder.bind(times[position])
    }

    override fun getItemCount(): Int =
        if (isExpanded) times.size else minOf(times.size, PickupQuotesFragment.PAGE_SIZE)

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
     * window cannot provide.
     */
    interface PickupQuoteTimeAdapterHost {
        fun onTimeSelected(time: EnrichedQuoteOption, fireAnalytics: Boolean)

        fun onDateExpanded()

        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }
}
