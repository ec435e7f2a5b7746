/*
 * Renders one progress step as an icon and a description. Their text, icon and tint depend on the
 * step's type and status and, for the details step, its modality. Three theme colors are resolved
 * once when the holder is built: blue marks IN_PROGRESS, grey marks FUTURE, and green marks
 * COMPLETED, which also swaps the icon for the success icon. Each bind first restores the
 * constraints captured at inflation. The type-specific setup may then clear one horizontal
 * constraint of the description when the bar has exactly three items, so a recycled holder never
 * carries over an earlier clear.
 */
package com.taltelin.mobile.checkout.ui.progressbar

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType

/**
 * View holder that renders and binds a single progress step item
 */
class CheckoutProgressBarStepViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These views are looked up once per holder; later binds only change their content and tint.
     */
    private val icon: ImageView = view.findViewById(R.id.checkout_step_icon)
    private val description: TextView = view.findViewById(R.id.checkout_step_description)

    /**
     * Constraints of the layout as inflated, so each bind starts from them.
     */
    private val defaultConstraints: ConstraintSet? = (view as? ConstraintLayout)?.let { layout ->
        ConstraintSet().apply { clone(layout) }
    }

    /**
     * Each of the three colors is resolved from a theme attribute once per holder, so binds reuse
     * the resolved ints.
     */
    private val blue: Int = view.context.resolveColorAttribute(
        com.taltelin.mobile.checkout.R.attr.inkNeutral
    )
    private val grey: Int = view.context.resolveColorAttribute(
        com.taltelin.mobile.checkout.R.attr.inkSubdued
    )
    private val green: Int = view.context.resolveColorAttribute(
        com.taltelin.mobile.checkout.R.attr.inkPositive
    )

    /**
     * These are drawable resource ids, not drawables; setImageResource loads them on each bind.
     */
    private val shipIcon: Int = com.taltelin.mobile.checkout.R.drawable.kds_icons_ship
    private val successIcon: Int = com.taltelin.mobile.checkout.R.drawable.kds_icons_success

    /**
     * binds a checkoutProgressStep to the view holder. Determines which view elements to update
     * based on the step type and its status
     *
     * @param checkoutProgressStep the step to bind and render to the view
     * @param count the number of items (steps and dividers) in the progress bar
     */
    fun bind(checkoutProgressStep: CheckoutProgressStep, count: Int) {
        // This must run before any setup method, so that the count == 3 clone starts from the
        // inflated constraints. It is skipped when the root was not a ConstraintLayout, since
        // defaultConstraints is then null.
        defaultConstraints?.applyTo(itemView as ConstraintLayout)
        when (checkoutProgressStep.type) {
            CheckoutProgressStep.TYPE.DETAILS ->
                setupDetailsStep(checkoutProgressStep, count)
            CheckoutProgressStep.TYPE.PAYMENT ->
                setupPaymentStep(checkoutProgressStep, count)
            // For any other type, nothing is updated beyond the constraint reset above.
            CheckoutProgressStep.TYPE.SUBS -> setupSubsStep(checkoutProgressStep, count)
            else -> { }
        }
    }

    private fun setupDetailsStep(
        checkoutProgressStep: CheckoutProgressStep,
        count: Int
    ) {
        // SHIP uses its own text and the ship icon, while every other modality shares the
        // scheduling text and the schedule icon.
        when (checkoutProgressStep.modalityType) {
            ModalityType.SHIP -> {
                description.text = itemView.context.getString(R.string.progress_bar_ship_scheduling_text)
                when (checkoutProgressStep.stepStatus) {
                    CheckoutProgressStep.STATUS.IN_PROGRESS -> {
                        icon.setImageResource(shipIcon)
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(blue)
                        )
                        description.setTextColor(blue)
                    }
                    CheckoutProgressStep.STATUS.FUTURE -> {
                        icon.setImageResource(shipIcon)
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(grey)
                        )
                        description.setTextColor(grey)
                    }
                    CheckoutProgressStep.STATUS.COMPLETED -> {
                        icon.setImageResource(successIcon)
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(green)
                        )

                        description.setTextColor(green)
                    }
                }
            }
            else -> {
                description.text = itemView.context.getString(R.string.progress_bar_scheduling_text)
                // The schedule icon is set before the status switch, so only COMPLETED needs to
                // replace it with the success icon.
                icon.setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_schedule_appointment)
                when (checkoutProgressStep.stepStatus) {
                    CheckoutProgressStep.STATUS.IN_PROGRESS -> {
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(blue)
                        )
                        description.setTextColor(blue)
                    }
                    CheckoutProgressStep.STATUS.FUTURE -> {
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(grey)
                        )
                        description.setTextColor(grey)
                    }
                    CheckoutProgressStep.STATUS.COMPLETED -> {
                        icon.setImageResource(successIcon)
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(green)
                        )
                        description.setTextColor(green)
                    }
                }
            }
        }

        // An item count of 3 means two steps and one divider. Here the description loses its START
        // constraint, while the payment and subs steps clear END instead.
        if (count == 3) {
            val constraintSet = ConstraintSet()
            val constraintLayout = itemView as ConstraintLayout
            // Cloning the live layout picks up the constraints just restored in bind, so the
            // result is the inflated set minus one constraint.
            constraintSet.clone(constraintLayout)
            constraintSet.clear(R.id.checkout_step_description, ConstraintSet.START)
            // applyTo writes into the children's layout params, so bind restores the inflated
            // constraints before each later bind.
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun setupPaymentStep(checkoutProgressStep: CheckoutProgressStep, count: Int) {
        description.text = itemView.context.getString(R.string.progress_bar_payment_step_text)
        icon.setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_wallet)
        // This uses the same status scheme as the details step: the wallet icon is tinted blue or
        // grey, and it is replaced by the green success icon once the step is completed.
        when (checkoutProgressStep.stepStatus) {
            CheckoutProgressStep.STATUS.IN_PROGRESS -> {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(blue)
                )
                description.setTextColor(blue)
            }
            CheckoutProgressStep.STATUS.FUTURE -> {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(grey)
                )
                description.setTextColor(grey)
            }
            CheckoutProgressStep.STATUS.COMPLETED -> {
                icon.setImageResource(successIcon)
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(green)
                )
                description.setTextColor(green)
            }
        }

        // With two steps this clears the description's END side. The constraint comes back on the
        // next bind through the restore at the start of bind.
        if (count == 3) {
            val constraintSet = ConstraintSet()
            val constraintLayout = itemView as ConstraintLayout
            constraintSet.clone(constraintLayout)
            constraintSet.clear(R.id.checkout_step_description, ConstraintSet.END)
            constraintSet.applyTo(constraintLayout)
        }
    }

    /**
     * This step is built like the payment step, with the substitution text and icon and the same
     * END clear for a three-item bar.
     */
    private fun setupSubsStep(checkoutProgressStep: CheckoutProgressStep, count: Int) {
        description.text = itemView.context.getString(R.string.progress_bar_substitutions_text)
        icon.setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_poor_substitution)
        // IN_PROGRESS and FUTURE only change the tint of the substitution icon; COMPLETED also
        // swaps it for the success icon.
        when (checkoutProgressStep.stepStatus) {
            CheckoutProgressStep.STATUS.IN_PROGRESS -> {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(blue)
                )
                description.setTextColor(blue)
            }
            CheckoutProgressStep.STATUS.FUTURE -> {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(grey)
                )
                description.setTextColor(grey)
            }
            CheckoutProgressStep.STATUS.COMPLETED -> {
                icon.setImageResource(successIcon)
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(green)
                )
                description.setTextColor(green)
            }
        }
        // count is itemCount from the adapter, so this check counts steps and dividers together,
        // not steps alone.
        if (count == 3) {
            val constraintSet = ConstraintSet()
            val constraintLayout = itemView as ConstraintLayout
            constraintSet.clone(constraintLayout)
            constraintSet.clear(R.id.checkout_step_description, ConstraintSet.END)
            constraintSet.applyTo(constraintLayout)
        }
    }
}
