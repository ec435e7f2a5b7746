package com.taltelin.mobile.ui

import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.util.EditTextTag

/**
 * Key listener of one field of a verification code typed one digit per field: delete pressed in
 * the empty [currentField] moves the focus back to [previousField].
 */
class ValidateSMSKeyEvent(
    private val previousField: KdsGenericInput,
    private val currentField: KdsGenericInput
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
            currentField.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT)?.text.isNullOrEmpty()
        ) {
            previousField.focusInput()
            return true
        }
        return false
    }
}
