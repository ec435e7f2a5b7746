package com.taltelin.design.components.input

import android.content.Context
import android.content.res.TypedArray
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.isPhoneNumberValid

/**
 * Taltelin implementation of the input text box customized for phone number input.
 *
 * This input box uses the phone input type and formats the entered number.
 *
 * **Usage** <br></br>
 * KdsPhoneInput can be added to a layout in one of two ways:
 *
 *  * Manually, by adding the view to the layout file.
 *  * Programmatically, by inflating the view object.
 *
 * The KdsPhoneInput supports a hint; however it can also display a title, some text, and an error
 * message label. See below for more details about each of these options.
 *
 * To add the custom view to the layout file:
 *
 * ```xml
 *  <com.taltelin.design.components.input.KdsPhoneInput
 *          android:id="@+id/kds_pin_phone_input"
 *          android:layout_width="match_parent"
 *          android:layout_height="wrap_content"
 *                  />
 *
 * ```
 *
 * To add the custom view programmatically:
 *
 * ```kotlin
 *  phoneInput = KdsPhoneInput(context)
 *  phoneInput.inputTitle = "Phone number?"
 *  phoneInput.messageLabel = "Error!!"
 * ```
 *
 */
class KdsPhoneInput : KdsGenericInput {
    /**
     * Result of the last inline validation of the entered phone number.
     */
    var isValid: Boolean = false

    /** When isValid is false, if regainFocus is true, update background to error */
    private var regainFocus: Boolean = false

    /** When false and inline validation is on, a leading 1 is removed as it is typed */
    var is1800Valid: Boolean = true

    /** Validate the phone input when it is entered */
    var inlineValidation: Boolean = false
        set(value) {
            field = value
        }

    /** Constructs a KdsPhoneInput */
    constructor(context: Context) : this(context, null)

    /** Constructs a KdsPhoneInput with xml attributes */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /** Constructs a KdsPhoneInput with xml attributes and a default style attribute */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // A val declared without an initializer, so it must be assigned in the constructor. It is
        // set before the listeners are attached so it is ready when they first read it.
        phoneValidationContentDesc = resources.getString(R.string.phone_input_content_desc)
        findViewById<TextInputEditText>(R.id.generic_input).apply {
            // The phone input type requests a keyboard suited to entering phone numbers.
            inputType = InputType.TYPE_CLASS_PHONE
            hint = resources.getText(R.string.kds_phone_number_format)
        }

        setOnTextChangeListener()
        setOnFocusChangeListener()
        findViewById<TextInputEditText>(R.id.generic_input).tag = EditTextTag.PHONE_INPUT

        val themedAttrs: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPhoneInput, 0, 0)
        // Set whether a leading 1 is allowed
        is1800Valid =
            themedAttrs.getBoolean(
                R.styleable.KdsPhoneInput_is1800Valid,
                true
            )

        // Set the title
        inputTitle = themedAttrs.getString(R.styleable.KdsPhoneInput_inputTitle)
            ?: context.getString(R.string.kds_phone_number)

        // Set the helper text
        this.helperText =
            themedAttrs.getString(R.styleable.KdsPhoneInput_helperText) ?: ""

        // Set the helper link
        this.helperLink =
            themedAttrs.getString(R.styleable.KdsPhoneInput_helperLink) ?: ""

        // Set the message label
        messageLabel =
            themedAttrs.getString(R.styleable.KdsPhoneInput_messageLabel)
                ?: context.getString(R.string.kds_phone_number_validity_text)

        // Set the message link
        messageLink = themedAttrs.getString(R.styleable.KdsPhoneInput_messageLink)
            ?: ""

        // Set the message label error state
        this.messageState =
            ValidationMessageState.fromInt(
                themedAttrs.getInt(
                    R.styleable.KdsPhoneInput_messageState,
                    ValidationMessageState.ERROR.state
                )
            )
                ?: ValidationMessageState.ERROR

        // Inline validation is off unless the layout enables it.
        inlineValidation =
            themedAttrs.getBoolean(R.styleable.KdsPhoneInput_inlineValidation, false)

        isEnabled = themedAttrs.getBoolean(R.styleable.KdsPhoneInput_android_enabled, true)

        // The content description is only overridden when a non-blank value is supplied.
        if (!themedAttrs.getString(R.styleable.KdsPhoneInput_android_contentDescription)
                .isNullOrBlank()
        ) {
            contentDescription =
                themedAttrs.getString(R.styleable.KdsPhoneInput_android_contentDescription)
        }

        // Replaces any existing filters. The length limit, 25 by default, counts the separators
        // the formatter inserts as well as the digits.
        findViewById<TextInputEditText>(R.id.generic_input).apply {
            filters = arrayOf(
                InputFilter.LengthFilter(
                    themedAttrs.getInt(
                        R.styleable.KdsPhoneInput_android_maxLength,
                        25
                    )
                )
            )
            // The IME action defaults to Next unless the layout sets imeOptions.
            imeOptions =
                themedAttrs.getInt(
                    R.styleable.KdsPhoneInput_android_imeOptions,
                    EditorInfo.IME_ACTION_NEXT
                )
        }

        // Any non-zero componentSize selects COMPACT. An absent attribute or 0 keeps the default
        // size.
        if (themedAttrs.getInt(
                R.styleable.KdsPhoneInput_componentSize, 0
            ) != 0
        ) {
            componentSize = ComponentSize.COMPACT
        }

        // Recycled after the last attribute read; reading the TypedArray after this is not
        // allowed.
        themedAttrs.recycle()
    }

    /** Listens for changes in the input and updates the validation state of the component */
    private fun setOnTextChangeListener() {
        // Added before the validation watcher. The formatter rewrites the text as it is typed, so
        // the validated and announced text can contain its separators.
        findViewById<TextInputEditText>(R.id.generic_input).addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )

        findViewById<TextInputEditText>(R.id.generic_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(phoneNumber: Editable?) {
                // Only a "1" typed as the first and only character is removed, and only when
                // inline validation is on. A 1 that arrives with other digits, for example by
                // pasting, is kept.
                if (!is1800Valid && inlineValidation && phoneNumber != null && phoneNumber.length == 1 && phoneNumber.first()
                        .toString() == "1"
                ) {
                    phoneNumber.delete(0, 1)
                }
            }

            override fun beforeTextChanged(
                phoneNumber: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No-op
            }

            override fun onTextChanged(
                phoneNumber: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (inlineValidation) {
                    isValid = isPhoneNumberValid(phoneNumber.toString())
                    updateBackground()
                    if (isValid) {
                        findViewById<KdsMessage>(R.id.message_label_input).gone()
                    } else {
                        // regainFocus is set the first time focus leaves and is not cleared in
                        // this class. Before that, an invalid number only changes isValid;
                        // afterwards every invalid edit shows the error message at once.
                        if (regainFocus) {
                            findViewById<KdsMessage>(R.id.message_label_input).visible()
                        }
                    }
                }

                // The trailing ", " lets a validation label be appended directly to the entered
                // text.
                val contentDesc = if (findViewById<EditText>(R.id.generic_input).text != null)
                    "${findViewById<EditText>(R.id.generic_input).text}, "
                else ""

                setContentDescription(contentDesc)

                if (inlineValidation && findViewById<KdsMessage>(
                        R.id.message_label_input
                    ).visibility == View.VISIBLE
                ) {
                    setContentDescription(getContentDescWithLabel(contentDesc, phoneValidationContentDesc))
                } else {
                    setContentDescription(getContentDescWithoutLabel(contentDesc))
                }
            }
        })
    }

    /**
     * Listens for focus changes on the generic_input text and updates the state of the
     * component. Also shows the validation message when focus is lost on an invalid number
     */
    private fun setOnFocusChangeListener() {
        onFocusChangedListener(object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                val contentDesc = if (findViewById<EditText>(R.id.generic_input).text != null)
                    "${findViewById<EditText>(R.id.generic_input).text}, "
                else ""

                setContentDescription(contentDesc)
                if (!hasFocus && inlineValidation) {
                    // Set before updateBackground so that losing focus on an invalid number
                    // switches the background to the error state.
                    regainFocus = true
                    updateBackground()
                    if (!isValid) {
                        findViewById<KdsMessage>(R.id.message_label_input).visible()
                        contentDescription = contentDesc + messageLabel
                    }
                } else if (hasFocus) {
                    val text = findViewById<EditText>(R.id.generic_input)?.text.toString()

                    // Puts the cursor after the last character so typing continues at the end of
                    // the formatted number.
                    findViewById<TextInputEditText>(R.id.generic_input).setSelection(text.length)
                    if (inlineValidation && findViewById<KdsMessage>(
                            R.id.message_label_input
                        ).visibility == View.VISIBLE
                    ) {
                        AccessibilityUtil.announcementNow(
                            context,
                            getContentDescWithLabel(contentDesc, phoneValidationContentDesc)
                        )
                    } else {
                        AccessibilityUtil.announcementNow(
                            context,
                            getContentDescWithoutLabel(contentDesc)
                        )
                    }
                }
            }
        })
    }

    /** If [isValid] is false, update background to error if regainFocus */
    private fun updateBackground() {
        // A valid number always clears the error background. An invalid one only sets it after
        // focus has been lost once; before that the background is left as it is.
        if (isValid) {
            setBackgroundStateToError(error = false)
        } else {
            if (regainFocus) {
                setBackgroundStateToError(error = true)
            }
        }
    }

    private val phoneValidationContentDesc: String

    // Function forms of the isValid accessors, for callers that read and set it through calls.
    // Their JVM names differ from the property accessors', which Java callers keep using.

    @JvmName("checkValid")
    fun isValid(): Boolean = isValid

    @JvmName("applyValid")
    fun setValid(valid: Boolean) {
        isValid = valid
    }
}
