/*
 * Builds a person-name field on KdsGenericInput, with optional inline validation that marks the
 * field and shows a message when the text is blank or fails isValidName. A text watcher recomputes
 * isValid on each change, and a focus listener enables error display after the first blur and
 * rebuilds the content description on every focus change. Both listeners read inlineValidation and
 * regainFocus when an event fires, so the XML flag read later in init still takes effect.
 * updateBackground maps isValid and regainFocus to the error background.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.isValidName

class KdsNameInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KdsGenericInput(context, attrs, defStyleAttr) {

    /**
     * Written by the text watcher when inline validation is on, and by setValid. Read by
     * updateBackground and on blur to decide whether to show the message.
     */
    var isValid: Boolean = false
    private val nameValidationContentDesc =
        resources.getString(R.string.name_input_content_desc)
    /**
     * Becomes true on the first blur with inline validation, and nothing in this class clears it.
     * The error background and message therefore appear only after the user has left the field
     * once.
     */
    private var regainFocus: Boolean = false
    /**
     * While this is false, the text watcher does nothing and blur does not validate. It stays
     * false during init until it is read from XML.
     */
    var inlineValidation: Boolean = false

    init {
        findViewById<TextInputEditText>(R.id.generic_input).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        setOnTextChangeListener()
        setOnFocusChangeListener()

        // get our custom attributes from XML and set relevant vars
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsNameInput,
            0, 0
        )

        findViewById<TextInputEditText>(R.id.generic_input).tag = EditTextTag.NAME_INPUT

        setInputTitle(
            a.getString(R.styleable.KdsNameInput_inputTitle)
                ?: context.getString(R.string.kds_name)
        )
        setHelperText(a.getString(R.styleable.KdsNameInput_helperText) ?: "")
        setHelperLink(a.getString(R.styleable.KdsNameInput_helperLink) ?: "")
        // Unlike the title, helper and link, the message label falls back to the name-validity
        // string when the attribute is absent.
        setMessageLabel(
            a.getString(R.styleable.KdsNameInput_messageLabel)
                ?: context.getString(R.string.kds_name_validity_text)
        )
        setMessageLink(a.getString(R.styleable.KdsNameInput_messageLink) ?: "")
        // fromInt yields null for an unmatched int, so both a missing attribute and an unknown
        // value end up as ERROR.
        setMessageState(
            ValidationMessageState.fromInt(
                a.getInt(
                    R.styleable.KdsNameInput_messageState,
                    ValidationMessageState.ERROR.state
                )
            )
                ?: ValidationMessageState.ERROR
        )

        inlineValidation = a.getBoolean(R.styleable.KdsNameInput_inlineValidation, false)

        isEnabled = a.getBoolean(R.styleable.KdsNameInput_android_enabled, true)

        // set our content description to whatever string XML had
        if (!a.getString(R.styleable.KdsNameInput_android_contentDescription).isNullOrBlank()) {
            contentDescription =
                a.getString(R.styleable.KdsNameInput_android_contentDescription)
        }

        findViewById<TextInputEditText>(R.id.generic_input).imeOptions =
            a.getInt(R.styleable.KdsNameInput_android_imeOptions, EditorInfo.IME_ACTION_NEXT)

        // Any nonzero componentSize selects COMPACT. Zero keeps the size KdsGenericInput starts
        // with.
        if (a.getInt(R.styleable.KdsNameInput_componentSize, 0) != 0) {
            componentSize = ComponentSize.COMPACT
        }
        a.recycle()
    }

    private fun setOnTextChangeListener() {
        findViewById<TextInputEditText>(R.id.generic_input).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (inlineValidation) {
                    val isNameValid = s.toString().isValidName()
                    // Blank text counts as invalid whatever isValidName returns. In that case the
                    // message shows only if regainFocus is already true.
                    if (isNameValid && !s.isNullOrBlank()) {
                        isValid = true
                        updateBackground()
                        findViewById<KdsMessage>(R.id.message_label_input).gone()
                    } else {
                        isValid = false
                        updateBackground()
                        if (regainFocus) {
                            findViewById<KdsMessage>(R.id.message_label_input).visible()
                        }
                    }
                    // The description is the text plus two spaces. Whether the label is added
                    // depends on the message visibility set just above, so this step must follow
                    // the show and hide step.
                    val contentDesc =
                        if (findViewById<TextInputEditText>(R.id.generic_input).text != null) {
                            "${findViewById<TextInputEditText>(R.id.generic_input).text}${"  "}"
                        } else {
                            ""
                        }
                    if (inlineValidation && findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
                        val ariaString = getContentDescWithLabel(
                            contentDesc,
                            nameValidationContentDesc
                        )
                        setContentDescription(ariaString)
                    } else {
                        setContentDescription(getContentDescWithoutLabel(contentDesc))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setOnFocusChangeListener() {
        onFocusChangedListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // This ", "-suffixed description survives only on blur, because the focus branch
                // below replaces it.
                val contentDesc = if (findViewById<TextInputEditText>(R.id.generic_input).text != null) {
                    "${findViewById<TextInputEditText>(R.id.generic_input).text}${", "}"
                } else {
                    ""
                }
                contentDescription = contentDesc
                // Example: the user types "Ann" and leaves the field. regainFocus becomes true,
                // and if isValid is false, the background turns to error, the message shows, and
                // the description becomes "Ann, " followed by messageLabel.
                if (!hasFocus && inlineValidation) {
                    regainFocus = true
                    updateBackground()
                    if (!isValid) {
                        findViewById<KdsMessage>(R.id.message_label_input).visible()
                        contentDescription = contentDesc + messageLabel
                    }
                } else if (hasFocus) {
                    // Moves the cursor to the end of the text whenever the field gains focus.
                    val textLength = findViewById<TextInputEditText>(R.id.generic_input)?.text.toString().length
                    findViewById<TextInputEditText>(R.id.generic_input).setSelection(textLength)
                    val contentDesc =
                        if (findViewById<TextInputEditText>(R.id.generic_input).text != null) {
                            "${findViewById<TextInputEditText>(R.id.generic_input).text}${"  "}"
                        } else {
                            ""
                        }

                    if (inlineValidation && findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
                        val ariaString = getContentDescWithLabel(
                            contentDesc,
                            nameValidationContentDesc
                        )
                        setContentDescription(ariaString)
                        // Gaining focus both sets and announces the description, so a screen
                        // reader hears the text and, while the message is visible, the validation
                        // label.
                        AccessibilityUtil.announcementNow(context, ariaString)
                    } else {
                        val updatedContentDescription = getContentDescWithoutLabel(contentDesc)
                        setContentDescription(updatedContentDescription)
                        AccessibilityUtil.announcementNow(context, updatedContentDescription)
                    }
                }
            }
        })
    }

    /**
     * Valid text always clears the error. Invalid text sets it only once regainFocus is true, so
     * before the first blur the background is left unchanged.
     */
    private fun updateBackground() {
        if (isValid) {
            setBackgroundStateToError(false)
        } else if (regainFocus) {
            setBackgroundStateToError(true)
        }
    }

    // Function forms of the isValid accessors, for callers that read and set it through calls.
    // Their JVM names differ from the property accessors', which Java callers keep using.

    @JvmName("checkValid")
    fun isValid(): Boolean = isValid

    /**
     * Only stores the flag: it updates neither the background nor the message. With inline
     * validation on, the next text change overwrites it.
     */
    @JvmName("applyValid")
    fun setValid(valid: Boolean) {
        isValid = valid
    }
}
