/*
 * Feeds a RecyclerView with saved payment cards followed by one trailing row that opens payment
 * management. Positions 0 until items.size are card rows backed by the Payment list, and position
 * items.size is the manage row; getItemViewType, getItemId, itemAt and the divider predicate all
 * depend on that index split. Taps become Listener calls: a valid card is selected, and an invalid
 * one is sent for editing. Binding first resets every optional view to its default visibility,
 * then shows warnings for expired cards or a missing billing address and builds a matching content
 * description.
 */
package com.taltelin.mobile.krogerpay.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.krogerpay.data.Payment
import com.taltelin.mobile.ui.recyclerview.SimpleDividerItemDecoration
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.toPx

public class PaymentsAdapter(
    public val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The payments represented by this adapter (in displayed order).
     */
    public var items: List<Payment> = emptyList()
        /**
         * The setter stores a sorted copy rather than the given list.
         */
        public set(items) {
            // false sorts before true, so default cards come first; sortedBy is stable, so the
            // others keep their order, e.g. [A, B(default), C] becomes [B, A, C].
            field = items.sortedBy { !it.isDefault }
            // No diff is computed, so every row is rebound after each assignment.
            notifyDataSetChanged()
        }

    /**
     * The trailing row gets a fixed ID, while each card row's ID comes from its cardId hash, so a
     * card keeps its ID when the sort moves it.
     */
    override fun getItemId(position: Int): Long = when (getItemViewType(position = position)) {
        R.layout.manage_card_item -> ADD_PAYMENT_ITEM_ID
        R.layout.card_adapter_card_item_new -> itemAt(position = position).cardId.hashCode().toLong()
        else -> {
            throw IllegalArgumentException("No ID for item at position $position")
        }
    }

    /**
     * Layout resource IDs serve as view types; with an empty list, position 0 is the manage row.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size) {
        R.layout.manage_card_item
    } else {
        R.layout.card_adapter_card_item_new
    }

    /**
     * The extra slot is the manage row, so the count is never zero.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.manage_card_item -> {
                AddCardViewHolder(
                    itemView = LayoutInflater.from(parent.context).inflate(R.layout.manage_card_item, parent, false)
                ).also { holder ->
                    holder.itemView.setOnClickListener {
                        listener.onManagePayment()
                    }
                }
            }

            R.layout.card_adapter_card_item_new -> {
                val viewHolder = PaymentViewHolder(
                    itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_adapter_card_item_new, parent, false)
                )
                // The listener is attached once per holder, so it reads the holder's current
                // position at tap time instead of capturing the position it was bound at.
                viewHolder.itemView.setOnClickListener {
                    // NO_POSITION occurs while the holder is being removed or a data change is
                    // pending, and the tap is then ignored.
                    if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                        val selectedPayment = itemAt(position = viewHolder.adapterPosition)
                        // isValid decides whether the tap selects the card or opens it for
                        // editing.
                        if (selectedPayment.isValid) {
                            listener.onSelectPayment(selectedPayment)
                        } else {
                            listener.onEditPayment(selectedPayment)
                        }
                    }
                }
                viewHolder
            }

            else -> {
                error("No view holder for view type: {$viewType}")
            }
        }
    }

    /**
     * Throws for position == items.size, so only card positions may be passed.
     */
    private fun itemAt(position: Int) = items[position]

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only card rows are bound; the manage row keeps its inflated content.
        when (getItemViewType(position)) {
            R.layout.card_adapter_card_item_new -> {
                val paymentInformation = itemAt(position = position)

                (holder as PaymentViewHolder).itemView.apply {
                    // Holders are recycled, so without this reset a row that once showed an
                    // expired or missing-address warning would keep it after being rebound to a
                    // different card.
                    resetCardViewsVisibility()

                    findViewById<TextView>(R.id.payment_card_name).text = paymentInformation.extendedDetails.name

                    findViewById<TextView>(R.id.payment_card_last_four).text = findViewById<TextView>(R.id.payment_card_last_four).context.getString(
                        R.string.payment_card_masked_account_number,
                        paymentInformation.cardNumber
                    )
                    findViewById<ImageView>(R.id.payment_card_logo).setImageResource(
                        PaymentCards.imageResourceFor(paymentInformation.extendedDetails.type)
                    )

                    findViewById<ImageView>(R.id.payment_card_preferred).visibility = if (paymentInformation.isDefault) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Keeps two digits, e.g. 2027 gives 27; 2005 gives 5, and any padding is up to
                    // the string resource.
                    val year = paymentInformation.expirationYear % 100
                    findViewById<TextView>(R.id.expiration_date).text =
                        context.expirationString(R.string.payment_card_exp, paymentInformation.expirationMonth, year)

                    // The first matching branch wins: an expired card with no billing address
                    // shows only the expired label, and the missing-address view stays hidden from
                    // the reset.
                    val selectedPaymentCardInformationAccessibilityText = when {
                        paymentInformation.isExpired -> {
                            findViewById<TextView>(R.id.expired).visibility = View.VISIBLE
                            // The expired label takes the place of the expiration date.
                            findViewById<TextView>(R.id.expiration_date).visibility = View.GONE

                            context.getString(
                                R.string.taltelin_pay_expired_card_accessibility_sheet,
                                paymentInformation.extendedDetails.name,
                                FormatUtil.formatNumber(paymentInformation.cardNumber)
                            )
                        }

                        paymentInformation.billingAddress == null -> {
                            findViewById<TextView>(R.id.payment_card_no_billing_address).visibility = View.VISIBLE
                            // Hides the whole info container, not just the date.
                            findViewById<LinearLayout>(R.id.payment_card_info_container).visibility = View.GONE

                            context.getString(
                                R.string.taltelin_pay_billing_address_accessibility_sheet,
                                paymentInformation.extendedDetails.name,
                                FormatUtil.formatNumber(paymentInformation.cardNumber)
                            )
                        }

                        // The selected and unselected branches differ only in the string resource;
                        // both speak the expiration with the longer payment_card_expires string
                        // instead of the abbreviated one shown on screen.
                        paymentInformation.isSelected -> {
                            context.getString(
                                R.string.selected_payment_card_information_accessibility,
                                paymentInformation.extendedDetails.name,
                                FormatUtil.formatNumber(paymentInformation.cardNumber),
                                context.expirationString(R.string.payment_card_expires, paymentInformation.expirationMonth, year)
                            )
                        }

                        else -> {
                            context.getString(
                                R.string.taltelin_pay_select_payment_card_information_accessibility,
                                paymentInformation.extendedDetails.name,
                                FormatUtil.formatNumber(paymentInformation.cardNumber),
                                context.expirationString(R.string.payment_card_expires, paymentInformation.expirationMonth, year)
                            )
                        }
                    }

                    // The preferred phrase mirrors the preferred icon shown for default cards
                    // above.
                    contentDescription = if (paymentInformation.isDefault) {
                        "$selectedPaymentCardInformationAccessibilityText, ${context.getString(R.string.wallet_card_information_preferred_card)}"
                    } else {
                        selectedPaymentCardInformationAccessibilityText
                    }
                }
            }
        }
    }

    /**
     * Adds a decoration each time the adapter is attached to a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            SimpleDividerItemDecoration(
                context = recyclerView.context,
                color = ContextCompat.getColor(recyclerView.context, R.color.kds_ink_color_default_300),
                showDivider = { position -> position >= 0 && position < items.size },
            ).apply {
                // 16 is converted to pixels for the current display density.
                setPadding(top = 16.toPx(context = recyclerView.context), bottom = 16.toPx(context = recyclerView.context))
            }
        )
    }

    private fun Context.expirationString(resourceId: Int, expMonth: Int, expYear: Int): String = getString(resourceId, expMonth, expYear)

    /**
     * The radio button and the more icon end up hidden for every row, because binding never makes
     * them visible again.
     */
    private fun View.resetCardViewsVisibility() {
        // Set everything to default state
        findViewById<RadioButton>(R.id.payment_radio_button).visibility = View.GONE
        findViewById<LinearLayout>(R.id.payment_card_info_container).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.payment_card_more).visibility = View.GONE
        findViewById<TextView>(R.id.payment_card_no_billing_address).visibility = View.GONE
        findViewById<TextView>(R.id.expired).visibility = View.GONE
        findViewById<TextView>(R.id.expiration_date).visibility = View.VISIBLE
    }

    /**
     * Receives the tap actions from card rows and the manage row.
     */
    public interface Listener {
        /**
         * Called to signal that a user initiated editing of the given [payment].
         *
         * @param payment the payment to be edited.
         */
        public fun onEditPayment(payment: Payment)

        /**
         * Called to signal that a user initiated management of payment methods.
         */
        public fun onManagePayment()

        /**
         * Called for a tap on a valid card; invalid cards go to onEditPayment instead.
         */
        public fun onSelectPayment(payment: Payment)
    }

    private class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class AddCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    public companion object {
        /**
         * Returned by getItemId for the trailing manage row.
         */
        private const val ADD_PAYMENT_ITEM_ID = -5L
    }
}
