/*
 * A compound password field that inflates one layout with a title, a Material input box with a
 * visibility toggle, and two message rows for the length rule and the format rule, and presents
 * them as a single view. When inline validation is on, text changes and focus changes update three
 * ValidationMessageState values (length, format and border). Those states then refresh both
 * message rows, the border drawable and the accessibility description. Content description and
 * focus requests on the container are passed to the inner edit text. Every setter looks its child
 * up by id, so inflation in the constructor must come before any property is assigned.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.listeners.CompositeOnFocusChangeListener
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.ResourceUtils
import com.taltelin.design.util.validPasswordFormat
import com.taltelin.design.util.validPasswordLength

class KdsPasswordInput : ConstraintLayout {
    /**
     * Filled from the disabled-opacity dimension in the constructor before isEnabled is first
     * assigned; setEnabled(false) uses its float as the input box alpha, and enabling puts back
     * enabledOpacity.
     */
    private var disabledOpacity: TypedValue = TypedValue()
    private var enabledOpacity: Float = 1.0f

    /**
     * Accessibility phrases resolved once at construction. insertionContentDesc opens only the
     * focused description, edittextEndContentDesc closes only that one, and
     * passwordValidationContentDesc ends both variants.
     */
    private val insertionContentDesc = resources.getString(R.string.input_insertion_content_desc)
    private val editBoxContentDesc = resources.getString(R.string.input_edit_box_content_desc)

    private val edittextEndContentDesc = resources.getString(R.string.edit_text_end_content_des)
    private val passwordValidationContentDesc = resources.getString(R.string.password_input_content_desc)
    /**
     * Set to true when the field gains focus under inline validation, and to false only when it
     * loses focus with both rules at SUCCESS; setEnabled(true) reads it to decide whether the
     * message rows come back.
     */
    private var messageLabelVisibility = false
    /**
     * This is the object installed as the edit text's focus listener; the internal
     * focusChangeListener and any listener passed to onFocusChangedListener are registered on it.
     */
    private var compositeListener = CompositeOnFocusChangeListener()
    var inputTitle: String = ""
        set(value) {
            field = value
            // Pushed into the title child on every assignment, which is why the constructor
            // assigns this only after inflating the layout.
            findViewById<KdsInputTitle>(R.id.title_text_password).setInputTitle(inputTitle)
        }
    var helperText: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_text_password).setHelperText(helperText)
        }
    var helperLink: String = ""
        set(value) {
            // Blank values are dropped and the previous link is kept, so assigning "" cannot clear
            // a link; the constructor's "" fallback for a missing attribute sets nothing on the
            // title.
            if (!value.isBlank()) {
                field = value
                findViewById<KdsInputTitle>(R.id.title_text_password).setHelperLink(helperLink)
            }
        }

    var text: String = ""
        get() = findViewById<TextInputEditText>(R.id.field_text_password).text.toString()
        set(value) {
            field = value
            findViewById<TextInputEditText>(R.id.field_text_password).setText(value)
        }

    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            // Only COMPACT selects the compact height; every other value maps to the standard
            // height. The params are assigned back so the layout is measured again with the new
            // height.
            val pixelHeight = resources.getDimension(R.dimen.kds_size_control_field_standard_height).toInt()
            val layoutParams = findViewById<TextInputLayout>(R.id.password_text_input_layout).layoutParams
            layoutParams.height = if (value == ComponentSize.COMPACT) {
                resources.getDimension(R.dimen.kds_size_control_field_compact_height).toInt()
            } else {
                pixelHeight
            }
            findViewById<TextInputLayout>(R.id.password_text_input_layout).layoutParams = layoutParams
        }

    /**
     * When false, the text watcher does nothing, and the focus listener only refreshes the
     * description from the title.
     */
    var inlineValidation: Boolean = false
    /**
     * Reset to false at the start of every validated text change and set to true only when both
     * rules end that change at SUCCESS; it is not touched while inline validation is off.
     */
    var isValid: Boolean = false
    /**
     * Gates the message rows in updateMessageLabelVisibility and setEnabled; showValidationMessage
     * also writes it.
     */
    var shouldShowValidationMessage: Boolean = true
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal set

    /**
     * Chooses between the plain and the surface border drawables; each assignment redraws the
     * border from passwordBackgroundState.
     */
    var isTransparent: Boolean = true
        set(value) {
            field = value
            updatePasswordBackground()
        }

    /**
     * INFO means the rule has not been judged yet. While a rule is INFO, failing it while typing
     * keeps it INFO, and only losing focus turns it into ERROR.
     */
    var passwordFormatState = ValidationMessageState.INFO
    var passwordLengthState = ValidationMessageState.INFO
    /**
     * Only ERROR changes the look: INFO and SUCCESS both give the normal border in
     * updatePasswordBackground.
     */
    var passwordBackgroundState: ValidationMessageState = ValidationMessageState.INFO
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
    ) : super(context, attrs, defStyleAttrs) {

        // Attaches the layout to this view; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.kds_password_input, this, true)

        val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_password_top)
        // Built once from the password string and both message links; later descriptions go
        // through the overridden setContentDescription to the edit text instead of this container.
        constraintLayout.contentDescription = context.getString(R.string.kds_password) + findViewById<KdsMessage>(R.id.ll_validation_text_password_length).messageLink + findViewById<KdsMessage>(R.id.ll_validation_text_password_format).messageLink

        // Above M the eye drawable is tinted through the toggle tint list. Otherwise the older
        // drawable is wrapped and mutated so the colour filter stays on this copy and does not
        // spread to other users of the same resource, then tinted with SRC_IN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            findViewById<TextInputLayout>(R.id.password_text_input_layout)
                .setPasswordVisibilityToggleDrawable(context.getDrawable(R.drawable.kds_password_eye))
            findViewById<TextInputLayout>(R.id.password_text_input_layout).setPasswordVisibilityToggleTintList(ColorStateList.valueOf(context.resolveColorAttribute(R.attr.inkAction)))
        } else {
            var drawable = ContextCompat.getDrawable(context, R.drawable.design_password_eye)!!
            drawable = DrawableCompat.wrap(drawable)
            drawable = drawable.mutate()
            drawable.setColorFilter(context.resolveColorAttribute(R.attr.inkAction), PorterDuff.Mode.SRC_IN)
            findViewById<TextInputLayout>(R.id.password_text_input_layout).setPasswordVisibilityToggleDrawable(drawable)
        }

        // Registered before any attribute is applied, so text set later, including through the
        // text property, passes through the inline validation watcher.
        setOnTextChangeListener()

        // Add Internal Focus Change Listener
        compositeListener.registerListener(focusChangeListener)
        // focusChangeListener is already built here, because Kotlin runs property initializers
        // before a secondary constructor body; the internal listener is registered before any
        // caller's.
        findViewById<TextInputEditText>(R.id.field_text_password).onFocusChangeListener = compositeListener

        // resolveRefs is true, so a reference in the dimension resolves to its final value before
        // setEnabled reads the float.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        findViewById<TextInputEditText>(R.id.field_text_password).tag = EditTextTag.PASSWORD_INPUT

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPasswordInput, 0, 0)

        // Null and blank attributes both fall back to the password string, and the elvis repeats
        // that fallback for the second read.
        inputTitle = if (typedArray.getString(R.styleable.KdsPasswordInput_inputTitle).isNullOrBlank()) {
            context.getString(R.string.kds_password)
        } else {
            typedArray.getString(R.styleable.KdsPasswordInput_inputTitle) ?: context.getString(R.string.kds_password)
        }

        helperText = typedArray.getString(R.styleable.KdsPasswordInput_helperText) ?: ""
        helperLink = typedArray.getString(R.styleable.KdsPasswordInput_helperLink) ?: ""

        // Replaces the field's filter array with a single length filter; without the attribute the
        // limit is 250 characters.
        findViewById<TextInputEditText>(R.id.field_text_password).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(typedArray.getInt(R.styleable.KdsPasswordInput_android_maxLength, 250)))

        inlineValidation = typedArray.getBoolean(R.styleable.KdsPasswordInput_inlineValidation, false)
        // Runs the setEnabled override after disabledOpacity is loaded;
        // shouldShowValidationMessage still has its default of true at this point.
        isEnabled = typedArray.getBoolean(R.styleable.KdsPasswordInput_android_enabled, true)

        // Any nonzero value selects COMPACT. Zero leaves STANDARD without running the setter, so
        // the input box keeps its layout height.
        val compactStyleInt = typedArray.getInt(R.styleable.KdsPasswordInput_componentSize, 0)
        if (compactStyleInt != 0) {
            componentSize = ComponentSize.COMPACT
        }

        showTitle(typedArray.getBoolean(R.styleable.KdsPasswordInput_titleVisibility, true))

        // Only a non-blank description is applied, and the override sends it to the edit text.
        if (typedArray.getString(R.styleable.KdsPasswordInput_android_contentDescription).isNullOrBlank()) {
            // Don't set the content description
        } else {
            contentDescription = typedArray.getString(R.styleable.KdsPasswordInput_android_contentDescription)
        }

        // Without the attribute the keyboard action defaults to IME_ACTION_NEXT.
        findViewById<TextInputEditText>(R.id.field_text_password).imeOptions = typedArray.getInt(R.styleable.KdsPasswordInput_android_imeOptions, EditorInfo.IME_ACTION_NEXT)

        shouldShowValidationMessage = typedArray.getBoolean(R.styleable.KdsPasswordInput_shouldShowValidationMessage, true)

        // Assigned last; because passwordBackgroundState is still INFO, the setter draws a
        // non-error border matching this flag.
        isTransparent = typedArray.getBoolean(R.styleable.KdsPasswordInput_isTransparent, true)

        // Recycled only after the last attribute read, since reading a recycled array is not
        // allowed.
        typedArray.recycle()
    }

    /**
     * Both rows are shown only when value and shouldShowValidationMessage are both true; the
     * second condition is the same test written in negated form.
     */
    private fun updateMessageLabelVisibility(value: Boolean) {
        val passwordValidation = findViewById<KdsMessage>(R.id.ll_validation_text_password_length)
        passwordValidation.visibility = if (value && shouldShowValidationMessage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val passwordCharacterValidation = findViewById<KdsMessage>(R.id.ll_validation_text_password_format)
        passwordCharacterValidation.visibility = if (!value || !shouldShowValidationMessage) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    /**
     * Each of these resolves the resource through ResourceUtils and then goes through the matching
     * property setter, so the helper link's blank rule still holds.
     */
    fun setInputTitle(@StringRes stringRes: Int) {
        inputTitle = ResourceUtils.resolveStringResourceSafely(context, stringRes)
    }
    fun setHelperText(@StringRes stringRes: Int) {
        helperText = ResourceUtils.resolveStringResourceSafely(context, stringRes)
    }
    fun setHelperLink(@StringRes stringRes: Int) {
        helperLink = ResourceUtils.resolveStringResourceSafely(context, stringRes)
    }
    fun setImeOptions(inputType: Int) {
        // Replaces the field's IME options, including the constructor's IME_ACTION_NEXT default.
        findViewById<TextInputEditText>(R.id.field_text_password).imeOptions = inputType
    }

    /**
     * Applies the flag to the title, the edit text and the inner container, and dims the input box
     * with the disabled opacity.
     */
    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        // Update other attributes
        if (!value) {
            findViewById<ConstraintLayout>(R.id.cl_password_top).isEnabled = false
            findViewById<KdsInputTitle>(R.id.title_text_password).isEnabled = false
            findViewById<TextInputEditText>(R.id.field_text_password).isEnabled = false
            findViewById<TextInputLayout>(R.id.password_text_input_layout).alpha = disabledOpacity.float
            findViewById<KdsMessage>(R.id.ll_validation_text_password_length).gone()
            // Disabling always hides both message rows, whatever state the rules are in.
            findViewById<KdsMessage>(R.id.ll_validation_text_password_format).gone()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_password_top).isEnabled = true
            findViewById<KdsInputTitle>(R.id.title_text_password).isEnabled = true
            findViewById<TextInputEditText>(R.id.field_text_password).isEnabled = true
            findViewById<TextInputLayout>(R.id.password_text_input_layout).alpha = enabledOpacity
            // Enabling brings the rows back only if focus handling had shown them and messages are
            // allowed. For example, a field disabled while focused under inline validation shows
            // its rows again when re-enabled.
            if (messageLabelVisibility && shouldShowValidationMessage) {
                findViewById<KdsMessage>(R.id.ll_validation_text_password_length).visible()
                findViewById<KdsMessage>(R.id.ll_validation_text_password_format).visible()
            } else {
                findViewById<KdsMessage>(R.id.ll_validation_text_password_length).gone()
                findViewById<KdsMessage>(R.id.ll_validation_text_password_format).gone()
            }
        }
    }

    fun setOnHelperLinkClickListener(onClickListener: View.OnClickListener) {
        findViewById<KdsInputTitle>(R.id.title_text_password).setOnHelperLinkClickListener(onClickListener)
    }
    fun addTextChangedListener(listener: TextWatcher) {
        findViewById<TextInputEditText>(R.id.field_text_password).addTextChangedListener(listener)
    }

    /**
     * Adds the caller's listener beside the internal one instead of replacing the edit text's
     * listener, so inline validation keeps reacting to focus.
     */
    fun onFocusChangedListener(listener: OnFocusChangeListener) {
        // Add Composite Listener
        compositeListener.registerListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        findViewById<TextInputEditText>(R.id.field_text_password).setOnEditorActionListener(listener)
    }

    fun setOnEditorActionListener(listener: (v: TextView?, actionId: Int, event: KeyEvent?) -> Boolean) {
        // Wraps the lambda in the SAM constructor; like the overload above, it replaces any
        // earlier editor action listener on the field.
        findViewById<TextInputEditText>(R.id.field_text_password).setOnEditorActionListener(TextView.OnEditorActionListener(listener))
    }

    /**
     * Override the default behavior if KdsPasswordInput has a text password it will set the content description of the TextInputEdit.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // The null check covers calls made before the layout is inflated, when the field does not
        // exist yet. The container itself never keeps a description, because super is not called.
        if (findViewById<TextInputEditText>(R.id.field_text_password) != null) {
            findViewById<TextInputEditText>(R.id.field_text_password).contentDescription = contentDescription
        }
    }

    /**
     * Override default requestFocus behavior. Always brings up the keyboard.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus goes to the inner edit text, and the result is whether it accepted focus.
        return findViewById<TextInputEditText>(R.id.field_text_password).showKeyboard(direction, previouslyFocusedRect)
    }

    /**
     * Focuses the view and brings up the keyboard.
     */
    private fun View.showKeyboard(focusDirection: Int, previouslyFocusedRect: Rect?): Boolean {
        val focus: Boolean = this.requestFocus(focusDirection, previouslyFocusedRect)
        val inputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is asked for even when requestFocus returned false; the returned value is
        // only the focus result.
        inputMethodManager.showSoftInput(this, 0)
        return focus
    }

    /**
     * Only reacts to the edit text's focus through compositeListener; no rule is judged here
     * unless inlineValidation is true.
     */
    private val focusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Runs on every focus change, even without inline validation, and leaves the edit text
            // described by the title text.
            contentDescription = findViewById<KdsInputTitle>(R.id.title_text_password).findViewById<TextView>(R.id.title_text_form_field).text.toString()

            if (inlineValidation) {
                if (hasFocus) {
                    val password = findViewById<TextInputEditText>(R.id.field_text_password)?.text.toString()
                    // Puts the cursor after the last character when focus arrives, so typing
                    // continues at the end.
                    findViewById<TextInputEditText>(R.id.field_text_password).setSelection(password.length)
                    messageLabelVisibility = true
                    updateMessageLabelVisibility(true)
                } else {
                    // Set State
                    if (passwordFormatState == ValidationMessageState.SUCCESS &&
                        passwordLengthState == ValidationMessageState.SUCCESS
                    ) {
                        // All Validation Rules Passed
                        messageLabelVisibility = false
                        updateMessageLabelVisibility(false)
                        passwordBackgroundState = ValidationMessageState.SUCCESS
                    } else {
                        // Leaving with any rule unmet flags the border, and each rule that is
                        // still INFO becomes ERROR. For example, focusing and leaving with no text
                        // turns both INFO states into ERROR; messageLabelVisibility stays true
                        // from focus gain, so the rows stay visible.
                        passwordBackgroundState = ValidationMessageState.ERROR

                        if (passwordFormatState != ValidationMessageState.SUCCESS) {
                            passwordFormatState = ValidationMessageState.ERROR
                        }

                        if (passwordLengthState != ValidationMessageState.SUCCESS) {
                            passwordLengthState = ValidationMessageState.ERROR
                        }
                    }
                }
                // Runs after both the focus gain and the focus loss branches, so rows and border
                // always reflect the states just set.
                updatePasswordLengthMessage()
                updatePasswordFormatMessage()
                updatePasswordBackground()

                // Focus gain also announces the full description, with its insertion prefix and
                // closing phrase; focus loss only stores the shorter variant.
                if (hasFocus) {
                    val contentDescMessage = getContentDescWithFocus()
                    contentDescription = contentDescMessage
                    AccessibilityUtil.announcementNow(context, contentDescMessage)
                } else {
                    val contentDescMessage = getContentDescWithoutFocus()
                    contentDescription = contentDescMessage
                }
            }
        }
    }

    private fun setOnTextChangeListener() {
        findViewById<TextInputEditText>(R.id.field_text_password).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    password: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each change re-runs both rules on the whole current text through
                    // validPasswordLength and validPasswordFormat.
                    if (inlineValidation) {
                        val passwordString = password.toString()
                        isValid = false

                        // A rule still at INFO can only move to SUCCESS while typing, so no error
                        // shows before the first judgment. After that, a failure sets the rule and
                        // the border to ERROR. Example: length reaches SUCCESS, then deleting
                        // characters makes it fail, so it becomes ERROR; a rule never returns to
                        // INFO.
                        if (passwordLengthState == ValidationMessageState.INFO) {
                            if (validPasswordLength(passwordString.length)) {
                                passwordLengthState = ValidationMessageState.SUCCESS
                            }
                        } else {
                            if (validPasswordLength(passwordString.length)) {
                                passwordLengthState = ValidationMessageState.SUCCESS
                            } else {
                                passwordBackgroundState = ValidationMessageState.ERROR
                                passwordLengthState = ValidationMessageState.ERROR
                            }
                        }

                        if (passwordFormatState == ValidationMessageState.INFO) {
                            if (validPasswordFormat(passwordString)) {
                                passwordFormatState = ValidationMessageState.SUCCESS
                            }
                        } else {
                            if (validPasswordFormat(passwordString)) {
                                passwordFormatState = ValidationMessageState.SUCCESS
                            } else {
                                passwordBackgroundState = ValidationMessageState.ERROR
                                passwordFormatState = ValidationMessageState.ERROR
                            }
                        }

                        // The border goes back to SUCCESS only when both rules pass; otherwise it
                        // keeps its earlier value or the ERROR set above.
                        if (passwordFormatState == ValidationMessageState.SUCCESS && passwordLengthState == ValidationMessageState.SUCCESS) {
                            isValid = true
                            passwordBackgroundState = ValidationMessageState.SUCCESS
                        }

                        // END OF STATE SETTING
                        updatePasswordLengthMessage()
                        updatePasswordFormatMessage()
                        updatePasswordBackground()

                        // Refreshed on every validated change so the rules still unmet are what
                        // accessibility reads.
                        val contentDescMsg = getContentDescWithFocus()
                        contentDescription = contentDescMsg
                    }
                }

                override fun afterTextChanged(password: Editable) {}
            }
        )
    }

    private fun updatePasswordLengthMessage() {
        // Passes only the state and no explicit texts; KdsMessage decides the wording and styling
        // for that state.
        findViewById<KdsMessage>(R.id.ll_validation_text_password_length).configureMessage(passwordLengthState, null, null)
    }

    private fun updatePasswordFormatMessage() {
        findViewById<KdsMessage>(R.id.ll_validation_text_password_format).configureMessage(passwordFormatState, null, null)
    }

    /**
     * Also ties the title's text view to the edit text through labelFor each time, then draws the
     * error border only for ERROR.
     */
    private fun updatePasswordBackground() {
        // Set the Error Border
        findViewById<KdsInputTitle>(R.id.title_text_password).findViewById<TextView>(R.id.title_text_form_field).labelFor = R.id.field_text_password
        setBackgroundStateToError(passwordBackgroundState == ValidationMessageState.ERROR)
    }

    /**
     * Showing refreshes both rows and makes them visible whatever the focus state; neither branch
     * changes messageLabelVisibility.
     */
    fun showValidationMessage(value: Boolean) {
        shouldShowValidationMessage = value
        if (value) {
            updatePasswordFormatMessage()
            updatePasswordLengthMessage()
            findViewById<KdsMessage>(R.id.ll_validation_text_password_length).visible()
            findViewById<KdsMessage>(R.id.ll_validation_text_password_format).visible()
        } else {
            findViewById<KdsMessage>(R.id.ll_validation_text_password_length).gone()
            findViewById<KdsMessage>(R.id.ll_validation_text_password_format).gone()
        }
    }

    fun showTitle(isVisible: Boolean) {
        if (isVisible) {
            findViewById<KdsInputTitle>(R.id.title_text_password).visible()
        } else {
            findViewById<KdsInputTitle>(R.id.title_text_password).gone()
        }
    }

    /**
     * Error and transparency select one of four drawables, so the error and non-error looks each
     * have a plain and a surface variant.
     */
    fun setBackgroundStateToError(isError: Boolean) {
        findViewById<TextInputLayout>(R.id.password_text_input_layout).background =
            if (isError && isTransparent) {
                getDrawable(this, R.drawable.kds_et_background_error)
            } else if (isError && !isTransparent) {
                getDrawable(
                    this,
                    R.drawable.kds_et_background_error_with_surface
                )
            } else if (!isError && isTransparent) {
                getDrawable(this, R.drawable.kds_et_background)
            } else if (!isError && !isTransparent) {
                getDrawable(
                    this,
                    R.drawable.kds_et_background_with_surface
                )
            } else {
                getDrawable(this, R.drawable.kds_et_background)
            }
    }

    /**
     * Builds: insertion phrase, title, then the length and format labels only for rules not at
     * SUCCESS, then the validation phrase and the closing phrase. Example: length SUCCESS and
     * format INFO gives only the format label.
     */
    private fun getContentDescWithFocus(): String {

        var contentDescription = ""
        contentDescription += "$insertionContentDesc, ${findViewById<KdsInputTitle>(R.id.title_text_password).findViewById<TextView>(R.id.title_text_form_field).text}. "
        if (passwordLengthState != ValidationMessageState.SUCCESS) {
            contentDescription += "${findViewById<KdsMessage>(R.id.ll_validation_text_password_length).messageLabel}. "
        }
        if (passwordFormatState != ValidationMessageState.SUCCESS) {
            contentDescription += "${findViewById<KdsMessage>(R.id.ll_validation_text_password_format).messageLabel}. "
        }
        contentDescription += passwordValidationContentDesc
        // Appending edit text to the content desc
        contentDescription += edittextEndContentDesc

        return contentDescription
    }

    /**
     * Same as the focused variant without the insertion prefix and the closing edit-text phrase.
     */
    private fun getContentDescWithoutFocus(): String {
        var contentDescription = ""
        contentDescription += "${findViewById<KdsInputTitle>(R.id.title_text_password).findViewById<TextView>(R.id.title_text_form_field).text}. "
        if (passwordLengthState != ValidationMessageState.SUCCESS) {
            contentDescription += "${findViewById<KdsMessage>(R.id.ll_validation_text_password_length).messageLabel}. "
        }
        if (passwordFormatState != ValidationMessageState.SUCCESS) {
            contentDescription += "${findViewById<KdsMessage>(R.id.ll_validation_text_password_format).messageLabel}. "
        }
        contentDescription += passwordValidationContentDesc

        return contentDescription
    }

    // Function form of the text setter, for callers that set the password through a call. Its JVM
    // name differs from the property setter's, which Java callers keep using.
    @JvmName("applyText")
    fun setText(text: String) {
        // Goes through the property setter, so the field text changes and the inline validation
        // watcher runs.
        this.text = text
    }
}
