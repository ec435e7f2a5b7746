/*
 * Shows a coupon's detail screen by inflating one layout into this frame and mapping each coupon
 * property onto a child view looked up by id, so most setters write straight through and most
 * getters read back from the widget. A few properties keep a backing field because they feed
 * visibility rules: enablement and variant decide whether the actions and messages views show, and
 * expansion decides whether the legal code shows. The requirements text, the expansion flag and
 * the click listener each rebuild the requirements line with a trailing clickable more-details or
 * less-details label. Action and message properties are forwarded to the actions and messages
 * child views through bound property references.
 */
package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.GlideApp
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.R
import com.taltelin.mobile.components.availability.ProductAvailabilityView
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import com.taltelin.mobile.coupon.common.view.ExpandableView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithCouponDisclaimer
import com.taltelin.mobile.coupon.common.view.ViewWithCouponMetadata
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.coupon.common.view.ViewWithModalityView
import com.taltelin.mobile.coupon.common.view.ViewWithPrice
import com.taltelin.mobile.coupon.common.view.ViewWithProgram
import com.taltelin.mobile.coupon.common.view.ViewWithRequirements

open class CouponDetailView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewWithBaseCoupon,
    ViewWithCouponMetadata,
    ViewWithImage,
    ViewWithProgram,
    ViewWithCouponDisclaimer,
    ViewWithModalityView,
    ViewWithPrice,
    ViewWithRequirements,
    ExpandableView {

    /**
     * Init blocks and property initializers run in declaration order, so this inflation happens
     * before the delegated properties at the end look up coupon_actions and coupon_messages.
     */
    init {
        inflate(context, R.layout.coupon_details, this)
    }

    /**
     * Both the clickable label span and the text view's own click call this, so it must be set
     * through setOnClickListener before the label is tapped; reading it uninitialized throws.
     */
    private lateinit var detailsLinkListener: () -> Unit

    /**
     * Built on the first imageUrl assignment and reused as both the loading placeholder and the
     * error image of every later load.
     */
    private val placeholderDrawable: Drawable by lazy { placeholderDrawableFor(context) }

    var couponDetailQualifyingProductsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
        get() = findViewById<RecyclerView>(R.id.qualifying_products_recycler).adapter
        set(value) { findViewById<RecyclerView>(R.id.qualifying_products_recycler).adapter = value }

    /**
     * Shows or hides only the inner container; the frame's own visibility is left untouched.
     */
    override var isVisible: Boolean
        get() = findViewById<ConstraintLayout>(R.id.coupon_detail_container).isVisible
        set(value) { findViewById<ConstraintLayout>(R.id.coupon_detail_container).isVisible = value }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) { findViewById<TextView>(R.id.coupon_title).text = value }

    /**
     * The initial true does not run the setter, so the layout's defaults apply until the first
     * assignment. A disabled coupon hides the actions and fades the container, e.g. false gives
     * alpha 0.4 and hidden actions even in variant A.
     */
    override var isCouponEnabled: Boolean = true
        set(value) {
            field = value
            findViewById<CouponActionsView>(R.id.coupon_actions).isVisible = value && isCouponVariantA
            findViewById<ConstraintLayout>(R.id.coupon_detail_container).alpha = if (value) 1f else 0.4f
        }

    /**
     * Stored so updateMoreDetailsLink can append the label to it; the text written here is
     * replaced at once by that rebuild.
     */
    override var requirementsText: CharSequence? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.coupon_detail_requirements_description).text = value
            updateMoreDetailsLink()
        }

    /**
     * The setter reapplies both visibility rules through updateVariantState.
     */
    open var isCouponVariantA: Boolean = true
        set(value) {
            field = value
            updateVariantState()
        }

    /**
     * Actions need variant A and an enabled coupon, while messages need variant A or a special
     * coupon; for example variant B with isSpecial true keeps messages but hides actions.
     */
    fun updateVariantState() {
        findViewById<CouponActionsView>(R.id.coupon_actions)
            .isVisible = isCouponVariantA && isCouponEnabled

        findViewById<CouponMessagesView>(R.id.coupon_messages)
            .isVisible = isCouponVariantA || isSpecial
    }

    /**
     * Each assignment starts a new Glide load into the same ImageView, with the placeholder shown
     * while loading and again if the load fails.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            GlideApp.with(context)
                .load(value)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.coupon_image))
        }

    override var expiryText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_detail_expiration).text
        set(value) { findViewById<TextView>(R.id.coupon_detail_expiration).text = value }

    override var expiryContentDescription: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_detail_expiration).contentDescription
        set(value) { findViewById<TextView>(R.id.coupon_detail_expiration).contentDescription = value }

    /**
     * The hyphen and the days-left label show together only for non-blank text, so null, empty or
     * " " hides both; the text is still written.
     */
    override var daysLeftText: CharSequence?
        get() = findViewById<TextView>(R.id.days_left).text
        set(value) {
            findViewById<TextView>(R.id.expiry_date_hyphen).isVisible = !value.isNullOrBlank()
            findViewById<TextView>(R.id.days_left).isVisible = !value.isNullOrBlank()
            findViewById<TextView>(R.id.days_left).text = value
        }

    /**
     * Visibility tests for empty but accessibility tests for null: "" hides the label yet leaves
     * it AUTO for accessibility with a description formatted from the empty string, while null
     * hides it and excludes it.
     */
    override var programText: CharSequence?
        get() = findViewById<TextView>(R.id.special_offer_text).text
        set(value) {
            findViewById<TextView>(R.id.special_offer_text).text = value
            findViewById<TextView>(R.id.special_offer_text).isVisible = !value.isNullOrEmpty()
            findViewById<TextView>(R.id.special_offer_text).contentDescription = value?.let {
                context.getString(R.string.coupon_special_savings_type, it)
            }
            if (value == null) {
                findViewById<TextView>(R.id.special_offer_text).importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                findViewById<TextView>(R.id.special_offer_text).importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }

    override var legalCode: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_default_legal_code).text
        set(value) {
            // Shown only while expanded; isExpanded works it out again when it changes.
            findViewById<TextView>(R.id.coupon_default_legal_code).isVisible = isExpanded && !value.isNullOrBlank()
            findViewById<TextView>(R.id.coupon_default_legal_code).text = value
        }

    /**
     * Stores the list and rebinds the availability view with it on each assignment.
     */
    override var modalities: List<String> = emptyList()
        set(value) {
            field = value
            findViewById<ProductAvailabilityView>(R.id.coupon_modalities)
                .bindProductAvailabilityView(modalities)
        }

    /**
     * legalCode is read back from its text view, so the legal code shows only when expanded and
     * that text is non-blank; the label then switches between more and less details.
     */
    override var isExpanded: Boolean = false
        set(value) {
            field = value
            findViewById<TextView>(R.id.coupon_default_legal_code).isVisible = value && !legalCode.isNullOrBlank()
            updateMoreDetailsLink()
        }

    private fun updateMoreDetailsLink() {
        // Expanded shows the less-details string, collapsed the more-details string.
        val moreOrLessDetails = when (isExpanded) {
            true -> context.getString(R.string.coupon_less_details)
            false -> context.getString(R.string.coupon_more_details)
        }
        // This replaces the text set by the requirementsText setter and appends the label, e.g.
        // "Buy 2" becomes "Buy 2 " followed by the more-details or less-details string; without
        // requirements the label stands alone.
        val detailText = listOfNotNull(requirementsText, moreOrLessDetails).joinToString(" ")
        // The text must be set first, because addLink copies and searches the view's current text.
        findViewById<TextView>(R.id.coupon_detail_requirements_description).text = detailText
        findViewById<TextView>(R.id.coupon_detail_requirements_description).addLink(moreOrLessDetails)
    }

    // Makes the given term within this text clickable, invoking the details link listener.
    private fun TextView.addLink(term: String) {
        // Copies the current characters so a span can be attached without changing what is shown.
        val spannableString = SpannableString(text)
        val clickableAddLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The tap also posted the text's own click; it is dropped so the listener runs once.
                widget.cancelPendingInputEvents()
                detailsLinkListener.invoke()
            }
        }
        // Takes the first occurrence of the term. The label was just appended, so it is always
        // found, but if the requirements already contain the same words the span lands on them
        // instead.
        val start = getText().toString().indexOf(term)
        spannableString.setSpan(clickableAddLink, start, start + term.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without a link movement method, taps on the ClickableSpan are not delivered.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
        // A tap anywhere on the text calls the listener too, not only on the label.
        setOnClickListener { detailsLinkListener.invoke() }
    }

    /**
     * Parses the price view's standard price string, giving null when that string is null or not a
     * number.
     */
    override var price: Double?
        get() = findViewById<KdsPrice>(R.id.coupon_price).standardPrice?.toDoubleOrNull()
        set(value) {
            // Null hides the price view without clearing it, so its last value stays in place.
            if (value != null) {
                findViewById<KdsPrice>(R.id.coupon_price).setPrice(value)
                findViewById<KdsPrice>(R.id.coupon_price).isVisible = true
            } else {
                findViewById<KdsPrice>(R.id.coupon_price).isVisible = false
            }
        }

    override var secondaryPriceCharSequence: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_secondary_title).text
        set(value) { findViewById<TextView>(R.id.coupon_secondary_title).text = value }

    override var priceContentDescription: CharSequence?
        get() = findViewById<ConstraintLayout>(R.id.title_cl).contentDescription
        set(value) { findViewById<ConstraintLayout>(R.id.title_cl).contentDescription = value }

    /**
     * This is the interface's lambda listener, separate from View's own setOnClickListener.
     * Rebuilding the link attaches the new listener to both the label span and the text view.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        detailsLinkListener = listener
        updateMoreDetailsLink()
    }
    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions).setActionOnClickListener(listener)
    }

    override fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        findViewById<CouponMessagesView>(R.id.coupon_messages).setSpecialCouponOnClickListener(listener)
    }

    /**
     * Each bound property reference captures the actions or messages view once at construction, so
     * every read and write below goes straight to that child's property.
     */
    override var actionState by findViewById<CouponActionsView>(R.id.coupon_actions)::actionState
    /**
     * This layout has no view for this text: reads give null and writes are dropped, as with
     * longDescription and rootContentDescription.
     */
    override var descriptionText: CharSequence?
        get() = null
        set(value) {}
    override var feedbackMessage by findViewById<CouponMessagesView>(R.id.coupon_messages)::feedbackMessage
    override var lastRedemptionContentDescription by
    findViewById<CouponMessagesView>(R.id.coupon_messages)::lastRedemptionContentDescription
    override var lastRedemptionText by findViewById<CouponMessagesView>(R.id.coupon_messages)::lastRedemptionText
    override var longDescription: CharSequence?
        get() = null
        set(value) {}
    override var pendingText by findViewById<CouponActionsView>(R.id.coupon_actions)::pendingText
    override var rootContentDescription: CharSequence?
        get() = null
        set(value) {}
    override var isActionEnabled by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionEnabled
    override var isActionIndicatorMode by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionIndicatorMode
    override var isActionLoading by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionLoading
    override var isActionVisible by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionVisible
    override var isCashback by findViewById<CouponMessagesView>(R.id.coupon_messages)::isCashback
    override var isFeedbackPositive by findViewById<CouponMessagesView>(R.id.coupon_messages)::isFeedbackPositive
    override var isPending by findViewById<CouponActionsView>(R.id.coupon_actions)::isPending
    /**
     * Changing isSpecial does not update the messages view's visibility here; call
     * updateVariantState afterwards to apply it.
     */
    override var isSpecial by findViewById<CouponMessagesView>(R.id.coupon_messages)::isSpecial
}
