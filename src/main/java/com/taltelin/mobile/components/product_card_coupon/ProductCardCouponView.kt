/*
 * A FrameLayout that inflates the product card coupon layout and exposes coupon state as
 * properties, each of which looks up its child view by id on every read or write. The
 * expansionState setter drives the layout: it rotates the scissors icon, shows or hides the
 * expanded section, the spinner and the checkmark, and picks the label text. The action button,
 * pending text, program text and messages view only become visible when their setter runs while
 * the state is Expanded. Of these, only the action button's requested visibility is stored and
 * re-applied on expansion, so set the others after expanding.
 */
package com.taltelin.mobile.components.product_card_coupon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import com.taltelin.mobile.coupon.common.view.ExpandableCouponView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithCouponMetadata
import com.taltelin.mobile.coupon.common.view.ViewWithProgram
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.util.time.DateTimeUtil

/**
 * Declared initial values such as actionState are stored straight into their fields without
 * running the setters, so child views keep their layout defaults until each property is first
 * assigned.
 */
class ProductCardCouponView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    ViewWithBaseCoupon,
    ViewWithCouponMetadata,
    ViewWithProgram,
    ExpandableCouponView {

    /**
     * False for null, Loading and both Collapsed states.
     */
    private val isExpanded get() = expansionState is CouponExpansionState.Expanded

    override var isVisible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden card takes no space in its parent.
            visibility = if (value) View.VISIBLE else View.GONE
        }

    override var isViewMoreVisible: Boolean
        get() = findViewById<TextView>(R.id.coupon_view_more).visibility == View.VISIBLE
        set(value) {
            findViewById<TextView>(R.id.coupon_view_more).visibility = value.toVisibility()
        }

    override var isViewMoreClickable: Boolean
        get() = findViewById<TextView>(R.id.coupon_view_more).isClickable
        set(value) {
            findViewById<TextView>(R.id.coupon_view_more).isClickable = value
        }

    override var daysLeftText: CharSequence?
        get() = null
        set(value) {}

    /**
     * Only taps on the expand/collapse row reach the listener, not taps elsewhere on the card.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.expand_collapse_button).setOnClickListener {
            listener()
        }
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<KdsStatefulButton>(R.id.coupon_action_button).setOnClickListener {
            listener()
        }
    }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) {
            // The value is wrapped in a string template, so the getter returns the formatted title
            // and not the raw value; writing a read value back would wrap it twice.
            findViewById<TextView>(R.id.coupon_title).text =
                context.getString(R.string.coupons_product_card_title_template, value)
        }

    override var descriptionText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_description).text
        set(value) {
            findViewById<TextView>(R.id.coupon_description).text = value
        }

    override var isPending: Boolean
        get() = findViewById<TextView>(R.id.coupon_clip_pending).visibility == View.VISIBLE
        set(value) {
            // Requires Expanded, and the request is not remembered, so setting true while
            // collapsed leaves the text hidden even after expanding; the getter reports the actual
            // visibility.
            val visibility = isExpanded && value
            findViewById<TextView>(R.id.coupon_clip_pending).visibility = visibility.toVisibility()
        }

    override var pendingText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_clip_pending).text
        set(value) {
            findViewById<TextView>(R.id.coupon_clip_pending).text = value
        }

    /**
     * Last visibility asked of the action button, kept so the expansionState setter can re-apply
     * it once the card expands.
     */
    private var requestedActionVisible = true

    override var isActionVisible: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).visibility == View.VISIBLE
        set(value) {
            requestedActionVisible = value
            // Example: while collapsed, setting true stores true but leaves the button GONE, and
            // the getter reads false; a later switch to Expanded re-runs this setter and the
            // button becomes VISIBLE.
            val visibility = isExpanded && value
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).visibility =
                visibility.toVisibility()
        }

    override var isActionEnabled: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).isEnabled
        set(value) {
            // Uses the button's own enable/disable calls, while the getter reads the plain View
            // isEnabled flag.
            if (value) {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).enable()
            } else {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).disable()
            }
        }

    override var isActionIndicatorMode: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).indicatorMode
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).indicatorMode = value
        }

    override var isActionLoading: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).isLoading()
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).setLoading(value)
            // Disables taps while loading; clearing loading sets isEnabled to true whatever
            // isActionEnabled was before, so set isActionEnabled after isActionLoading when both
            // change.
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).isEnabled = !value
        }

    override var actionState: CouponActionState = CouponActionState.Unclipped.Standard
        set(value) {
            field = value
            // The state's text is a string resource id, resolved here through the context.
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).setKdsButtonText(
                context.getString(value.text)
            )
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).setKdsButtonStyle(
                value.buttonStyle
            )
            // Exact equality check, so only this one state gets the dashed divider and every other
            // state gets the filled one.
            if (value == CouponActionState.Clipped.Standard) {
                findViewById<View>(R.id.divider).setBackgroundResource(
                    R.drawable.product_card_coupon_divider_dashed
                )
            } else {
                findViewById<View>(R.id.divider).setBackgroundResource(
                    R.drawable.product_card_coupon_divider_filled
                )
            }
            // Keeps the button's spoken description in step with the state just applied.
            setAccessibility(value)
        }

    override var programText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_program).text
        set(value) {
            // Shown only when expanded and the text is non-empty; this is not re-checked when
            // expansionState changes later.
            findViewById<TextView>(R.id.coupon_program).visibility =
                (isExpanded && !value.isNullOrEmpty()).toVisibility()
            findViewById<TextView>(R.id.coupon_program).text = value
        }

    override var isCashback: Boolean = false

    override var rootContentDescription: CharSequence?
        get() = null
        set(value) {}

    override var isCouponEnabled: Boolean
        get() = true
        set(value) {}

    override var expiryText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_expiry).text
        set(value) {
            // Expects text in yyyy-MM-dd form and replaces it with a month abbreviation and day
            // number, so the getter returns the formatted date and not the input.
            findViewById<TextView>(R.id.coupon_expiry).text =  getFormattedCouponExpirationDate(value.toString())
        }

    override var expiryContentDescription: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_expiry).contentDescription
        set(value) {
            findViewById<TextView>(R.id.coupon_expiry).contentDescription = value
        }

    override var feedbackMessage: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).feedbackMessage
        set(value) {
            // Visibility is recomputed on every feedback write from the current expansion state
            // only.
            findViewById<CouponMessagesView>(R.id.coupon_messages).visibility =
                isExpanded.toVisibility()
            findViewById<CouponMessagesView>(R.id.coupon_messages).feedbackMessage = value
        }

    override var isFeedbackPositive: Boolean
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).isFeedbackPositive
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).isFeedbackPositive = value
        }

    override var lastRedemptionText: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionText
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionText = value
        }

    override var lastRedemptionContentDescription: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionContentDescription
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionContentDescription = value
        }

    override fun setViewMoreOnClickListener(listener: () -> Unit) {
        findViewById<TextView>(R.id.coupon_view_more).setOnClickListener {
            listener()
        }
    }

    override fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        findViewById<CouponMessagesView>(R.id.coupon_messages).setSpecialCouponOnClickListener(
            listener
        )
    }

    override var isSpecial: Boolean
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).isSpecial
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).isSpecial = value
        }

    /**
     * Null hides both the spinner and the label, since it counts as neither Loading nor Collapsed
     * and maps to no label text. Loading leaves the scissors rotation and the expanded section as
     * they were, and only shows the spinner.
     */
    override var expansionState: CouponExpansionState? = null
        set(value) {
            field = value
            val isCollapsed = value is CouponExpansionState.Collapsed
            val isExpanded = value is CouponExpansionState.Expanded
            val isLoading = value is CouponExpansionState.Loading

            if (isCollapsed) {
                // Rotation is in degrees, so the scissors icon sits at 0 when collapsed and turns
                // a quarter turn when expanded.
                findViewById<ImageView>(R.id.scissors).rotation = ANGLE_OFFSET_COLLAPSED
                findViewById<ConstraintLayout>(R.id.coupon_expanded_data_cl)
                    .visibility = View.GONE
            } else if (isExpanded) {
                findViewById<ImageView>(R.id.scissors).rotation = ANGLE_OFFSET_EXPANDED
                findViewById<ConstraintLayout>(R.id.coupon_expanded_data_cl)
                    .visibility = View.VISIBLE
                // Re-apply so the button's visibility reflects the new expanded state
                isActionVisible = requestedActionVisible
            } else if (isLoading) {
            }
            findViewById<ProgressBar>(R.id.expand_collapse_loading).visibility =
                isLoading.toVisibility()
            // Only the Collapsed.Clipped state shows the checkmark; Collapsed.Unclipped, Expanded
            // and Loading hide it.
            findViewById<ImageView>(R.id.clipped_checkmark).visibility =
                (value is CouponExpansionState.Collapsed.Clipped).toVisibility()

            // Mapping null to Loading gives the when a non-null subject that covers every case,
            // with null ending up as no label.
            val couponState = value ?: CouponExpansionState.Loading
            val expandCollapseLabelText = couponState.let {
                // Collapsed.Clipped gets the loaded text, Collapsed.Unclipped shows its own title,
                // Expanded gets the hide text, and Loading gets none.
                when (it) {
                    CouponExpansionState.Collapsed.Clipped -> {
                        context.getString(R.string.product_card_coupon_loaded_text)
                    }
                    is CouponExpansionState.Collapsed.Unclipped -> {
                        it.title
                    }
                    CouponExpansionState.Loading -> null
                    CouponExpansionState.Expanded -> {
                        context.getString(R.string.product_card_hide_coupons_text)
                    }
                }
            }

            // Null or blank text hides the label, for example Loading, null or an Unclipped state
            // whose title is blank.
            findViewById<TextView>(R.id.expand_collapse_label).visibility =
                (!expandCollapseLabelText.isNullOrBlank()).toVisibility()

            findViewById<TextView>(R.id.expand_collapse_label).text =
                expandCollapseLabelText
        }

    /**
     * Maps false to GONE, so every view hidden through this helper stops taking up layout space.
     */
    private fun Boolean.toVisibility(): Int {
        return if (this) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun getFormattedCouponExpirationDate(expirationDate: String): String {
        // The expiry text must match this date pattern before the month and day can be read from
        // it.
        val date = DateTimeUtil.convertStringToDate(expirationDate, "yyyy-MM-dd")
        val expirationMonth = DateTimeUtil.getMonthWithAbbreviationFromDate(date)
        val expirationDay = DateTimeUtil.getDayNumberFromDate(date)
        return context.getString(
            R.string.coupons_product_card_expiration,
            expirationMonth.toString(),
            expirationDay.toString()
        )
    }

    /**
     * Each action state family has its own accessibility string for the button.
     */
    private fun setAccessibility(value: CouponActionState) {
        when (value) {
            is CouponActionState.Unclipped -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).contentDescription =
                    context.getString(R.string.clip_coupon_button_accessibility)
            }
            is CouponActionState.Clipped -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).contentDescription =
                    context.getString(R.string.unclip_coupon_button_accessibility)
            }
            is CouponActionState.Unauthenticated -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).contentDescription =
                    context.getString(R.string.please_sign_in_button_accessibility)
            }
            is CouponActionState.NoLoyaltyCard -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).contentDescription =
                    context.getString(R.string.register_card_button_accessibility)
            }
        }
    }

    companion object {

        const val ANGLE_OFFSET_COLLAPSED = 0F
        const val ANGLE_OFFSET_EXPANDED = 90F
    }

    init {
        // Attaches the layout's views under this FrameLayout. Every property accessor depends on
        // this having run, because they all resolve their child views by id.
        inflate(context, R.layout.product_card_coupon, this)
    }
}
