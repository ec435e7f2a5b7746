/*
 * Shows one coupon or product as a card, inflating one of two layouts and exposing each piece of
 * coupon state as a property that reads from or writes to a child view found by id. Callers set
 * properties such as action state, price, expiry and program text, and each setter updates the
 * matching view directly, so the views themselves hold the state. Some setters change related
 * views too, such as the enabled flag hiding the action row and hiding modalities. A product
 * carousel of qualifying products runs through a lazily created adapter that calls back into this
 * view. This view then forwards each product click, item action and max-quantity event to
 * listeners the caller registered.
 */
package com.taltelin.mobile.coupon.list.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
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
import com.taltelin.mobile.coupon.common.view.ViewWithProgram
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration

/**
 * CouponCardView is the class to support the container that listed products or coupons to redeem
 * That view could show coupon or product image, and contain couple metadata info includes name,
 * price, action button etc
 */
class CouponCardView(
    context: Context,
    attributeSet: AttributeSet? = null,
    isProductDetailsPage: Boolean = false
) : FrameLayout(context, attributeSet),
    ViewWithBaseCoupon,
    ViewWithCouponMetadata,
    ViewWithImage,
    ViewWithQualifyingProducts,
    ViewWithProgram,
    ViewWithMonetization,
    ViewWithPrice,
    ViewWithModalityView {

    /**
     * Starts as a no-op, so a max-quantity event from the carousel before
     * setMaxQuantityReachedListener is called is dropped without error.
     */
    private var productMaxQuantityListener: () -> Unit = {}
    /**
     * Receives the product, the converted position and the fromWaysToBuy flag from onProductClick.
     * It stays a no-op until setQualifyingProductOnClickListener replaces it.
     */
    private var productCarouselClickListener: (EnrichedProduct, Position, Boolean) -> Unit =
        { _: EnrichedProduct, _: Position, _: Boolean ->
        }
    /**
     * Receives the product, converted position, action and quantity from onItemAction. It stays a
     * no-op until setQualifyingProductActionListener replaces it.
     */
    private var productCarouselActionListener: (CartProduct, Position, ItemAction, Int) -> Unit =
        { _: CartProduct, _: Position, _: ItemAction, _: Int ->
        }
    /**
     * Loaded once on first image load and reused as both the loading placeholder and the error
     * image for every later imageUrl change.
     */
    private val placeholderDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.coupon_placeholder)
    }

    /**
     * Created on first use with an empty model and this view as its second argument, so the
     * carousel's product events come back through onProductClick, onItemAction and
     * onMaxQuantityReached. The same instance is kept for the view's lifetime, and
     * updateProductCarouselAdapter only swaps its model.
     */
    private val productCarouselAdapter by lazy {
        ProductCarouselAdapter(ProductCarouselAdapterModel<CartProduct>(), this)
    }

    /**
     * Passing this as the root attaches the inflated layout as children of this FrameLayout, so
     * every findViewById in the accessors below searches that tree. The isProductDetailsPage flag
     * is read only here and cannot change the layout afterwards.
     */
    init {
        inflate(
            context,
            if (isProductDetailsPage) {
                R.layout.masterbrand_pdp_coupon_card
            } else {
                R.layout.masterbrand_coupon_card
            },
            this
        )
    }

    /**
     * Attaches the shared carousel adapter to the qualifying products recycler. It must run before
     * model updates from updateProductCarouselAdapter can appear on screen.
     */
    fun setAdapter() {
        val qualifyingProductsRecycler =
            findViewById<RecyclerView>(R.id.coupon_qualifying_products_recycler)
        // Each call adds one more offset decoration to the recycler, and the decorations
        // accumulate.
        qualifyingProductsRecycler
            .addItemDecoration(
                ItemOffsetDecoration(
                    qualifyingProductsRecycler.context,
                    R.dimen.kds_size_0
                )
            )
        qualifyingProductsRecycler.adapter = productCarouselAdapter
    }

    /**
     * Like the other accessors, this one looks up its view by id on every get and set, with no
     * cached reference.
     */
    override var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_title).text = value
        }

    override var rootContentDescription: CharSequence?
        get() = findViewById<CardView>(R.id.coupon_card).contentDescription
        set(value) {
            findViewById<CardView>(R.id.coupon_card).contentDescription = value
        }

    override var descriptionText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_text).text
        set(value) {
            findViewById<TextView>(R.id.coupon_text).text = value
        }

    /**
     * The setter hands the state to the actions view first, then restyles the card container to
     * match.
     */
    override var actionState: CouponActionState
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).actionState
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).actionState = value

            // A clipped coupon gets the clipped background drawable plus 1dp of padding on each
            // side, converted to pixels with dpAsPx. Every other state clears the background with
            // resource 0 and removes the padding, so a card that leaves the clipped state loses
            // the border again.
            if (value is CouponActionState.Clipped) {
                findViewById<ConstraintLayout>(R.id.coupon_card_cl)
                    .setBackgroundResource(R.drawable.coupon_card_background_clipped)
                findViewById<ConstraintLayout>(R.id.coupon_card_cl)
                    .setPadding(
                        context.dpAsPx(1F),
                        context.dpAsPx(1F),
                        context.dpAsPx(1F),
                        context.dpAsPx(1F)
                    )
            } else {
                findViewById<ConstraintLayout>(R.id.coupon_card_cl).setBackgroundResource(0)
                findViewById<ConstraintLayout>(R.id.coupon_card_cl).setPadding(0, 0, 0, 0)
            }
        }

    /**
     * The backing field holds the flag. The setter also dims the card to 40% opacity when disabled
     * and turns off clicks on the whole view.
     */
    override var isCouponEnabled: Boolean = true
        set(value) {
            field = value
            findViewById<CardView>(R.id.coupon_card).alpha = if (value) 1F else 0.4F
            isEnabled = value
            isClickable = value
            // The qualifyingProductsVisible setter also sets modalityVisible to the opposite
            // value, so enabling the coupon hides the modalities and disabling it shows them.
            qualifyingProductsVisible = value
            noQualifyingProductsTextVisible = value
            // GONE rather than INVISIBLE, so a disabled card takes up no space for its action row.
            findViewById<CouponActionsView>(R.id.coupon_actions).visibility =
                if (value) View.VISIBLE else View.GONE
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
     * The getter returns only the text. The setter also controls the hyphen before the days-left
     * label.
     */
    override var daysLeftText: CharSequence?
        get() = findViewById<TextView>(R.id.days_left).text
        set(value) {
            // A null, empty or whitespace-only value such as "  " hides both the hyphen and the
            // label. The text is still assigned, so the getter returns what was set.
            findViewById<View>(R.id.expiry_date_hyphen).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE

            findViewById<TextView>(R.id.days_left).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE

            findViewById<TextView>(R.id.days_left).text = value
        }

    /**
     * Stores the list, then binds the stored field to the availability view. An empty list is
     * passed through as is.
     */
    override var modalities: List<String> = emptyList()
        set(value) {
            field = value
            findViewById<ProductAvailabilityView>(R.id.coupon_modalities)
                .bindProductAvailabilityView(modalities)
        }

    /**
     * Not part of the overridden interfaces. It is also driven from qualifyingProductsVisible, so
     * setting either of the two can undo the other.
     */
    var modalityVisible: Boolean
        get() = findViewById<ProductAvailabilityView>(R.id.coupon_modalities).visibility ==
            View.VISIBLE
        set(value) {
            findViewById<ProductAvailabilityView>(R.id.coupon_modalities).visibility =
                if (value) View.VISIBLE else View.GONE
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
     * The getter returns only the visible text. The setter also derives the content description
     * and accessibility importance from the same value.
     */
    override var programText: CharSequence?
        get() = findViewById<TextView>(R.id.special_offer_text).text
        set(value) {
            findViewById<TextView>(R.id.special_offer_text).text = value
            // The spoken description is the value placed into the coupon_special_savings_type
            // string, so screen readers hear more than the visible text. A null value gives a null
            // description.
            findViewById<TextView>(R.id.special_offer_text).contentDescription =
                value?.let { context.getString(R.string.coupon_special_savings_type, it) }

            // A null program also removes the label from accessibility. A later non-null value
            // restores it.
            if (value == null) {
                findViewById<TextView>(R.id.special_offer_text).importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                findViewById<TextView>(R.id.special_offer_text).importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }

            // Visibility 0 is the platform value of View.VISIBLE, so a non-null program shows the
            // label and null removes it from layout.
            findViewById<TextView>(R.id.special_offer_text).visibility =
                if (value == null) View.GONE else 0
        }

    override var isFeatured: Boolean
        get() = findViewById<LinearLayout>(R.id.featured_ll).visibility == View.VISIBLE
        set(value) {
            findViewById<LinearLayout>(R.id.featured_ll).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter parses the price view's standardPrice string, so a missing or non-numeric value
     * reads back as null.
     */
    override var price: Double?
        get() = findViewById<KdsPrice>(R.id.coupon_price).standardPrice?.toDoubleOrNull()
        set(value) {
            // A null price hides the price view. A non-null price sets the amount and shows the
            // price view.
            if (value != null) {
                findViewById<KdsPrice>(R.id.coupon_price).setPrice(value)
                findViewById<KdsPrice>(R.id.coupon_price).visibility = View.VISIBLE
            } else findViewById<KdsPrice>(R.id.coupon_price).visibility = View.GONE
        }

    override var secondaryPriceCharSequence: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_secondary_title).text
        set(value) {
            findViewById<TextView>(R.id.coupon_secondary_title).text = value
        }

    /**
     * The description is set on the title container, not on the price view, so accessibility
     * services announce it for the title and price area as a whole.
     */
    override var priceContentDescription: CharSequence?
        get() = findViewById<ConstraintLayout>(R.id.title_cl).contentDescription
        set(value) {
            findViewById<ConstraintLayout>(R.id.title_cl).contentDescription = value
        }

    /**
     * This group of properties passes reads and writes straight to the actions view. Their
     * behavior depends on that view.
     */
    override var isPending: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isPending
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isPending = value
        }

    override var pendingText: CharSequence?
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).pendingText
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).pendingText = value
        }

    override var isActionVisible: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isActionVisible
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isActionVisible = value
        }

    override var isActionEnabled: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isActionEnabled
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isActionEnabled = value
        }

    override var isActionIndicatorMode: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isActionIndicatorMode
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isActionIndicatorMode = value
        }

    override var isActionLoading: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isActionLoading
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isActionLoading = value
        }

    /**
     * These message properties pass straight through to the messages view, which owns their
     * display rules.
     */
    override var lastRedemptionText: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionText
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).lastRedemptionText = value
        }

    override var lastRedemptionContentDescription: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages)
            .lastRedemptionContentDescription
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages)
                .lastRedemptionContentDescription = value
        }

    override var feedbackMessage: CharSequence?
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).feedbackMessage
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).feedbackMessage = value
        }

    override var isFeedbackPositive: Boolean
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).isFeedbackPositive
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).isFeedbackPositive = value
        }

    override var isSpecial: Boolean
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).isSpecial
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).isSpecial = value
        }

    override var isCashback: Boolean
        get() = findViewById<CouponMessagesView>(R.id.coupon_messages).isCashback
        set(value) {
            findViewById<CouponMessagesView>(R.id.coupon_messages).isCashback = value
        }

    override var isShopAllItemsVisible: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsVisible
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsVisible = value
        }

    override var isShopAllItemsEnabled: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsEnabled
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsEnabled = value
        }

    override var isShopAllItemsLoading: Boolean
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsLoading
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).isShopAllItemsLoading = value
        }

    override var shopAllItemsStyle: KdsButtonStyle
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).shopAllItemsStyle
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).shopAllItemsStyle = value
        }

    override var shopAllItemsText: CharSequence?
        get() = findViewById<CouponActionsView>(R.id.coupon_actions).shopAllItemsText
        set(value) {
            findViewById<CouponActionsView>(R.id.coupon_actions).shopAllItemsText = value
        }

    /**
     * Calls the superclass visibility methods directly. Hiding uses GONE, so a hidden card takes
     * no space in a list.
     */
    override var isVisible: Boolean
        get() = super.getVisibility() == View.VISIBLE
        set(value) {
            super.setVisibility(
                if (value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }

    /**
     * Visibility is read from the shop-all container, so the getter reflects that container and
     * not the recycler itself.
     */
    override var qualifyingProductsVisible: Boolean
        get() = (findViewById<View>(R.id.coupon_shop_all_items_container).visibility == View.VISIBLE)
        set(value) {
            findViewById<View>(R.id.coupon_shop_all_items_container).visibility =
                if (value) View.VISIBLE else View.GONE
            // The modalities row is shown only while the qualifying products area is hidden, and
            // the reverse.
            modalityVisible = !value
        }

    /**
     * Each assignment starts a new Glide load into the coupon image. The field keeps the last URL
     * for the getter.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            GlideApp.with(getContext())
                .load(field)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(findViewById<ImageView>(R.id.coupon_image))
        }

    /**
     * Wraps the Kotlin lambda in a platform click listener on the whole card. The clicked view
     * argument is ignored.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        super.setOnClickListener { listener() }
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions).setActionOnClickListener(listener)
    }

    override fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        findViewById<CouponMessagesView>(R.id.coupon_messages)
            .setSpecialCouponOnClickListener(listener)
    }

    override fun setShopAllItemsOnClickListener(listener: () -> Unit) {
        findViewById<CouponActionsView>(R.id.coupon_actions).setShopAllItemsOnClickListener(listener)
    }

    /**
     * Registers on the view-all text view, separate from the shop-all button in the actions view.
     */
    override fun setViewAllOnClickListener(listener: () -> Unit) {
        findViewById<TextView>(R.id.view_all_qualifying_products)
            .setOnClickListener { listener() }
    }

    /**
     * Replaces the model on the existing lazily created adapter. It does not attach the adapter to
     * the recycler; setAdapter does that.
     */
    override fun updateProductCarouselAdapter(
        carouselComponentAdapterModel: ProductCarouselAdapterModel<CartProduct>
    ) {
        productCarouselAdapter.updateViewModel(carouselComponentAdapterModel)
    }

    /**
     * Only stores the listener. It is invoked later from onProductClick when the carousel reports
     * a tap.
     */
    override fun setQualifyingProductOnClickListener(listener: (EnrichedProduct, Position, Boolean) -> Unit) {
        this.productCarouselClickListener = listener
    }

    override fun setQualifyingProductActionListener(listener: (CartProduct, Position, ItemAction, Int) -> Unit) {
        this.productCarouselActionListener = listener
    }

    override fun setMaxQuantityReachedListener(listener: () -> Unit) {
        this.productMaxQuantityListener = listener
    }

    /**
     * Called by the carousel adapter. The adapter's position is converted with toZeroBasedPosition
     * before it reaches the stored listener, along with the product and the fromWaysToBuy flag.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        productCarouselClickListener.invoke(product, position.toZeroBasedPosition(), fromWaysToBuy)
    }

    /**
     * Called by the carousel adapter and forwarded to the listener from
     * setMaxQuantityReachedListener, or to the default no-op.
     */
    override fun onMaxQuantityReached() {
        productMaxQuantityListener.invoke()
    }

    /**
     * Forwards the product, the converted position, the action and the quantity to the registered
     * action listener unchanged.
     */
    override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int) {
        productCarouselActionListener.invoke(product, position.toZeroBasedPosition(), itemAction, qty)
    }

    /**
     * Converts density-independent pixels using the display metrics. The result is truncated by
     * toInt, not rounded: 1dp on a 2.625 density screen gives 2.625, which becomes 2px.
     */
    private fun Context.dpAsPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }
}
