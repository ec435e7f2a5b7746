/*
 * Renders an order tracker row: a header with the purchase type, window and location, plus up to
 * five fixed step views. bind fills the first step views in order with the given steps and hides
 * the rest. Because it also sets visibility true on the used views, a recycled holder does not
 * keep stale hidden or visible steps.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.databinding.OrderTrackerViewBinding
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStep
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStepView
import com.taltelin.mobile.ui.extensions.setText

class OrderTrackerViewHolder(
    private val binding: OrderTrackerViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrderTrackerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = OrderTrackerViewBinding.inflate(
                inflater, parent, false
            )

            return OrderTrackerViewHolder(binding)
        }
    }

    /**
     * Resolved lazily from the root view, which is the context used for the header strings.
     */
    private val context by lazy { binding.root.context }

    /**
     * These five views, in this order, are the only slots that steps can fill. Index i of steps
     * always goes to step(i+1).
     */
    private val stepViews: List<OrderTrackerStepView> = listOf(
        binding.step1,
        binding.step2,
        binding.step3,
        binding.step4,
        binding.step5
    )

    fun bind(
        details: PurchaseDetails,
        steps: List<OrderTrackerStep>,
        onActionClicked: (action: MyPurchasesAction) -> Unit
    ) {
        binding.apply {
            trackerOrderTypeIcon.setImageResource(details.purchaseType.iconRes)
            trackerOrderType.setText(
                R.string.my_purchase_tracker_order_status,
                context.getString(details.purchaseType.displayTextRes)
            )
            // Without a location, the text is just the window text. With one, both go into the
            // time and location template.
            trackerOrderDateLocation.text = details.orderWindow.windowDisplayText.let {
                details.locationDisplayText?.let { locationDisplayText ->
                    context.getString(
                        R.string.pending_order_widget_time_location_template,
                        it,
                        locationDisplayText
                    )
                } ?: it
            }
        }

        // Every shown step gets the same action callback, which is reattached on each bind.
        steps.forEachIndexed { index, step ->
            stepViews[index].apply {
                isVisible = true
                renderStep(step)
                setActionListener(onActionClicked)
            }
        }

        // Hides the views left after the given steps. For example, three steps give subList(3, 5),
        // which hides step4 and step5. Five steps give an empty range, so nothing is hidden.
        stepViews.subList(steps.size, stepViews.size).forEach {
            it.isVisible = false
        }
    }
}
