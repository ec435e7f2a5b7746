/*
 * Builds a form field on a ConstraintLayout: a title, a text box with an optional clear button and
 * action icon, and a validation message below. Each property setter finds its child view by id and
 * pushes the value into it, so the layout must be inflated before any setter runs, including the
 * styled-attribute pass in the init block. Accessibility text is rebuilt from the typed text, the
 * title and, while the message is shown, the message label. This happens on text changes, focus
 * changes and background updates. The result is put on the inner edit text through an
 * accessibility delegate, not on this layout. Enabling and disabling pass down to the children,
 * and a stored flag decides whether the message comes back.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsImpliedButton
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.getDrawableCompat
import com.taltelin.design.extensions.getString
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.listeners.CompositeOnFocusChangeListener
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.KdsFormFilter
import com.taltelin.design.util.KdsInputFilterType
import com.taltelin.design.util.ResourceUtils

/**
 * GenericInput
 */
open class KdsGenericInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in the init block rather than inline, and used as the fixed middle part of both
     * built descriptions.
     */
    val insertionContentDesc: String
    val editBoxContentDesc: String = resources.getString(R.string.input_edit_box_content_desc)
    val edittextEndContentDesc: String = resources.getString(R.string.edit_text_end_content_des)
    /**
     * Resolved with reference following so that setEnabled(false) can read it as a float alpha for
     * the text box.
     */
    private var disabledOpacity: TypedValue =
        TypedValue().apply {
            resources.getValue(
                R.dimen.kds_opacity_disabled,
                this,
                true,
            )
        }
    /**
     * Alpha given back to the text box when the field is enabled again.
     */
    private var enabledOpacity: Float = 1f
    /**
     * A single instance is kept so that each call to onFocusChangedListener adds to it, and the
     * init block's own focus listener stays registered next to the caller's.
     */
    private var compositeListener: CompositeOnFocusChangeListener = CompositeOnFocusChangeListener()

    /**
     * The getter always reads the edit text live, so typing is visible through it; the backing
     * field only holds the last value set in code. The setter goes through setText, so every text
     * watcher fires, including the description watcher in init.
     */
    var text: String = ""
        get() {
            return findViewById<TextInputEditText>(R.id.generic_input).text.toString()
        }
        set(value) {
            field = value
            findViewById<TextInputEditText>(R.id.generic_input).setText(value)
        }

    var inputTitle: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_input).setInputTitle(value)
        }

    var helperLink: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_input).setHelperLink(value)
        }

    var helperText: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_input).setHelperText(value)
        }

    var messageLabel: String = ""
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_input).setMessageLabel(value)
        }

    var messageLink: String = ""
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_input).setMessageLink(value)
        }

    /**
     * The setter passes the stored field to the message view. The default is ERROR, and the
     * attribute pass in init replaces it.
     */
    var messageState: ValidationMessageState = ValidationMessageState.ERROR
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_input).configureMessage(messageState)
        }

    /**
     * Only COMPACT picks the compact height and the medium icon; every other size gets the
     * standard height and the large icon. For example, COMPACT sets the text box to
     * kds_size_control_field_compact_height and the icon to kds_size_image_icon_utility_medium on
     * both sides.
     */
    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            val controlStandardHeight = resources.getDimension(R.dimen.kds_size_control_field_standard_height).toInt()
            val controlCompactHeight = resources.getDimension(R.dimen.kds_size_control_field_compact_height).toInt()
            val imageSmall =
                if (componentSize == ComponentSize.COMPACT) {
                    resources.getDimensionPixelSize(R.dimen.kds_size_image_icon_utility_medium)
                } else {
                    resources.getDimensionPixelSize(R.dimen.kds_size_image_icon_utility_large)
                }
            findViewById<TextInputLayout>(R.id.generic_text_input_layout).apply {
                val params = this.layoutParams
                // The height is written into the existing params and then assigned back, so the
                // text box gets its params set again.
                params.height = if (componentSize == ComponentSize.COMPACT)controlCompactHeight else controlStandardHeight
                findViewById<TextInputLayout>(R.id.generic_text_input_layout).layoutParams = params
            }
            // The icon's params object is changed in place, with width and height set to the same
            // size so the icon stays square.
            findViewById<ImageView>(R.id.input_action_icon).apply {
                val params = this.layoutParams
                params.width = imageSmall
                params.height = imageSmall
            }
        }

    /**
     * Read only in setBackgroundStateToError, where it chooses between the plain and the
     * surface-backed drawable.
     */
    private var isTransparent: Boolean = true

    var dismissible: Boolean = false
        set(value) {
            field = value
            findViewById<KdsImpliedButton>(R.id.input_dismissal_button).visibility = if (value) VISIBLE else GONE
        }

    var shouldShowActionIcon: Boolean = false
        set(value) {
            field = value
            findViewById<ImageView>(R.id.input_action_icon).visibility = if (value) VISIBLE else GONE
        }

    /**
     * Initializers fill the backing field without calling the setter, so the ImageView only gets
     * this drawable when the attribute pass in init assigns it again.
     */
    var actionIconSrc: Drawable? = context.getDrawableCompat(R.drawable.kds_icons_camera)
        set(value) {
            field = value
            findViewById<ImageView>(R.id.input_action_icon).setImageDrawable(value)
        }

    var actionIconColor: ColorStateList = ColorStateList.valueOf(context.resolveColorAttribute(R.attr.inkAction))
        set(value) {
            field = value
            findViewById<ImageView>(R.id.input_action_icon).imageTintList = value
        }

    var actionIconContentDescription: String = ""
        set(value) {
            field = value
            findViewById<ImageView>(R.id.input_action_icon).contentDescription = value
        }
    /**
     * Records what showValidationMessage last asked for, so that setEnabled(true) brings the
     * message back only if it was shown. Its false default means that enabling hides the message
     * until showValidationMessage(true) is called.
     */
    private var messageLabelVisibility = false

    /**
     * The order matters here. The layout is inflated first, then the listeners are attached, then
     * the styled attributes are applied through the setters, which need the inflated children.
     */
    init {
        insertionContentDesc = resources.getString(R.string.input_insertion_content_desc)
        // Attaches the inflated children to this layout. Every findViewById call in this class
        // depends on it.
        LayoutInflater.from(context).inflate(R.layout.kds_generic_input, this, true)
        findViewById<TextInputEditText>(R.id.generic_input).apply {
            this.tag = EditTextTag.GENERIC_INPUT
        }

        // Clearing goes through the text property, so the edit text's watchers fire and the
        // description is rebuilt, and then a "delete" announcement is made from the button.
        findViewById<KdsImpliedButton>(R.id.input_dismissal_button).setOnClickListener {
            text = ""
            AccessibilityUtil.announcement(
                findViewById<KdsImpliedButton>(R.id.input_dismissal_button),
                resources.getString(R.string.delete),
            )
        }

        // Sets the first description before any attributes are read. A non-blank text T gives "T,
        // ", with the message label added after it only while the message view is visible.
        val editTextContent = findViewById<TextInputEditText>(R.id.generic_input)?.text.toString()
        val editTextContentVal = if (editTextContent.isNullOrBlank()) "" else "$editTextContent, "
        if (findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
            this.contentDescription = "$editTextContentVal${this.findViewById<KdsMessage>(R.id.message_label_input).messageLabel}"
        } else {
            this.contentDescription = editTextContentVal
        }

        // Rebuilds the accessibility description on every edit so that screen readers hear the
        // current text. Only onTextChanged does any work.
        findViewById<TextInputEditText>(R.id.generic_input)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // A non-blank text becomes the prefix "text, "; blank or whitespace-only text
                // gives no prefix. For example, "42" gives "42, ".
                val preContentStr =
                    if (findViewById<TextInputEditText>(R.id.generic_input)?.text.toString().isNotBlank()) {
                        ("${findViewById<TextInputEditText>(R.id.generic_input)?.text.toString()}, ").orEmpty()
                    } else {
                        ""
                    }
                if (findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
                    setContentDescription(getContentDescWithLabel(preContentStr, ""))
                } else {
                    setContentDescription(getContentDescWithoutLabel(preContentStr))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Registered through the composite listener before any caller can add its own, so
        // description handling on focus changes always keeps working.
        onFocusChangedListener(
            object : View.OnFocusChangeListener {
                override fun onFocusChange(
                    view: View?,
                    hasFocus: Boolean,
                ) {
                    // Same prefix rule as the text watcher. It is set as a short description
                    // first, and then either branch below replaces it.
                    val preContentStr =
                        if (findViewById<TextInputEditText>(R.id.generic_input)?.text.toString().isNotBlank()) {
                            "${findViewById<TextInputEditText>(R.id.generic_input)?.text.toString()}, "
                        } else {
                            ""
                        }
                    setContentDescription(preContentStr)
                    // On focus loss, the description falls back to the short form from
                    // updateContentDescription: text plus the message label if the message is
                    // shown.
                    if (!hasFocus) {
                        updateContentDescription()
                    } else if (hasFocus) {
                        // On focus gain, the cursor moves to the end of the text and the full
                        // description is both set and announced right away, with the label part
                        // only while the message is visible.
                        val editText = findViewById<TextInputEditText>(R.id.generic_input)?.text.toString()
                        findViewById<TextInputEditText>(R.id.generic_input)?.setSelection(editText.length)
                        if (findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
                            val contentDescWithLabel = getContentDescWithLabel(preContentStr, "")
                            this@KdsGenericInput.setContentDescription(contentDescWithLabel)
                            AccessibilityUtil.announcementNow(
                                this@KdsGenericInput.context,
                                contentDescWithLabel,
                            )
                        } else {
                            val contentDescWithoutLabel = getContentDescWithoutLabel(preContentStr)
                            this@KdsGenericInput.setContentDescription(contentDescWithoutLabel)
                            AccessibilityUtil.announcementNow(
                                this@KdsGenericInput.context,
                                contentDescWithoutLabel,
                            )
                        }
                    }
                }
            },
        )

        // No default style or style resource is passed, so only the attributes from the XML tag
        // and the theme apply.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsGenericInput, 0, 0)

        typedArray.apply {
            inputTitle = getString(R.styleable.KdsGenericInput_inputTitle).orEmpty()
            helperLink = getString(R.styleable.KdsGenericInput_helperLink).orEmpty()
            helperText = getString(R.styleable.KdsGenericInput_helperText).orEmpty()
            text = getString(R.styleable.KdsGenericInput_android_text).orEmpty()
            messageLabel = getString(R.styleable.KdsGenericInput_messageLabel).orEmpty()
            messageLink = getString(R.styleable.KdsGenericInput_messageLink).orEmpty()
            // An unknown stored value makes fromInt return null, and ERROR is used then.
            messageState = ValidationMessageState.fromInt(getInt(R.styleable.KdsGenericInput_messageState, ValidationMessageState.ERROR.state)) ?: ValidationMessageState.ERROR
            findViewById<TextInputEditText>(R.id.generic_input).apply {
                // Replaces every existing filter with one length limit, 250 characters unless
                // android:maxLength is set. Filters added later through setKdsInputFilter are
                // appended after it.
                this.filters = arrayOf(InputFilter.LengthFilter(getInt(R.styleable.KdsGenericInput_android_maxLength, 250)))
            }
            // Goes through the overridden setEnabled, which also hides the message because no
            // validation message has been requested yet.
            isEnabled = getBoolean(R.styleable.KdsGenericInput_android_enabled, true)
            if (!getString(R.styleable.KdsGenericInput_android_contentDescription).isNullOrBlank()) {
                contentDescription = getString(R.styleable.KdsGenericInput_android_contentDescription)

            }
            // Any non-zero componentSize value selects COMPACT. Zero leaves the default STANDARD
            // without running the setter, so the layout's own sizes stay in place.
            if (getInt(R.styleable.KdsGenericInput_componentSize, 0) != 0) componentSize = ComponentSize.COMPACT
            showTitle(getBoolean(R.styleable.KdsGenericInput_titleVisibility, true))
            findViewById<TextInputEditText>(R.id.generic_input).apply {
                this.setInputType(getInt(R.styleable.KdsGenericInput_android_inputType, InputType.TYPE_CLASS_TEXT))
            }
            findViewById<TextInputEditText>(R.id.generic_input).apply {
                this.imeOptions = getInt(R.styleable.KdsGenericInput_android_imeOptions, EditorInfo.IME_ACTION_NEXT)
            }

            // Must be read before the setBackgroundStateToError(false) call below, which picks its
            // drawable from this flag.
            isTransparent = getBoolean(R.styleable.KdsGenericInput_isTransparent, true)
            dismissible = getBoolean(R.styleable.KdsGenericInput_dismissible, false)
            shouldShowActionIcon = getBoolean(R.styleable.KdsGenericInput_shouldShowActionIcon, false)
            actionIconSrc =
                getDrawable(R.styleable.KdsGenericInput_actionIconSrc) ?: context.getDrawableCompat(R.drawable.kds_icons_camera)
            actionIconColor =
                getColorStateList(R.styleable.KdsGenericInput_actionIconColor) ?: ColorStateList.valueOf(
                    context.resolveColorAttribute(
                        R.attr.inkAction,
                    ),
                )
            actionIconContentDescription =
                getString(
                    R.styleable.KdsGenericInput_actionIconContentDescription,
                    resources.getString(R.string.input_insertion_content_desc),
                )
            // Installs the non-error background that matches isTransparent. Its
            // updateContentDescription call overwrites any description set earlier in this block.
            setBackgroundStateToError(false)
            // Applies the XML content description a second time because the background call above
            // has just replaced it with the generated one.
            if (!getString(R.styleable.KdsGenericInput_android_contentDescription).isNullOrBlank()) {
                contentDescription = getString(R.styleable.KdsGenericInput_android_contentDescription)
            }
            // The TypedArray must not be used after this point.
            recycle()
        }
    }

    /**
     * Adds a KdsFormFilter for the given filter types to the generic input's existing filters
     *
     * @param filterType
     */
    fun setKdsInputFilter(filterType: List<KdsInputFilterType>) {
        // Keeps the existing filters, such as the length limit from init, and adds one more. Each
        // call adds another KdsFormFilter, and all of them then run on input.
        val filters = findViewById<TextInputEditText>(R.id.generic_input).filters.toMutableList()
        filters.add(KdsFormFilter(filterType))
        findViewById<TextInputEditText>(R.id.generic_input).filters = filters.toTypedArray()
    }

    /**
     * Also marks the title text as the label for the edit text. The description is "text, "
     * followed by the message label while the message view is visible, or just "text, ", or empty
     * for blank text.
     */
    fun updateContentDescription() {
        findViewById<KdsInputTitle>(R.id.title_input).findViewById<TextView>(
            R.id.title_text_form_field,
        ).labelFor = R.id.generic_input
        val editTextContent = findViewById<TextInputEditText>(R.id.generic_input)?.text.toString()
        val editTextContentVal = if (editTextContent.isNullOrBlank()) "" else "$editTextContent, "
        // Uses this class's messageLabel field, which the messageLabel setter keeps in step with
        // the message view.
        if (findViewById<KdsMessage>(R.id.message_label_input).visibility == View.VISIBLE) {
            this.contentDescription = "$editTextContentVal$messageLabel"
        } else {
            this.contentDescription = editTextContentVal
        }
    }

    /**
     * Sets Title to KdsInput
     *
     * @param resId
     */
    fun setInputTitle(
        @StringRes resId: Int,
    ) {
        this.inputTitle = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Sets Helper Text to KdsInput
     *
     * @param resId
     */
    fun setHelperText(
        @StringRes resId: Int,
    ) {
        this.helperText = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Sets Helper Link to KdsInput
     *
     * @param resId
     */
    fun setHelperLink(
        @StringRes resId: Int,
    ) {
        this.helperLink = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Sets Message Label to KdsInput
     *
     * @param resId
     */
    fun setMessageLabel(
        @StringRes resId: Int,
    ) {
        this.messageLabel = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Sets Message Link to KdsInput
     *
     * @param resId
     */
    fun setMessageLink(
        @StringRes resId: Int,
    ) {
        this.messageLink = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Set a callback that gets invoked when the KdsGenericInput's text changes
     *
     * @param watcher
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        findViewById<TextInputEditText>(R.id.generic_input).addTextChangedListener(watcher)
    }

    /**
     * Removes a callback that [addTextChangedListener] set
     *
     * @param watcher
     */
    fun removeTextChangedListener(watcher: TextWatcher) {
        findViewById<TextInputEditText>(R.id.generic_input).removeTextChangedListener(watcher)
    }

    /**
     * Set a callback that gets invoked when the KdsGenericInput's focus changes
     *
     * @param listener
     */
    fun onFocusChangedListener(listener: View.OnFocusChangeListener) {
        // The composite is assigned to the edit text again on each call, so it stays the edit
        // text's only focus listener and holds every listener registered so far.
        compositeListener.registerListener(listener)
        findViewById<TextInputEditText>(R.id.generic_input).apply {
            onFocusChangeListener = compositeListener
        }
    }

    /**
     * Allows listener for keyboard imeOption rqeuest
     *
     * @param listener
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        // The edit text keeps one editor-action listener, so this call or the lambda overload
        // replaces whichever was set before.
        findViewById<TextInputEditText>(R.id.generic_input).setOnEditorActionListener(listener)
    }

    /**
     * Allows listener for keyboard imeOption rqeuest
     *
     * @param listener
     */
    fun setOnEditorActionListener(listener: (v: TextView, actionId: Int, event: KeyEvent?) -> Boolean) {
        // Wraps the Kotlin function in the platform listener type, and its Boolean result is
        // passed straight back as the "handled" flag.
        findViewById<TextInputEditText>(R.id.generic_input).setOnEditorActionListener { view, actionId, event ->
            listener(view, actionId, event)
        }
    }

    /**
     * Sets onClickListener for message link
     *
     * @param listener View.onClickListener
     */
    fun setOnMessageLinkClickListener(listener: View.OnClickListener) {
        findViewById<KdsMessage>(R.id.message_label_input).setOnMessageLink1ClickListener(listener)
    }

    /**
     * Sets onClickListener for helper link
     *
     * @param listener View.onClickListener
     */
    fun setOnHelperLinkClickListener(listener: OnClickListener) {
        findViewById<KdsInputTitle>(R.id.title_input).setOnHelperLinkClickListener(listener)
    }

    /**
     * Sets selection for generic input
     *
     * @param index
     */
    fun setSelection(index: Int) {
        findViewById<TextInputEditText>(R.id.generic_input).setSelection(index)
    }

    /**
     * Shows or hides the validation message
     *
     * @param isVisible
     */
    fun showValidationMessage(isVisible: Boolean) {
        // Besides toggling the message view, this stores the choice for setEnabled and announces
        // the label when the message is shown.
        when (isVisible) {
            true -> {
                messageLabelVisibility = true
                findViewById<KdsMessage>(R.id.message_label_input).visible()
                this.announceForAccessibility(messageLabel)
            }

            false -> {
                messageLabelVisibility = false
                findViewById<KdsMessage>(R.id.message_label_input).gone()
            }
        }
    }

    /**
     * Change Background State of Input based on error state
     *
     * @param error
     */
    fun setBackgroundStateToError(error: Boolean) {
        updateContentDescription()
        // Picks one of four drawables from error × isTransparent. For example, error = true with
        // isTransparent = false gives kds_et_background_error_with_surface.
        findViewById<TextInputLayout>(R.id.generic_text_input_layout).background = when {
            error && isTransparent -> this.getDrawable(R.drawable.kds_et_background_error)
            error && !isTransparent ->
                this.getDrawable(
                    R.drawable.kds_et_background_error_with_surface,
                )

            !error && isTransparent -> this.getDrawable(R.drawable.kds_et_background)
            !error && !isTransparent -> this.getDrawable(R.drawable.kds_et_background_with_surface)
            else -> this.getDrawable(R.drawable.kds_et_background)
        }
    }

    /**
     * Shows and hides the top title
     *
     * @param isVisible
     */
    fun showTitle(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                findViewById<KdsInputTitle>(R.id.title_input).visible()
            }
            false -> {
                findViewById<KdsInputTitle>(R.id.title_input).gone()
            }
        }
    }

    /**
     * The input type of the field (an [InputType] combination), e.g. [InputType.TYPE_CLASS_NUMBER].
     */
    var inputType: Int
        get() = findViewById<TextInputEditText>(R.id.generic_input).inputType
        set(value) {
            findViewById<TextInputEditText>(R.id.generic_input).inputType = value
        }

    /**
     * Sets the input type for the generic input; the call form of [inputType], for callers that
     * set the field up through calls.
     *
     * @param type
     */
    @JvmName("applyInputType")
    fun setInputType(type: Int) {
        inputType = type
    }

    /**
     * Does not call super, so the layout itself keeps no description. The text lives only in a
     * delegate on the inner edit text, and each call replaces that edit text's delegate.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // Before the layout is inflated, the edit text cannot be found and the call does nothing.
        if (findViewById<TextInputEditText>(R.id.generic_input) != null) {
            // The description is exposed through the inner edit text's accessibility node
            val accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfo,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = contentDescription
                    }
                }
            // The lambda captures the description passed in, so the node info reports that string
            // until the next call.
            findViewById<TextInputEditText>(R.id.generic_input).accessibilityDelegate = accessibilityDelegate
        }
    }

    /**
     * The IME options of the keyboard (an [EditorInfo] IME action and flags).
     */
    var imeOptions: Int
        get() = findViewById<TextInputEditText>(R.id.generic_input).imeOptions
        set(value) {
            findViewById<TextInputEditText>(R.id.generic_input).imeOptions = value
        }

    /**
     * Sets the IME options for the keyboard; the call form of [imeOptions].
     *
     * @param type
     */
    @JvmName("applyImeOptions")
    fun setImeOptions(type: Int) {
        imeOptions = type
    }

    /**
     * Pushes the state to every child. Disabling fades the text box to the disabled opacity and
     * always hides the message.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        when (enabled) {
            false -> {
                findViewById<ConstraintLayout>(R.id.cl_generic_input).isEnabled = false
                // Only the text box is faded; the title and the message are disabled or hidden but
                // keep their alpha.
                findViewById<TextInputLayout>(R.id.generic_text_input_layout).alpha = disabledOpacity.float
                findViewById<KdsInputTitle>(R.id.title_input).isEnabled = false
                findViewById<TextInputEditText>(R.id.generic_input).isEnabled = false
                findViewById<KdsImpliedButton>(R.id.input_dismissal_button).isEnabled = false
                findViewById<KdsMessage>(R.id.message_label_input).gone()
            }
            true -> {
                findViewById<ConstraintLayout>(R.id.cl_generic_input).isEnabled = true
                findViewById<TextInputLayout>(R.id.generic_text_input_layout).alpha = enabledOpacity
                findViewById<KdsInputTitle>(R.id.title_input).isEnabled = true
                findViewById<TextInputEditText>(R.id.generic_input).isEnabled = true
                findViewById<KdsImpliedButton>(R.id.input_dismissal_button).isEnabled = true
                // Restores the message only if showValidationMessage(true) was the last request.
                if (messageLabelVisibility) {
                    findViewById<KdsMessage>(R.id.message_label_input).visible()
                } else {
                    findViewById<KdsMessage>(R.id.message_label_input).gone()
                }
            }
        }
    }

    /**
     * Focus requests on this layout, including the no-argument requestFocus, which routes here
     * with its default direction, go to the inner edit text and also open the soft keyboard. The
     * edit text's own result is returned.
     */
    override fun requestFocus(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        return findViewById<TextInputEditText>(R.id.generic_input).showKeyboard(direction, previouslyFocusedRect)
    }

    /**
     * Requests focus on the view and shows the soft keyboard
     *
     * @param direction
     * @param previouslyFocusedRect
     */
    private fun View.showKeyboard(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        // Inside this extension, requestFocus and context resolve to the receiver view's members,
        // so this focuses the edit text instead of calling this class's override again.
        val result = requestFocus(direction, previouslyFocusedRect)
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)?.showSoftInput(this, 0)
        return result
    }

    /**
     * Builds the content description including the message label.
     *
     */
    fun getContentDescWithLabel(
        preContentStr: String,
        validationContentDesc: String,
    ): String {
        // Joins, in order: prefix, insertion text, title text, edit-box text, message label, ". ",
        // the validation text passed in, and the end text. Every caller in this class passes an
        // empty validation text.
        return preContentStr + insertionContentDesc + findViewById<KdsInputTitle>(R.id.title_input).findViewById<TextView>(R.id.title_text_form_field).text.toString() +
                editBoxContentDesc +
                messageLabel +
                ". " + validationContentDesc + edittextEndContentDesc
    }

    /**
     * Builds the content description without the message label.
     *
     */
    fun getContentDescWithoutLabel(preContentStr: String): String {
        // Same as the labelled form, but without the message label, the ". " separator and the
        // validation text.
        return preContentStr + insertionContentDesc + findViewById<KdsInputTitle>(R.id.title_input).findViewById<TextView>(R.id.title_text_form_field).text.toString() +
                editBoxContentDesc + edittextEndContentDesc
    }

    /**
     * Click listener for the embedded Action Icon
     *
     * @param listener
     */
    fun setOnActionIconClickedListener(listener: (View) -> Unit) {
        // Replaces any earlier click listener on the action icon and passes the icon view to the
        // function.
        findViewById<ImageView>(R.id.input_action_icon).setOnClickListener { listener(it) }
    }

    /**
     * Click listener for the embedded Action Icon
     *
     * @param listener
     */
    fun setOnActionIconClickedListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.input_action_icon).setOnClickListener(listener)
    }

    // Function forms of the property setters, for callers that configure the input through calls.
    // Their JVM names differ from the property setters', which Java callers keep using.

    @JvmName("applyMessageState")
    fun setMessageState(state: ValidationMessageState) {
        messageState = state
    }

    @JvmName("applyComponentSize")
    fun setComponentSize(size: ComponentSize) {
        componentSize = size
    }

    @JvmName("applyInputTitle")
    fun setInputTitle(title: String) {
        inputTitle = title
    }

    @JvmName("applyHelperText")
    fun setHelperText(text: String) {
        helperText = text
    }

    @JvmName("applyHelperLink")
    fun setHelperLink(link: String) {
        helperLink = link
    }

    @JvmName("applyMessageLabel")
    fun setMessageLabel(label: String) {
        messageLabel = label
    }

    @JvmName("applyMessageLink")
    fun setMessageLink(link: String) {
        messageLink = link
    }

    @JvmName("applyText")
    fun setText(text: String) {
        this.text = text
    }
}
