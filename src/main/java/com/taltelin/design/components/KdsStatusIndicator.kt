/*
 * Shows a status as a colored icon with a text label, and lets an optional custom text replace the
 * default label. Setting status recolors the icon's layered background. While customString is null
 * or blank, it also writes that status's default string to the text and to the container's content
 * description. Setting customString writes its own text and falls back to the status text when
 * blank. The init block inflates the layout and reads borderWidth before applying the XML
 * attributes, because both setters touch the inflated views and use the stroke width.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout

import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

import kotlinx.android.synthetic.main.kds_status_indicator_layout.view.*

/**
 * The KdsStatusIndicator allows you to set a status for an indicator
 */
class KdsStatusIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val borderWidth: Int
    // Its initializer bypasses the setter, so the icon is first colored only when init assigns
    // status from the attributes.
    var status: Status = Status.COMPLETE
        set(value) {
            field = value
            configureIndicatorStatus(value)
        }

    var customString: String? = null
        set(value) {
            field = value
            status_text.text = value
            view_container.contentDescription = value
            // A blank value would otherwise leave the label empty, so the current status's default
            // string is restored.
            if (value.isNullOrBlank()) configureIndicatorStatus(status)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.kds_status_indicator_layout, this, true)
        borderWidth = resources.getDimension(R.dimen.kds_border_width_control).toInt()
        context.theme.obtainStyledAttributes(attrs, R.styleable.KdsStatusIndicator, 0, 0).apply {
            customString = getString(R.styleable.KdsStatusIndicator_customStatusText)
            // fromInt returns null for a number with no matching Status, so 7 falls back to
            // COMPLETE, while 2 gives CANCELLED.
            status = Status.fromInt(getInt(R.styleable.KdsStatusIndicator_status, status.status)) ?: Status.COMPLETE
            recycle()
        }
    }

    private fun configureIndicatorStatus(status: Status) {
        // mutate() gives this view its own background state, so recoloring leaves other views that
        // share the drawable unchanged. Layer 0 takes the fill and layer 1 the stroke, and a
        // background that is not a LayerDrawable is left as it is.
        val (fillColor, strokeColor, statusString) = getResSet(status)
        (status_icon.background?.mutate() as? LayerDrawable)?.apply {
            (getDrawable(0) as? GradientDrawable)?.setColor(context.resolveColorAttribute(fillColor))
            (getDrawable(1) as? GradientDrawable)?.setStroke(borderWidth, context.resolveColorAttribute(strokeColor))
        }
        if (customString.isNullOrBlank()) {
            status_text.text = resources.getText(statusString)
            view_container.contentDescription = status_text.text.toString()
        }
    }

    private fun getResSet(status: Status): Triple<Int, Int, Int> = when (status) {
        Status.COMPLETE -> Triple(R.attr.surfacePositiveInverse, R.attr.inkPositive, R.string.loading_status_complete)
        Status.PENDING -> Triple(R.attr.surfaceCalloutInverse, R.attr.inkCallout, R.string.loading_status_pending)
        Status.CANCELLED -> Triple(R.attr.surfaceNegativeInverse, R.attr.inkNegative, R.string.loading_status_cancelled)
        Status.INFORMATION -> Triple(R.attr.surfaceNeutralInverse, R.attr.inkNeutral, R.string.loading_status_information)
    }

    @VisibleForTesting
    fun getIndicatorText() = status_text.text.toString()

    enum class Status(val status: Int) {
        COMPLETE(0), PENDING(1), CANCELLED(2), INFORMATION(3);

        companion object {
            /**
             * Keyed by each constant's status number, which is the same number the status XML
             * attribute carries.
             */
            private val map = values().associateBy { it.status }
            fun fromInt(status: Int) = map[status]
        }
    }
}
