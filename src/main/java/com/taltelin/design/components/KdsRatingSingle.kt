/*
 * Draws one rating star as an image view, picking drawable and tint from the pair of mode and
 * rate. Assigning either property redraws through configureRatingMode, which hands off to the
 * interactive or read-only painter. Both painters switch on the rate getter, so a stored value
 * such as 0.7f is drawn as a half star. XML attributes feed the same setters during construction,
 * and the function forms at the end give callers the same redraw.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.withStyledAttributes

import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class KdsRatingSingle @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var mode: KdsRatingMode = KdsRatingMode.READ_ONLY
        set(value) {
            field = value
            configureRatingMode()
        }

    /**
     * pass in custom halfway values
     * ratingStepSize: default is 1f, [1, 0.5]
     * any value other than 0 or 1 becomes 0.5f, otherwise 1f
     */
    var ratingStepSize = 1f
        set(value) {
            field = if (value != 0f && value != 1f) 0.5f else 1f
        }

    /**
     * default is rating = 0f; any value other than 0 or 1 reads as 0.5f
     */
    var rate = 0f
        get() =
            if (field != 0f && field != 1f) 0.5f else field
        set(value) {
            // The raw value is kept and only reads are folded, so rate 0.7f is stored as 0.7f but
            // the redraw below sees 0.5f.
            field = value
            configureRatingMode()
        }

    init {
        attrs.apply {
            context.withStyledAttributes(this, R.styleable.KdsRatingSingle, defStyleAttr, 0) {
                // When fromInt returns null, the mode already held is kept. Mode is set before
                // rate and each setter redraws, so the last redraw reflects both attributes.
                mode =
                    KdsRatingMode.fromInt(getInt(R.styleable.KdsRatingSingle_ratingMode, mode.mode))
                        ?: mode
                ratingStepSize = getFloat(R.styleable.KdsRatingSingle_ratingStepSize, 1f)
                rate = getFloat(R.styleable.KdsRatingSingle_rate, 0f)
            }
        }

        // Clickability is decided once here from the constructed mode; later mode assignments
        // leave it as it is.
        if (mode == KdsRatingMode.INTERACTIVE) {
            isClickable = true;
        }
    }

    private fun configureRatingMode() {
        if (mode == KdsRatingMode.READ_ONLY) {
            configureReadyOnly()
        } else {
            configureInteractive()
        }
    }

    private fun configureInteractive() {
        // Matches the folded getter value, so every rate other than 0 and 1 takes the half-star
        // branch.
        when (rate) {
            0f -> {
                // empty star, ink_default
                setImageResource(R.drawable.kds_icons_ratings)
                // Each interactive branch tints the background transparent, so a background left
                // by the read-only half-star branch does not show.
                setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
                setColorFilter(context.resolveColorAttribute(R.attr.inkDefault))
            }

            1f -> {
                // solid_star,surface_action
                setImageResource(R.drawable.kds_icons_ratings_solid)
                setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
                setColorFilter(context.resolveColorAttribute(R.attr.surfaceAction))
            }

            else -> {
                // half_star, surface_action
                setImageResource(R.drawable.kds_icons_ratings_half)
                setColorFilter(context.resolveColorAttribute(R.attr.surfaceAction))
                setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
            }
        }
    }

    private fun configureReadyOnly() {
        when (rate) {
            0f -> {
                // solid_star, surface_cancelable
                setImageResource(R.drawable.kds_icons_ratings_solid)
                // At zero the read-only star keeps its solid shape and is only recoloured with
                // surfaceCancelable.
                setColorFilter(context.resolveColorAttribute(R.attr.surfaceCancelable))
            }

            1f -> {
                // solid_star, surface_action
                setImageResource(R.drawable.kds_icons_ratings_solid)
                setColorFilter(context.resolveColorAttribute(R.attr.surfaceAction))
            }

            else -> {
                //half_star, surface_cancelable, surface_action
                setImageResource(R.drawable.ic_half_star)
                // The half star is layered: a solid star background tinted surfaceCancelable sits
                // under the ic_half_star image, which is tinted surfaceAction.
                setBackgroundResource(R.drawable.kds_icons_ratings_solid)
                setBackgroundTintList(ColorStateList.valueOf(context.resolveColorAttribute(R.attr.surfaceCancelable)))
                setColorFilter(context.resolveColorAttribute(R.attr.surfaceAction))
            }
        }
    }

    // Function forms of the property setters, used by KdsRatingBar. Their JVM names differ from
    // the property setters', which Java callers keep using.

    @JvmName("applyMode")
    fun setMode(mode: KdsRatingMode) {
        // Routes through the property so that its setter redraws.
        this.mode = mode
    }

    @JvmName("applyRate")
    fun setRate(rate: Float) {
        this.rate = rate
    }
}
