package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The block of a Scan, Bag, Go checkout that sums up the payment (subtotal, savings, tax and
 * total), one line under the other; screen readers read it as one summary, from its content
 * description.
 */
class SbgPaymentSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        isFocusable = true
    }
}
