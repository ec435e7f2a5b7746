package com.taltelin.mobile.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.util.EditTextTag

/**
 * Watches one field of a verification code typed one digit per field: a digit typed moves the
 * focus to the next field ([smsField2]), an erased digit back to the previous one ([smsField1]).
 * In the last field, a digit typed runs the [PerformActionCallback] instead (to submit the code).
 */
class ValidateSMSTextWatcher(
    private val smsField1: KdsGenericInput? = null,
    private val smsField2: KdsGenericInput? = null
) : TextWatcher {

    /**
     * Run when the last field gets its digit.
     */
    interface PerformActionCallback {
        fun performAction()
    }

    private var callback: PerformActionCallback? = null

    fun setCallback(callback: PerformActionCallback) {
        this.callback = callback
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val length = editable?.length ?: 0
        when {
            length >= 1 && smsField2 != null -> smsField2.focusInput()
            length >= 1 -> callback?.performAction()
            length == 0 -> smsField1?.focusInput()
        }
    }
}

/**
 * Moves the focus to the input's edit text.
 */
internal fun KdsGenericInput.focusInput() {
    findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT)?.requestFocus()
}
