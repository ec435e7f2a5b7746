/*
 * A currency input field with a done button, where typed digits are read as cents and shown again
 * as US dollars after each edit. afterTextChanged reparses the text and writes it back. The done
 * button checks the amount against a cents limit from setMaxAmount and hands it to the listener
 * set with setDoneButtonListener. Both paths share parseCurrency and showError, and errorText
 * should be set before an error is shown.
 */
package com.taltelin.mobile.checkout.tipping

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.taltelin.mobile.R
import com.taltelin.mobile.ui.util.GUIUtil

import kotlinx.android.synthetic.main.money_entry_view.view.*

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class MoneyEntryView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Limit in cents, compared with the parsed dollar amount times 100; when null it counts as 0,
     * so any positive amount exceeds it.
     */
    private var maxAmount: Double? = null
    /**
     * Guard that keeps afterTextChanged from reprocessing its own setText calls; it is set true at
     * the end of init.
     */
    private var shouldProcess: Boolean

    var errorText: String? = null

    private var doneButtonInterface: DoneButtonInterface? = null
    private var hasError = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflate(context, R.layout.money_entry_view, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MoneyEntryView,
            0,
            0
        )

        // Index 0: done button text
        typedArray.getString(0)?.let {
            if (it.isNotBlank()) {
                doneButtonText = it
            }
        }

        // Index 1: text input hint
        typedArray.getString(1)?.let {
            if (it.isNotBlank()) {
                title = it
            }
        }
        typedArray.recycle()

        money_entry_edittext.addTextChangedListener(this)
        money_entry_done_button.setOnClickListener {
            GUIUtil.hideSoftKeyboard(this)
            money_entry_edittext.text?.toString()?.run {
                // Removing $, commas and the decimal point leaves only digits, so "$12.34" becomes
                // "1234", which parseCurrency turns back into 12.34.
                val amount = parseCurrency(this.replace("[\$,.]".toRegex(), ""))
                val exceedsMax = amount.multiply(BigDecimal(100)) > BigDecimal(maxAmount ?: 0.0)
                // An empty field neither shows an error nor reaches the listener.
                showError(exceedsMax && isNotEmpty())
                if (!exceedsMax && isNotEmpty()) {
                    doneButtonInterface?.onDoneClicked(amount)
                }
            }
        }
        shouldProcess = true
    }

    override fun afterTextChanged(editable: Editable?) {
        showError(false)
        // The setText below fires this callback again; the flag is false during that nested call,
        // so the rewritten text is left as it is.
        if (shouldProcess) {
            showError(false)
            editable?.toString()?.run {
                if (isNotEmpty()) {
                    shouldProcess = false
                    val originalString = this.replace("[$,.]".toRegex(), "")

                    // Each typed digit shifts the value one place left: "$12.345" becomes "12345",
                    // then 123.45, shown as "$123.45".
                    val parsed = parseCurrency(originalString)
                    if (parsed > BigDecimal(0)) {
                        val formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed)
                        // hasError is only recorded here; the error message is shown when the done
                        // button is pressed.
                        hasError = (parsed * BigDecimal(100)) > BigDecimal(maxAmount ?: 0.0)
                        money_entry_edittext.setText(formatted)
                        // Keeps the cursor at the end so the next digit lands after the cents.
                        money_entry_edittext.setSelection(formatted.length)
                    } else {
                        // A zero amount clears the field; the nested callback then sees empty text
                        // and does nothing.
                        money_entry_edittext.setText("")
                    }

                    shouldProcess = true
                }
            }
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    private var doneButtonText: CharSequence
        get() = money_entry_done_button.text
        set(value) {
            money_entry_done_button.text = value
        }

    var title: CharSequence?
        get() = money_entry_text_input.hint
        set(value) {
            money_entry_text_input.hint = value.toString()
        }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Mirrors the view's own visibility onto its three children.
        money_entry_text_input.visibility = visibility
        money_entry_edittext.visibility = visibility
        money_entry_done_button.visibility = visibility
    }

    fun setValue(amount: Double) {
        // The formatted text passes back through afterTextChanged, which yields the same value:
        // 5.0 becomes "$5.00", then "500", then 5.00.
        money_entry_edittext.setText(NumberFormat.getCurrencyInstance(Locale.US).format(amount))
    }

    fun showError(showMessage: Boolean = true) {
        money_entry_text_input.isErrorEnabled = showMessage

        if (showMessage) {
            money_entry_text_input.error = errorText
        } else {
            money_entry_text_input.error = ""
        }
    }

    fun setMaxAmount(maxAmount: Double) {
        this.maxAmount = maxAmount
    }

    fun setDoneButtonListener(doneButtonInterface: DoneButtonInterface) {
        this.doneButtonInterface = doneButtonInterface
    }

    // Treats the remaining digits as cents and converts them to a dollar amount
    private fun parseCurrency(strAmt: String): BigDecimal {
        // Anything other than digits and dots is dropped, and empty input counts as zero.
        val formattedString = strAmt.replace(
            "[^\\d.]".toRegex(), ""
        ).run {
            if (this.isEmpty()) {
                "0.00"
            } else {
                this
            }
        }

        // Scale 2 and then division by 100 keep two decimals, rounding down: "1234" gives 1234.00
        // and then 12.34.
        return BigDecimal(formattedString).setScale(2, BigDecimal.ROUND_FLOOR)
            .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
    }

    interface DoneButtonInterface {
        fun onDoneClicked(amount: BigDecimal)
    }
}
