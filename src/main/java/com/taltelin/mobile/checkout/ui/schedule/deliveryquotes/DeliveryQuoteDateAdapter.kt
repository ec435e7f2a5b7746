package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * The days delivery windows are offered on. One day is always selected: the one the view model
 * marked as selected, else the first; the host hears of it and of every day the customer taps.
 */
class DeliveryQuoteDateAdapter(
    private val host: DeliveryQuoteDateAdapterHost
) : RecyclerView.Adapter<DeliveryQuoteDateAdapter.DateViewHolder>() {

    private var dates: List<DeliveryQuotesViewModel.DateWrapper> = emptyList()

    /**
     * Shows [dates] and selects one of them (reported to the host as chosen automatically).
     */
    fun setQuoteOptionsWindows(dates: List<DeliveryQuotesViewModel.DateWrapper>) {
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

        fun bind(date: DeliveryQuotesViewModel.DateWrapper) {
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
    interface DeliveryQuoteDateAdapterHost {
        fun onDateSelected(
            date: DeliveryQuotesViewModel.DateWrapper,
            selectedPosition: Int,
            autoSelected: Boolean
        )
    }
}
