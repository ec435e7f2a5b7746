/*
 * Lists the tip choices in a RecyclerView with one selected at a time, and shows an inline
 * MoneyEntryView for a selected editable choice. updateTips loads the list, the limit and the
 * initial selection. A row tap changes selectedTip and rebinds every row. Fixed tips go straight
 * to the host, while the custom amount reaches it through onDoneClicked once its done button
 * passes the limit check. The adapter owns selectedTip and maxTipAmount and hands both to each
 * bind.
 */
package com.taltelin.mobile.checkout.tipping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.ui.util.GUIUtil

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Adapter for displaying the tip amounts.
 */
class TippingAdapter(val host: TipSelectedHost) :
    RecyclerView.Adapter<TippingAdapter.TipAmountViewHolder>(),
    MoneyEntryView.DoneButtonInterface {

    private var tipAmounts = emptyList<TipAmountItem>()
    private var selectedTip: TipAmountItem? = null

    private var maxTipAmount: Double? = null

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipAmountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TipAmountViewHolder(
            inflater.inflate(R.layout.tip_amount_item_row, parent, false)
        ).apply {
            // Editable rows are not reported on tap, only after the amount is confirmed with the
            // done button.
            itemView.setOnClickListener {
                val position = adapterPosition
                // Skips taps on a row that no longer has an adapter position, such as during a
                // data change.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                tipAmounts[position].run {
                    selectedTip = this
                    // A full rebind clears the old row's radio button and checks the new one.
                    notifyDataSetChanged()
                    if (!this.editable) {
                        host.onTipSelected(this)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tipAmounts.size
    }

    override fun onBindViewHolder(holder: TipAmountViewHolder, position: Int) {
        holder.bind(tipAmounts[position], selectedTip, maxTipAmount, this@TippingAdapter)
    }

    class TipAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radiobuttonTipAmountSelected: RadioButton = itemView.findViewById(
            R.id.radiobutton_tip_amount_selected
        )
        private val textviewTipAmountDisplayed: TextView = itemView.findViewById(
            R.id.textview_tip_amount_displayed
        )
        private val tipAmountEntry: MoneyEntryView = itemView.findViewById(R.id.tip_amount_entry)

        fun bind(
            item: TipAmountItem,
            selectedItem: TipAmountItem?,
            maxTipAmount: Double?,
            doneButtonInterface: MoneyEntryView.DoneButtonInterface
        ) {
            return itemView.run {
                // Selection is decided by equality of TipAmountItem.
                radiobuttonTipAmountSelected.isChecked = (item == selectedItem)
                textviewTipAmountDisplayed.text = item.toDisplayText()

                if (item.editable && selectedItem == item) {
                    // A zero amount leaves the field as it is instead of filling it with $0.00.
                    if (item.amount > 0) {
                        tipAmountEntry.setValue(item.amount)
                    }
                    textviewTipAmountDisplayed.visibility = View.GONE
                    tipAmountEntry.visibility = View.VISIBLE

                    tipAmountEntry
                        .findViewById<EditText>(R.id.money_entry_edittext)
                        .run {
                            this.requestFocus()
                            GUIUtil.showSoftKeyboard(this)
                        }

                    maxTipAmount?.run {
                        // MoneyEntryView compares in cents, so a limit of 20.0 is passed as 2000.0
                        // and an entry of $25.00 is compared as 2500.
                        tipAmountEntry.setMaxAmount(this * 100)
                        tipAmountEntry.errorText = itemView.context.getString(
                            R.string.tip_amount_error_msg,
                            NumberFormat.getCurrencyInstance(Locale.US).format(this)
                        )
                    }
                    tipAmountEntry.setDoneButtonListener(doneButtonInterface)
                    // The row stops taking its own taps while the entry is open, so tapping it
                    // does not reselect and rebind the row.
                    isClickable = false
                } else {
                    textviewTipAmountDisplayed.visibility = View.VISIBLE
                    tipAmountEntry.visibility = View.GONE
                    isClickable = true
                }
            }
        }
    }

    interface TipSelectedHost {
        fun onTipSelected(tip: TipAmountItem)
    }

    fun updateTips(tips: List<TipAmountItem>, maxTipAmount: Double) {
        this.maxTipAmount = maxTipAmount
        tipAmounts = tips.toList()
        // The first item flagged selected, or none.
        selectedTip = tips.find { it.selected }
        notifyDataSetChanged()
    }

    /**
     * Wraps the confirmed amount in a new TipAmountItem, records it as the selection and passes it
     * to the host, without a rebind.
     */
    override fun onDoneClicked(amount: BigDecimal) = TipAmountItem(
        amount.toDouble(),
        0,
        true,
        null,
        true,
        false
    ).run {
        selectedTip = this
        host.onTipSelected(this)
    }
}
