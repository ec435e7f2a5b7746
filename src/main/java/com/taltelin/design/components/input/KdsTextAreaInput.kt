/*
 * Stacks an EditText above a KdsMessage in a vertical layout and passes text, listeners, focus and
 * the enabled state through to the edit text. The field's background follows the message: while
 * the message is visible in the ERROR state the error background wins, and otherwise focus picks
 * the focused background. Both setMessageState and showValidationMessage pick the background
 * again, so a label can be set first and shown later.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.design.R
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.KdsMessageType

/**
 * A multi-line text input (for comments and notes) with a validation message below it. The
 * message is hidden until [showValidationMessage] shows it.
 */
class KdsTextAreaInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Multi-line input that capitalizes sentences; MIN_LINES keeps it at least three lines tall
     * even when it is empty.
     */
    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        minLines = MIN_LINES
        gravity = Gravity.TOP or Gravity.START
        setBackgroundResource(R.drawable.kds_et_background)
        val padding = resources.getDimensionPixelSize(R.dimen.kds_space_12)
        setPadding(padding, padding, padding, padding)
        setTextColor(context.resolveColorAttribute(R.attr.inkDefault))
        // The error check comes first, so a visible error keeps its background whether or not the
        // field has focus.
        setOnFocusChangeListener { view, hasFocus ->
            view.setBackgroundResource(
                when {
                    message.visibility == View.VISIBLE &&
                        message.messageState == ValidationMessageState.ERROR ->
                        R.drawable.kds_et_background_error
                    hasFocus -> R.drawable.kds_et_background_focused
                    else -> R.drawable.kds_et_background
                }
            )
        }
    }

    /**
     * Starts as a hidden ERROR message of the INPUT type, so showing it without setting a state
     * shows an error.
     */
    private val message = KdsMessage(context).apply {
        configureMessage(ValidationMessageState.ERROR, KdsMessageType.INPUT)
        gone()
    }

    /**
     * The text typed so far.
     */
    val text: String
        get() = editText.text.toString()

    init {
        orientation = VERTICAL
        // The order of addView sets the vertical order: the field first, then the message below it
        // with a small top margin.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(
            message,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.kds_space_4)
            }
        )
    }

    fun setText(text: String) {
        editText.setText(text)
        // Moves the cursor to the end of the new text, so typing continues after it.
        editText.setSelection(editText.length())
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    fun setMessageLabel(label: String) {
        message.setMessageLabel(label)
    }

    fun setMessageState(state: ValidationMessageState) {
        message.configureMessage(state)
        // The error background is used only when the message is both ERROR and visible; a hidden
        // error message leaves the default background.
        editText.setBackgroundResource(
            if (state == ValidationMessageState.ERROR && message.visibility == View.VISIBLE) {
                R.drawable.kds_et_background_error
            } else {
                R.drawable.kds_et_background
            }
        )
    }

    /**
     * Shows or hides the validation message; a shown message is announced.
     */
    fun showValidationMessage(isVisible: Boolean) {
        if (isVisible) {
            message.visible()
            announceForAccessibility(message.messageLabel)
        } else {
            message.gone()
        }
        // Applies the current state again so the background follows the new visibility; a message
        // without a state counts as ERROR.
        setMessageState(message.messageState ?: ValidationMessageState.ERROR)
    }

    /**
     * Focus goes to the text field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The LinearLayout does not pass its enabled state to its children, so the edit text is
        // switched by hand.
        editText.isEnabled = enabled
    }

    private companion object {
        const val MIN_LINES = 3
    }
}
