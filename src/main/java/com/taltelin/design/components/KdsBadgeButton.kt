/*
 * A compound view that inflates a layout holding a KdsStatefulButton and a badge TextView, then
 * keeps the badge, the content description and the accessibility announcements in step with a
 * click counter. Each public property setter writes its value straight into the inflated children
 * through findViewById, so the setters rely on the inflate call at the start of init having run.
 * By default a click on the inner button raises the count and relabels the badge. In indicator
 * mode a click also copies the button's loading flag into this view. Styled attributes are read
 * once in init and applied through the same setters.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.taltelin.design.R
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * The KDS Badge Button displays a visual indicator on top of the Button component.
 * It can be used to indicate the number of items for shopping cart and keeping track
 * of number of preference list/shopping lists
 *
 */
class KdsBadgeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The count is always stored, but setCount redraws the badge only for 0 to 999. For example,
     * 1000 leaves the badge showing "999" while the descriptions use 1000.
     */
    private var count = 0
    private var isLoading = false
    /**
     * Holds the description saved when loading starts, so setLoading(false) can put it back; until
     * the first setLoading(true) it is null.
     */
    private var unLoadingState: CharSequence? = null
    private var indicatorMode = false
    private val loadingState =
        resources.getString(R.string.badge_button_isloading)

    // 0 = action, 1 = positive, 2 = content background with default ink
    var badgeFlavor: Int = 0
        set(value) {
            field = value
            // Values other than 0, 1 or 2 are stored but change nothing. Only flavor 2 sets the
            // text color of tv_badge; flavors 0 and 1 change only the badge background tint.
            when (value) {
                0 -> {
                    findViewById<TextView>(R.id.badge_button_badge).backgroundTintList =
                        ColorStateList.valueOf(context.resolveColorAttribute(R.attr.surfaceAction))
                }
                1 -> {
                    findViewById<TextView>(R.id.badge_button_badge).backgroundTintList =
                        ColorStateList.valueOf(context.resolveColorAttribute(R.attr.surfacePositive))
                }
                2 -> {
                    findViewById<TextView>(R.id.badge_button_badge).backgroundTintList =
                        ColorStateList.valueOf(
                            context.resolveColorAttribute(R.attr.surfaceContentBackground)
                        )
                    findViewById<TextView>(R.id.tv_badge).setTextColor(
                        context.resolveColorAttribute(R.attr.inkDefault)
                    )
                }
            }
        }

    var badgeVisibility: Boolean = true
        set(value) {
            field = value
            findViewById<TextView>(R.id.badge_button_badge).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    var text: String = "+"
        set(value) {
            field = value
            findViewById<TextView>(R.id.badge_button_badge).text = value
        }

    var enable: Boolean = true
        set(value) {
            field = value
            findViewById<KdsStatefulButton>(R.id.badge_button_button).setEnabledState(value)
        }

    var buttonIcon: Drawable? = getDrawable(R.drawable.kds_icons_shopping_list)
        set(value) {
            field = value
            findViewById<KdsStatefulButton>(R.id.badge_button_button).setKdsButtonIcon(value)
        }

    var buttonStyle: KdsButtonStyle = KdsButtonStyle.SECONDARY
        set(value) {
            field = value
            findViewById<KdsStatefulButton>(R.id.badge_button_button).setKdsButtonStyle(value)
        }

    var buttonSize: ComponentSize = ComponentSize.COMPACT
        set(value) {
            field = value
            findViewById<KdsStatefulButton>(R.id.badge_button_button).setKdsButtonSize(value)
            // Only LARGE resizes the badge and moves the left guideline; other sizes leave the
            // badge as the layout or an earlier call set it. The padding is in raw pixels, not
            // dimension resources.
            if (value == ComponentSize.LARGE) {
                findViewById<TextView>(R.id.badge_button_badge).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.kds_size_16)
                )
                findViewById<TextView>(R.id.badge_button_badge).setPadding(16, 0, 16, 0)
                findViewById<TextView>(R.id.badge_button_badge).minWidth =
                    resources.getDimensionPixelSize(R.dimen.kds_size_24)
                findViewById<TextView>(R.id.badge_button_badge).layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.kds_size_24)
                findViewById<Guideline>(R.id.badge_button_gl_left).setGuidelineEnd(
                    resources.getDimension(
                        R.dimen.kds_space_40
                    ).toInt()
                )
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.kds_badge_button, this, true)
        // Hides the inner button's root from accessibility, so the outer view's content
        // description is what gets read.
        findViewById<KdsStatefulButton>(R.id.badge_button_button).findViewById<ConstraintLayout>(
            R.id.kds_button_root_view
        ).importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Starts the badge at "+" with the action flavor before any attributes are applied.
        setCount(0)
        contentDescription =
            resources.getString(R.string.badge_button_default_content_description, count)
        findViewById<KdsStatefulButton>(R.id.badge_button_button).setOnClickListener {
            // For example, a count of 3 becomes 4, the badge shows "4" and the flavor switches to
            // 1. The description and the announcement are then rebuilt from the new count.
            setCount(count + 1)
            contentDescription =
                resources.getString(R.string.badge_button_default_content_description, count)
            findViewById<KdsStatefulButton>(R.id.badge_button_button)
                .announceForAccessibility(
                    resources.getString(
                        R.string.badge_button_default_add_item,
                        count
                    )
                )
            // Copies the inner button's loading flag into this view so the description is swapped
            // and later restored.
            if (indicatorMode) {
                setLoading(findViewById<KdsStatefulButton>(R.id.badge_button_button).isLoading)
            }
        }

        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.KdsBadgeButton,
            0, 0
        )
        // The theme default icon is replaced only when the attribute is present.
        if (a.getDrawable(R.styleable.KdsBadgeButton_buttonIcon) != null) {
            buttonIcon = a.getDrawable(R.styleable.KdsBadgeButton_buttonIcon)
        }

        // An unknown style value makes fromInt give null, which falls back to SECONDARY.
        buttonStyle = KdsButtonStyle.fromInt(
            a.getInt(
                R.styleable.KdsBadgeButton_kdsButtonStyle,
                KdsButtonStyle.SECONDARY.style
            )
        ) ?: KdsButtonStyle.SECONDARY

        // With the default of 1 the size is COMPACT, and any value other than 0 or 1 gives LARGE.
        buttonSize = when (a.getInt(R.styleable.KdsBadgeButton_componentSize, 1)) {
            0 -> ComponentSize.STANDARD
            1 -> ComponentSize.COMPACT
            else -> ComponentSize.LARGE
        }

        setIndicatorMode(a.getBoolean(R.styleable.KdsBadgeButton_indicatorMode, false))
        enable = a.getBoolean(R.styleable.KdsBadgeButton_enable, true)
        // Shown until the first click, when setCount overwrites the badge text with the count.
        if (!(a.getString(R.styleable.KdsBadgeButton_android_text).isNullOrBlank())) {
            text = a.getString(R.styleable.KdsBadgeButton_android_text).toString()
        }
        // The later badgeVisibility assignment decides the final state, which is visible when the
        // attribute is absent.
        if (a.getBoolean(R.styleable.KdsBadgeButton_badgeVisibility, false)) {
            badgeVisibility = true
        }

        // Overrides the count-based default description, but the first click replaces it with the
        // count text again.
        if (!(a.getString(R.styleable.KdsBadgeButton_android_contentDescription).isNullOrBlank())) {
            contentDescription =
                a.getString(R.styleable.KdsBadgeButton_android_contentDescription).toString()
        }
        // Set after setCount(0) so the attribute wins over the flavor that setCount chose.
        badgeFlavor = a.getInt(R.styleable.KdsBadgeButton_badgeFlavor, 0)
        badgeVisibility = a.getBoolean(R.styleable.KdsBadgeButton_badgeVisibility, true)
        a.recycle()
    }

    private fun setIndicatorMode(indicatorMode: Boolean) {
        this.indicatorMode = indicatorMode
        findViewById<KdsStatefulButton>(R.id.badge_button_button).setIndicatorMode(indicatorMode)
    }

    private fun setCount(count: Int) {
        this.count = count
        if (count <= 999 && count >= 0) {
            if (count == 0) {
                findViewById<TextView>(R.id.badge_button_badge).text = "+"
                badgeFlavor = 0
            } else {
                findViewById<TextView>(R.id.badge_button_badge).text = count.toString()
                badgeFlavor = 1
            }
        }
    }

    /**
     * Called with true, this saves the current description, swaps in the loading text and
     * announces it. Called with false, it restores the saved description.
     */
    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        findViewById<KdsStatefulButton>(R.id.badge_button_button).setLoading(isLoading)

        if (isLoading) {
            // A second true in a row would overwrite the saved description with the loading text.
            unLoadingState = contentDescription.toString()
            contentDescription = loadingState
            findViewById<KdsStatefulButton>(R.id.badge_button_button).announceForAccessibility(
                loadingState
            )
        } else {
            contentDescription = unLoadingState
        }
    }

    /**
     * Forwards the listener to the inner button, replacing its default counting behaviour.
     * A null listener is ignored.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        l?.let {
            findViewById<KdsStatefulButton>(R.id.badge_button_button).setOnClickListener(it)
        }
    }

    /**
     * The description is mirrored onto the inner layout. The safe call covers the case where that
     * child is not found, such as before inflation.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        findViewById<ConstraintLayout>(R.id.badge_button_layout)?.contentDescription =
            contentDescription
    }

    /**
     * The public way to end the loading state that indicator mode started, restoring the
     * description saved when loading began.
     */
    fun stopLoading() {
        setLoading(false)
    }
}
