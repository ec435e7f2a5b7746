package com.taltelin.mobile.mypurchases.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.databinding.SegmentedProgressBarBinding
import com.taltelin.mobile.util.toPx

/**
 * SegmentedProgressBar is a custom view that displays a segmented progress bar with dots to
 * mark the segments of the progress bar.  The progress bar's progress can be set through
 * code using [progress] property.
 *
 * Use [setDots] to set the dots locations.  See [Dot] for more information.
 *
 * Note: The dots are hidden from accessibility services, i.e. their
 * importantForAccessibility is set to no.  They are only used for visual representation of the progress.
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Inflates with attachToRoot true, so the binding's ConstraintLayout root becomes this
     * FrameLayout's only child and holds the progress bar and every dot.
     */
    private val binding: SegmentedProgressBarBinding =
        SegmentedProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val root: ConstraintLayout = binding.root
    private val progressBar: ProgressBar = binding.progress

    /**
     * The progress bar's progress is a number between 0 and 100 in percentage.  Setting this
     * property will update the progress bar's progress but will *not* update the dot's enabled state.
     */
    var progress: Int by progressBar::progress

    private var dotViews = mutableListOf<ImageView>()

    /**
     * Sets the dots for the progress bar.  Each dot is placed according to a precentage of the
     * progress bar's width.  Refer to [Dot] for more information.
     * Calling this function will reset any dots that were previously set and will update the
     * dots enabled state according to the current [progress].
     */
    fun setDots(dots: List<Dot>) {
        // Clears dots from any earlier call. Without this, calling setDots again would stack new
        // dots over the old ones.
        dotViews.forEach(root::removeView)
        dotViews.clear()

        dots.forEach { dot ->
            val imageView = ConstraintSet().run {
                val imageView = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(16.toPx(context), 16.toPx(context))
                    // ConstraintSet keys constraints by view id, so each dot needs a unique id
                    // before it can be positioned.
                    id = View.generateViewId()
                    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    setImageResource(R.drawable.segmented_progress_bar_dot)
                    // The active state is chosen once, when the dot is created. Later changes to
                    // progress leave it unchanged until setDots runs again. Passing false replaces
                    // the image state instead of merging it.
                    setImageState(
                        if (dot.enabled(progress)) {
                            intArrayOf(android.R.attr.state_active)
                        } else {
                            intArrayOf(-android.R.attr.state_active)
                        },
                        false
                    )
                }

                // The dot must already be a child before clone, so the cloned set has an entry for
                // it that applyTo can act on.
                root.addView(imageView)

                // Cloning copies the existing children's constraints, so applyTo keeps the
                // progress bar and earlier dots where they are.
                clone(root)

                // Bias is percent divided by 100. For example, Dot(25) gives 0.25, so a quarter of
                // the free space lies to the dot's left. Dot(0) touches the left edge and Dot(100)
                // the right edge.
                centerHorizontally(
                    imageView.id,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    0,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    0,
                    dot.percent.toFloat() / 100
                )

                // Pinning both top and bottom to the parent centres the dot vertically on the bar.
                connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                applyTo(root)

                imageView
            }

            dotViews.add(imageView)
        }
    }

    /**
     * A segment dividing dot to be added to the progress bar.
     * @param percent - the percentage of the view's width to place the dot.  This must be a value
     * between 0 and 100.
     */
    data class Dot(@IntRange(from = 0, to = 100) val percent: Int) {

        /**
         * Dot's are enabled when they are at or less than the current [progress] of the
         * progress bar.
         */
        fun enabled(currentPercent: Int) = percent <= currentPercent

        companion object {

            private val FIVE_DOTS = listOf(
                Dot(0),
                Dot(25),
                Dot(50),
                Dot(75),
                Dot(100)
            )

            private val SIX_DOTS = listOf(
                Dot(0),
                Dot(20),
                Dot(40),
                Dot(60),
                Dot(80),
                Dot(100)
            )

            /**
             * Fetches the dots for the purchase type.
             */
            fun dotsForPurchaseType(purchaseType: PurchaseType) = when {
                // The first matching flag wins, so a type that is both delivery and another kind
                // gets six dots.
                purchaseType.isDelivery -> SIX_DOTS
                purchaseType.isShip -> FIVE_DOTS
                purchaseType.isPickup -> FIVE_DOTS
                // Some order types will return an empty list where there isn't a purchase type
                // that falls into one of those categories.
                else -> listOf()
            }
        }
    }
}
