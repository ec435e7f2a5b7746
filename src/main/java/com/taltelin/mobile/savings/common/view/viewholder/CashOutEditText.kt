package com.taltelin.mobile.savings.common.view.viewholder

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.setTextColorAttr
import kotlinx.android.synthetic.main.cash_out_input.view.*

/**
 * This is used when a user would like to cash out their earnings. It provides a decimal-like
 * input field where the number of decimal places can be explicitly set as well as an optional
 * placeholder character.
 *
 * Customizable properties:
 *   "placeholder" char (0 is default)
 *   max digit length (4 is default)
 *   max value (99.99)
 *   currency indicator (symbol or 3 letter alpha code string)
 *   editable field text
 *   increment/decrement buttons visibility
 */
class CashOutEditText
constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var placeholder: Char = DEFAULT_PLACEHOLDER
        set(value) {
            field = value
            // Self-assignment runs the editable setter, so the digits re-render now if attached,
            // or on the next attach.
            editable = editable
        }

    var maxLength: Int = DEFAULT_LENGTH
        set(value) {
            field = value
            if (initFinished) {
                // Once attached, the digit views must be rebuilt for the new length, so the attach
                // work runs again.
                onAttachedToWindow()
            }
        }

    var maxValue: Double = DEFAULT_MAX_VALUE
        set(value) {
            field = value
            editable = editable
        }

    var currencySymbol = "$"
        set(value) {
            field = value
            editable = editable
        }

    private var editable = "".toEditable()
        set(value) {
            field = value
            shouldRender()
        }
    var text: CharSequence = ""
        get() = editable
        set(value) {
            field = value
            editable = value.toEditable()
            // Setting the field's text fires afterTextChanged, which assigns editable again.
            cash_out_edit_text.setText(field)
        }

    var isStepperVisible: Boolean = true
        get() = cash_out_edit_text_button_ll.visibility == View.VISIBLE
        set(visible) {
            field = visible
            cash_out_edit_text_button_ll.visibility = if (visible) View.VISIBLE else View.GONE
        }

    private var initFinished = false
    private var shouldRender = false
    private var onDataChangedListener: ((Double?) -> Unit)? = null

    private var type = CashOutEditTextType.STANDARD

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.cash_out_input, this)
        // Attribute indices: 0 = max length, 1 = placeholder, 2 = type
        val array = context.obtainStyledAttributes(attrs, R.styleable.CashOutEditText, 0, 0)
        try {
            // Only the first character of the placeholder attribute is used.
            array.getString(1)?.let { placeholder = it[0] }
            maxLength = array.getInt(0, DEFAULT_LENGTH)
            // The type attribute is an enum ordinal, so it must be 0 (STANDARD) or 1 (COMPRESSED)
            // or this lookup throws.
            type = CashOutEditTextType.values()[array.getInt(2, 0)]
        } finally {
            array.recycle()
            // Forces the first attach to render even if nothing was assigned during init.
            shouldRender = true
        }
    }

    // Render now if attached, otherwise defer rendering until attached.
    private fun shouldRender() {
        if (initFinished) {
            render()
        } else {
            shouldRender = true
        }
    }

    private fun createDigitViews() {
        for (index in 0 until maxLength) {
            // The decimal view goes before the last two digits; maxLength 4 gives children d, d,
            // ., d, d.
            if (index == maxLength - 2) {
                inflate(context, R.layout.cash_out_decimal, digit_container)
            }
            inflate(context, R.layout.cash_out_digit_edit_text, digit_container)
        }
    }

    private fun setupEditableControls() {
        // preserve state
        if (editable.isNotEmpty()) {
            cash_out_edit_text.text = editable
        }
        cash_out_edit_text.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Attach work can run more than once, so the listener is removed first to avoid adding it
        // twice.
        cash_out_edit_text.removeTextChangedListener(textChangeListener)
        cash_out_edit_text.addTextChangedListener(textChangeListener)

        digit_container.setOnClickListener {
            with(cash_out_edit_text) {
                showKeyboard(this)
                focusOnLastLetter(this)
            }
        }
    }

    private val textChangeListener = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing to do
        }

        override fun afterTextChanged(s: Editable) {
            val textValue = s.toString().replace("[^0-9]".toRegex(), "").toDoubleOrNull()
            if (textValue != null) {
                // Digits are read as cents: "9999" is 99.99, which is not below the 99.99 default,
                // so increment is disabled. The text is kept either way.
                if (textValue * 0.01 < maxValue) {
                    cash_out_increment_button.enable()
                    editable = s
                } else {
                    // prevent textField from incrementing max value
                    cash_out_increment_button.disable()
                    editable = s
                }
            } else {
                editable = s
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initFinished = true
        // Layout preview skips building the digit views and buttons.
        if (!isInEditMode) {
            // Clears old digits so a changed maxLength does not leave extra views.
            digit_container.removeAllViews()
            createDigitViews()
            setupEditableControls()

            val indicator = findViewById<TextView>(R.id.cash_out_currency_indicator)
            indicator.text = currencySymbol
            cash_out_increment_button.setOnClickListener {
                increment()
                hideKeyboard(cash_out_edit_text)
            }
            cash_out_decrement_button.setOnClickListener {
                decrement()
                hideKeyboard(cash_out_edit_text)
            }
            cash_out_edit_text_button_ll.visibility =
                if (type == CashOutEditTextType.COMPRESSED) View.GONE else View.VISIBLE
        }

        // only render if a call to [render] is made before [onAttachedToWindow]
        if (shouldRender) {
            shouldRender = false
            render()
        }
    }

    private fun render() {
        for (index in digit_container.childCount - 1 downTo 0) {
            // With the decimal view included, there are maxLength + 1 children and the decimal is
            // third from the end.
            if (index != digit_container.childCount - 3) {
                with(digit_container.getChildAt(index).findViewById<TextView>(R.id.digit_tv)) {
                    text = (placeholder).toString()
                    setTextColorAttr(com.taltelin.mobile.savings.R.attr.inkSubduedInverse)
                }
            } else {
                (digit_container.getChildAt(index).findViewById<View>(R.id.digit_tv) as TextView).text = "."
            }
        }
        // Start from most significant digit of edit text.
        for (index in 0 until text.length) {
            // Characters past maxLength have no digit view and are skipped.
            if (index < maxLength) {
                digit_container.getChildAt(getDigitPosition(index))
                    .findViewById<TextView>(R.id.digit_tv).apply {
                        text = editable[index].toString()
                        setTextColorAttr(R.attr.inkDefault)
                    }
            }
        }
        notifyDataChanged()
    }

    // Independent of the position rendered digit is being handled, index will be the
    // button position we render the digit on the digit_container.
    private fun getDigitPosition(index: Int): Int {
        // Right-aligns the text and skips the decimal view. With maxLength 4 and "123", index 0
        // maps to 2, then to child 1; the other digits map to children 3 and 4, which shows 01.23.
        return (maxLength - (text.length - index - 1)).let {
            // Decimal point is the (maxLength - 2) position.
            if (it <= maxLength - 2) it - 1 else it
        }
    }

    /**
     * Given the current [editable] as a Double,
     * move the decimal place to the proper location
     *
     * @return [Double] if the [editable] can be casted
     * otherwise [null]
     */
    private fun notifyDataChanged(): Double? {
        // "1234" gives 12.34; empty or non-numeric text gives null to the listener.
        val data: Double? = editable
            .toString().toDoubleOrNull()
            ?.times(0.01)
        onDataChangedListener?.invoke(data)
        return data
    }

    /**
     * Set when a delegate would like to know when
     * data as a [Double] changes
     */
    fun setOnDataChangedListener(listener: ((Double?) -> Unit)?) {
        this.onDataChangedListener = listener
    }

    /**
     * Increment [editable] by 1
     */
    private fun increment() {
        val number = text.toString().toIntOrNull()
        val newTextStr: String? = if (number != null) {
            val newNumber = number.inc().toString()
            // At the length limit, e.g. "9999" + 1 = "10000", the text is left unchanged;
            // non-numeric text becomes "1".
            if (newNumber.length <= maxLength) {
                newNumber
            } else {
                null
            }
        } else {
            "1"
        }
        newTextStr?.let {
            text = newTextStr
        }
    }

    /**
     * Decrement [editable] by 1
     */
    private fun decrement() {
        text.toString().toIntOrNull()?.let { oldValue ->
            val newValue = oldValue.dec()
            // Going to zero clears the field instead of showing "0"; empty text is left unchanged.
            text = if (newValue > 0) newValue.toString() else ""
        }
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun focusOnLastLetter(editText: EditText) {
        // The cursor goes to the end so typed digits append.
        editText.setSelection(editText.text.length)
    }

    // Cash Out Edit Text can be one of these types.
    enum class CashOutEditTextType {
        STANDARD,
        COMPRESSED
    }

    // Convert CharSequence to Editable type.
    private fun CharSequence.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    companion object {
        private const val DEFAULT_LENGTH = 4
        private const val DEFAULT_MAX_VALUE = 99.99
        private const val DEFAULT_PLACEHOLDER = '0'
    }

}
