package com.taltelin.design.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * A horizontal hairline separating content. With a wrap_content height it is as thick as a
 * control border; a taller view draws the line across its vertical middle.
 */
class KdsDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val thickness = resources.getDimensionPixelSize(R.dimen.kds_border_width_control)

    private val paint = Paint().apply {
        color = context.resolveColorAttribute(R.attr.inkSubdued)
        strokeWidth = thickness.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(thickness + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }
}
