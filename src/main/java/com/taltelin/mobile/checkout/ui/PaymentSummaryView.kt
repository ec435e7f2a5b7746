/*
 * Renders an order's payment summary from a single PaymentInfo: showPaymentInfo swaps the progress
 * bar for the summary container, fills each label and amount, then shows the tip row only when a
 * tip is given. Every amount is formatted as US dollars, whatever the device locale.
 * showOrHideTipAmount and removePadding can also be called on their own to adjust the layout.
 */
package com.taltelin.mobile.checkout.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.databinding.PaymentSummaryViewBinding
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * The payment summary of an order: item count, subtotal, the fulfillment fee, an optional tip and
 * the estimated total.
 */
class PaymentSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the summary shows; amounts are in dollars.
     */
    data class PaymentInfo(
        val itemCount: Int,
        val subtotal: BigDecimal,
        val fulfillmentType: FulfillmentType,
        val fee: BigDecimal,
        val total: BigDecimal,
        val tip: BigDecimal?
    )

    private val binding = PaymentSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Locale.US fixes the dollar sign and grouping, so 1234.5 formats as $1,234.50 on any device.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)

    fun showPaymentInfo(paymentInfo: PaymentInfo) {
        with(binding) {
            paymentSummaryProgressBar.visibility = View.GONE
            paymentSummaryContainer.visibility = View.VISIBLE
            paymentSummaryItemQuantity.text = paymentInfo.itemCount.toString()
            paymentSummarySubtotalLabel.setText(R.string.payment_review_sub_total_header)
            paymentSummarySubtotal.text = currencyFormat.format(paymentInfo.subtotal)
            // The fee label names the modality looked up from the fulfillment type's basket sync
            // value; when no modality matches, the name is an empty string rather than null.
            paymentSummaryFeeLabel.text = context.getString(
                R.string.payment_review_service_fees_header,
                ModalityType.byValue(paymentInfo.fulfillmentType.basketSyncItemType)?.displayName.orEmpty()
            )
            paymentSummaryFee.text = currencyFormat.format(paymentInfo.fee)
            paymentSummaryTotalLabel.setText(R.string.payment_review_total_header)
            paymentSummaryTotal.text = currencyFormat.format(paymentInfo.total)
            // A null tip leaves the tip row's earlier texts untouched; the row is hidden instead
            // by the call below.
            paymentInfo.tip?.let { tip ->
                tipAmountLabel.setText(R.string.payment_review_tip_amount_header)
                tipAmountQuantity.text = currencyFormat.format(tip)
            }
        }
        showOrHideTipAmount(paymentInfo.tip != null)
    }

    /**
     * The tip section and its border always change visibility together, so neither shows without
     * the other.
     */
    fun showOrHideTipAmount(show: Boolean) {
        binding.sectionTipAmount.visibility = if (show) View.VISIBLE else View.GONE
        binding.tipAmountBorder.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Drops the inner padding, for screens that already pad their content.
     */
    fun removePadding() {
        binding.paymentOrderSummaryContainer.setPadding(0, 0, 0, 0)
        binding.paymentSummaryContainer.setPadding(0, 0, 0, 0)
    }
}
