/*
 * Inflates a cash back coupon card into this FrameLayout and exposes the coupon's text, price,
 * image, visibility and listener state as properties backed by the child views. Most hand-written
 * properties look up their child by id on every access, so they keep no copy of the displayed
 * value. The action and message properties are delegated through bound property references to the
 * CouponActionsView and CouponMessagesView children, which are resolved once during construction.
 * The qualifying product carousel adapter receives this view as its callback target, and its
 * product clicks, item actions and max quantity events are forwarded to lambdas that callers
 * register beforehand.
 */
package com.taltelin.mobile.coupon.cashback.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.GlideApp
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.view.ViewWithQualifyingProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.availability.ProductAvailabilityView
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.components.extensions.getValue
import com.taltelin.mobile.components.extensions.setValue
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithCouponMetadata
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.coupon.common.view.ViewWithModalityView
import com.taltelin.mobile.coupon.common.view.ViewWithMonetization
import com.taltelin.mobile.coupon.common.view.ViewWithPrice
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration

/**
 * View for a cash back coupon card
 */
public class CashBackCardView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewWithBaseCoupon,
    ViewWithCouponMetadata,
    ViewWithImage,
    ViewWithQualifyingProducts,
    ViewWithMonetization,
    ViewWithPrice,
    ViewWithModalityView {

    /**
     * The null initializer writes the backing field directly, so no image load runs during
     * construction; only later assignments reach the setter.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            // The same drawable serves as both placeholder and error image, so a failed load looks
            // like one that has not finished.
            GlideApp
                .with(context)
                .load(value)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.coupon_image))
        }

    override var isCouponEnabled: Boolean
        get() = true
        set(value) {}

    /**
     * Built on first use, which is the first imageUrl assignment, because the initializer of
     * imageUrl does not run its setter.
     */
    private val placeholderDrawable by lazy {
        placeholderDrawableOf(context)
    }

    /**
     * These three listeners start as no-ops, so carousel events that arrive before a caller
     * registers a listener are dropped without error.
     */
    private var productCarouselClickListener: (EnrichedProduct, Position, Boolean) -> Unit =
        { _, _, _ -> }

    private var productCarouselActionListener: (CartProduct, Position, ItemAction, Int) -> Unit =
        { _, _, _, _ ->
            // Space left intentionally empty
        }

    private var productMaxQuantityListener: () -> Unit = {}

    /**
     * This block must run before the delegated properties declared below, because their
     * initializers call findViewById on the inflated children; if it were moved after them, those
     * lookups would find no views and construction would fail.
     */
    init {
        inflate(
            context,
            R.layout.masterbrand_coupon_card_cash_back,
            this
        )
    }

    /**
     * Lazily created with this view as the callback target, so onProductClick, onItemAction and
     * onMaxQuantityReached receive the carousel's events.
     */
    private val productCarouselAdapter by lazy {
        ProductCarouselAdapter<CartProduct>(
            ProductCarouselAdapterModel(),
            this
        )
    }

    /**
     * Sets the [productCarouselAdapter] to view
     */
    public fun setAdapter() {
        // The carousel shows nothing until this method attaches the adapter;
        // updateProductCarouselAdapter alone does not attach it.
        findViewById<RecyclerView>(R.id.coupon_qualifying_products_recycler).run {
            // Each call adds one more decoration, so calling setAdapter twice doubles the item
            // spacing.
            this.addItemDecoration(ItemOffsetDecoration(context, R.dimen.kds_space_4))
            this.adapter = productCarouselAdapter
        }
    }

    override var titleText: CharSequence?
        get() = findViewById<TextView>(
            R.id.coupon_title
        ).text
        set(value) {
            findViewById<TextView>(
                R.id.coupon_title
            ).text = value
        }

    override var rootContentDescription: CharSequence?
        get() = findViewById<CardView>(
            R.id.coupon_card
        ).contentDescription
        set(value) {
            findViewById<CardView>(
                R.id.coupon_card
            ).contentDescription = value
        }

    override var descriptionText: CharSequence?
        get() = findViewById<TextView>(
            R.id.coupon_text
        ).text
        set(value) {
            findViewById<TextView>(
                R.id.coupon_text
            ).text = value
        }

    override var expiryText: CharSequence?
        get() = findViewById<TextView>(R.id.expiry_date).text
        set(value) {
            findViewById<TextView>(R.id.expiry_date).text = value
        }

    override var expiryContentDescription: CharSequence?
        get() = findViewById<TextView>(R.id.expiry_date).contentDescription
        set(value) {
            findViewById<TextView>(R.id.expiry_date).contentDescription = value
        }

    /**
     * The hyphen and days_left views share one visibility rule, so the separator only appears when
     * there is a days-left value to follow it.
     */
    override var daysLeftText: CharSequence?
        get() = findViewById<TextView>(R.id.days_left).text
        set(value) {
            // Null, empty or whitespace-only values such as "  " hide both views, while the text
            // is still assigned below.
            findViewById<TextView>(R.id.expiry_date_hyphen).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.days_left).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.days_left).text = value
        }

    /**
     * The emptyList initializer skips the setter, so the availability view is bound only when
     * callers assign a list.
     */
    override var modalities: List<String> = emptyList()
        set(value) {
            field = value
            findViewById<ProductAvailabilityView>(R.id.coupon_modalities)
                .bindProductAvailabilityView(modalities)
        }

    override var noQualifyingProductsTextVisible: Boolean
        get() = findViewById<TextView>(R.id.coupon_no_qualifying_products).visibility ==
            View.VISIBLE
        set(value) {
            findViewById<TextView>(R.id.coupon_no_qualifying_products).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    override var noQualifyingProductsText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_no_qualifying_products).text
        set(value) {
            findViewById<TextView>(R.id.coupon_no_qualifying_products).text = value
        }

    /**
     * The getter reads only the shop-all container, while the setter also drives the modalities
     * view.
     */
    override var qualifyingProductsVisible: Boolean
        get() = findViewById<View>(R.id.coupon_shop_all_items_container).visibility ==
            View.VISIBLE
        set(value) {
            // The two views are kept mutually exclusive: true shows the container and hides
            // modalities, and false does the reverse.
            findViewById<View>(R.id.coupon_shop_all_items_container).visibility =
                if (value) View.VISIBLE else View.GONE
            findViewById<ProductAvailabilityView>(R.id.coupon_modalities).visibility =
                if (value) View.GONE else View.VISIBLE
        }

    /**
     * The standard price string is parsed back into a number, and a missing or unparseable value
     * such as "abc" reads as 0.0, so this getter never returns null.
     */
    override var price: Double?
        get() = findViewById<KdsPrice>(R.id.coupon_price).standardPrice?.toDoubleOrNull() ?: 0.0
        set(value) {
            findViewById<KdsPrice>(R.id.coupon_price).setPrice(value)
        }

    override var secondaryPriceCharSequence: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_secondary_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_secondary_title).text = value
        }

    override var priceContentDescription: CharSequence?
        get() = findViewById<ConstraintLayout>(R.id.title_cl).contentDescription
        set(value) {
            findViewById<ConstraintLayout>(R.id.title_cl).contentDescription = value
        }

    /**
     * Wraps the lambda in a View.OnClickListener on the card root itself, so a tap anywhere on the
     * card that no child consumes invokes it.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        setOnClickListener(View.OnClickListener { listener() })
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions)
            .setActionOnClickListener(listener)
    }

    override fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        findViewById<CouponMessagesView>(
            R.id.coupon_messages
        ).setSpecialCouponOnClickListener(
            listener
        )
    }

    override fun setShopAllItemsOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions)
            .setShopAllItemsOnClickListener(listener)
    }

    /**
     * Only stores the lambda; it is invoked later from onProductClick when the carousel reports a
     * tap.
     */
    override fun setQualifyingProductOnClickListener(
        listener: (EnrichedProduct, Position, Boolean) -> Unit
    ) {
        productCarouselClickListener = listener
    }

    override fun setQualifyingProductActionListener(
        listener: (CartProduct, Position, ItemAction, Int) -> Unit
    ) {
        productCarouselActionListener = listener
    }

    /**
     * Called by the carousel adapter. The position goes through toZeroBasedPosition before being
     * passed on, and the arguments are reordered to match the registered listener.
     */
    override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int) {
        productCarouselActionListener.invoke(product, position.toZeroBasedPosition(), itemAction, qty)
    }

    /**
     * Passes the CartProduct where the listener expects an EnrichedProduct, and converts the
     * position the same way as onItemAction.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        productCarouselClickListener.invoke(product, position.toZeroBasedPosition(), fromWaysToBuy)
    }

    override fun onMaxQuantityReached() {
        productMaxQuantityListener.invoke()
    }

    /**
     * Touching the lazy adapter here creates it if needed, but the model reaches the screen only
     * after setAdapter has attached the adapter.
     */
    override fun updateProductCarouselAdapter(
        carouselComponentAdapterModel: ProductCarouselAdapterModel<CartProduct>
    ) {
        productCarouselAdapter.updateViewModel(carouselComponentAdapterModel)
    }

    override fun setMaxQuantityReachedListener(listener: () -> Unit) {
        productMaxQuantityListener = listener
    }

    override fun setViewAllOnClickListener(listener: () -> Unit) {
        findViewById<TextView>(R.id.view_all_qualifying_products)
            .setOnClickListener { listener() }
    }

    /**
     * Hiding uses GONE, so the banner frees its space instead of leaving an empty gap.
     */
    override var isFeatured: Boolean
        get() = findViewById<LinearLayout>(R.id.featured_ll).visibility == View.VISIBLE
        set(value) {
            findViewById<LinearLayout>(R.id.featured_ll).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter reports false for both GONE and INVISIBLE, because it compares the visibility
     * only against VISIBLE.
     */
    override var isVisible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Each delegated property from here on forwards reads and writes through the getValue and
     * setValue extensions to the named property of a child view. That child is looked up once,
     * when this property is initialized.
     */
    override var actionState: CouponActionState by findViewById<CouponActionsView>(R.id.coupon_actions)::actionState

    /**
     * Feedback, redemption, special and cashback state come from the messages child, while action,
     * pending and shop-all state come from the actions child.
     */
    override var feedbackMessage: CharSequence? by findViewById<CouponMessagesView>(R.id.coupon_messages)::feedbackMessage

    override var isFeedbackPositive: Boolean by findViewById<CouponMessagesView>(R.id.coupon_messages)::isFeedbackPositive

    override var isPending: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isPending

    override var pendingText: CharSequence? by findViewById<CouponActionsView>(R.id.coupon_actions)::pendingText

    override var isActionVisible: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionVisible

    override var isActionEnabled: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionEnabled

    /**
     * Like the other action properties, indicator mode is stored on the actions child, so this
     * card keeps no copy of it.
     */
    override var isActionIndicatorMode: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionIndicatorMode

    override var isActionLoading: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isActionLoading

    override var lastRedemptionText: CharSequence? by findViewById<CouponMessagesView>(R.id.coupon_messages)::lastRedemptionText

    override var lastRedemptionContentDescription: CharSequence? by findViewById<CouponMessagesView>(R.id.coupon_messages)::lastRedemptionContentDescription

    /**
     * Shares the same messages child as feedbackMessage, so setting isSpecial and setting feedback
     * affect one view.
     */
    override var isSpecial: Boolean by findViewById<CouponMessagesView>(R.id.coupon_messages)::isSpecial

    override var isCashback: Boolean by findViewById<CouponMessagesView>(R.id.coupon_messages)::isCashback

    /**
     * The three shop-all flags and the style and text below all apply to the button inside the
     * actions child; setShopAllItemsOnClickListener targets that same child.
     */
    override var isShopAllItemsVisible: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isShopAllItemsVisible

    override var isShopAllItemsEnabled: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isShopAllItemsEnabled

    override var isShopAllItemsLoading: Boolean by findViewById<CouponActionsView>(R.id.coupon_actions)::isShopAllItemsLoading

    override var shopAllItemsStyle: KdsButtonStyle by findViewById<CouponActionsView>(R.id.coupon_actions)::shopAllItemsStyle

    /**
     * The last forwarded property; like the others, it reads the child's current value rather than
     * a value cached on this card.
     */
    override var shopAllItemsText: CharSequence? by findViewById<CouponActionsView>(R.id.coupon_actions)::shopAllItemsText

}
