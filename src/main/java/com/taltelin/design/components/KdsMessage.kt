/*
 * Shows one design-system message: an inflated layout with a state icon, a title, a label, two
 * links and a close button inside the cl_validation frame. Three settings drive it. The type
 * (GLOBAL, INPUT or TOAST) decides which parts show and how big icons and margins are. The
 * position picks the frame drawable for non-GLOBAL types, and the state picks the icon and
 * colours, plus a state background and default title for GLOBAL. The constructor reads XML
 * attributes, assigns the text properties and then calls configureMessage, which applies type,
 * then position, then state, so the state colouring lands on the frame the earlier steps
 * installed; text setters and type configurators both change visibility, and the last one run
 * wins.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.taltelin.design.R
import com.taltelin.design.components.ValidationMessageState.ALERT
import com.taltelin.design.components.ValidationMessageState.ERROR
import com.taltelin.design.components.ValidationMessageState.INFO
import com.taltelin.design.components.ValidationMessageState.SUCCESS
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.KdsMessagePosition
import com.taltelin.design.util.KdsMessageType
import com.taltelin.design.util.KdsMessageType.GLOBAL
import com.taltelin.design.util.KdsMessageType.INPUT
import com.taltelin.design.util.KdsMessageType.TOAST
import com.taltelin.design.util.ResourceUtils

import kotlinx.android.synthetic.main.kds_message.view.*

class KdsMessage : ConstraintLayout {

    // Stroke width in pixels for non-GLOBAL frames, read once in the constructor and applied by
    // setGradientBackgroundStroke each time a state is styled.
    private val borderWidth: Int
    // Type, position and state change only through configureMessage, and each stays null until a
    // non-null value is passed there. The text setters read messageType when they run, so while it
    // is null none of their type checks hide anything.
    var messageType: KdsMessageType? = null
        private set
    var messagePosition: KdsMessagePosition? = null
        private set
    // A later null state keeps this value, and messageValidation reapplies it.
    var messageState: ValidationMessageState? = null
        private set

    // The state's default text that messageValidation last put into a blank GLOBAL title.
    private var defaultTitle: String? = null

    // Assigning the title also updates its view: hidden for INPUT or when blank. For TOAST it
    // reruns configureToastMessageType, so the label's padding and constraints follow whether a
    // title exists each time the title is set or cleared.
    var messageTitle: String = ""
        set(value) {
            field = value
            tv_message_title.text = value
            tv_message_title.isVisible =
                    messageType != KdsMessageType.INPUT && !value.isNullOrBlank()
            if (messageType == KdsMessageType.TOAST) configureToastMessageType()
        }

    // The label shows whenever its text is non-blank, for every type; no type configurator changes
    // its visibility.
    var messageLabel: String = ""
        set(value) {
            field = value
            validation_text_form_field.isVisible = !value.isNullOrBlank()
            validation_text_form_field.text = value
        }

    // Link one is hidden only for TOAST or blank text. The whole string, from index 0 to
    // value.length, is handed to KdsLink in the MESSAGE state, so an empty link passes the range 0
    // to 0.
    var messageLink: String = ""
        set(value) {
            field = value
            validation_text_link_form_field1.isVisible =
                    messageType != KdsMessageType.TOAST && !value.isNullOrBlank()
            KdsLink(
                    validation_text_link_form_field1,
                    value, 0,
                    value.length,
                    KdsLink.LinkState.MESSAGE
            ).makeLink()
        }

    // The extra link shows only for GLOBAL or a still-null type with non-blank text; the INPUT and
    // TOAST configurators hide it too.
    var messageLinkExtra: String = ""
        set(value) {
            field = value
            validation_text_link_form_field2.isVisible = messageType != KdsMessageType.INPUT &&
                    messageType != KdsMessageType.TOAST && !value.isNullOrBlank()
            KdsLink(
                    validation_text_link_form_field2,
                    value, 0,
                    value.length,
                    KdsLink.LinkState.MESSAGE
            ).makeLink()
        }

    // Nullable, but the setter compares with true, so null hides the close icon just as false
    // does.
    var dismissible: Boolean? = false
        set(value) {
            field = value
            iv_message_close.isVisible = dismissible == true
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Inflation must come first: the synthetic view accessors used by the close listener and by
    // every property setter look up views inside the inflated layout.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.kds_message, this, true)
        iv_message_close.apply {
            // Default close action runs the gone extension on the whole component, not on the
            // button; setOnDismissClickListener replaces this listener.
            setOnClickListener { this@KdsMessage.gone() }
        }
        borderWidth = resources.getDimensionPixelSize(R.dimen.kds_border_width_control)
        // Load attributes
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.KdsMessage,
                0, 0,
        ).apply {
            // Without attributes the defaults are GLOBAL type, DEFAULT position and INFO state.
            val typeInt =
                    getInt(R.styleable.KdsMessage_messageType, KdsMessageType.GLOBAL.type)
            // These locals shadow the properties, which stay null until configureMessage runs
            // below.
            val messageType = KdsMessageType.fromInt(typeInt)

            val positionInt = getInt(
                    R.styleable.KdsMessage_messagePosition,
                    KdsMessagePosition.DEFAULT.position
            )
            val messagePosition = KdsMessagePosition.fromInt(positionInt)

            val stateInt = getInt(R.styleable.KdsMessage_messageState, INFO.state)
            val messageState = ValidationMessageState.fromInt(stateInt)

            // The close icon defaults to shown only for GLOBAL; an explicit messageDismissible
            // attribute wins for any type, though a TOAST still ends hidden because
            // configureToastMessageType forces the flag to false.
            val defaultDismissible = messageType == KdsMessageType.GLOBAL
            dismissible = getBoolean(
                    R.styleable.KdsMessage_messageDismissible, defaultDismissible
            )
            // The text setters run while messageType is still null, so the link and title
            // visibility they set is provisional until configureMessage reapplies it per type.
            messageLabel = getString(R.styleable.KdsMessage_messageLabel) ?: ""
            messageLink = getString(R.styleable.KdsMessage_messageLink) ?: ""
            messageLinkExtra = getString(R.styleable.KdsMessage_messageLinkExtra) ?: ""
            messageTitle = getString(R.styleable.KdsMessage_messageTitle) ?: ""

            // Example: TOAST, TOP and ERROR first install the forms frame (position still null),
            // then the rounded-top frame, then tint it with surfaceNegativeInverse fill and
            // inkNegative stroke and show the error icon.
            configureMessage(
                    messageState = messageState,
                    messageType = messageType,
                    messagePosition = messagePosition
            )

            // A TypedArray must be recycled once all values are read.
            recycle()
        }
    }

    /**
     * Allows to configure your type of message for this component. Could configure:
     * @param messageType There are three message types available for this component:
     * Global, Input and Toast.
     * @param messagePosition Defines the visual position of this message component. Note
     * that this attribute is not applied to the Global type. We configure message frame
     * through this value. Here you can find available position values:
     * Top, Bottom or Body. Any other value uses the Forms frame.
     * @param messageState Defines different types of messages including information, alert
     * error or success.
     */
    fun configureMessage(
            messageState: ValidationMessageState? = null,
            messageType: KdsMessageType? = null,
            messagePosition: KdsMessagePosition? = null
    ) {
        // Order matters: type and position install fresh frame drawables, and the state step must
        // run after them, or its colours would be lost when a new background replaces the tinted
        // one.
        shouldResetMessageType(messageType)
        shouldResetMessagePosition(messagePosition)
        shouldResetMessageState(messageState)
    }

    // messageValidation runs even when newMessageState is null, because the earlier steps may have
    // loaded a fresh, untinted frame that needs the current state's colours or GLOBAL background
    // again.
    private fun shouldResetMessageState(newMessageState: ValidationMessageState?) {
        newMessageState?.let { messageState = it }
        messageValidation()
    }

    // A null position changes nothing. The frame is rebuilt with the already-updated type, so for
    // GLOBAL the position is stored but has no visible effect.
    private fun shouldResetMessagePosition(newMessagePosition: KdsMessagePosition?) {
        newMessagePosition?.let {
            messagePosition = it
            configureMessagePosition(newMessageType = messageType)
        }
    }

    // configureMessagePosition gets the new type before the property changes, while
    // setUpMessageFrame still reads the old position; a non-null position in the same call
    // replaces this frame again.
    private fun shouldResetMessageType(newMessageType: KdsMessageType?) {
        newMessageType?.let {
            configureMessagePosition(newMessageType = it)
            messageType = it
            configureMessageType()
        }
    }

    private fun configureMessageType() {
        // A null type falls into the else branch and is laid out as a toast.
        when (messageType) {
            GLOBAL -> configureGlobalMessageType()
            INPUT -> configureInputMessageType()
            TOAST -> configureToastMessageType()
            else -> configureToastMessageType()
        }
    }

    // GLOBAL ignores the position and gets the info alert background as a base, which
    // messageValidation then replaces with the drawable for the current state.
    private fun configureMessagePosition(newMessageType: KdsMessageType?) {
        if (newMessageType == GLOBAL)
            cl_validation.setBackgroundResource(R.drawable.kds_alert_background_info)
        else
        // Sets messageposition
            cl_validation.setBackgroundResource(setUpMessageFrame())
    }

    private fun configureGlobalMessageType() {
        tv_message_title.visible()
        // Link visibility is recomputed because the link setters may have run under a different or
        // null type.
        validation_text_link_form_field1.isVisible = messageLink.isNullOrBlank().not()
        validation_text_link_form_field2.isVisible = messageLinkExtra.isNullOrBlank().not()

        // Self-assignment reruns the setter so the close icon matches the stored flag after a type
        // switch.
        dismissible = dismissible

        val constraintMarginSmall = resources.getDimensionPixelSize(R.dimen.kds_space_8)
        val constraintMarginBase = resources.getDimensionPixelSize(R.dimen.kds_space_12)

        // getDimension().toInt() truncates the pixel value, while getDimensionPixelSize, used for
        // the margins, rounds it, so the two forms can differ by one pixel.
        val iconUtilityLargeSize =
                resources.getDimension(R.dimen.kds_size_image_icon_utility_large).toInt()
        (iv_validation_form_field.layoutParams as MarginLayoutParams).apply {
            height = iconUtilityLargeSize
            width = iconUtilityLargeSize
            marginStart = constraintMarginSmall
            topMargin = constraintMarginSmall
            // Reassigning the params is what makes the view request a new layout with the changed
            // sizes and margins.
            iv_validation_form_field.layoutParams = this
        }
        val iconUtilityMediumSize =
                resources.getDimension(R.dimen.kds_size_image_icon_utility_medium).toInt()
        (iv_message_close.layoutParams as MarginLayoutParams).apply {
            marginEnd = resources.getDimension(R.dimen.kds_space_12).toInt()
            height = iconUtilityMediumSize
            width = iconUtilityMediumSize
            iv_message_close.layoutParams = this
        }

        (validation_text_form_field.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Gone margins apply only when the view that side is constrained to is GONE, such as a
            // hidden title or link.
            goneTopMargin = constraintMarginSmall
            goneBottomMargin = constraintMarginBase
            validation_text_form_field.layoutParams = this
        }

        (validation_text_link_form_field1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = constraintMarginBase
            goneTopMargin = constraintMarginSmall
            goneBottomMargin = constraintMarginBase
            validation_text_link_form_field1.layoutParams = this
        }

        (validation_text_link_form_field2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = constraintMarginBase
            goneTopMargin = constraintMarginSmall
            goneBottomMargin = constraintMarginBase
            // Only the extra link also gets a regular bottom margin.
            bottomMargin = constraintMarginBase
            validation_text_link_form_field2.layoutParams = this
        }
    }

    private fun configureInputMessageType() {
        dismissible = dismissible
        // INPUT never shows the title or the extra link; the title setter keeps the title hidden
        // for INPUT as well.
        tv_message_title.gone()
        validation_text_link_form_field1.isVisible = messageLink.isNullOrBlank().not()
        validation_text_link_form_field2.gone()

        val constraintMarginVerySmall = resources.getDimensionPixelSize(R.dimen.kds_space_4)

        val iconUtilitySmallSize =
                resources.getDimension(R.dimen.kds_size_image_icon_utility_small).toInt()
        (iv_validation_form_field.layoutParams as MarginLayoutParams).apply {
            height = iconUtilitySmallSize
            width = iconUtilitySmallSize
            marginStart = resources.getDimension(R.dimen.kds_space_16).toInt()
            topMargin = resources.getDimension(R.dimen.kds_space_4).toInt()
            bottomMargin = resources.getDimension(R.dimen.kds_space_4).toInt()
            iv_validation_form_field.layoutParams = this
        }

        (iv_message_close.layoutParams as MarginLayoutParams).apply {
            marginEnd = constraintMarginVerySmall
            height = iconUtilitySmallSize
            width = iconUtilitySmallSize
            iv_message_close.layoutParams = this
        }

        (validation_text_form_field.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            goneTopMargin = constraintMarginVerySmall
            goneBottomMargin = constraintMarginVerySmall
            validation_text_form_field.layoutParams = this
        }

        (validation_text_link_form_field1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = constraintMarginVerySmall
            goneTopMargin = constraintMarginVerySmall
            goneBottomMargin = constraintMarginVerySmall
            validation_text_link_form_field1.layoutParams = this
        }

        (validation_text_link_form_field2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = constraintMarginVerySmall
            goneTopMargin = constraintMarginVerySmall
            goneBottomMargin = constraintMarginVerySmall
            validation_text_link_form_field2.layoutParams = this
        }
    }

    private fun configureToastMessageType() {
        dismissible = dismissible
        // The title shows only when non-blank, and both links are hidden for toasts whatever their
        // text.
        tv_message_title.isVisible = messageTitle.isNullOrBlank().not()
        validation_text_link_form_field2.gone()
        validation_text_link_form_field1.gone()

        val iconUtilityMediumSize =
                resources.getDimension(R.dimen.kds_size_image_icon_utility_medium).toInt()
        (iv_validation_form_field.layoutParams as MarginLayoutParams).apply {
            height = iconUtilityMediumSize
            width = iconUtilityMediumSize
            marginStart = resources.getDimension(R.dimen.kds_space_12).toInt()
            topMargin = resources.getDimension(R.dimen.kds_space_12).toInt()
            bottomMargin = resources.getDimension(R.dimen.kds_space_12).toInt()
            iv_validation_form_field.layoutParams = this
        }

        // Forces the flag itself to false, so the close icon stays hidden even after a later
        // switch to another type, until dismissible is assigned again.
        dismissible = false
        // Copies the current constraints of cl_validation's children, ties the label's top to the
        // title's bottom and its bottom to link one's top with zero margins, then writes them
        // back; constraints not named here stay as they were.
        ConstraintSet().apply {
            clone(cl_validation)
            connect(
                    R.id.validation_text_form_field,
                    ConstraintSet.TOP,
                    R.id.tv_message_title,
                    ConstraintSet.BOTTOM,
                    0
            )
            connect(
                    R.id.validation_text_form_field,
                    ConstraintSet.BOTTOM,
                    R.id.validation_text_link_form_field1,
                    ConstraintSet.TOP,
                    0
            )
            applyTo(cl_validation)
        }
        // With a title the label gets top and bottom padding so it sits below the title; without
        // one both vertical paddings are 0 and the end padding widens from the 12 space to the 24
        // space.
        if (messageTitle.isNullOrBlank().not()) {
            validation_text_form_field.setPadding(
                    resources.getDimension(R.dimen.kds_space_8).toInt(),
                    resources.getDimension(R.dimen.kds_space_4).toInt(),
                    resources.getDimension(R.dimen.kds_space_12).toInt(),
                    resources.getDimension(R.dimen.kds_space_16).toInt()
            )
        } else {
            validation_text_form_field.setPadding(
                    resources.getDimension(R.dimen.kds_space_8).toInt(),
                    0,
                    resources.getDimension(R.dimen.kds_space_24).toInt(),
                    0
            )
        }
    }


    /**
     * Returns the frame drawable for the current message position. Without a known
     * position the forms frame is used.
     */
    @DrawableRes
    private fun setUpMessageFrame(): Int {
        // Only configureMessagePosition uses this, and only for non-GLOBAL types.
        return when (messagePosition) {
            KdsMessagePosition.TOP -> R.drawable.kds_alert_background_general_rounded_top
            KdsMessagePosition.BOTTOM -> R.drawable.kds_alert_background_general_rounded_bottom
            KdsMessagePosition.BODY -> R.drawable.kds_alert_background_general_body
            else -> R.drawable.kds_alert_background_forms
        }
    }

    /**
     * This function is able to set different styles (patterns) to the message
     * component depending on both: validations messages states and message types.
     * Through this function we are able to show four types of validation messages:
     * Information, Success, Error and Alert messages states.
     * All messages types are shown in different colors for easily identification.
     */
    private fun messageValidation() {
        // Non-GLOBAL types keep their position frame and only have its colours replaced, while
        // GLOBAL gets a whole state drawable; in every non-null state the icon is swapped, tinted
        // with inkDefault, and the close button's pressed colour follows the state.
        when (messageState) {
            INFO -> {
                if (messageType != GLOBAL) {
                    setUpMessageStyle(
                            backgroundColorRes = R.attr.surfaceNeutralInverse,
                            strokeColorRes = R.attr.inkNeutral
                    )
                } else {
                    // A blank GLOBAL title is filled with the state's default text through the
                    // setter. A title still holding that default text takes the next state's, so
                    // it matches the frame and icon; a title set by the caller is kept.
                    if (messageTitle.isNullOrBlank() || messageTitle == defaultTitle) messageTitle =
                            resources.getString(R.string.message_info).also { defaultTitle = it }
                    // Assigning a new drawable replaces whatever frame configureMessagePosition
                    // had set.
                    cl_validation.background =
                            ContextCompat.getDrawable(context, R.drawable.kds_alert_background_info)
                }

                iv_validation_form_field.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.kds_icons_info)
                )
                iv_validation_form_field.setColorFilter(
                        context.resolveColorAttribute(R.attr.inkDefault)
                )
                iv_message_close.setPressedColor(
                        context.resolveColorAttribute(R.attr.surfaceActionImplied)
                )
            }
            SUCCESS -> {
                if (messageType != GLOBAL) {
                    setUpMessageStyle(
                            backgroundColorRes = R.attr.surfacePositiveInverse,
                            strokeColorRes = R.attr.inkPositive
                    )
                } else {
                    // Example: a GLOBAL message first styled INFO gets the message_info text, and
                    // defaultTitle holds it; switching to SUCCESS finds the title equal to
                    // defaultTitle and replaces both with message_success. A caller's title that
                    // happens to match the default text is replaced the same way.
                    if (messageTitle.isNullOrBlank() || messageTitle == defaultTitle) messageTitle =
                            resources.getString(R.string.message_success).also { defaultTitle = it }
                    cl_validation.background =
                            ContextCompat.getDrawable(context, R.drawable.kds_alert_background_success)
                }

                iv_validation_form_field.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.kds_icons_success)
                )
                iv_validation_form_field.setColorFilter(
                        context.resolveColorAttribute(R.attr.inkDefault)
                )
                iv_message_close.setPressedColor(
                        context.resolveColorAttribute(R.attr.surfacePositiveImplied)
                )
            }
            ERROR -> {
                if (messageType != GLOBAL) {
                    setUpMessageStyle(R.attr.surfaceNegativeInverse, R.attr.inkNegative)
                } else {
                    if (messageTitle.isNullOrBlank() || messageTitle == defaultTitle) {
                        messageTitle = resources.getString(R.string.message_error).also { defaultTitle = it }
                    }
                    cl_validation.background =
                            ContextCompat.getDrawable(context, R.drawable.kds_alert_background_error)
                }

                iv_validation_form_field.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.kds_icons_error)
                )
                iv_validation_form_field.setColorFilter(
                        context.resolveColorAttribute(R.attr.inkDefault)
                )
                iv_message_close.setPressedColor(
                        context.resolveColorAttribute(R.attr.surfaceNegativeImplied)
                )
            }
            ALERT -> {
                if (messageType != GLOBAL) {
                    setUpMessageStyle(R.attr.surfaceCalloutInverse, R.attr.inkCallout)
                } else {
                    if (messageTitle.isNullOrBlank() || messageTitle == defaultTitle) {
                        messageTitle = resources.getString(R.string.message_warning).also { defaultTitle = it }
                    }
                    cl_validation.background =
                            ContextCompat.getDrawable(context, R.drawable.kds_alert_background_alert)
                }

                iv_validation_form_field.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.kds_icons_warning)
                )
                iv_validation_form_field.setColorFilter(
                        context.resolveColorAttribute(R.attr.inkDefault)
                )
                iv_message_close.setPressedColor(
                        context.resolveColorAttribute(R.attr.surfaceCalloutImplied)
                )
            }
            // A null state leaves icon, colours and background as they are.
            null -> Unit
        }
    }

    /**
     * Sets different colours to component by modifying gradient layer lists
     *
     * @param backgroundColorRes the background color of the gradient to set
     * @param strokeColorRes the stroke color of the gradient to set
     */
    private fun setUpMessageStyle(
            @AttrRes backgroundColorRes: Int,
            @AttrRes strokeColorRes: Int
    ) {
        (cl_validation.background?.mutate() as? LayerDrawable)?.let { layoutBackground ->
            (layoutBackground.getDrawable(0) as? GradientDrawable)?.let { solidGradient ->
                solidGradient.setColor(context.resolveColorAttribute(backgroundColorRes))
            }
            (layoutBackground.getDrawable(1) as? GradientDrawable)?.let { strokeGradient ->
                setGradientBackgroundStroke(layoutBackground = strokeGradient, attrsId = strokeColorRes)
            }
        }
    }

    // Called by setUpMessageStyle with layer 1 of the frame. Fill and stroke change only when the
    // background is a LayerDrawable whose layers 0 and 1 are GradientDrawables, else nothing
    // happens, and mutate() keeps the recolouring from reaching other views that load the same
    // drawable resource.
    private fun setGradientBackgroundStroke(
            layoutBackground: GradientDrawable,
            @AttrRes attrsId: Int
    ) {
        // The width is always borderWidth; only the colour follows the theme attribute.
        layoutBackground.setStroke(
                borderWidth,
                context.resolveColorAttribute(attrsId),
        )
    }

    // Resource overloads go through the property setters, so visibility and link handling match
    // assigning text directly.
    fun setMessageLabel(@StringRes resId: Int) {
        messageLabel = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setMessageLink(@StringRes resId: Int) {
        messageLink = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setMessageTitle(@StringRes resId: Int) {
        messageTitle = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    // Each link listener replaces any earlier one on that view; the overloads differ only in
    // taking an OnClickListener or a Kotlin lambda.
    fun setOnMessageLink1ClickListener(listener: OnClickListener) {
        validation_text_link_form_field1.setOnClickListener(listener)
    }

    fun setOnMessageLink1ClickListener(listener: (View) -> Unit) {
        validation_text_link_form_field1.setOnClickListener(listener)
    }

    fun setOnMessageLinkExtraClickListener(listener: OnClickListener) {
        validation_text_link_form_field2.setOnClickListener(listener)
    }

    fun setOnMessageLinkExtraClickListener(listener: (View) -> Unit) {
        validation_text_link_form_field2.setOnClickListener(listener)
    }

    // Replaces the default close action; the callback runs first and the component is hidden after
    // it returns.
    fun setOnDismissClickListener(listener: () -> Unit) {
        iv_message_close.setOnClickListener {
            listener()
            this@KdsMessage.gone()
        }
    }

    // Function forms of the property setters, beside the string-resource overloads above. Their
    // JVM names differ from the property setters', which Java callers keep using.

    @JvmName("applyMessageTitle")
    fun setMessageTitle(title: String) {
        messageTitle = title
    }

    @JvmName("applyMessageLabel")
    fun setMessageLabel(label: String) {
        messageLabel = label
    }

    @JvmName("applyMessageLink")
    fun setMessageLink(link: String) {
        messageLink = link
    }

    // Takes a non-null Boolean, unlike the property. For a TOAST a later true shows the close icon
    // until configureToastMessageType runs again, which every title assignment triggers.
    @JvmName("applyDismissible")
    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }
}
