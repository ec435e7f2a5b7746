/*
 * A coupon card for a savings-center carousel that inflates its layout into itself and implements
 * the coupon view interfaces by mapping each property onto a child view found by id. Most
 * properties read and write the child on each access and keep no state of their own; imageUrl is
 * the only one with a backing field. Action-related state goes to the embedded CouponActionsView
 * through property references bound once in init. The setters hide views in different ways: an
 * empty title becomes GONE, a null price becomes GONE, and a non-featured banner becomes
 * INVISIBLE.
 */
package com.taltelin.mobile.coupon.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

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

import kotlin.reflect.KMutableProperty0

/**
 * The (Context, AttributeSet?) constructor is the form layout inflation calls, so this view can be
 * declared in XML as well as built in code.
 */
class SavingsCenterCouponView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    ViewWithBaseCoupon, ViewWithImage, ViewWithMonetization, ViewWithPrice {

    /**
     * Built lazily on first use, so the tint is resolved once. getDrawable may return null, in
     * which case no tinted icon is supplied.
     */
    private val placeholderDrawable by lazy {
        context.resolveColorAttribute(R.attr.inkSubdued).let { tint ->
            context.getDrawable(R.drawable.kds_icons_loaded_savings)?.apply { setTint(tint) }
        }
    }

    /**
     * These hold bound references to CouponActionsView properties. Reading or writing one of them
     * reaches that child directly, with no id lookup on each access.
     */
    private val isPendingProperty: KMutableProperty0<Boolean>
    private val pendingTextProperty: KMutableProperty0<CharSequence?>
    private val isActionVisibleProperty: KMutableProperty0<Boolean>
    private val isActionEnabledProperty: KMutableProperty0<Boolean>
    private val isActionIndicatorModeProperty: KMutableProperty0<Boolean>
    private val isActionLoadingProperty: KMutableProperty0<Boolean>

    init {
        // This inflates with this view as the root, so the layout's children are attached here. It
        // must come before the findViewById below, or the actions view would not be found when the
        // references are bound.
        inflate(context, R.layout.savings_center_coupon_view, this)

        val couponActions = findViewById<CouponActionsView>(R.id.coupon_actions)
        isPendingProperty = couponActions::isPending
        pendingTextProperty = couponActions::pendingText
        isActionVisibleProperty = couponActions::isActionVisible
        isActionEnabledProperty = couponActions::isActionEnabled
        isActionIndicatorModeProperty = couponActions::isActionIndicatorMode
        isActionLoadingProperty = couponActions::isActionLoading
    }

    /**
     * Reads and sets only the inner card's visibility, not the visibility of this FrameLayout.
     */
    override var isVisible: Boolean
        get() = findViewById<CardView>(R.id.sc_carousel_item_card_view).isVisible
        set(value) {
            findViewById<CardView>(R.id.sc_carousel_item_card_view).isVisible = value
        }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) {
            // A null or empty title hides the TextView (GONE), so the layout closes the gap
            // instead of showing a blank line.
            val couponTitle = findViewById<TextView>(R.id.coupon_title)
            couponTitle.text = value
            couponTitle.isVisible = !value.isNullOrEmpty()
        }

    /**
     * The enabled state maps to this view's own clickability, while clicks are attached to the
     * inner card in setOnClickListener.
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

    /**
     * Looked up by id on each access, unlike the action properties below, which use the references
     * bound in init.
     */
    override var actionState: CouponActionState
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).actionState
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).actionState = value
        }

    // Hidden featured banner keeps its space so card layouts stay aligned
    override var isFeatured: Boolean
        get() = findViewById<LinearLayout>(R.id.featured_ll).isVisible
        set(value) {
            findViewById<LinearLayout>(R.id.featured_ll).visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * Each assignment starts a new Glide load into the image view. The same tinted icon is used as
     * the placeholder and as the error image, so a failed or null URL still shows it.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            GlideApp.with(context).load(value).placeholder(placeholderDrawable).error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.carousel_item_image))
        }

    /**
     * The getter parses the displayed standard price text, so text that is not a number yields
     * null. Setting null only hides the view and leaves the price it last showed.
     */
    override var price: Double?
        get() = findViewById<KdsPrice>(R.id.coupon_price).getStandardPrice()?.toDoubleOrNull()
        set(value) {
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

    /**
     * The price's accessibility text is placed on the title container, not on the price view
     * itself.
     */
    override var priceContentDescription: CharSequence?
        get() = findViewById<ConstraintLayout>(R.id.title_cl).contentDescription
        set(value) {
            findViewById<ConstraintLayout>(R.id.title_cl).contentDescription = value
        }

    /**
     * This takes a Kotlin lambda, so it is a separate overload from View.setOnClickListener. It
     * attaches to the card, not to this FrameLayout.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        findViewById<CardView>(R.id.sc_carousel_item_card_view).setOnClickListener { listener() }
    }

    /**
     * Action taps are handled by CouponActionsView, separately from card taps.
     */
    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions).setActionOnClickListener(listener)
    }

    /**
     * Pass-through accessors. Each get or set goes straight to the actions view, so its display
     * updates at once.
     */
    override var pendingText: CharSequence?
        get() = pendingTextProperty.get()
        set(value) {
            pendingTextProperty.set(value)
        }

    override var isActionEnabled: Boolean
        get() = isActionEnabledProperty.get()
        set(value) {
            isActionEnabledProperty.set(value)
        }

    override var isActionIndicatorMode: Boolean
        get() = isActionIndicatorModeProperty.get()
        set(value) {
            isActionIndicatorModeProperty.set(value)
        }

    override var isActionLoading: Boolean
        get() = isActionLoadingProperty.get()
        set(value) {
            isActionLoadingProperty.set(value)
        }

    override var isActionVisible: Boolean
        get() = isActionVisibleProperty.get()
        set(value) {
            isActionVisibleProperty.set(value)
        }

    override var isPending: Boolean
        get() = isPendingProperty.get()
        set(value) {
            isPendingProperty.set(value)
        }

}
