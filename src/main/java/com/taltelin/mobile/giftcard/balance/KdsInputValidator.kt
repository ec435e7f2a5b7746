/*
 * Attaches a validator to an input field. Each text change runs the validator, updates the field's
 * message state and label, then calls onChange. The error text is held back until the field first
 * loses focus; after that, invalid input shows it straight away.
 */
package com.taltelin.mobile.giftcard.balance

import android.view.View
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.components.TextWatcherAdapter

fun KdsGenericInput.addValidator(
    onChange: (() -> Unit)? = null,
    validator: (String) -> Validation,
) {
    // Error messages are only shown once the field has lost focus at least once
    var showValidation = false

    val textWatcher =
        object : TextWatcherAdapter() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validate(s)
                onChange?.invoke()
            }

            fun validate(s: CharSequence?) {
                val validation = validator(s.toString())
                // Valid hides any message and marks the field SUCCESS, which the form's
                // setButtonStatus checks. A result that is neither Valid nor Invalid leaves the
                // field unchanged.
                if (validation == Valid) {
                    this@addValidator.showValidationMessage(false)
                    this@addValidator.setMessageState(ValidationMessageState.SUCCESS)
                } else if (validation is Invalid) {
                    this@addValidator.setMessageState(validation.state)
                    this@addValidator.setMessageLabel(
                        this@addValidator.context.getString(validation.label)
                    )
                    if (showValidation) {
                        this@addValidator.showValidationMessage(true)
                    }
                }
            }
        }

    // Leaving the field re-validates the current text so the message appears even if nothing was
    // typed since. showValidation is never set back to false.
    this.onFocusChangedListener(
        View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showValidation = true
                textWatcher.validate(this.text)
            }
        }
    )

    this.addTextChangedListener(textWatcher)
}
