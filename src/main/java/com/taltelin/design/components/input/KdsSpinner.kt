/*
 * A ConstraintLayout that inflates a labelled dropdown (title view, framed Spinner with a chevron
 * icon, validation message view) and forwards its own properties and methods to those children,
 * looked up by id on each call. The constructor inflates the layout first, then tints the chevron
 * and feeds XML attributes through the public property setters, which push each value into the
 * matching child. Two private flags hold shared state: isTransparent picks the background drawable
 * family in setBackgroundStateToError, and messageLabelVisibility remembers the last
 * showValidationMessage call so that setEnabled(true) can bring the message back after
 * setEnabled(false) hid it.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.ResourceUtils

class KdsSpinner : ConstraintLayout {

    /**
     * The "" initializers write the backing fields directly without running the setters, so no
     * child lookup happens before inflation; every later assignment runs the setter and updates
     * the KdsInputTitle.
     */
    var inputTitle: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_spinner).setInputTitle(field)
        }

    var helperLink: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_spinner).setHelperLink(field)
        }

    var helperText: String = ""
        set(value) {
            field = value
            findViewById<KdsInputTitle>(R.id.title_spinner).setHelperText(field)
        }

    var messageLabel: String = ""
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_spinner).setMessageLabel(field)
        }

    var messageLink: String = ""
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_spinner).setMessageLink(field)
        }

    /**
     * Each assignment reconfigures the KdsMessage child for the new state; the initial ERROR is
     * only stored, not applied, until a setter call.
     */
    var messageState: ValidationMessageState = ValidationMessageState.ERROR
        set(value) {
            field = value
            findViewById<KdsMessage>(R.id.message_label_spinner)
                .configureMessage(messageState)
        }

    /**
     * Only COMPACT gets the compact height; STANDARD and any other value get the standard height.
     * The edited params object is assigned back so the frame picks up the new height.
     */
    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value

            val standardHeight: Int = resources
                .getDimension(R.dimen.kds_size_control_field_standard_height).toInt()

            findViewById<RelativeLayout>(R.id.rl_spinner).layoutParams.let {
                it.height = if (value == ComponentSize.COMPACT) resources
                    .getDimension(R.dimen.kds_size_control_field_compact_height).toInt() else standardHeight
                findViewById<RelativeLayout>(R.id.rl_spinner).layoutParams = it
            }
        }

    /**
     * Set only by showValidationMessage; read by setEnabled(true) to decide whether the message
     * returns.
     */
    private var messageLabelVisibility = false

    /**
     * Filled in the constructor from a dimension resource and read through its float field when
     * the control is disabled.
     */
    private val disabledOpacity = TypedValue()
    private var enabledOpacity: Float = 1.0F

    private var isTransparent = true

    /**
     * Storing the flag and then resetting to the non-error background means a call to this also
     * clears any error background shown at that moment.
     */
    private fun setTransparent(value: Boolean) {
        isTransparent = value
        setBackgroundStateToError(false)
    }

    /**
     * Chains to the full constructor with no attributes and no default style.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        val inputTitleDefault = ""
        val helperTextDefault = ""
        val helperLinkDefault = ""
        val messageLabelDefault = ""
        val messageLinkDefault = ""
        val messageStateDefault = ValidationMessageState.ERROR
        val componentSizeDefault = 0

        // Inflation must come first: every findViewById below, including those inside the property
        // setters, needs these children to exist.
        LayoutInflater.from(context).inflate(R.layout.kds_spinner_input, this, true)

        // The resolve flag set to true follows resource references so the TypedValue holds the
        // final opacity value.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)
        val drawable = ContextCompat.getDrawable(context, R.drawable.kds_icons_chevron_down)

        if (drawable != null) {
            DrawableCompat.wrap(drawable)
            val tint = context.resolveColorAttribute(R.attr.inkAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // mutate() gives this drawable its own state, so tinting it does not recolor other
                // users of the same chevron resource.
                drawable.mutate()
                DrawableCompat.setTint(drawable, tint)
            } else {
                drawable.mutate().setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }
        }
        // If the drawable could not be loaded, this clears the icon by setting null.
        findViewById<ImageView>(R.id.iv_spinner).setImageDrawable(drawable)

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.KdsSpinner, 0, 0
        ).let {
            inputTitle = it.getString(R.styleable.KdsSpinner_inputTitle) ?: inputTitleDefault
            helperLink = it.getString(R.styleable.KdsSpinner_helperLink) ?: helperLinkDefault
            helperText = it.getString(R.styleable.KdsSpinner_helperText) ?: helperTextDefault
            // This runs the overridden setEnabled, so a disabled XML declaration fades the Spinner
            // and hides the message right away.
            isEnabled = it.getBoolean(R.styleable.KdsSpinner_android_enabled, true)
            messageLabel = it.getString(R.styleable.KdsSpinner_messageLabel) ?: messageLabelDefault
            messageLink = it.getString(R.styleable.KdsSpinner_messageLink) ?: messageLinkDefault
            // An unrecognized stored integer makes fromInt return null, which falls back to ERROR.
            messageState = ValidationMessageState.fromInt(
                it.getInt(R.styleable.KdsSpinner_messageState, messageStateDefault.state)
            ) ?: messageStateDefault
            // Goes through the override below, which hands the text to the inner Spinner; a
            // missing attribute passes null.
            contentDescription = it.getText(R.styleable.KdsSpinner_android_contentDescription)

            val showTitle = it.getBoolean(R.styleable.KdsSpinner_titleVisibility, true)

            // An empty title hides the title view whatever titleVisibility says; e.g. no
            // inputTitle with titleVisibility true still ends up hidden.
            if (inputTitle == "") showTitle(isVisible = false) else showTitle(showTitle)

            // A resource id of 0 means the attribute was not given, and then no adapter is
            // attached.
            val spinnerEntryId = it.getResourceId(R.styleable.KdsSpinner_inputEntries, 0)
            if (spinnerEntryId != 0) {
                val spinnerArray = context.resources.getStringArray(spinnerEntryId)
                val adapter = ArrayAdapter(
                    context,
                    R.layout.kds_spinner_item,
                    spinnerArray
                )
                adapter.setDropDownViewResource(R.layout.kds_multiline_spinner_dropdown_item)
                findViewById<Spinner>(R.id.spinner_entry).adapter = adapter
            }

            val componentSizeValue = it.getInt(
                R.styleable.KdsSpinner_componentSize, componentSizeDefault
            )

            // Any non-zero attribute value maps to COMPACT, e.g. 1 gives COMPACT; 0 skips the
            // setter, leaving the frame at the height set in the layout.
            if (componentSizeValue != componentSizeDefault) {
                componentSize = ComponentSize.COMPACT
            }

            // Defaults to transparent, and the call also sets the initial non-error background.
            setTransparent(it.getBoolean(R.styleable.KdsSpinner_isTransparent, true))

            // Recycling returns the TypedArray to the pool, so it must be the last use of it.
            it.recycle()
        }
    }

    /**
     * reified is needed because toTypedArray on a List<T> must create an Array<T> at runtime;
     * otherwise the adapter is built the same way as the XML entries path.
     */
    inline fun <reified T : CharSequence> setInputEntries(spinnerArray: List<T>) {
        val adapter = ArrayAdapter(
            context,
            R.layout.kds_spinner_item,
            spinnerArray.toTypedArray()
        )
        adapter.setDropDownViewResource(R.layout.kds_multiline_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_entry).adapter = adapter
    }

    /**
     * Routes the resolved text through the inputTitle setter so the title view is updated too.
     */
    fun setInputTitle(@StringRes resId: Int) {
        inputTitle = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setHelperText(@StringRes resId: Int) {
        helperText = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setHelperLink(@StringRes resId: Int) {
        helperLink = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        findViewById<Spinner>(R.id.spinner_entry).onItemSelectedListener = listener
    }

    /**
     * Reads straight from the inner Spinner, which yields null when nothing is selected.
     */
    fun getSelectedItem(): Any? {
        return findViewById<Spinner>(R.id.spinner_entry).selectedItem
    }

    fun setSelection(pos: Int) {
        findViewById<Spinner>(R.id.spinner_entry).setSelection(pos)
    }

    fun getSelectedItemPosition(): Int {
        return findViewById<Spinner>(R.id.spinner_entry).selectedItemPosition
    }

    // Property forms of the accessors above, for Kotlin callers; renamed on the JVM so they do
    // not clash with the functions.
    var onItemSelectedListener: AdapterView.OnItemSelectedListener?
        @JvmName("onItemSelectedListenerProperty") get() = findViewById<Spinner>(R.id.spinner_entry).onItemSelectedListener
        @JvmName("onItemSelectedListenerProperty") set(value) {
            findViewById<Spinner>(R.id.spinner_entry).onItemSelectedListener = value
        }

    val selectedItemPosition: Int
        @JvmName("selectedItemPositionProperty") get() = getSelectedItemPosition()

    val selectedItem: Any?
        @JvmName("selectedItemProperty") get() = findViewById<Spinner>(R.id.spinner_entry).selectedItem

    /**
     * Kotlin arrays are invariant, so an Array<String> cannot be passed here; such callers use the
     * generic List overload above.
     */
    fun setInputEntries(spinnerArray: Array<CharSequence>) {
        val adapter = ArrayAdapter(
            context,
            R.layout.kds_spinner_item,
            spinnerArray
        )
        adapter.setDropDownViewResource(R.layout.kds_multiline_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_entry).adapter = adapter
    }

    fun setMessageLabel(@StringRes resId: Int) {
        messageLabel = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setMessageLink(@StringRes resId: Int) {
        messageLink = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * super is not called, so the text is kept only on the inner Spinner and not on this
     * container.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // May be called by the View constructor before the layout is inflated
        if (findViewById<Spinner>(R.id.spinner_entry) != null) {
            findViewById<Spinner>(R.id.spinner_entry).contentDescription = contentDescription
        }
    }

    /**
     * The flag is stored even while disabled; making the message visible at that time shows it
     * despite the disabled state.
     */
    fun showValidationMessage(isVisible: Boolean) {
        if (isVisible) {
            messageLabelVisibility = true
            findViewById<KdsMessage>(R.id.message_label_spinner).visible()
        } else {
            messageLabelVisibility = false
            findViewById<KdsMessage>(R.id.message_label_spinner).gone()
        }
    }

    fun showTitle(isVisible: Boolean) {
        if (isVisible) {
            findViewById<KdsInputTitle>(R.id.title_spinner).visible()
        } else {
            findViewById<KdsInputTitle>(R.id.title_spinner).gone()
        }
    }

    /**
     * Forwards to the first message link listener of the KdsMessage child.
     */
    fun setOnMessageLinkClickListener(listener: View.OnClickListener) {
        findViewById<KdsMessage>(R.id.message_label_spinner)
            .setOnMessageLink1ClickListener(listener)
    }

    fun setOnHelperLinkClickListener(listener: View.OnClickListener) {
        findViewById<KdsInputTitle>(R.id.title_spinner)
            .setOnHelperLinkClickListener(listener)
    }

    /**
     * The error flag and isTransparent together pick one of four frame drawables; e.g. error true
     * with isTransparent false gives the error-with-surface background.
     */
    fun setBackgroundStateToError(error: Boolean) {
        findViewById<RelativeLayout>(R.id.rl_spinner).background = when {
            error && isTransparent ->
                getDrawable(R.drawable.kds_et_background_error)
            error && !isTransparent ->
                getDrawable(R.drawable.kds_et_background_error_with_surface)
            !error && isTransparent ->
                getDrawable(R.drawable.kds_et_background)
            !error && !isTransparent ->
                getDrawable(R.drawable.kds_et_background_with_surface)
            else -> getDrawable(R.drawable.kds_et_background)
        }
    }

    /**
     * super runs first so the container's own enabled state updates before its children. Disabling
     * makes the Spinner and frame unfocusable, disables the title, fades the Spinner to the
     * resource opacity and hides the message; enabling reverses this at opacity 1.0 and shows the
     * message only if the last showValidationMessage call asked for it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            findViewById<Spinner>(R.id.spinner_entry).isEnabled = false
            findViewById<Spinner>(R.id.spinner_entry).isFocusable = false
            findViewById<RelativeLayout>(R.id.rl_spinner).isEnabled = false
            findViewById<RelativeLayout>(R.id.rl_spinner).isFocusable = false
            findViewById<KdsInputTitle>(R.id.title_spinner).isEnabled = false
            findViewById<Spinner>(R.id.spinner_entry).alpha = disabledOpacity.float
            findViewById<KdsMessage>(R.id.message_label_spinner).gone()
        } else {
            findViewById<Spinner>(R.id.spinner_entry).isEnabled = true
            findViewById<Spinner>(R.id.spinner_entry).isFocusable = true
            findViewById<RelativeLayout>(R.id.rl_spinner).isEnabled = true
            findViewById<RelativeLayout>(R.id.rl_spinner).isFocusable = true
            findViewById<KdsInputTitle>(R.id.title_spinner).isEnabled = true
            findViewById<Spinner>(R.id.spinner_entry).alpha = enabledOpacity
            if (messageLabelVisibility) {
                findViewById<KdsMessage>(R.id.message_label_spinner).visible()
            } else {
                findViewById<KdsMessage>(R.id.message_label_spinner).gone()
            }
        }
    }
}
