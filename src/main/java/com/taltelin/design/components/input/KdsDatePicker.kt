/*
 * A form field view that shows a date and passes clicks on its inner field to a caller-supplied
 * listener. The constructor inflates the layout and reads XML attributes into properties. Each
 * property setter writes its value into the header (KdsInputTitle) or the message (KdsMessage)
 * child, so no setter works before inflation. A date comes in from the attribute, setCurrentDate
 * or the dialog callback onDateModified. It is stored in dateSelected and shown in the text view,
 * formatted with the same US-locale pattern used for parsing. The enabled state and the error
 * state change only the alpha and the background drawable of inner layouts.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.getString
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the dialog fragment's listener, so a picked date arrives through onDateModified.
 */
class KdsDatePicker : ConstraintLayout, KdsDatePickerDialogFragment.DatePickerClickListener {

    private val defaultOpacity: Float = 1.0f
    /**
     * Filled in the constructor from a dimension resource and read as a float when the view is
     * disabled.
     */
    private var disabledOpacity: TypedValue = TypedValue()
    /**
     * Kept here and attached to the inner field layout, never to this view itself.
     */
    private var clickListener: OnClickListener? = null
    /**
     * Chooses between the plain and the surface backgrounds in setBackgroundStateToError, so it
     * must be set before that method runs.
     */
    private var isTransparent: Boolean = true

    /**
     * These setters call findViewById, so they rely on the layout already being inflated; the
     * constructor assigns them only after inflation.
     */
    var inputTitle: String = ""
        set(title) {
            field = title
            findViewById<KdsInputTitle>(R.id.date_picker_header_default).setInputTitle(title)
        }

    var helperText: String = ""
        set(helperText) {
            field = helperText
            findViewById<KdsInputTitle>(R.id.date_picker_header_default).setHelperText(helperText)
        }

    var helperLink: String = ""
        set(helperLink) {
            field = helperLink
            findViewById<KdsInputTitle>(R.id.date_picker_header_default).setHelperLink(helperLink)
        }

    var messageState: ValidationMessageState = ValidationMessageState.INFO
        set(messageState) {
            field = messageState
            findViewById<KdsMessage>(R.id.date_picker_message_label).configureMessage(messageState)
        }

    var messageLabel: String = ""
        set(messageLabel) {
            field = messageLabel
            findViewById<KdsMessage>(R.id.date_picker_message_label).messageLabel = messageLabel
        }

    var messageLink: String = ""
        set(messageLink) {
            field = messageLink
            findViewById<KdsMessage>(R.id.date_picker_message_label).messageLink = messageLink
        }

    /**
     * getDimension returns pixels as a float; toInt truncates it, and reassigning layoutParams
     * makes the field lay out again at the new height.
     */
    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(componentSize) {
            field = componentSize
            val newHeight =
                if (componentSize == ComponentSize.COMPACT) {
                    resources.getDimension(R.dimen.kds_size_control_field_compact_height).toInt()
                } else {
                    resources.getDimension(R.dimen.kds_size_control_field_standard_height).toInt()
                }
            findViewById<ConstraintLayout>(R.id.kds_date_picker_default).layoutParams =
                findViewById<ConstraintLayout>(R.id.kds_date_picker_default).layoutParams.apply {
                    height = newHeight
                }
        }

    private var messageLabelVisibility: Boolean = false

    /**
     * Holds the caller's Calendar instance itself, so later changes to that object show up through
     * date without a redraw.
     */
    private var dateSelected: Calendar? = null

    val date: Calendar?
        get() = dateSelected

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on this finds them.
        LayoutInflater.from(context)
            .inflate(R.layout.kds_date_picker, this, true)

        // The dimension is resolved into disabledOpacity so setEnabled can read it with
        // TypedValue.float.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        // TextView has an attribute to display the hint/hint color similar to an EditText
        val textView = findViewById<TextView>(R.id.kds_date_picker_textview)
        textView.hint = context.getString(R.string.kds_date_hint)

        // Screen readers announce "Select a date" until a date has been chosen
        val datePickerConstraintLayout = findViewById<ConstraintLayout>(R.id.kds_date_picker_default)
        datePickerConstraintLayout.contentDescription =
            context.getString(R.string.select_a_date)

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsDatePicker,
            0, 0
        )

        // Get the attribute values safely from the typed array
        inputTitle = attributes.getString(
            R.styleable.KdsDatePicker_inputTitle,
            context.getString(R.string.kds_date)
        )
        helperText = attributes.getString(R.styleable.KdsDatePicker_helperText, "")
        helperLink = attributes.getString(R.styleable.KdsDatePicker_helperLink, "")
        messageLabel = attributes.getString(R.styleable.KdsDatePicker_messageLabel, "")
        messageLink = attributes.getString(R.styleable.KdsDatePicker_messageLink, "")
        // fromInt can return null for an unknown number; that case and an absent attribute both
        // give ERROR, although the property itself starts as INFO.
        messageState = ValidationMessageState.fromInt(
            attributes.getInt(
                R.styleable.KdsDatePicker_messageState,
                ValidationMessageState.ERROR.state
            )
        ) ?: ValidationMessageState.ERROR

        // The date is written in the same format that the view shows, e.g. "03/09/2024".
        attributes.getString(R.styleable.KdsDatePicker_currentDate)?.let {
            // Parsing with a ParsePosition returns null instead of throwing on a bad string, so a
            // malformed value leaves the field with no date.
            SimpleDateFormat(context.getString(R.string.kds_date_format_default), Locale.US).parse(it, ParsePosition(0))
        }?.let {
            // Goes through setCurrentDate so the text and the content description are updated as
            // well as the stored date.
            setCurrentDate(Calendar.getInstance().apply { time = it })
        }

        // Calls the overridden setEnabled, which also sets the alpha of the inner layout.
        isEnabled = attributes.getBoolean(R.styleable.KdsDatePicker_android_enabled, true)

        showTitle(
            attributes.getBoolean(
                R.styleable.KdsDatePicker_titleVisibility,
                true
            )
        )

        // Any non-zero value means COMPACT; zero skips the setter, so the height from the layout
        // file stays in place.
        if (attributes.getInt(R.styleable.KdsDatePicker_componentSize, 0) != 0) {
            componentSize = ComponentSize.COMPACT
        }

        // Read before the background is set below, because that drawable depends on it.
        isTransparent = attributes.getBoolean(R.styleable.KdsDatePicker_isTransparent, true)

        // Starts every instance with the non-error background that matches its transparency.
        setBackgroundStateToError(false)

        // Free the TypedArray for later use
        attributes.recycle()

        // clickListener is still null here, so this only takes effect if a listener is added later
        // through setOnClickListener.
        setTextViewOnClickListener()
    }

    /**
     * A resource id of 0 is ignored and the current title is kept; the other resource-id setters
     * below follow the same rule.
     */
    fun setInputTitle(@StringRes title: Int) {
        if (title != 0) {
            inputTitle = context.getString(title)
        }
    }

    fun setHelperText(@StringRes helperText: Int) {
        if (helperText != 0) {
            this.helperText = context.getString(helperText)
        }
    }

    fun setHelperLink(@StringRes helperLink: Int) {
        if (helperLink != 0) {
            this.helperLink = context.getString(helperLink)
        }
    }

    fun setMessageLabel(@StringRes messageLabel: Int) {
        if (messageLabel != 0) {
            this.messageLabel = context.getString(messageLabel)
        }
    }

    fun setMessageLink(@StringRes messageLink: Int) {
        if (messageLink != 0) {
            this.messageLink = context.getString(messageLink)
        }
    }

    /**
     * Passing null clears only the stored date; the text and the content description keep their
     * last values.
     */
    fun setCurrentDate(date: Calendar?) {
        dateSelected = date

        if (date is Calendar) {
            updateView(date)

            val datePickerConstraintLayout =
                findViewById<ConstraintLayout>(R.id.kds_date_picker_default)
            val textView = findViewById<TextView>(R.id.kds_date_picker_textview)
            // Replaces the "Select a date" prompt, so screen readers read the chosen date, for
            // example "03/09/2024".
            datePickerConstraintLayout.contentDescription =
                textView.text
        }
    }

    /**
     * When shown, the message currently held by the KdsMessage child is also announced to
     * accessibility services.
     */
    fun showValidationMessage(isVisible: Boolean) {
        if (isVisible) {
            messageLabelVisibility = true
            findViewById<KdsMessage>(R.id.date_picker_message_label).visible()
            findViewById<KdsMessage>(R.id.date_picker_message_label).announceForAccessibility(
                findViewById<KdsMessage>(R.id.date_picker_message_label).messageLabel
            )
        } else {
            messageLabelVisibility = false
            findViewById<KdsMessage>(R.id.date_picker_message_label).gone()
        }
    }

    fun setBackgroundStateToError(errorState: Boolean) {
        val datePickerConstraintLayout = findViewById<ConstraintLayout>(R.id.kds_date_picker_default)

        // The two flags choose among four drawables: error with surface, error, surface only, or
        // the plain background when there is neither error nor surface.
        datePickerConstraintLayout.background = when {
            errorState && isTransparent.not() -> {
                getDrawable(R.drawable.kds_et_background_error_with_surface)
            }
            errorState && isTransparent -> {
                getDrawable(R.drawable.kds_et_background_error)
            }
            errorState.not() && isTransparent.not() -> {
                getDrawable(R.drawable.kds_et_background_with_surface)
            }
            else -> {
                getDrawable(R.drawable.kds_et_background)
            }
        }
    }

    fun showTitle(isVisible: Boolean) {
        if (isVisible) {
            findViewById<KdsInputTitle>(R.id.date_picker_header_default).visible()
        } else {
            findViewById<KdsInputTitle>(R.id.date_picker_header_default).gone()
        }
    }

    /**
     * The listener is attached only if the inner layout is clickable; otherwise it stays stored
     * until a later call here.
     */
    private fun setTextViewOnClickListener() {
        if (findViewById<ConstraintLayout>(R.id.kds_date_picker_default).isClickable) {
            findViewById<ConstraintLayout>(R.id.kds_date_picker_default).setOnClickListener(
                clickListener
            )
        }
    }

    /**
     * A new formatter is built on each call with Locale.US, so the output always matches the
     * pattern the constructor uses for parsing.
     */
    private fun formatDate(calendar: Calendar): String {
        val dateFormatter = SimpleDateFormat(
            context.getString(R.string.kds_date_format_default), Locale.US
        )

        return dateFormatter.format(calendar.time)
    }

    private fun updateView(date: Calendar) {
        // Write new date into TextView
        val formattedDate = formatDate(date)
        findViewById<TextView>(R.id.kds_date_picker_textview).text = formattedDate
    }

    /**
     * Does not call super, so the listener is stored and attached only to the inner field, not to
     * this view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        setTextViewOnClickListener()
    }

    /**
     * Called when the dialog returns a date; it shows the date and then reattaches the stored
     * click listener.
     */
    override fun onDateModified(date: Calendar) {
        setCurrentDate(date)
        setTextViewOnClickListener()
    }

    /**
     * Disabling dims the inner layout to the disabled opacity and turns off both inner layouts;
     * enabling restores an alpha of 1 and also makes the outer inner layout clickable again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            findViewById<ConstraintLayout>(R.id.kds_date_picker_layout).alpha =
                disabledOpacity.float
            findViewById<ConstraintLayout>(R.id.kds_date_picker_layout).isEnabled = false
            findViewById<ConstraintLayout>(R.id.kds_date_picker_default).isEnabled = false
        } else {
            findViewById<ConstraintLayout>(R.id.kds_date_picker_layout).alpha =
                defaultOpacity
            findViewById<ConstraintLayout>(R.id.kds_date_picker_layout).isClickable = true
            findViewById<ConstraintLayout>(R.id.kds_date_picker_layout).isEnabled = true
            findViewById<ConstraintLayout>(R.id.kds_date_picker_default).isEnabled = true
        }
    }
}
