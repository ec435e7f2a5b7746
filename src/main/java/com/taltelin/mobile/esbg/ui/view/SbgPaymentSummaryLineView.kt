package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One line of a Scan, Bag, Go payment summary (subtotal, savings, taxes and fees): its label on the
 * start side, its amount on the end side. The label comes from the layout's android:text.
 */
class SbgPaymentSummaryLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context)
    private val value = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            label.text = getText(0)
            recycle()
        }
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        value.gravity = Gravity.END
        addView(value, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the line's amount, already formatted.
     */
    fun setSbgValue(text: CharSequence?) {
        value.text = text
    }
}
