package com.taltelin.mobile.validation

import android.graphics.Typeface
import android.view.View
import android.widget.EditText

/**
 * A [Validator] of a text field with a separate hint view (a label above the field): the label
 * shows once the field is focused or filled, while the field's own hint stands in for it
 * otherwise.
 *
 * @param field the text field checked
 * @param hintTextViewField the label of the field, if it has one
 * @param validatorCallback the form to tell when the field changed
 */
abstract class BaseValidator(
    protected val field: EditText,
    protected val hintTextViewField: View?,
    protected val validatorCallback: ValidatorCallback?
) : Validator {

    /**
     * Shows the label while the field is focused or filled; the field's text is italic while it
     * shows the hint, and regular once the user typed.
     */
    protected fun setFieldHintVisibilityAndTextFont() {
        val hasText = field.text.isNotEmpty()
        hintTextViewField?.visibility = if (hasText || field.hasFocus()) View.VISIBLE else View.INVISIBLE
        field.setTypeface(Typeface.create(field.typeface, if (hasText) Typeface.NORMAL else Typeface.ITALIC))
    }
}
