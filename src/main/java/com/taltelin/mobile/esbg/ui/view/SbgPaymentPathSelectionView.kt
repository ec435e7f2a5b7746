package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

/**
 * One way to pay for a Scan, Bag, Go trip (with the phone, or at a checkout lane): a radio button
 * with the path's title and description. The path can be unavailable; it is then shown disabled.
 */
class SbgPaymentPathSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val radioButton = RadioButton(context)
    private val title = TextView(context)
    private val description = TextView(context)

    private var paymentAvailable = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        // The row as a whole takes the taps; the radio button only shows the selection.
        radioButton.isClickable = false
        radioButton.isFocusable = false
        addView(radioButton)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(description)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Whether this path can be chosen now.
     */
    fun getSbgPaymentAvailable(): Boolean = paymentAvailable

    fun setSbgPaymentAvailable(isAvailable: Boolean) {
        paymentAvailable = isAvailable
        radioButton.isEnabled = isAvailable
        title.isEnabled = isAvailable
        description.isEnabled = isAvailable
    }

    /**
     * Shows whether this path is the chosen one.
     */
    fun setSbgPaymentSelected(isSelected: Boolean) {
        radioButton.isChecked = isSelected
        this.isSelected = isSelected
    }

    fun setSbgPaymentPathTitle(text: CharSequence?) {
        title.text = text
    }

    fun setSbgPaymentPathDesc(text: CharSequence?) {
        description.text = text
    }
}
