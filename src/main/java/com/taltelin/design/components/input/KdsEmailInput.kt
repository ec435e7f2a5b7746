/*
 * Turns the generic input into an email field whose validity is checked as the user types.
 * Validation runs only when inlineValidation is on. The text watcher recomputes isValid on every
 * change. The first loss of focus sets regainFocus, and from then on invalid text shows the error
 * background and message label. Both listeners rebuild the content description from the current
 * text and the label's visibility, and the focus listener announces it when the field gains focus.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.isValidEmail

/**
 * KDS Email Input component.
 */
class KdsEmailInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KdsGenericInput(context, attrs, defStyleAttr) {

    /**
     * Recomputed on text changes only while inlineValidation is on; otherwise it keeps its last
     * value, which setValid can also write.
     */
    var isValid = false

    var inlineValidation = false

    /**
     * Stays false until the field loses focus with inline validation on, and the shown code never
     * clears it, so errors appear only after the first blur.
     */
    private var regainFocus = false

    private val emailValidationContentDesc = resources.getString(R.string.email_input_content_desc)

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val generic_input: TextInputEditText
        get() = findViewById(R.id.generic_input)

    private val message_label_input: KdsMessage
        get() = findViewById(R.id.message_label_input)

    init
    {
        val typed_array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsEmailInput, 0, 0)

        // set the text inputType and listen to the text change
        generic_input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        setOnTextChangeListener()
        setOnFocusChangeListener()
        generic_input.tag = EditTextTag.EMAIL_INPUT

        // set default values if not provided by attr
        setInputTitle(typed_array.getString(R.styleable.KdsEmailInput_inputTitle) ?: context.getString(R.string.kds_email))
        setHelperText(typed_array.getString(R.styleable.KdsEmailInput_helperText) ?: "")
        setHelperLink(typed_array.getString(R.styleable.KdsEmailInput_helperLink) ?: "")
        setMessageLabel(typed_array.getString(R.styleable.KdsEmailInput_messageLabel) ?: context.getString(R.string.kds_email_validity_text))
        setMessageLink(typed_array.getString(R.styleable.KdsEmailInput_messageLink)  ?: "")
        // A stored value that fromInt cannot map falls back to ERROR, as does a missing attribute.
        setMessageState(ValidationMessageState.fromInt(typed_array.getInt(R.styleable.KdsEmailInput_messageState, ValidationMessageState.ERROR.state)) ?: ValidationMessageState.ERROR)
        inlineValidation = typed_array.getBoolean(R.styleable.KdsEmailInput_inlineValidation, false)
        isEnabled = typed_array.getBoolean(R.styleable.KdsEmailInput_android_enabled, true)
        // A blank or absent description attribute leaves the inherited content description
        // untouched.
        if (!typed_array.getString(R.styleable.KdsEmailInput_android_contentDescription).isNullOrBlank()){
            contentDescription = typed_array.getString(R.styleable.KdsEmailInput_android_contentDescription)
        }
        // Without the attribute, the keyboard action defaults to moving to the next field.
        generic_input.imeOptions = typed_array.getInt(R.styleable.KdsEmailInput_android_imeOptions, EditorInfo.IME_ACTION_NEXT)
        // Any non-zero size value selects COMPACT; 0 keeps the default size.
        val sizeType = typed_array.getInt(R.styleable.KdsEmailInput_componentSize,0)
        if(sizeType != 0){
            setComponentSize(ComponentSize.COMPACT)
        }

        // All attributes are read before this point, because a recycled TypedArray must not be
        // used again.
        typed_array.recycle()
    }

    private fun setOnTextChangeListener() {
        generic_input.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(email: CharSequence?, start: Int, count: Int, after: Int) {}

            // For example, with inline validation on, typing "a@" before the first blur sets
            // isValid false but shows no error, and once a valid address is typed the label is
            // hidden at any time.
            override fun onTextChanged(email: CharSequence?, start: Int, before: Int, count: Int) {
                if (inlineValidation) {
                    isValid = email.toString().isValidEmail()
                    updateBackground()

                    if (isValid) {
                        message_label_input.gone()
                    } else if (regainFocus) {
                        message_label_input.visible()
                    }
                }
                //get the text entered by user
                val text = if (generic_input.text != null) {
                    "${generic_input.text}  "
                } else {
                    ""
                }
                // set the content description
                contentDescription = text
                // check if message label is visible and append the content description
                if (inlineValidation && message_label_input.isVisible) {
                    // The validation string is appended only while the error label is on screen,
                    // so screen readers hear the error alongside the typed text.
                    contentDescription = getContentDescWithLabel(text, emailValidationContentDesc)
                } else {
                    contentDescription = getContentDescWithoutLabel(text)
                }
            }

            override fun afterTextChanged(email: Editable?) {}
        })
    }

    /**
     * Valid input clears the error state, while invalid input marks it only after the first blur;
     * before that, the background is left as it is.
     */
    private fun updateBackground() {
        if (isValid) {
            setBackgroundStateToError(false)
        } else if (regainFocus) {
            setBackgroundStateToError(true)
        }
    }

    /**
     * Focus events drive both when validation errors first appear and what gets announced when the
     * field gains focus.
     */
    private fun setOnFocusChangeListener() {
        onFocusChangedListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                //get the text entered by user
                val text = if (generic_input.text != null) {
                    "${generic_input.text}  "
                } else {
                    ""
                }
                contentDescription = text
                // Without inline validation, losing focus only resets the description to the typed
                // text.
                if (!hasFocus && inlineValidation) {

                    // Arming this flag first lets updateBackground and later text changes show the
                    // error state.
                    regainFocus = true
                    updateBackground()
                    if (!isValid) {
                        message_label_input.visible()
                        // Unlike the focused case, this appends the configurable messageLabel
                        // rather than the fixed validation string.
                        contentDescription = "${text}${messageLabel}"
                    }
                } else if (hasFocus) {
                    // The cursor is placed after the full text so that typing continues at the
                    // end.
                    val inputText = "${generic_input?.text}"
                    // move cursor to the end of the text
                    generic_input.setSelection(inputText.length)

                    // The same description is set and announced right away, so the reader hears
                    // the error on focus when the label is visible.
                    if (inlineValidation && message_label_input.isVisible) {
                        val email_error_focus_content_desc = getContentDescWithLabel(text, emailValidationContentDesc)
                        contentDescription = email_error_focus_content_desc
                        //announcing when focused
                        AccessibilityUtil.announcementNow(context, email_error_focus_content_desc)
                    } else {

                        val email_focus_content_desc = getContentDescWithoutLabel(text)
                        contentDescription = email_focus_content_desc
                        //announcing when focused
                        AccessibilityUtil.announcementNow(context, email_focus_content_desc)
                    }
                }


            }
        })
    }

    // Function forms of the isValid accessors, for callers that read and set it through calls.
    // Their JVM names differ from the property accessors', which Java callers keep using.

    @JvmName("checkValid")
    fun isValid(): Boolean = isValid

    /**
     * Only stores the flag; the background and message label stay as they are until the next text
     * or focus event.
     */
    @JvmName("applyValid")
    fun setValid(valid: Boolean) {
        isValid = valid
    }
}
