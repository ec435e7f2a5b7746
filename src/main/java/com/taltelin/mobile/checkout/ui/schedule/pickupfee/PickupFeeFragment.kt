/*
 * Observes the shared SchedulingLiveData's quote fee stream once the view exists and draws each
 * emitted QuoteFeeInfoSealed in handleFee. Each call first hides every part of the row and then
 * turns on only the parts that state needs, so a later emission never leaves an earlier state's
 * views showing.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.taltelin.design.components.KdsTags
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The fee of the pickup window the customer chose, with the original fee struck through when a
 * discount applies and a "free" tag when the fee is waived.
 */
class PickupFeeFragment : AbstractFragment() {

    @Inject
    internal lateinit var schedulingLiveData: SchedulingLiveData

    override fun getLayoutId(): Int = R.layout.fragment_pickup_fee

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, which
        // keeps the requireView call in handleFee from failing.
        schedulingLiveData.quoteFeeLiveData.observe(viewLifecycleOwner) { handleFee(it) }
    }

    private fun handleFee(fee: QuoteFeeInfoSealed) {
        val view = requireView()
        val card = view.findViewById<CardView>(R.id.fees_card)
        val loading = view.findViewById<ProgressBar>(R.id.fees_loading)
        val original = view.findViewById<TextView>(R.id.fees_original_fee_price)
        val final = view.findViewById<TextView>(R.id.fees_final_fee_price)
        val freeTag = view.findViewById<KdsTags>(R.id.fees_pickup_free_tag)
        val error = view.findViewById<ImageView>(R.id.pickup_fee_error_state)
        val empty = view.findViewById<TextView>(R.id.fees_empty_state)

        // Setting the prices and the tag to gone before the fee case means a switch from a fee to
        // loading, error or empty also clears the old price.
        card.visibility = View.VISIBLE
        loading.visibility = if (fee is QuoteFeeInfoSealed.LoadingState) View.VISIBLE else View.GONE
        error.visibility = if (fee is QuoteFeeInfoSealed.ErrorState) View.VISIBLE else View.GONE
        empty.visibility = if (fee is QuoteFeeInfoSealed.EmptyState) View.VISIBLE else View.GONE
        original.visibility = View.GONE
        final.visibility = View.GONE
        freeTag.visibility = View.GONE

        if (fee is QuoteFeeInfoSealed.QuoteFeeWrapper) {
            original.visibility = View.VISIBLE
            // The amount is rounded to two places, e.g. 4.5 shows as $4.50.
            original.text = getString(R.string.fees_fee_value, String.format("$%.2f", fee.originalFee))
            // Exact comparison of the two doubles: 4.95 and 0.0 strike 4.95 and show the free tag,
            // 4.95 and 2.00 strike 4.95 and show $2.00, equal fees show one unstruck price.
            if (fee.finalFee != fee.originalFee) {
                original.paintFlags = original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (fee.shouldShowFreeTag) {
                    freeTag.visibility = View.VISIBLE
                } else {
                    final.visibility = View.VISIBLE
                    final.text = getString(R.string.fees_fee_value, String.format("$%.2f", fee.finalFee))
                }
            } else {
                // The same TextView keeps its paint flags between emissions, so a strike from an
                // earlier discounted fee must be removed here.
                original.paintFlags = original.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    companion object {
        fun buildFragment(): PickupFeeFragment = PickupFeeFragment()
    }
}
