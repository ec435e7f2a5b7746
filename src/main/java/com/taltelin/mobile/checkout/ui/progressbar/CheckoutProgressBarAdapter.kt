/*
 * Lays out the checkout progress bar as a row of step items separated by divider items, with steps
 * at even adapter positions and dividers at odd ones. setSteps stores the list, rebuilds a map
 * from position to step, and refreshes the whole list. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all depend on that even/odd arrangement, and each created item takes an equal
 * share of the parent's measured width.
 */
package com.taltelin.mobile.checkout.ui.progressbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * [Adapter] that binds and renders the progress bar
 */
class CheckoutProgressBarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var checkoutProgressSteps: List<CheckoutProgressStep> = ArrayList()
    /**
     * setSteps fills this map, and only onBindViewHolder reads it. A bind cannot happen before
     * setSteps, because the item count is zero while the step list is still the initial empty one.
     */
    private lateinit var positionToCheckoutProgressStepMap: HashMap<Int, CheckoutProgressStep>

    /**
     * Sets the list of steps to be rendered in the progress bar
     */
    fun setSteps(checkoutProgressSteps: List<CheckoutProgressStep>) {
        this.checkoutProgressSteps = checkoutProgressSteps
        buildPositionToCheckoutStepMap()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position % 2 == 0) {
        R.layout.checkout_progress_step
    } else {
        R.layout.checkout_progress_step_divider
    }

    /**
     * n steps need n - 1 dividers, so 3 steps give 5 items. An empty list gives -1, which is
     * coerced to 0.
     */
    override fun getItemCount(): Int =
        (checkoutProgressSteps.size + (checkoutProgressSteps.size.minus(1))).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var recyclerView: RecyclerView.ViewHolder
        // The width is the parent's measured width split evenly across all items, so 900 px over 5
        // items gives 180 px each.
        var layoutParams = ConstraintLayout.LayoutParams(
            parent.measuredWidth / itemCount, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        when (viewType) {
            R.layout.checkout_progress_step -> {
                recyclerView = CheckoutProgressBarStepViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.checkout_progress_step, parent, false
                    )
                )
            }
            R.layout.checkout_progress_step_divider -> {
                layoutParams = ConstraintLayout.LayoutParams(
                    parent.measuredWidth / itemCount, ViewGroup.LayoutParams.MATCH_PARENT
                )
                recyclerView = CheckoutProgressBarStepDividerViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.checkout_progress_step_divider, parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException(
                "Unable to bind a view holder for unknown item type"
            )
        }
        recyclerView.itemView.layoutParams = layoutParams
        return recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.checkout_progress_step -> {
                // Every even position below itemCount has a key in the map, so this lookup finds a
                // step. itemCount, not the step count, is what the step holder receives.
                val item = positionToCheckoutProgressStepMap[position]
                (holder as CheckoutProgressBarStepViewHolder).bind(item!!, itemCount)
            }
            R.layout.checkout_progress_step_divider -> {
                (holder as CheckoutProgressBarStepDividerViewHolder)
            }
        }
    }

    private fun buildPositionToCheckoutStepMap() {
        // For steps A, B, C this maps 0 to A, 1 and 2 to B, and 3 and 4 to C. Only the even keys
        // 0, 2 and 4 are read, which yields A, B and C in order.
        positionToCheckoutProgressStepMap = HashMap()
        var position = 0
        checkoutProgressSteps.forEach {
            if (position % 2 == 0) {
                positionToCheckoutProgressStepMap[position] = it
                position++
            } else {
                positionToCheckoutProgressStepMap[position] = it
                positionToCheckoutProgressStepMap[position + 1] = it
                position += 2
            }
        }
    }

    /**
     * Class that handles representing the UI of the divider in the progress bar
     */
    class CheckoutProgressBarStepDividerViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
