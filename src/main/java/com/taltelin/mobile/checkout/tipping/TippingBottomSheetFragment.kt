package com.taltelin.mobile.checkout.tipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.databinding.TipAmountBottomSheetBinding
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * The bottom sheet where the customer picks the tip of a delivery order at checkout: a
 * percentage of the order subtotal, or an amount of their own (up to the tip limit). The chosen
 * tip goes to the [TipUpdatedInterface] attached with [attachListener] (or to the parent fragment
 * when it is one), and the sheet closes.
 */
class TippingBottomSheetFragment : AbstractBottomSheetDialogFragment(), TippingAdapter.TipSelectedHost {

    /**
     * Told about the tip the customer picked.
     */
    interface TipUpdatedInterface {
        fun onTipUpdated(tip: TipAmountItem)
    }

    @Inject
    lateinit var clickListCheckout: ClickListCheckout

    @Inject
    lateinit var tippingAnalyticsManager: TippingAnalyticsManager

    private var listener: TipUpdatedInterface? = null

    private val tippingAdapter by lazy { TippingAdapter(this) }

    fun attachListener(listener: TipUpdatedInterface) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TipAmountBottomSheetBinding.inflate(inflater, container, false)
        binding.paymentOrderSummaryHeader.setText(R.string.payment_review_tip_amount_header)
        binding.tipListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tipListRecyclerView.adapter = tippingAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tippingAdapter.updateTips(buildTipAmounts(), maxTipAmount())
        if (savedInstanceState == null) {
            tippingAnalyticsManager.fireInitApp()
        }
    }

    override fun onTipSelected(tip: TipAmountItem) {
        val subtotal = orderSubtotal()
        tippingAnalyticsManager.fireSubmitTip(
            tip,
            clickListCheckout.newGratuity?.amount ?: clickListCheckout.newTipAmount ?: 0.0,
            clickListCheckout.orderTotal ?: subtotal
        )
        (listener ?: parentFragment as? TipUpdatedInterface)?.onTipUpdated(tip)
        dismiss()
    }

    /**
     * The percentages of the subtotal, then the customer's own amount. The tip chosen so far is
     * selected (the percentage it was, or the own amount), and the percentage the service
     * suggested is marked as recommended.
     */
    private fun buildTipAmounts(): List<TipAmountItem> {
        val subtotal = orderSubtotal()
        val currentPercent = clickListCheckout.newTipPercentage?.toIntOrNull()
        val currentAmount = clickListCheckout.newTipAmount
        val recommendedPercent = clickListCheckout.newGratuity?.percentage
        val percentTips = TIP_PERCENTAGES.map { percent ->
            TipAmountItem(
                percentOf(subtotal, percent),
                percent,
                false,
                null,
                percent == currentPercent,
                percent == recommendedPercent
            )
        }
        val ownAmountSelected = currentPercent == null && currentAmount != null
        val ownAmount = TipAmountItem(
            if (ownAmountSelected) currentAmount ?: 0.0 else 0.0,
            0,
            true,
            getString(R.string.other_tip_amount),
            ownAmountSelected,
            false
        )
        return percentTips + ownAmount
    }

    /**
     * Orders over $40 allow a tip up to 40% of the order, the others up to the order subtotal
     * (the same limit as tipping after delivery).
     */
    private fun maxTipAmount(): Double {
        val subtotal = orderSubtotal()
        return if (subtotal > OVER_40_THRESHOLD) subtotal * MAX_TIP_FRACTION_OVER_40 else subtotal
    }

    private fun orderSubtotal(): Double = clickListCheckout.createOrderSubtotal ?: 0.0

    private fun percentOf(amount: Double, percent: Int): Double =
        (amount * percent).roundToLong() / CENTS_PER_DOLLAR

    companion object {
        private val TIP_PERCENTAGES = listOf(5, 10, 15, 20)
        private const val OVER_40_THRESHOLD = 40.0
        private const val MAX_TIP_FRACTION_OVER_40 = 0.40
        private const val CENTS_PER_DOLLAR = 100.0

        fun build(): TippingBottomSheetFragment = TippingBottomSheetFragment()
    }
}
