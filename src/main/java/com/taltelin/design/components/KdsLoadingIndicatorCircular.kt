/*
 * Shows an indeterminate circular progress bar with optional text beneath it, both inflated from
 * one layout into this LinearLayout. The init block reads the XML attributes once: a content
 * description, the loading text (falling back to a default string) and an integer type that picks
 * both the colour scheme and the size. Colour and size are chosen by two separate when blocks over
 * the same type value, and the styled array is recycled only after both have read from it. The
 * content description and the text are routed to the inner progress bar and text view rather than
 * kept on this layout.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class KdsLoadingIndicatorCircular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Integer codes for the kdsLoadingIndicatorType attribute; the two when blocks in init match
     * against these, and a code not listed there falls to their else branches.
     */
    companion object {
        private const val smallIndicator = 0
        private const val mediumIndicator = 1
        private const val largeIndicator = 2
        private const val mediumIndicatorInverse = 4
        private const val largeIndicatorInverse = 5
        private const val extraSmallIndicator = 6
        private const val extraSmallIndicatorInverse = 7
    }

    var loadingText: String? = null
        /**
         * Loading text that appears beneath the progress bar. If you don't want any text, either omit this
         * setting from xml, or pass in null, or a blank string.
         */
        set(value) {
            field = value
            // The text view is looked up on every set, so this setter must not run before the
            // layout is inflated; init assigns it only after inflate. Null, empty or
            // whitespace-only text hides the view with GONE so it takes no space, e.g. " " hides
            // it while "Loading" shows it.
            findViewById<TextView>(R.id.kds_progress_bar_text).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.kds_progress_bar_text).text = value
        }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.kds_loading_indicator,
            this, true
        )

        val array =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.KdsLoadingIndicatorCircular,
                0, 0
            )

        // Only a non-blank description is applied; the assignment goes through the overridden
        // setContentDescription, which puts it on the inner progress bar.
        if (!array.getString(R.styleable.KdsLoadingIndicatorCircular_android_contentDescription).isNullOrBlank()) {
            contentDescription =
                array.getString(R.styleable.KdsLoadingIndicatorCircular_android_contentDescription)
        }

        // When the attribute is absent getString returns null and the default loading string is
        // used, so the text shows unless the XML supplies blank text.
        loadingText =
            array.getString(R.styleable.KdsLoadingIndicatorCircular_loadingText)
                ?: array.resources.getString(R.string.kds_loading)

        val loadingIndicatorType =
            array.getInt(R.styleable.KdsLoadingIndicatorCircular_kdsLoadingIndicatorType, smallIndicator)

        // Only types 0, 1, 2 and 6 get action ink on the spinner and default ink on the text;
        // every other value, including 4, 5 and 7, uses inverse ink for both.
        when (loadingIndicatorType) {
            smallIndicator, mediumIndicator, largeIndicator, extraSmallIndicator -> {
                // mutate() gives this spinner its own drawable state so the colour filter does not
                // change other views drawing the same drawable resource; SRC_IN keeps the
                // drawable's shape and replaces its colour.
                findViewById<ProgressBar>(R.id.kds_progress_bar_circular)
                    .indeterminateDrawable.mutate().setColorFilter(
                        resolveColorAttribute(context, R.attr.inkAction),
                        PorterDuff.Mode.SRC_IN
                    )
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextColor(resolveColorAttribute(context, R.attr.inkDefault))
            }
            else -> {
                findViewById<ProgressBar>(R.id.kds_progress_bar_circular)
                    .indeterminateDrawable.mutate().setColorFilter(
                        resolveColorAttribute(context, R.attr.inkInverse),
                        PorterDuff.Mode.SRC_IN
                    )
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextColor(resolveColorAttribute(context, R.attr.inkInverse))
            }
        }

        // Each branch sets the text size and yields the spinner's side length: medium 40, large
        // 48, extra small 24, otherwise 32 space units; e.g. type 2 gives body-large text and a
        // 48-unit square, truncated to whole pixels by toInt.
        val size = when (loadingIndicatorType) {
            mediumIndicator, mediumIndicatorInverse -> {
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        array.resources.getDimension(R.dimen.kds_font_size_text_body_medium)
                    )
                array.resources.getDimension(R.dimen.kds_space_40)
            }
            largeIndicator, largeIndicatorInverse -> {
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        array.resources.getDimension(R.dimen.kds_font_size_text_body_large)
                    )
                array.resources.getDimension(R.dimen.kds_space_48)
            }
            extraSmallIndicator, extraSmallIndicatorInverse -> {
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        array.resources.getDimension(R.dimen.kds_font_size_text_body_extra_small)
                    )
                array.resources.getDimension(R.dimen.kds_space_24)
            }
            else -> { // initialize as smallIndicator
                findViewById<TextView>(R.id.kds_progress_bar_text)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        array.resources.getDimension(R.dimen.kds_font_size_text_body_small)
                    )
                array.resources.getDimension(R.dimen.kds_space_32)
            }
        }.toInt()
        // Recycled only after every read from the array, since it must not be read once recycled.
        array.recycle()
        val params = findViewById<ProgressBar>(R.id.kds_progress_bar_circular).layoutParams.apply {
            height = size
            width = size
        }
        // Assigning the params back, rather than only editing them in place, makes the progress
        // bar request a new layout with the square size.
        findViewById<ProgressBar>(R.id.kds_progress_bar_circular).layoutParams = params
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // The superclass constructor can call this before init inflates the layout, when the
        // progress bar is not found yet; the check skips that call. The description is never
        // stored on this layout itself, only on the progress bar.
        if (findViewById<ProgressBar>(R.id.kds_progress_bar_circular) != null) {
            findViewById<ProgressBar>(R.id.kds_progress_bar_circular).contentDescription =
                contentDescription
        }
    }

}
