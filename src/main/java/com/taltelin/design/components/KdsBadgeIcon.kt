/*
 * A small icon with an optional text badge beside it. The constructor inflates a layout holding an
 * image (iv_badge) and a badge TextView (tv_badge), then reads XML attributes for the text,
 * visibility, content description, image, size and the two color flavors. Every later setter and
 * listener looks these child views up by id, so nothing here works before inflation. Colors come
 * from theme attributes. The icon flavor tints the image, and the badge flavor tints the badge
 * background.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class KdsBadgeIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Each tint is resolved from a theme attribute on first use, so the theme of the constructing
     * context decides it. inverseTint and textColor read the same attribute.
     */
    private val subduedTint by lazy { resolveColorAttribute(context, R.attr.inkSubdued) }
    private val interactiveTint by lazy { resolveColorAttribute(context, R.attr.inkAction) }
    private val inverseTint by lazy { resolveColorAttribute(context, R.attr.inkInverse) }
    private val textColor by lazy { resolveColorAttribute(context, R.attr.inkInverse) }
    private val inverseTextColor by lazy { resolveColorAttribute(context, R.attr.inkDefault) }

    /**
     * The getter reads the badge TextView, not the stored field. It returns an empty string rather
     * than null when no text was set, and it reflects text set on the view directly.
     */
    var text: String? = null
        get() = findViewById<TextView>(R.id.tv_badge).text.toString()
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_badge).text = value
        }

    /**
     * The default is stored without running the setter. The view keeps the layout's own visibility
     * until this is assigned, and init only ever assigns true.
     */
    var badgeVisibility: Boolean = false
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_badge).visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Pixel size for the icon, starting at the small dimension. init may replace it for the medium
     * or large icon type before applying it to iv_badge.
     */
    private var iconSize = context.resources.getDimension(R.dimen.kds_size_image_icon_utility_small).toInt()

    override fun setContentDescription(contentDescription: CharSequence?) {
        // May be called from the View constructor before the layout is inflated.
        findViewById<ImageView>(R.id.iv_badge)?.contentDescription = contentDescription
    }

    /**
     * Focus and click listeners are attached to the inner image, not to this layout, so callbacks
     * receive iv_badge as their view.
     */
    fun onFocusChangedListener(listener: View.OnFocusChangeListener) {
        findViewById<ImageView>(R.id.iv_badge).onFocusChangeListener = listener
    }

    fun onFocusChangedListener(listener: (View, Boolean) -> Unit) {
        findViewById<ImageView>(R.id.iv_badge).onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> listener.invoke(v, hasFocus)  }
    }

    /**
     * Because this overrides the View method, listeners set through the plain View API also land
     * on the image, and this layout itself gets none.
     */
    override fun setOnClickListener(listener: OnClickListener?) = findViewById<ImageView>(R.id.iv_badge).setOnClickListener(listener)

    fun setOnClickListener(listener: (View) -> Unit) = findViewById<ImageView>(R.id.iv_badge).setOnClickListener { listener.invoke(it) }

    /**
     * The initializer stores SUBDUED without running the setter, so tinting happens only when init
     * assigns the XML value. Values other than 0, 1 or 2 update only the field. From Lollipop on a
     * tint list is used, and below that a SRC_ATOP color filter paints the same flat color.
     */
    var iconFlavor = SUBDUED
        set(value) {
            val sdkVersion = Build.VERSION.SDK_INT
            field = value
            when (value) {
                SUBDUED -> {
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        findViewById<ImageView>(R.id.iv_badge).imageTintList = ColorStateList.valueOf(subduedTint)
                    } else {
                        findViewById<ImageView>(R.id.iv_badge).setColorFilter(subduedTint, PorterDuff.Mode.SRC_ATOP)
                    }
                    findViewById<TextView>(R.id.tv_badge).setTextColor(textColor)
                }
                INTERACTIVE -> {
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        findViewById<ImageView>(R.id.iv_badge).imageTintList = ColorStateList.valueOf(interactiveTint)
                    } else {
                        findViewById<ImageView>(R.id.iv_badge).setColorFilter(interactiveTint, PorterDuff.Mode.SRC_ATOP)
                    }
                    findViewById<TextView>(R.id.tv_badge).setTextColor(textColor)
                }
                // This also tints the badge background, but init sets badgeFlavor afterwards,
                // which overwrites that tint. The text color is left as it was.
                INVERSE -> {
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        findViewById<ImageView>(R.id.iv_badge).imageTintList = ColorStateList.valueOf(inverseTint)
                    } else {
                        findViewById<ImageView>(R.id.iv_badge).setColorFilter(inverseTint, PorterDuff.Mode.SRC_ATOP)
                    }
                    findViewById<TextView>(R.id.tv_badge).backgroundTintList =
                        ColorStateList.valueOf(resolveColorAttribute(context, R.attr.surfaceContentBackground))
                }
            }
        }


    /**
     * Sets the badge background from a surface attribute. Only INVERSE also changes the text color
     * (to inkDefault), so the other cases keep whatever iconFlavor chose.
     */
    var badgeFlavor = SUBDUED
        set(value) {
            field = value
            when (value) {
                SUBDUED -> {
                    findViewById<TextView>(R.id.tv_badge).backgroundTintList =
                        ColorStateList.valueOf(resolveColorAttribute(context, R.attr.surfaceAction))
                }
                INTERACTIVE -> {
                    findViewById<TextView>(R.id.tv_badge).backgroundTintList =
                        ColorStateList.valueOf(resolveColorAttribute(context, R.attr.surfacePositive))
                }
                INVERSE -> {
                    findViewById<TextView>(R.id.tv_badge).backgroundTintList =
                        ColorStateList.valueOf(resolveColorAttribute(context, R.attr.surfaceContentBackground))
                    findViewById<TextView>(R.id.tv_badge).setTextColor(inverseTextColor)
                }
            }
        }


    /**
     * Inflation must come first because every setter below finds its view by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.kds_badge, this, true)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsBadgeIcon, 0, 0)
        // A missing or blank text is skipped, leaving the layout's own text in place. The content
        // description below is handled the same way.
        if (!attributes.getString(R.styleable.KdsBadgeIcon_android_text).isNullOrBlank()) {
            text = attributes.getString(R.styleable.KdsBadgeIcon_android_text)
        }

        if (attributes.getBoolean(R.styleable.KdsBadgeIcon_badgeVisibility, false)) {
            badgeVisibility = true
        }

        if (!attributes.getString(R.styleable.KdsBadgeIcon_android_contentDescription).isNullOrBlank()) {
            contentDescription = attributes.getString(R.styleable.KdsBadgeIcon_android_contentDescription)
        }

        // If no src is given, the drawable is null and the image is cleared.
        findViewById<ImageView>(R.id.iv_badge).setImageDrawable(attributes.getDrawable(R.styleable.KdsBadgeIcon_android_src))
        val tvBadgeParams = findViewById<TextView>(R.id.tv_badge).layoutParams as RelativeLayout.LayoutParams
        // For example, iconType 1 gives the medium icon size and a kds_space_16 start margin for
        // the badge. Type 0, or any other value, keeps the small size and the layout's margin.
        if (attributes.getInt(R.styleable.KdsBadgeIcon_iconType, 0) == MEDIUM) {
            iconSize = attributes.resources.getDimension(R.dimen.kds_size_image_icon_utility_medium).toInt()
            tvBadgeParams.marginStart = attributes.resources.getDimension(R.dimen.kds_space_16).toInt()
        } else if (attributes.getInt(R.styleable.KdsBadgeIcon_iconType, 0) == LARGE) {
            iconSize = attributes.resources.getDimension(R.dimen.kds_size_image_icon_utility_large).toInt()
            tvBadgeParams.marginStart = attributes.resources.getDimension(R.dimen.kds_space_24).toInt()
        }

        findViewById<TextView>(R.id.tv_badge).layoutParams = tvBadgeParams
        val ivBadgeParams = findViewById<ImageView>(R.id.iv_badge).layoutParams
        ivBadgeParams.width = iconSize
        ivBadgeParams.height = iconSize
        findViewById<ImageView>(R.id.iv_badge).layoutParams = ivBadgeParams

        // The icon flavor is applied before the badge flavor, so the background chosen by
        // badgeFlavor is the one that remains.
        iconFlavor = attributes.getInt(R.styleable.KdsBadgeIcon_iconFlavor, 0)
        badgeFlavor = attributes.getInt(R.styleable.KdsBadgeIcon_badgeFlavor, 0)
        // The TypedArray is released here and must not be read after this.
        attributes.recycle()
    }

    /**
     * The size constants match the iconType attribute values. The flavor constants are public so
     * callers can pass them to iconFlavor and badgeFlavor.
     */
    companion object {
        private const val SMALL = 0
        private const val MEDIUM = 1
        private const val LARGE = 2

        const val SUBDUED = 0
        const val INTERACTIVE = 1
        const val INVERSE = 2
    }
}
