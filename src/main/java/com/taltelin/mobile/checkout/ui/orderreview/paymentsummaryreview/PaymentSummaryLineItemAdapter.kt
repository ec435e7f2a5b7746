/*
 * Shows payment summary rows in a RecyclerView and picks a layout for each row from its line type.
 * setLineItems replaces the whole list and redraws every row. getItemViewType returns a layout
 * resource id: gap line types get an empty spacer layout, and every other type gets the single
 * text-line layout. onCreateViewHolder then builds the holder that matches that id. Only text-line
 * holders are bound, and each bind sets the text appearance and color for the line type before
 * filling in the label and value.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.R as CheckoutR

class PaymentSummaryLineItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lineItemList: List<PaymentSummaryLineItem> = emptyList()

    init {
        setHasStableIds(true)
    }

    fun setLineItems(lineItems: List<PaymentSummaryLineItem>) {
        // Later edits to the caller's list therefore do not reach the rows until setLineItems is
        // called again.
        lineItemList = lineItems.toList() //copy list to be defensive
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id from getItemViewType, so each branch inflates exactly the
        // layout it was given; any other id throws IllegalStateException through error().
        return when (viewType) {
            R.layout.promo_single_line -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.promo_single_line, parent, false
                )
                PaymentSummaryLineItemViewHolder(view)
            }
            R.layout.payment_summary_empty_line_item -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.payment_summary_empty_line_item, parent, false
                )
                PaymentSummaryEmptyLineViewHolder(view)
            }
            else -> error("Invalid view type $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val lineType = lineItemList[position].lineType
        return when {
            // TOTAL_GAP and SUBTOTAL_GAP rows both become empty spacers; TOTAL, PROMO and all
            // other types share the single-line layout.
            lineType == LineType.TOTAL_GAP || lineType == LineType.SUBTOTAL_GAP -> {
                R.layout.payment_summary_empty_line_item
            }
            else -> {
                R.layout.promo_single_line
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer rows carry no data and are skipped. The cast holds because onCreateViewHolder
        // builds a PaymentSummaryLineItemViewHolder for this layout id.
        if (getItemViewType(position) == R.layout.promo_single_line) {
            (holder as PaymentSummaryLineItemViewHolder).bind(lineItemList[position])
        }
    }

    override fun getItemCount(): Int = lineItemList.size

    override fun getItemId(position: Int): Long {
        // The id is the row's position, which is unique within the current list.
        return position.toLong()
    }

    class PaymentSummaryEmptyLineViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class PaymentSummaryLineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val desc: TextView = itemView.findViewById(R.id.promo_item_desc)
        private val amount: TextView = itemView.findViewById(R.id.promo_item_price)

        fun bind(lineItem: PaymentSummaryLineItem) {
            // Styling is set again on every bind because a recycled holder may last have shown a
            // different line type.
            when (lineItem.lineType) {
                LineType.TOTAL -> handleTotal()
                LineType.PROMO -> handlePromo()
                else -> handleGenericLine(
                    itemView.context.resolveColorAttribute(CheckoutR.attr.inkDefault)
                )
            }
            desc.text = lineItem.description
            amount.text = lineItem.amount
        }

        /**
         * Applies the small body style to both views, then the given resolved color. The color is
         * set after the appearance so that a color in the style cannot replace it.
         */
        private fun handleGenericLine(@ColorInt ColorIdRes: Int) {
            desc.setTextAppearance(itemView.context, com.taltelin.mobile.checkout.R.style.Kds_TextView_BodySmall)
            amount.setTextAppearance(itemView.context, com.taltelin.mobile.checkout.R.style.Kds_TextView_BodySmall)

            desc.setTextColor(ColorIdRes)
            amount.setTextColor(ColorIdRes)
        }

        /**
         * Promo lines are styled like generic lines, except that they use the inkPositive color
         * instead of inkDefault.
         */
        private fun handlePromo() {
            handleGenericLine(
                itemView.context.resolveColorAttribute(CheckoutR.attr.inkPositive)
            )
        }

        /**
         * Totals use the large body style and the inkDefault color, with a bold typeface on both
         * the description and the amount.
         */
        private fun handleTotal() {
            desc.setTextAppearance(itemView.context, com.taltelin.mobile.checkout.R.style.Kds_TextView_BodyLarge)
            amount.setTextAppearance(itemView.context, com.taltelin.mobile.checkout.R.style.Kds_TextView_BodyLarge)

            desc.setTextColor(itemView.context.resolveColorAttribute(CheckoutR.attr.inkDefault))
            amount.setTextColor(itemView.context.resolveColorAttribute(CheckoutR.attr.inkDefault))

            amount.setTypeface(null, Typeface.BOLD)
            desc.setTypeface(null, Typeface.BOLD)
        }
    }
}
