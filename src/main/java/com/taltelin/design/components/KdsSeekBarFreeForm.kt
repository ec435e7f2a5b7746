/*
 * Builds a compound control that keeps one integer value in sync across an IndicatorSeekBar, a
 * numeric entry field, a title and a pair of prefix and suffix controls, which show as either
 * icons or text. Each public property is an observable delegate whose callback writes the new
 * value straight into the matching child view, so assigning a property is how the UI changes. The
 * constructor inflates the layout, then loads styled attributes into those properties, and
 * installs the child listeners last. A seek bar release, typed text and icon taps all end by
 * assigning currentValue and reporting to the single registered Listener. Overrides apply the
 * enabled state to every child, move focus as accessibility focus moves, and stop the indicator
 * animation on detach.
 */
package com.taltelin.design.components

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.taltelin.design.R
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.isAccessibilityEnabled
import com.taltelin.design.extensions.setContentDescription
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.ResourceUtils
import com.taltelin.design.util.indicators.IndicatorSeekBar
import com.taltelin.design.util.indicators.OnSeekChangeListener
import com.taltelin.design.util.indicators.SeekParams

import kotlin.properties.Delegates.observable

class KdsSeekBarFreeForm: ConstraintLayout {

    /**
     * Called with the new value after each text change and each icon step. A seek bar release
     * reaches it only through the entry field's TextWatcher.
     */
    interface Listener {
        fun onSeekProgressChange(progress: Int)
    }

    /**
     * Holds a single slot, so registerListener replaces any earlier listener instead of adding
     * one.
     */
    private var listener: Listener? = null
    /**
     * Filled in the constructor from a dimension resource and read as a float in setEnabled.
     */
    private val disabledOpacity = TypedValue()
    private val enabledOpacity: Float = 1f
    /**
     * Read once at construction. Each icon click puts its button's description back to this text
     * after any temporary announcement text.
     */
    private val iconPrefixContentDesc = context.getString(R.string.kds_decrease_value)
    private val iconSuffixContentDesc = context.getString(R.string.kds_increase_value)

    /**
     * Holds the Handler from the latest icon step, so onDetachedFromWindow can stop that
     * animation. It stays null until the first step, and each step replaces it.
     */
    private var indicatorHandler: Handler? = null

    /**
     * A blank title hides the title view instead of showing empty text. currentValue's callback
     * reads title into the bar's description, so the constructor assigns title first.
     */
    var title: String by observable("") { _, _, newValue ->
        findViewById<TextView>(R.id.seekbar_free_form_title).text = newValue
        findViewById<TextView>(R.id.seekbar_free_form_title).visibility = if(newValue.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Moves the bar and rebuilds its description from title and value. It neither clamps the
     * value, updates the entry field nor notifies the listener. The callback runs on every
     * assignment, even when the value is unchanged.
     */
    var currentValue: Int by observable(0) { _, _, newValue ->
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setProgress(newValue.toFloat())
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setContentDescription(R.string.seekbar_default_content_desc, title, newValue.toString())
    }

    /**
     * Only pushes the limit to the bar. An existing currentValue above the new maximum is left as
     * it is.
     */
    var rangeMax: Int by observable(10) { _, _, newValue ->
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setMax(newValue.toFloat())
    }

    /**
     * The bar's min set here is the bound the prefix icon checks. The TextWatcher checks rangeMin
     * itself.
     */
    var rangeMin: Int by observable(0) { _, _, newValue ->
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setMin(newValue.toFloat())
    }

    /**
     * The three display modes act only when set to true, and each hides the other modes' views.
     * Setting one to false changes nothing, so the last true assignment decides what shows.
     */
    var showIconPrefixAndSuffix: Boolean by observable(false) { _, _, newValue ->
        if (newValue) {
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).gone()
            findViewById<TextView>(R.id.seekbar_text_prefix).gone()
            findViewById<TextView>(R.id.seekbar_text_suffix).gone()
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).visible()
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).visible()
        }
    }

    /**
     * Seeds the field with rangeMin. After construction this setText fires the TextWatcher, so
     * currentValue becomes rangeMin and the listener hears it. During construction the watcher
     * isn't installed yet.
     */
    var showPrecisionEntryField: Boolean by observable(false) { _, _, newValue ->
        if (newValue) {
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setText(rangeMin.toString())
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).visible()
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).gone()
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).gone()
            findViewById<TextView>(R.id.seekbar_text_prefix).gone()
            findViewById<TextView>(R.id.seekbar_text_suffix).gone()
            // Tapping the field puts the cursor after the last digit, so typing appends to the
            // value.
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setOnClickListener {
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setSelection(findViewById<EditText>(R.id.seekbar_free_form_precision_entry).text.length)
            }
        }
    }

    var showTextPrefixAndSuffix: Boolean by observable(false) { _, _, newValue ->
        if (newValue) {
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).gone()
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).gone()
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).gone()
            findViewById<TextView>(R.id.seekbar_text_prefix).visible()
            findViewById<TextView>(R.id.seekbar_text_suffix).visible()
        }
    }

    /**
     * The default is only a stored id. The button shows whatever the layout gives it until an
     * assignment runs this callback.
     */
    var iconPrefixDrawable: Int by observable(R.drawable.kds_icons_minus) { _, _, newValue ->
        findViewById<ImageButton>(R.id.seekbar_icon_prefix).setImageResource(newValue)
    }

    var iconSuffixDrawable: Int by observable(R.drawable.kds_icons_plus) { _, _, newValue ->
        findViewById<ImageButton>(R.id.seekbar_icon_suffix).setImageResource(newValue)
    }

    var prefixText: String by observable(""){ _, _, newValue ->
        findViewById<TextView>(R.id.seekbar_text_prefix).text = newValue
    }

    var suffixText: String by observable(""){ _, _, newValue ->
        findViewById<TextView>(R.id.seekbar_text_suffix).text = newValue
    }

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * The other two constructors delegate here with a null attrs and a zero defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaching to this layout lets the findViewById calls in every property callback find the
        // children, so it must come before any property assignment.
        LayoutInflater.from(context).inflate(R.layout.kds_seekbar_free_form, this, true)

        // Resolves the dimension into disabledOpacity, following references, for later use as an
        // alpha.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        val defaultTitle = ""
        val defaultIconPrefix = R.drawable.kds_icons_minus
        val defaultIconSuffix = R.drawable.kds_icons_plus

        // Reads only from attrs. The style arguments are given as 0, so defStyleAttr plays no part
        // here.
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.KdsSeekBarFreeForm, 0, 0)

        title = attributes.getString(R.styleable.KdsSeekBarFreeForm_title) ?: defaultTitle
        rangeMax = attributes.getInt((R.styleable.KdsSeekBarFreeForm_rangeMax), 10)
        rangeMin = attributes.getInt(R.styleable.KdsSeekBarFreeForm_rangeMin, 0)
        // Defaults to rangeMin, which was just read, so it must stay after that line. Example:
        // rangeMin 5 with no currentValue attribute gives 5.
        currentValue = attributes.getInt(R.styleable.KdsSeekBarFreeForm_currentValue, rangeMin)
        // Goes through the overridden setEnabled, which sets alpha and enabled on each child.
        isEnabled = attributes.getBoolean(R.styleable.KdsSeekBarFreeForm_android_enabled, true)
        showIconPrefixAndSuffix = attributes.getBoolean(R.styleable.KdsSeekBarFreeForm_showIconPrefixAndSuffix, false)
        showPrecisionEntryField = attributes.getBoolean(R.styleable.KdsSeekBarFreeForm_showPrecisionEntryField, false)
        showTextPrefixAndSuffix = attributes.getBoolean(R.styleable.KdsSeekBarFreeForm_showTextPrefixAndSuffix, false)

        // getDrawable is used only to tell whether the attribute was given. The resource id read
        // next is what gets stored.
        if (attributes.getDrawable(R.styleable.KdsSeekBarFreeForm_iconPrefixDrawable) != null) {
            iconPrefixDrawable = attributes.getResourceId(R.styleable.KdsSeekBarFreeForm_iconPrefixDrawable, defaultIconPrefix)
        }

        if (attributes.getDrawable(R.styleable.KdsSeekBarFreeForm_iconSuffixDrawable) != null) {
            iconSuffixDrawable = attributes.getResourceId(R.styleable.KdsSeekBarFreeForm_iconSuffixDrawable, defaultIconSuffix)
        }

        // An absent prefix or suffix attribute becomes an empty string.
        prefixText = attributes.getString(R.styleable.KdsSeekBarFreeForm_prefixText) ?: defaultTitle
        suffixText = attributes.getString(R.styleable.KdsSeekBarFreeForm_suffixText) ?: defaultTitle

        // With accessibility on, the entry field mode is forced after the XML flags are applied,
        // so it replaces whichever mode they chose.
        if (context.isAccessibilityEnabled) {
            setAccessibilityPrecisionField()
        }

        // Installed after every assignment above, so construction triggers neither the TextWatcher
        // nor the listener.
        setSeekBarFieldListeners()
        attributes.recycle()
    }

    /**
     * Resolves the string resource through ResourceUtils and routes it through the title property,
     * so visibility follows as well.
     */
    fun setTitle(@StringRes resId: Int) {
        title = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Reads an integer resource and assigns it through the property, so the bar moves but the
     * listener is not called.
     */
    fun setCurrentValueRes(@IntegerRes resId: Int) {
        currentValue = resources.getInteger(resId)
    }

    fun setRangeMaxRes(@IntegerRes resId: Int) {
        rangeMax = resources.getInteger(resId)
    }

    fun setRangeMinRes(@IntegerRes resId: Int) {
        rangeMin = resources.getInteger(resId)
    }

    fun setPrefixText(@StringRes resId: Int) {
        prefixText = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setSuffixText(@StringRes resId: Int) {
        suffixText = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun registerListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Connects the three input paths: bar release, typed text and the two icon buttons.
     */
    private fun setSeekBarFieldListeners() {
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).onSeekChangeListener = object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onSeeking(seekParams: SeekParams) {}
            // The value is committed only on release; onSeeking is empty. The setText below
            // re-enters the TextWatcher, which assigns currentValue and reports the value once.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                currentValue = seekBar.progress
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setText(currentValue.toString())
            }
        }

        // Every edit parses the text, corrects or flags out-of-range values, moves the bar,
        // notifies the listener, and finally announces the current value.
        findViewById<EditText>(R.id.seekbar_free_form_precision_entry).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotBlank()) {
                    // Parsing as a BigInteger first lets very long inputs clamp instead of
                    // overflowing. Example: "99999999999" becomes Int.MAX_VALUE, which the next
                    // check then lowers to rangeMax.
                    currentValue = s.toString().toBigInteger().coerceIn(Int.MIN_VALUE.toBigInteger(), Int.MAX_VALUE.toBigInteger()).toInt()
                    // Example: rangeMax 10 and input "15" give currentValue 10, with the text
                    // replaced by "10" and the cursor moved to the end. That setText re-enters
                    // this watcher with "10", so the listener hears 10 from the inner call and
                    // again from this one.
                    if (currentValue > rangeMax) {
                        currentValue = rangeMax
                        findViewById<EditText>(R.id.seekbar_free_form_precision_entry).apply {
                            contentDescription = context.getString(R.string.kds_max_value_exceeded)
                            this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                        }
                        findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setText(currentValue.toString())
                        findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setSelection(findViewById<EditText>(R.id.seekbar_free_form_precision_entry).text.length)
                    }
                    // Values below rangeMin are not corrected. Example: rangeMin 5 and input "3"
                    // keep 3 and only announce the allowed range.
                    if (currentValue < rangeMin) {
                        findViewById<EditText>(R.id.seekbar_free_form_precision_entry).apply {
                            contentDescription = resources.getString(R.string.seekbar_enter_value, rangeMin, rangeMax)
                            this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                        }
                    }
                    findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setProgress(currentValue.toFloat())
                    listener?.onSeekProgressChange(currentValue)
                } else {
                    // Empty or blank text counts as 0, even when rangeMin is higher, and 0 is sent
                    // to the listener.
                    currentValue = 0
                    findViewById<EditText>(R.id.seekbar_free_form_precision_entry).apply {
                        contentDescription = resources.getString(R.string.seekbar_enter_value, rangeMin, rangeMax)
                        this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                    }
                    findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).setProgress(currentValue.toFloat())
                    listener?.onSeekProgressChange(currentValue)
                }
                // Runs on every path and replaces the field's description with the final value,
                // including any earlier message.
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).apply {
                    contentDescription = resources.getString(R.string.seekbar_current_value, currentValue)
                    this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        findViewById<ImageButton>(R.id.seekbar_icon_prefix).setOnClickListener {
            // Bounds come from the bar itself, not from rangeMin. The step is applied to
            // currentValue, which moves the bar, and sent to the listener; the entry field is not
            // touched here.
            val minValue: Int = findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).min.toInt()
            // Read before any change, so the value sent below is computed from the bar's progress,
            // not from the text field.
            val progress = findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).progress
            if (progress == minValue) {
                findViewById<ImageButton>(R.id.seekbar_icon_prefix).apply {
                    contentDescription = resources.getString(R.string.seekbar_min_value_reached, progress)
                    this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                }
            } else {
                // Assigning currentValue moves the bar before thumbLocationX is read, so the
                // indicator animates from the new thumb position.
                currentValue = progress - 1
                indicatorHandler = Handler()
                findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).animateIndicator(findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).thumbLocationX.toFloat(), indicatorHandler!!)
                listener?.onSeekProgressChange((progress - 1))
                findViewById<ImageButton>(R.id.seekbar_icon_prefix).apply {
                    contentDescription = "${progress - 1}"
                    this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                }
            }
            // The announcement above set a temporary description. This restores the button's usual
            // label.
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).contentDescription = iconPrefixContentDesc
        }

        findViewById<ImageButton>(R.id.seekbar_icon_suffix).setOnClickListener {
            // Mirrors the prefix button against the bar's max. Example: max 10 and progress 10
            // only announce that the maximum is reached, and the value stays the same.
            val maxValue: Int = findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).max.toInt()
            val progress = findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).progress
            if (progress == maxValue) {
                findViewById<ImageButton>(R.id.seekbar_icon_suffix).apply {
                    contentDescription = resources.getString(R.string.seekbar_max_value_reached, progress)
                    this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                }
            } else {
                currentValue = progress + 1
                indicatorHandler = Handler()
                findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).animateIndicator(findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).thumbLocationX.toFloat(), indicatorHandler!!)
                listener?.onSeekProgressChange((progress + 1))
                findViewById<ImageButton>(R.id.seekbar_icon_suffix).apply {
                    contentDescription = "${progress + 1}"
                    this@KdsSeekBarFreeForm.announceForAccessibility(contentDescription)
                }
            }
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).contentDescription = iconSuffixContentDesc
        }
    }

    // Focuses the entry field when accessibility focus lands on it; otherwise hides the keyboard
    override fun onRequestSendAccessibilityEvent(child: View?, event: AccessibilityEvent?): Boolean {
        // Any other event type from a child also dismisses the keyboard, unless the entry field has
        // focus: typing there sends text events through its parent layout, never as the field.
        if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // Accessibility focus on the entry field gives it input focus with the cursor at the
            // end, so typed digits append.
            if (child == findViewById<EditText>(R.id.seekbar_free_form_precision_entry)) {
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).requestFocus()
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).setSelection(findViewById<EditText>(R.id.seekbar_free_form_precision_entry).text.length)
            } else {
                // Focus moving to any other child takes input focus off the field and hides the
                // keyboard for that child's window.
                findViewById<EditText>(R.id.seekbar_free_form_precision_entry).clearFocus()
                if (child != null) {
                    hideKeyboardFrom(context, child)
                }
            }
        } else if (child != null && !findViewById<EditText>(R.id.seekbar_free_form_precision_entry).hasFocus()) {
            hideKeyboardFrom(context, child)
        }
        // Every path delegates to super, so the event is still passed on after the focus handling.
        return super.onRequestSendAccessibilityEvent(child, event)
    }

    /**
     * Called only from the constructor when accessibility is on.
     */
    private fun setAccessibilityPrecisionField() {
        showPrecisionEntryField = true
    }

    /**
     * super runs first, then every child gets the same enabled flag. The seek bar is the one child
     * that gets no alpha change.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            findViewById<TextView>(R.id.seekbar_free_form_title).alpha = enabledOpacity
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).alpha = enabledOpacity
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).alpha = enabledOpacity
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).alpha = enabledOpacity
            findViewById<TextView>(R.id.seekbar_text_prefix).alpha = enabledOpacity
            findViewById<TextView>(R.id.seekbar_text_suffix).alpha = enabledOpacity
            findViewById<TextView>(R.id.seekbar_free_form_title).isEnabled = true
            findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).isEnabled = true
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).isEnabled = true
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).isEnabled = true
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).isEnabled = true
            findViewById<TextView>(R.id.seekbar_text_prefix).isEnabled = true
            findViewById<TextView>(R.id.seekbar_text_suffix).isEnabled = true
        } else {
            // Reads the float that the constructor resolved into disabledOpacity.
            findViewById<TextView>(R.id.seekbar_free_form_title).alpha = disabledOpacity.float
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).alpha = disabledOpacity.float
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).alpha = disabledOpacity.float
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.seekbar_text_prefix).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.seekbar_text_suffix).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.seekbar_free_form_title).isEnabled = false
            findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).isEnabled = false
            findViewById<EditText>(R.id.seekbar_free_form_precision_entry).isEnabled = false
            findViewById<ImageButton>(R.id.seekbar_icon_prefix).isEnabled = false
            findViewById<ImageButton>(R.id.seekbar_icon_suffix).isEnabled = false
            findViewById<TextView>(R.id.seekbar_text_prefix).isEnabled = false
            findViewById<TextView>(R.id.seekbar_text_suffix).isEnabled = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops only the Handler from the latest icon step, since each step replaced the stored
        // one.
        if (indicatorHandler != null) {
            findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).stopAnimateIndicator(indicatorHandler!!)
        }
        // Hides the bar's indicator, if it has one, when the view leaves the window.
        findViewById<IndicatorSeekBar>(R.id.seekbar_free_form_bar).indicator?.hide()
    }

    /**
     * Uses the given view's window token and flag 0 to ask the input method to close.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
