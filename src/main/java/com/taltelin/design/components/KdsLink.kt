/*
 * Turns a span of a TextView's text into a clickable link whose colour, font and underline depend
 * on a LinkState. The constructor resolves the normal and faded theme colours once; makeLink()
 * then builds the Spannable, attaches the click, font and colour spans, and installs it on the
 * view. disableLink() swaps in the faded or normal colour, toggles the view's enabled flag and
 * reapplies the span. makeLink() must run before disableLink(), because both share the lateinit
 * span that only makeLink() creates.
 */
package com.taltelin.design.components

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class KdsLink(
    val view: TextView,
    var str: String = "",
    val startBound: Int = 0,
    var endBound: Int = -1,
    val linkState: LinkState = LinkState.DEFAULT
) {
    /**
     * Checked inside the click span, so clicks are ignored while the link is disabled even though
     * the span stays attached.
     */
    private var linkDisabled = false
    private var listener: LinkClickListener? = null
    private lateinit var span: Spannable
    /**
     * Receives the disabled-opacity dimension as a fraction, later multiplied by 255 to get an
     * alpha value.
     */
    private val opacity = TypedValue()
    private val clickableSpan: ClickableSpan
    private var defaultColor = 0
    private var impliedColor = 0
    private var inverseColor = 0
    private var linkColor = 0
    private val fullAlpha = 255
    private var defaultColorFaded = 0
    private var impliedColorFaded = 0
    private var inverseColorFaded = 0

    init {
        // The final true resolves resource references so that opacity.float holds the actual
        // fraction.
        view.resources.getValue(R.dimen.kds_opacity_disabled, opacity, true)
        clickableSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                if (!linkDisabled) listener?.onClick()
            }

            // Not calling super skips the platform's default link colouring, so the colour comes
            // only from the ForegroundColorSpan, and the underline appears only for MESSAGE links.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = linkState == LinkState.MESSAGE
            }
        }

        defaultColor = view.context.resolveColorAttribute(R.attr.inkAction)
        impliedColor = view.context.resolveColorAttribute(R.attr.inkDefault)
        inverseColor = view.context.resolveColorAttribute(R.attr.inkInverse)
        linkColor = defaultColor

        // An opacity of 0.5, for example, gives alpha (0.5 * 255).toInt() = 127 on the action ink
        // colour.
        defaultColorFaded = ColorUtils.setAlphaComponent(
            view.context.resolveColorAttribute(R.attr.inkAction),
            (opacity.float * fullAlpha).toInt())

        impliedColorFaded = ColorUtils.setAlphaComponent(
            view.context.resolveColorAttribute(R.attr.inkDefault),
            (opacity.float * fullAlpha).toInt())

        inverseColorFaded = ColorUtils.setAlphaComponent(
            view.context.resolveColorAttribute(R.attr.inkInverse),
            (opacity.float * fullAlpha).toInt())
    }

    fun makeLink(): KdsLink {
        // An empty str falls back to the view's current text, and an endBound of -1 stretches the
        // link to the end of that text.
        if (str == "") str = view.text.toString()
        if (endBound == -1) endBound = str.length

        // Set text and the clickable link span
        span = Spannable.Factory.getInstance().newSpannable(str)
        span.setSpan(clickableSpan, startBound, endBound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Lets accessibility services expose and activate the clickable span.
        ViewCompat.enableAccessibleClickableSpanSupport(view)
        val typefaceSpan = TypefaceSpan("sans-serif-medium")
        span.setSpan(typefaceSpan, startBound, endBound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        linkColor = when (linkState) {
            // An inverse link uses the inverse ink color
            LinkState.INVERSE -> inverseColor
            // Implied and message links use the default ink color
            LinkState.IMPLIED, LinkState.MESSAGE -> impliedColor
            else -> defaultColor
        }

        setSpan()
        return this
    }

    fun registerListener(listener: LinkClickListener) {
        this.listener = listener
    }

    /**
     * Requires makeLink() to have run first; otherwise the lateinit span is unset and setSpan()
     * throws.
     */
    fun disableLink(disabled: Boolean) {
        linkDisabled = disabled
        if (disabled) {
            view.isEnabled = false
            linkColor = when (linkState) {
                LinkState.INVERSE -> inverseColorFaded
                LinkState.IMPLIED, LinkState.MESSAGE -> impliedColorFaded
                else -> defaultColorFaded
            }
        } else {
            view.isEnabled = true
            linkColor = when (linkState) {
                LinkState.INVERSE -> inverseColor
                LinkState.IMPLIED, LinkState.MESSAGE -> impliedColor
                    else -> defaultColor
            }
        }
        setSpan()
    }

    /**
     * Applies linkColor over the link range and reinstalls the text; it is shared by makeLink()
     * and disableLink().
     */
    private fun setSpan() {
        span.setSpan(ForegroundColorSpan(linkColor), startBound, endBound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the text view
        view.text = span
        // A transparent highlight hides the background tint that is otherwise drawn when the span
        // is pressed.
        view.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpan,
        // so onClick would never fire.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    enum class LinkState {
        DEFAULT, IMPLIED, INVERSE, MESSAGE
    }

    fun interface LinkClickListener {
        fun onClick()
    }
}
