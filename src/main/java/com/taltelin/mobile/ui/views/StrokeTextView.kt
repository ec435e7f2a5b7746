package com.taltelin.mobile.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is drawn with an outline ([strokeColor], [strokeWidth]) under its fill,
 * so it stays readable over any background (labels over a map).
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The outline's color; white by default.
     */
    var strokeColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The outline's width in pixels; 3dp by default.
     */
    var strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STROKE_DP, resources.displayMetrics
    )
        set(value) {
            field = value
            invalidate()
        }

    private var drawingStroke = false

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        // First the outline: the text stroked in the outline color...
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(strokeColor)
        super.onDraw(canvas)
        // ...then the text itself, filled, over it.
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        drawingStroke = false
        super.onDraw(canvas)
    }

    /**
     * Color changes made to draw the outline must not trigger another layout and draw.
     */
    override fun invalidate() {
        if (!drawingStroke) {
            super.invalidate()
        }
    }

    private companion object {
        const val DEFAULT_STROKE_DP = 3f
    }
}
