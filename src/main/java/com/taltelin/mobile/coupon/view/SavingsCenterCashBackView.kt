/*
 * A carousel card that inflates a fixed layout into itself and exposes coupon state, text, image
 * and price through the shared coupon view interfaces. Action-related properties are forwarded to
 * a nested actions view. Text, visibility and accessibility properties read and write child views
 * found by id on each access. The image setter starts a Glide load whose placeholder and error
 * image come from a tinted drawable built on first use. The inflation in init has to run before
 * any accessor that looks up a child view.
 */
package com.taltelin.mobile.coupon.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.taltelin.design.GlideApp
import com.taltelin.design.components.KdsPrice
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.coupon.common.view.ViewWithPrice
import com.taltelin.mobile.digitalcoupons.R

/**
 * Cash back coupon view shown as a card in the Savings Center carousel.
 */
class SavingsCenterCashBackView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewWithBaseCoupon, ViewWithImage, ViewWithPrice {

    init {
        inflate(context, R.layout.savings_center_coupon_view, this)
    }

    /**
     * Built lazily, so the theme attribute is resolved and the drawable loaded only when an image
     * is first set. The tint applies the subdued ink colour. If the drawable resource can't be
     * loaded, this is null.
     */
    private val placeholderDrawable: Drawable? by lazy {
        context.resolveColorAttribute(R.attr.inkSubdued).let { color ->
            context.getDrawable(R.drawable.kds_icons_loaded_savings)?.apply {
                setTint(color)
            }
        }
    }

    /**
     * Cached on first access, after init has inflated the layout. The action properties below only
     * delegate to it, so their state lives in that child view rather than here.
     */
    private val couponActions: CouponActionsView by lazy {
        findViewById(R.id.coupon_actions)
    }

    override var isPending: Boolean
        get() = couponActions.isPending
        set(value) {
            couponActions.isPending = value
        }

    override var pendingText: CharSequence?
        get() = couponActions.pendingText
        set(value) {
            couponActions.pendingText = value
        }

    override var isActionVisible: Boolean
        get() = couponActions.isActionVisible
        set(value) {
            couponActions.isActionVisible = value
        }

    override var isActionEnabled: Boolean
        get() = couponActions.isActionEnabled
        set(value) {
            couponActions.isActionEnabled = value
        }

    override var isActionIndicatorMode: Boolean
        get() = couponActions.isActionIndicatorMode
        set(value) {
            couponActions.isActionIndicatorMode = value
        }

    override var isActionLoading: Boolean
        get() = couponActions.isActionLoading
        set(value) {
            couponActions.isActionLoading = value
        }

    override var actionState: CouponActionState
        get() = couponActions.actionState
        set(value) {
            couponActions.actionState = value
        }

    /**
     * Reads and sets the inner card's visibility, not this frame's. GONE rather than INVISIBLE
     * means the hidden card takes no layout space.
     */
    override var isVisible: Boolean
        get() = findViewById<CardView>(R.id.sc_carousel_item_card_view).visibility == VISIBLE
        set(value) {
            findViewById<CardView>(
                R.id.sc_carousel_item_card_view
            ).visibility = if (value) VISIBLE else GONE
        }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) {
            // Both null and an empty string give GONE. Any later non-empty title makes the view
            // visible again.
            findViewById<TextView>(R.id.coupon_title).text = value
            // Coupon title is a required element. Hiding when empty.
            findViewById<TextView>(R.id.coupon_title).visibility =
                if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * Toggles clickability of this outer frame, whereas the listener from setOnClickListener is
     * attached to the inner card view.
     */
    override var isCouponEnabled: Boolean
        get() = isClickable
        set(value) {
            isClickable = value
        }

    override var rootContentDescription: CharSequence?
        get() = findViewById<CardView>(R.id.sc_carousel_item_card_view).contentDescription
        set(value) {
            findViewById<CardView>(R.id.sc_carousel_item_card_view).contentDescription = value
        }

    override var descriptionText: CharSequence?
        get() = findViewById<TextView>(R.id.carousel_item_description_text).text
        set(value) {
            findViewById<TextView>(R.id.carousel_item_description_text).text = value
        }

    override var imageUrl: String? = null
        set(value) {
            // Stored first so the getter returns the last requested URL. Each assignment starts a
            // new Glide request into the image view, with the same tinted drawable used while
            // loading and on failure.
            field = value
            GlideApp.with(context).load(value)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.carousel_item_image))
        }

    /**
     * Parses the component's standard price string back to a Double; text that isn't a plain
     * number yields null. Because a null assignment only hides the view, a hidden price still
     * reads back its last shown value.
     */
    override var price: Double?
        get() = findViewById<KdsPrice>(R.id.coupon_price).standardPrice?.toDoubleOrNull()
        set(value) {
            // A null price hides the price view; a non-null price shows it again.
            if (value != null) {
                findViewById<KdsPrice>(R.id.coupon_price).setPrice(value)
                findViewById<KdsPrice>(R.id.coupon_price).visibility = VISIBLE
            } else {
                findViewById<KdsPrice>(R.id.coupon_price).visibility = GONE
            }
        }

    override var secondaryPriceCharSequence: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_secondary_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_secondary_title).text = value
        }

    override var priceContentDescription: CharSequence?
        get() = findViewById<ConstraintLayout>(R.id.title_cl).contentDescription
        set(value) {
            // The description goes on the title container rather than on the price view itself.
            findViewById<ConstraintLayout>(R.id.title_cl).contentDescription = value
        }

    override fun setOnClickListener(listener: () -> Unit) {
        // Wraps the no-argument lambda in a View listener on the inner card, so taps on the card
        // trigger it.
        findViewById<CardView>(R.id.sc_carousel_item_card_view).setOnClickListener { listener() }
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        // Looks up by id the same actions view that couponActions caches and passes the listener
        // through unchanged.
        findViewById<CouponActionsView>(R.id.coupon_actions).setActionOnClickListener(listener)
    }
}
