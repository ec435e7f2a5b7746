package com.taltelin.mobile.validation

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.util.app.StateSpinnerUtil
import java.util.Locale
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils

/**
 * Implementation of [BaseValidator] that validates zip or postal code
 * input.
 */
class ZipOrPostalCodeValidatorKds(
    editText: EditText,
    hintTextViewField: View?,
    private val stateOrProvince: KdsSpinner,
    private val stateOrProvinceValidator: StateOrProvinceValidatorKds,
    validationCallback: ValidatorCallback?
) :
    BaseValidator(editText, hintTextViewField, validationCallback) {
    private fun setupListeners() {

        // Each focus change updates the keyboard type and the hint, and re-validates the whole
        // form.
        field.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                setKeyboardType()
                setFieldHintVisibilityAndTextFont()
                validatorCallback?.validateAllFields()
            }
        }

        field.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setKeyboardType()
            }
        })

        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Canadian postal codes require alphanumeric chars, so force toUpperCase for all zip/postal codes
                // Convert to upper char here (watch out for infinite loops)
                val input = field.text.toString()
                val inputUpper = input.uppercase(Locale.getDefault())
                // setText triggers onTextChanged again. On that pass the text is already
                // uppercase, so the check stops the loop.
                if (inputUpper != field.text.toString()) {
                    field.setText(inputUpper)
                    // setText moves the cursor to the start; this puts it back at the end so
                    // typing continues normally.
                    field.setSelection(field.text.length)
                }

                setKeyboardType()

                // Without focus, the hint and font are refreshed only when there is text.
                if (!field.hasFocus()) {
                    if (field.text.toString().isNotEmpty()) {
                        setFieldHintVisibilityAndTextFont()
                    }
                } else {
                    setFieldHintVisibilityAndTextFont()
                }

                // The whole form is re-validated on every keystroke.
                validatorCallback?.validateAllFields()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * @return true if the zip or postal code matches the format of the country of the selected
     * State or Province, otherwise return false. An empty zip code is never valid.
     */
    override fun isValid(): Boolean {
        val zip = field.text.toString()

        // A zip code is checked only when it is non-empty and a state or province is selected,
        // since the format depends on that state's country.
        return if (!StringUtils.isEmpty(zip) && stateOrProvinceValidator.isValid()) {

            // Get country of current state or province selected and use it to narrow down zipcode format
            val countryFromIndex = StateSpinnerUtil.getCountryFromIndex(
                stateOrProvince.context,
                stateOrProvince.selectedItemPosition
            )
            // US and MX share the US format. The CA pattern here makes the space optional, so
            // "K1A0B1" and "K1A 0B1" both pass. For other countries the regex is empty, which
            // matches only an empty string, so a non-empty zip is rejected.
            val regEx: String = when (countryFromIndex) {
                "US", "MX" -> {
                    "^\\d{5}$|\\d{9}$|(^\\d{5}[' ',-]\\d{4}$)"
                }
                "CA" -> {
                    "^([ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ]){1}([ ]){0,1}(\\d[ABCEGHJKLMNPRSTVWXYZ]\\d){1}$"
                }
                else -> {
                    ""
                }
            }
            matches(zip, regEx)
        } else if (!StringUtils.isEmpty(zip) && stateOrProvince == null && stateOrProvinceValidator == null) {
            val regEx = "^\\d{5}$|\\d{9}$|(^\\d{5}[' ',-]\\d{4}$)"
            matches(zip, regEx)
        } else {
            false
        }
    }

    private fun setKeyboardType() {

        if (stateOrProvince != null) {
            // Until a state or province is selected, the keyboard type stays as it is.
            if (stateOrProvinceValidator.isValid()) {
                val countryCode = StateSpinnerUtil.getCountryFromIndex(
                    stateOrProvince.context,
                    stateOrProvince.selectedItemPosition
                )

                // Canadian codes contain letters, so they get a text keyboard with caps; every
                // other country gets a numeric one.
                val inputType: Int = if (CANADA_CODE == countryCode) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                } else {
                    InputType.TYPE_CLASS_NUMBER
                }

                //  Only change the input type if it needs to be changed.
                if (field.inputType != inputType) {
                    field.inputType = inputType
                }
            }
        }
    }

    private fun matches(testString: String, regex: String): Boolean {
        return Pattern.compile(regex).matcher(testString).matches()
    }

    companion object {
        private const val CANADA_CODE = "CA"
    }

    /**
     * Listeners are attached at construction, after the superclass constructor has run.
     */
    init {
        setupListeners()
    }
}
