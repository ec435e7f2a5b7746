/*
 * Shows one coupon card for the home-page carousel by inflating a layout into this FrameLayout and
 * exposing each coupon field as a property that reads or writes a child view looked up by id.
 * Text, price, visibility and accessibility values map onto individual child views. Action state
 * and click handling are passed on to a nested CouponActionsView. The image is loaded through
 * Glide with a tinted placeholder. The layout must be inflated before any accessor or delegated
 * property runs, because they all look up children that exist only after inflation.
 */
package com.taltelin.mobile.coupon.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.taltelin.design.GlideApp
import com.taltelin.design.components.KdsPrice
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.coupon.common.view.ViewWithMonetization
import com.taltelin.mobile.coupon.common.view.ViewWithPrice
import com.taltelin.mobile.digitalcoupons.R

/**
 * @brief HomeCouponCarouselView
 * The view of the home coupon carousel item, which is used to display on the home page coupon carousel.
 */
class HomeCouponCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewWithPrice, ViewWithImage, ViewWithBaseCoupon, ViewWithMonetization {

    init {
        // Passing this as the root attaches the inflated children to this view. The init block
        // sits above the delegated properties further down, so it runs before their initializers
        // call findViewById.
        inflate(context, R.layout.home_coupon_view, this)
    }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_title).text = value
        }

    override var priceContentDescription: CharSequence?
        get() = findViewById<LinearLayout>(R.id.title_ll).contentDescription
        set(value) {
            findViewById<LinearLayout>(R.id.title_ll).contentDescription = value
        }

    override var isVisible: Boolean
        get() = findViewById<CardView>(R.id.sc_carousel_item_card_view).visibility == View.VISIBLE
        set(value) {
            // GONE removes the card from layout, so a hidden card takes up no space in the
            // carousel.
            findViewById<CardView>(R.id.sc_carousel_item_card_view).visibility = when (value) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    override var rootContentDescription: CharSequence?
        get() = findViewById<LinearLayout>(R.id.sc_card_layout).contentDescription
        set(value) {
            findViewById<LinearLayout>(R.id.sc_card_layout).contentDescription = value
        }

    override var descriptionText: CharSequence?
        get() = findViewById<TextView>(R.id.carousel_item_description_text).text
        set(value) {
            findViewById<TextView>(R.id.carousel_item_description_text).text = value
        }

    override var actionState: CouponActionState
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).actionState
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).actionState = value
        }

    /**
     * The backing field keeps the last URL assigned, and the getter returns that value. It does
     * not reflect whether Glide actually loaded the image.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            // Each assignment starts a new Glide request into the item image. The placeholder
            // drawable shows while loading and also when the load fails.
            GlideApp.with(context)
                .load(value)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.carousel_item_image))
        }

    override var isFeatured: Boolean
        get() = findViewById<LinearLayout>(R.id.featured_ll).visibility == View.VISIBLE
        set(value) {
            findViewById<LinearLayout>(R.id.featured_ll).visibility = when (value) {
                true -> View.VISIBLE
                // INVISIBLE, unlike the GONE used for the card, hides the featured row but keeps
                // its space in the layout.
                false -> View.INVISIBLE
            }
        }

    override var price: Double?
        get() = (findViewById<KdsPrice>(R.id.coupon_price)).standardPrice?.toDoubleOrNull()
        set(value) {
            // A null price hides the price view instead of clearing it, and a non-null value is
            // set before the view is shown.
            if (value != null) {
                findViewById<KdsPrice>(R.id.coupon_price).setPrice(value)
                findViewById<KdsPrice>(R.id.coupon_price).visibility = View.VISIBLE
            } else {
                findViewById<KdsPrice>(R.id.coupon_price).visibility = View.GONE
            }
        }

    override var secondaryPriceCharSequence: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_secondary_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_secondary_title).text = value
        }

    override fun setOnClickListener(listener: () -> Unit) {
        // The listener is attached to the card view rather than to this FrameLayout, and the
        // Kotlin lambda is wrapped into a View click listener.
        findViewById<CardView>(R.id.sc_carousel_item_card_view).setOnClickListener {
            listener()
        }
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions).setActionOnClickListener(listener)
    }

    /**
     * Each of these delegates binds to a property reference on the CouponActionsView that is
     * looked up once at construction. Reads and writes then go straight to that child.
     */
    override var pendingText: CharSequence? by findViewById<CouponActionsView>(R.id.coupon_actions)::pendingText
    override var isActionEnabled: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionEnabled
    override var isActionIndicatorMode: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionIndicatorMode
    override var isActionLoading: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionLoading
    override var isActionVisible: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionVisible
    override var isPending: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isPending

    // Always enabled; assignments are ignored.
    override var isCouponEnabled: Boolean
        get() = true
        set(value) {
        }

    /**
     * This is built on first use, normally the first imageUrl assignment. The theme colour is
     * resolved then and tints the drawable, and the result is null if the drawable cannot be
     * loaded.
     */
    private val placeholderDrawable: Drawable? by lazy {
        val color = context.resolveColorAttribute(R.attr.inkSubdued)
        context.getDrawable(R.drawable.kds_icons_loaded_savings)?.apply {
            setTint(color)
        }
    }
}
