package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.DateWrapper
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.EnrichedPickupQuoteWrapper

/**
 * The days pickup windows are offered on at the store being looked at. It holds the days of every
 * store of the last search and shows those of one store; one day is always selected (the one the
 * view model marked, else the first) and reported to the host.
 */
class PickupQuoteDateAdapter(
    private val host: PickupQuoteDateAdapterHost
) : RecyclerView.Adapter<PickupQuoteDateAdapter.DateViewHolder>() {

    private var quotes: List<EnrichedPickupQuoteWrapper> = emptyList()
    private var dates: List<DateWrapper> = emptyList()

    /**
     * Takes the days of every store found; the first store, the one selected first, is shown.
     */
    fun setQuoteOptionsWindows(quotes: List<EnrichedPickupQuoteWrapper>) {
        this.quotes = quotes
        showDates(quotes.firstOrNull()?.dates.orEmpty())
    }

    /**
     * Shows the days of the store [storeId]; none when the last search did not find it.
     */
    fun selectLocation(storeId: String) {
        showDates(quotes.firstOrNull { it.locationId == storeId }?.dates.orEmpty())
    }

    /**
     * Forgets every store's days, e.g. while a new search runs or after it failed.
     */
    fun clearQuoteOptions() {
        quotes = emptyList()
        dates = emptyList()
        notifyDataSetChanged()
    }

    private fun showDates(dates: List<DateWrapper>) {
        this.dates = dates
        notifyDataSetChanged()
        if (dates.isNotEmpty()) {
            select(dates.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0, autoSelected = true)
        }
    }

    private fun select(position: Int, autoSelected: Boolean) {
        dates.forEachIndexed { index, date -> date.selected = index == position }
        notifyDataSetChanged()
        host.onDateSelected(dates[position], position, autoSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.order_method_date_row, parent, false)
        ).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && !dates[position].selected) {
                    select(position, autoSelected = false)
                }
            }
        }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(dates[position])
    }

    override fun getItemCount(): Int = dates.size

    override fun getItemId(position: Int): Long = dates[position].dateDisplayString.hashCode().toLong()

    /**
     * One day; the selected day is drawn in its selected state.
     */
    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val dateText: TextView = view.findViewById(R.id.order_method_date)
        private val titleText: TextView = view.findViewById(R.id.order_method_title)

        fun bind(date: DateWrapper) {
            dateText.text = date.dateDisplayString
            // The second line stays empty: a day shows only its date.
            titleText.visibility = View.GONE
            itemView.isSelected = date.selected
            dateText.isSelected = date.selected
        }
    }

    /**
     * Told which day is selected; [autoSelected] when the adapter chose it rather than the customer.
     */
    interface PickupQuoteDateAdapterHost {
        fun onDateSelected(date: DateWrapper, selectedPosition: Int, autoSelected: Boolean)
    }
}
