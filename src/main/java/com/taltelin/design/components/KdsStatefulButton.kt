/*
 * Implements a design-system button as a FrameLayout that inflates a layout holding a root
 * ConstraintLayout with a label, a leading icon, a trailing icon and a progress spinner, and
 * drives those child views from its own properties. The constructor reads XML attributes into the
 * text, icon, style, size, enabled and indicator-mode properties. Each property setter immediately
 * updates the child views, the root content description or the sizing. The style setter maps a
 * style to a background drawable and two theme colour attributes, which the ink, spinner and
 * opacity helpers then read. Loading, enabled state and description share state:
 * isDisabledByLoading links the end of loading to re-enabling, and contentDes overrides the
 * generated descriptions.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.taltelin.design.R
import com.taltelin.design.extensions.getDefaultOpacity
import com.taltelin.design.extensions.getOpacity
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.listeners.KdsButtonClickListener

/**
 * This is a stateful button. This is created based on the design system (KDS).
 *
 *
 * Example usage in xml.
 *                  <pre>&lt;com.taltelin.design.components.KdsStatefulButton
 *                                    android:id="@+id/stateful_button"
 *                                    android:layout_width="wrap_content"
 *                                    android:layout_height="wrap_content"
 *                                    app:kdsButtonText="Button"
 *                                    app:kdsButtonIcon="@drawable/ic_add" /></pre>
 *
 * @constructor
 * Creates a KdsStatefulButton
 *
 * @param context of the view being constructed.
 */
class KdsStatefulButton : FrameLayout {
    /**
     * Root content description while the spinner is showing.
     */
    private val loadingState = resources.getString(R.string.button_isloading)
    /**
     * Root content description for a button with no text and no non-blank custom description.
     */
    private val iconButtonStr = resources.getString(R.string.icon_button)
    /**
     * Set from isEnabled when loading starts and cleared by disable(). It is read when loading
     * ends to decide whether to call enable().
     */
    private var isDisabledByLoading = false

    /**
     * backgroundRes and the two attributes below start at the PRIMARY values. getStyles overwrites
     * them whenever the style is set.
     */
    @DrawableRes
    private var backgroundRes = R.drawable.kds_button_primary_ripple

    @AttrRes
    private var styleAttrRes = R.attr.inkInverse

    @AttrRes
    private var spinnerAttrRes = R.attr.inkDefault

    /**
     * Every assignment, even of the same value, forces isLoading to false, which runs the restore
     * branch of its setter.
     */
    var indicatorMode = false
        set(value) {
            field = value
            isLoading = false
        }

    /**
     * Custom description stored by setContentDescription. When non-blank it wins over the
     * descriptions the text and icon setters generate.
     */
    private var contentDes: String? = null

    var isLoading: Boolean = false
        set(value) {
            // Entering loading needs indicator mode on, a true value and not already loading, so a
            // repeated true changes nothing. Outside indicator mode a true value skips both
            // branches and only stores the flag: no spinner appears, and setEnabledState(true)
            // then declines to enable until the flag is false again.
            if (indicatorMode && value && !field) {
                // Present parts become invisible rather than gone, so they keep their space and
                // the button keeps its size while the spinner shows; absent parts are gone either
                // way.
                if (kdsButtonText.isNullOrBlank()) {
                    findViewById<TextView>(R.id.kds_button_text).gone()
                } else {
                    findViewById<TextView>(R.id.kds_button_text).invisible()
                }
                if (kdsButtonIcon == null) {
                    findViewById<ImageView>(R.id.kds_button_icon).gone()
                } else {
                    findViewById<ImageView>(R.id.kds_button_icon).invisible()
                }
                if (kdsButtonTrailingIcon == null) {
                    findViewById<ImageView>(R.id.kds_button_trailing_icon).gone()
                } else {
                    findViewById<ImageView>(R.id.kds_button_trailing_icon).invisible()
                }
                // show the progress indicator
                findViewById<ProgressBar>(R.id.kds_button_indicator).visible()
                // Records whether the button was enabled at this moment. The false branch calls
                // enable() only when this is true, so a button that was disabled before loading
                // started is not enabled when loading ends.
                isDisabledByLoading = this.isEnabled
                configureDisable()
                // The loading description replaces whatever the text setter produced; the false
                // branch rebuilds it through the text setter.
                findViewById<ConstraintLayout>(R.id.kds_button_root_view).contentDescription =
                    loadingState
            } else if (!value) {
                // set icons to be visible
                if (kdsButtonIcon != null) {
                    findViewById<ImageView>(R.id.kds_button_icon).visible()
                } else {
                    findViewById<ImageView>(R.id.kds_button_icon).gone()
                }
                // set trailing icon to be visible
                if (kdsButtonTrailingIcon != null && !kdsButtonText.isNullOrBlank()) {
                    // Uses the same rule as the trailing icon setter: the icon is shown only when
                    // there is both an icon and non-blank text.
                    findViewById<ImageView>(R.id.kds_button_trailing_icon).visible()
                } else {
                    findViewById<ImageView>(R.id.kds_button_trailing_icon).gone()
                }
                // set text to be visible if blank text is not found
                if (kdsButtonText.isNullOrBlank()) {
                    findViewById<TextView>(R.id.kds_button_text).gone()
                } else {
                    findViewById<TextView>(R.id.kds_button_text).visible()
                }
                findViewById<ProgressBar>(R.id.kds_button_indicator).invisible()
                if (isDisabledByLoading) {
                    enable()
                }
                // Self-assignment reruns the text setter. That rebuilds the root description
                // overwritten during loading and reapplies the layout for the current size and
                // text.
                this.kdsButtonText = this.kdsButtonText
            }
            // Stored last, so the checks above compare against the previous value.
            field = value
        }

    /**
     * Drives the label, the root description and the layout mode together. With no custom
     * description, text "Pay" gives "Pay button", while null or blank text gives the icon-button
     * string and the icon-only layout, even when no icon is set. It does not revisit the trailing
     * icon, so set the text before the trailing icon if the trailing icon should show.
     */
    var kdsButtonText: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.kds_button_text).text = value
            if (value.isNullOrBlank()) {
                findViewById<TextView>(R.id.kds_button_text).gone()
                findViewById<ConstraintLayout>(R.id.kds_button_root_view).contentDescription =
                    if (contentDes == null || contentDes!!.isBlank()) iconButtonStr else contentDes
                setLayoutWithOnlyIcon(kdsButtonSize)
            } else {
                findViewById<TextView>(R.id.kds_button_text).visible()
                findViewById<ConstraintLayout>(R.id.kds_button_root_view).contentDescription =
                    if (contentDes == null || contentDes!!.isBlank()) "$value button" else contentDes
                setLayoutWithText(kdsButtonSize)
            }
        }

    /**
     * Writes the icon-button description only when there is neither text nor a custom description,
     * so a labelled button keeps its text-based description. The layout mode is not recomputed
     * here; a later size or text assignment switches between icon-only and text layouts.
     */
    var kdsButtonIcon: Drawable? = null
        set(value) {
            field = value

            if (kdsButtonText.isNullOrBlank() && (contentDes == null || contentDes!!.isBlank())) {
                findViewById<ConstraintLayout>(R.id.kds_button_root_view).contentDescription =
                    iconButtonStr
            }

            if (value == null) {
                findViewById<ImageView>(R.id.kds_button_icon).gone()
            } else {
                findViewById<ImageView>(R.id.kds_button_icon).setImageDrawable(field)
                findViewById<ImageView>(R.id.kds_button_icon).visible()
            }
        }

    /**
     * The view is shown only when both an icon and non-blank text exist at the time of the call. A
     * trailing icon set on a button with blank text is stored but stays hidden until the loading
     * restore branch checks again.
     */
    var kdsButtonTrailingIcon: Drawable? = null
        set(value) {
            field = value
            if (value == null || kdsButtonText.isNullOrBlank()) {
                findViewById<ImageView>(R.id.kds_button_trailing_icon).gone()
            } else {
                findViewById<ImageView>(R.id.kds_button_trailing_icon).setImageDrawable(field)
                findViewById<ImageView>(R.id.kds_button_trailing_icon).visible()
            }
        }

    /**
     * Picks the square icon-only layout only for blank text with an icon present; blank text with
     * no icon falls to the text layout. The text setter, by contrast, uses the icon-only layout
     * for any blank text.
     */
    var kdsButtonSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            if (kdsButtonText.isNullOrBlank() && kdsButtonIcon != null) {
                setLayoutWithOnlyIcon(field)
            } else {
                setLayoutWithText(field)
            }
        }

    /**
     * getStyles must fill backgroundRes, styleAttrRes and spinnerAttrRes before the ink,
     * background and spinner steps read them. The new background drawable does not carry the
     * earlier alpha, so the enable or disable call at the end reapplies the opacity for the
     * current enabled state.
     */
    var kdsButtonStyle: KdsButtonStyle = KdsButtonStyle.PRIMARY
        set(value) {
            field = value
            getStyles()
            setInkStyle()
            findViewById<ConstraintLayout>(R.id.kds_button_root_view).background =
                ResourcesCompat.getDrawable(resources, backgroundRes, context.theme)
            configureIndicatorMode()

            if (isEnabled) {
                enable()
            } else {
                configureDisable()
            }
        }

    /**
     * Constructor used to build the button from code.
     * @param context - the context from the view that uses the button
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Constructor used to build the button from XML or a style
     * with the resource identifier of a style resource.
     *
     * @param context - the context from the view that uses the button
     * @param attrs - the attribute set declared in the XML
     * @param defStyleAttr - reference to a style resource that defines the default values for the view
     */
    constructor(context: Context, attrs: AttributeSet? , defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Inflation must come first, because every setter and helper below looks up children of
        // this layout by id, starting with the click-listener setup just after.
        inflater.inflate(R.layout.kds_button_with_icon, this, true)
        // Lets the child views draw outside this frame's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // default listener that does nothing until one is set
        setOnClickListener { }

        backgroundRes = R.drawable.kds_button_primary_ripple
        styleAttrRes = R.attr.inkInverse
        spinnerAttrRes = R.attr.inkDefault

        // Both default-style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsStatefulButton,
            0, 0
        )

        // These assignments go through the setters, so each one updates the views as it runs. Text
        // comes before the trailing icon because the trailing icon setter hides its view when the
        // text is blank at that moment.
        kdsButtonText = typedArray.getString(R.styleable.KdsStatefulButton_kdsButtonText)
        kdsButtonIcon = typedArray.getDrawable(R.styleable.KdsStatefulButton_kdsButtonIcon)
        kdsButtonTrailingIcon = typedArray.getDrawable(R.styleable.KdsStatefulButton_kdsButtonTrailingIcon)
        // The fallback is the current style's int, so a missing attribute yields PRIMARY, and an
        // int that fromInt does not map also ends at PRIMARY through the elvis. The setter runs
        // either way, and it is what applies the background and the tints.
        kdsButtonStyle = KdsButtonStyle.fromInt(typedArray.getInt(
            R.styleable.KdsStatefulButton_kdsButtonStyle,
            kdsButtonStyle.style
        )) ?: KdsButtonStyle.PRIMARY

        // 0 maps to STANDARD, 1 maps to COMPACT, and any other value, such as 2 or 5, maps to
        // LARGE. A missing attribute reads as 0.
        kdsButtonSize = when (typedArray.getInt(R.styleable.KdsStatefulButton_componentSize, 0)) {
            0 -> ComponentSize.STANDARD
            1 -> ComponentSize.COMPACT
            else -> ComponentSize.LARGE
        }

        // Runs before indicatorMode is set, while isLoading is still false, so a true value always
        // enables.
        setEnabledState(typedArray.getBoolean(R.styleable.KdsStatefulButton_enable, true))

        // Assigning indicatorMode forces isLoading to false, which runs the restore branch. That
        // hides the spinner and shows or hides the text and icons to match the values set above.
        indicatorMode = typedArray.getBoolean(R.styleable.KdsStatefulButton_indicatorMode, false)

        // A non-blank XML description goes through the overridden setContentDescription, which
        // stores it in contentDes and replaces the description the text and icon setters
        // generated.
        if (!typedArray.getString(R.styleable.KdsStatefulButton_android_contentDescription).isNullOrBlank()) {
            contentDescription =
                typedArray.getString(R.styleable.KdsStatefulButton_android_contentDescription)
        }
        typedArray.recycle()
    }

    /**
     * Text colour and both icon tints use one colour resolved from styleAttrRes, so this must run
     * after getStyles.
     */
    private fun setInkStyle() {
        val textView = findViewById<TextView>(R.id.kds_button_text)
        textView.setTextColor(resolveColorAttribute(context, styleAttrRes))
        val icon = findViewById<ImageView>(R.id.kds_button_icon)
        icon.setColorFilter(resolveColorAttribute(context, styleAttrRes))
        val trailingIcon = findViewById<ImageView>(R.id.kds_button_trailing_icon)
        trailingIcon.setColorFilter(resolveColorAttribute(context, styleAttrRes))
    }

    /**
     * Makes the root square with no padding: width and height both take the size's button-height
     * dimension. STANDARD and LARGE use the large inline icon width and COMPACT uses the medium
     * one. The spinner uses kds_size_24, kds_size_16 or kds_size_32 for STANDARD, COMPACT and
     * LARGE.
     */
    private fun setLayoutWithOnlyIcon(size: ComponentSize) {
        findViewById<ConstraintLayout>(R.id.kds_button_root_view)
            .setPadding(0, 0, 0, 0)

        // set icon, button and indicator sizes for each component size
        when (size) {
            ComponentSize.STANDARD -> {
                findViewById<ImageView>(R.id.kds_button_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_large).toInt()
                findViewById<ImageView>(R.id.kds_button_trailing_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_large).toInt()

                // set sizing for button
                val newRootViewLayoutParams =
                    findViewById<ConstraintLayout>(R.id.kds_button_root_view).layoutParams
                newRootViewLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_control_button_standard_height).toInt()
                newRootViewLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_control_button_standard_height).toInt()

                // Reassigning the same params object goes through setLayoutParams, which requests
                // a new layout; changing the fields alone does not.
                findViewById<ConstraintLayout>(R.id.kds_button_root_view)
                    .layoutParams = newRootViewLayoutParams

                // set indicator size
                val newLayoutParams: ViewGroup.LayoutParams =
                    findViewById<ProgressBar>(R.id.kds_button_indicator).layoutParams
                newLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_24).toInt()
                newLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_24).toInt()

                findViewById<ProgressBar>(R.id.kds_button_indicator)
                    .layoutParams = newLayoutParams
            }

            ComponentSize.COMPACT -> {
                findViewById<ImageView>(R.id.kds_button_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_medium).toInt()
                findViewById<ImageView>(R.id.kds_button_trailing_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_medium).toInt()

                // set sizing for button
                val newRootViewLayoutParams =
                    findViewById<ConstraintLayout>(R.id.kds_button_root_view).layoutParams
                newRootViewLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_control_button_compact_height).toInt()
                // Height copies the width just set, so the compact button is square.
                newRootViewLayoutParams.height =
                    newRootViewLayoutParams.width

                findViewById<ConstraintLayout>(R.id.kds_button_root_view)
                    .layoutParams = newRootViewLayoutParams

                // set indicator size
                val newLayoutParams: ViewGroup.LayoutParams =
                    findViewById<ProgressBar>(R.id.kds_button_indicator).layoutParams
                newLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_16).toInt()
                newLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_16).toInt()

                findViewById<ProgressBar>(R.id.kds_button_indicator)
                    .layoutParams = newLayoutParams
            }

            ComponentSize.LARGE -> {
                findViewById<ImageView>(R.id.kds_button_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_large).toInt()
                findViewById<ImageView>(R.id.kds_button_trailing_icon).layoutParams.width =
                    resources.getDimension(R.dimen.kds_size_image_icon_inline_large).toInt()

                // set sizing for button
                val newRootViewLayoutParams =
                    findViewById<ConstraintLayout>(R.id.kds_button_root_view).layoutParams
                newRootViewLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_control_button_large_height).toInt()
                newRootViewLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_control_button_large_height).toInt()

                findViewById<ConstraintLayout>(R.id.kds_button_root_view)
                    .layoutParams = newRootViewLayoutParams

                // set indicator size
                val newLayoutParams: ViewGroup.LayoutParams =
                    findViewById<ProgressBar>(R.id.kds_button_indicator).layoutParams
                newLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_32).toInt()
                newLayoutParams.width =
                    resources.getDimension(R.dimen.kds_size_32).toInt()

                findViewById<ProgressBar>(R.id.kds_button_indicator)
                    .layoutParams = newLayoutParams
            }
        }
    }

    /**
     * Applies equal horizontal padding, the medium icon width to both icons, and a root width of
     * MATCH_PARENT. Because the root fills the frame, the outer view's own layout width decides
     * how wide a text button is.
     */
    private fun setLayoutWithText(
        size: ComponentSize
    ) {
        // set side padding for buttons with text
        val padding = resources.getDimensionPixelOffset(R.dimen.kds_space_16)

        // set icon size
        val iconSize = resources.getDimension(R.dimen.kds_size_image_icon_inline_medium).toInt()
        findViewById<ImageView>(R.id.kds_button_icon).layoutParams.width =
            iconSize

        findViewById<ImageView>(R.id.kds_button_trailing_icon).layoutParams.width =
            iconSize

        findViewById<ConstraintLayout>(R.id.kds_button_root_view)
            .setPadding(
                padding,
                0,
                padding,
                0
            )

        // set indicator size
        val indicatorSize: Int

        // compact has its own sizes, all other sizes use the standard ones
        when (size) {
            ComponentSize.COMPACT -> {
                indicatorSize = resources.getDimension(R.dimen.kds_size_16).toInt()

                val newRootViewLayoutParams =
                    findViewById<ConstraintLayout>(R.id.kds_button_root_view).layoutParams
                newRootViewLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_control_button_compact_height).toInt()
                newRootViewLayoutParams.width =
                    ConstraintLayout.LayoutParams.MATCH_PARENT

                findViewById<ConstraintLayout>(R.id.kds_button_root_view)
                    .layoutParams = newRootViewLayoutParams

                // Set indicator size
                val newLayoutParams: ViewGroup.LayoutParams =
                    findViewById<ProgressBar>(R.id.kds_button_indicator).layoutParams
                newLayoutParams.height = indicatorSize
                newLayoutParams.width = indicatorSize

                findViewById<ProgressBar>(R.id.kds_button_indicator)
                    .layoutParams = newLayoutParams
            }
            else -> {
                // STANDARD and LARGE both land here, so a large button with text gets the standard
                // height and the kds_size_24 spinner.
                indicatorSize = resources.getDimension(R.dimen.kds_size_24).toInt()

                val newRootViewLayoutParams =
                    findViewById<ConstraintLayout>(R.id.kds_button_root_view).layoutParams
                newRootViewLayoutParams.height =
                    resources.getDimension(R.dimen.kds_size_control_button_standard_height).toInt()
                newRootViewLayoutParams.width =
                    ConstraintLayout.LayoutParams.MATCH_PARENT

                findViewById<ConstraintLayout>(R.id.kds_button_root_view)
                    .layoutParams = newRootViewLayoutParams

                // Set indicator size
                val newLayoutParams: ViewGroup.LayoutParams =
                    findViewById<ProgressBar>(R.id.kds_button_indicator).layoutParams
                newLayoutParams.height = indicatorSize
                newLayoutParams.width = indicatorSize

                findViewById<ProgressBar>(R.id.kds_button_indicator)
                    .layoutParams = newLayoutParams
            }
        }
    }

    /**
     * Restores the default opacity and enables both the frame and the root view. The click
     * listener sits on the root, so the root's enabled and clickable flags are what allow clicks.
     * This leaves isDisabledByLoading unchanged.
     */
    fun enable() {
        setButtonOpacity(getDefaultOpacity(context))
        this.isEnabled = true
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).isEnabled = true
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).isClickable = true
    }

    /**
     * Used by loading and by the style setter. Unlike disable(), it leaves isDisabledByLoading
     * unchanged.
     */
    private fun configureDisable() {
        this.isEnabled = false
        setButtonOpacity(getOpacity(context, R.dimen.kds_opacity_disabled))
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).isEnabled = false
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).isClickable = false
    }

    /**
     * Clears isDisabledByLoading first, so if loading is under way, ending it will not call
     * enable().
     */
    fun disable() {
        isDisabledByLoading = false
        configureDisable()

    }

    /**
     * Background alpha is an int from 0 to 255, so the fraction is scaled and truncated: 0.5 gives
     * 127. Text and icons take the float directly. The spinner is not faded, so while loading it
     * stays fully opaque over the dimmed button.
     */
    private fun setButtonOpacity(opacity: Float) {
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).background.alpha =
            (255 * opacity).toInt()
        findViewById<TextView>(R.id.kds_button_text).alpha = opacity
        findViewById<ImageView>(R.id.kds_button_icon).alpha = opacity
        findViewById<ImageView>(R.id.kds_button_trailing_icon).alpha = opacity
    }

    /**
     * Method used to set the state of the button Enabled or Disabled
     * @param isEnabled Set the button enable state.
     */
    fun setEnabledState(isEnabled: Boolean) {
        // Enabling is ignored while isLoading is true and is not queued; the button stays as
        // loading left it. Disabling always goes through disable().
        if (isEnabled && !this.isLoading) {
            enable()
        } else if (!isEnabled) {
            disable()
        }
    }

    /**
     * Sets the text and icon colour attribute, the background drawable and the spinner colour
     * attribute for the current style. Any style not listed keeps the previous three values.
     */
    private fun getStyles() {
        when (kdsButtonStyle) {
            KdsButtonStyle.CANCEL -> {
                styleAttrRes = R.attr.inkDefault
                backgroundRes = R.drawable.kds_button_cancel_ripple
                spinnerAttrRes = R.attr.inkDefault
            }

            KdsButtonStyle.PRIMARY -> {
                styleAttrRes = R.attr.inkInverse
                backgroundRes = R.drawable.kds_button_primary_ripple
                spinnerAttrRes = R.attr.inkDefault
            }

            KdsButtonStyle.PRIMARY_ALT -> {
                styleAttrRes = R.attr.inkAction
                backgroundRes = R.drawable.kds_button_primary_alt_ripple
                spinnerAttrRes = R.attr.inkDefault
            }

            KdsButtonStyle.PRIMARY_INVERSE -> {
                styleAttrRes = R.attr.inkAction
                backgroundRes = R.drawable.kds_button_primary_inverse_ripple
                spinnerAttrRes = R.attr.inkAction
            }

            KdsButtonStyle.SECONDARY -> {
                styleAttrRes = R.attr.inkAction
                backgroundRes = R.drawable.kds_button_secondary_ripple
                spinnerAttrRes = R.attr.inkAction
            }

            KdsButtonStyle.FAVORABLE -> {
                styleAttrRes = R.attr.inkInverse
                backgroundRes = R.drawable.kds_button_favorable_ripple
                spinnerAttrRes = R.attr.inkDefault
            }

            KdsButtonStyle.FAVORABLE_ALT -> {
                styleAttrRes = R.attr.inkPositive
                backgroundRes = R.drawable.kds_button_primary_alt_ripple
                spinnerAttrRes = R.attr.inkPositive
            }

            KdsButtonStyle.FAVORABLE_SECONDARY -> {
                styleAttrRes = R.attr.inkPositive
                backgroundRes = R.drawable.kds_button_favorable_secondary_ripple
                spinnerAttrRes = R.attr.inkPositive
            }

            KdsButtonStyle.DESTRUCTIVE -> {
                styleAttrRes = R.attr.inkInverse
                backgroundRes = R.drawable.kds_button_destructive_ripple
                spinnerAttrRes = R.attr.inkDefault
            }

            KdsButtonStyle.DESTRUCTIVE_ALT -> {
                styleAttrRes = R.attr.inkNegative
                backgroundRes = R.drawable.kds_button_primary_alt_ripple
                spinnerAttrRes = R.attr.inkNegative
            }

            KdsButtonStyle.DESTRUCTIVE_SECONDARY -> {
                styleAttrRes = R.attr.inkNegative
                backgroundRes = R.drawable.kds_button_destructive_secondary_ripple
                spinnerAttrRes = R.attr.inkNegative
            }

            KdsButtonStyle.TERTIARY_ACTION -> {
                styleAttrRes = R.attr.inkAction
                backgroundRes = R.drawable.kds_tertiary_button_ripple
                spinnerAttrRes = R.attr.inkAction
            }

            KdsButtonStyle.TERTIARY_POSITIVE -> {
                styleAttrRes = R.attr.inkPositive
                backgroundRes = R.drawable.kds_tertiary_button_ripple
                spinnerAttrRes = R.attr.inkPositive
            }

            KdsButtonStyle.TERTIARY_NEGATIVE -> {
                styleAttrRes = R.attr.inkNegative
                backgroundRes = R.drawable.kds_tertiary_button_ripple
                spinnerAttrRes = R.attr.inkNegative
            }

            else -> {}
        }
        // Clearing the state-list animator leaves the root with no state-driven animation.
        findViewById<ConstraintLayout>(R.id.kds_button_root_view).stateListAnimator = null
    }

    /**
     * Tints the indeterminate spinner with the colour resolved from spinnerAttrRes. It does not
     * read or change indicatorMode.
     */
    private fun configureIndicatorMode() {
        val progressBar: ProgressBar = findViewById<ProgressBar>(R.id.kds_button_indicator)
        progressBar.indeterminateTintList = ColorStateList.valueOf(
            resolveColorAttribute(context, spinnerAttrRes)
        )
    }

    /**
     * Stores the text for the description-building setters, which prefer it when it is non-blank.
     * The safe call covers a lookup that finds no root view, as happens before the layout is
     * inflated.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        contentDes = contentDescription?.toString()
        findViewById<ConstraintLayout>(R.id.kds_button_root_view)
            ?.contentDescription = contentDescription
    }

    /**
     * The listener goes to the root view, wrapped in KdsButtonClickListener together with this
     * button. The frame itself never stores the listener, and this call does not make it
     * clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        val btnView = findViewById<ConstraintLayout>(R.id.kds_button_root_view)
        btnView.setOnClickListener(KdsButtonClickListener(l, this))
    }

    // Function forms of the property setters, for callers that set the button up through calls.
    // Their JVM names differ from the property setters', which Java callers keep using.

    @JvmName("applyKdsButtonIcon")
    fun setKdsButtonIcon(icon: Drawable?) {
        // Each of these functions calls the property setter, so all of that setter's side effects
        // run.
        kdsButtonIcon = icon
    }

    @JvmName("applyKdsButtonStyle")
    fun setKdsButtonStyle(style: KdsButtonStyle) {
        kdsButtonStyle = style
    }

    @JvmName("applyKdsButtonSize")
    fun setKdsButtonSize(size: ComponentSize) {
        kdsButtonSize = size
    }

    @JvmName("applyIndicatorMode")
    fun setIndicatorMode(indicatorMode: Boolean) {
        this.indicatorMode = indicatorMode
    }

    /**
     * Goes through the isLoading setter, so the spinner appears only in indicator mode.
     */
    @JvmName("applyLoading")
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    @JvmName("applyKdsButtonText")
    fun setKdsButtonText(text: String?) {
        kdsButtonText = text
    }

    /**
     * Whether the button shows its loading indicator.
     */
    @JvmName("loading")
    fun isLoading(): Boolean = isLoading
}
