package com.taltelin.mobile.components.recyclerview

import android.view.View
import android.view.ViewGroup
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponPresenter
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponView
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A product card for an [EnrichedProduct]: the [ProductViewHolder] card plus the product's most
 * relevant coupon, when the card's layout holds a [ProductCardCouponView], and the featured
 * (sponsored) label.
 */
open class EnrichedProductViewHolder(builder: Builder<*>) : ProductViewHolder(builder) {

    private val couponView: ProductCardCouponView? = findCouponView(itemView)

    private val mostRelevantCouponActionListener: MostRelevantCouponActionListener? =
        builder.mostRelevantCouponActionListener

    private val couponPresenter = ProductCardCouponPresenter()

    private val featuredImage: View? = itemView.findViewById(R.id.is_featured_image)

    private val featuredText: View? = itemView.findViewById(R.id.is_featured_text)

    /**
     * Binds [cartItem] for [fulfillmentMethod], with its most relevant coupon expanded when
     * [showSelected], and its featured label.
     */
    open fun bind(cartItem: EnrichedProduct, showSelected: Boolean, fulfillmentMethod: ModalityType) {
        super.bind(cartItem, fulfillmentMethod)
        bindFeaturedLabel(cartItem.hasMonetizationDetails())
        bindMostRelevantCoupon(cartItem, showSelected)
    }

    /**
     * Binds a product row: [product] for its coupon and featured label, [productViewModel] for
     * the card.
     */
    fun bindItem(product: EnrichedProduct, productViewModel: ProductViewModel, isCouponExpanded: Boolean) {
        bind(productViewModel)
        bindFeaturedLabel(product.hasMonetizationDetails())
        bindMostRelevantCoupon(product, isCouponExpanded)
    }

    /**
     * Binds a row with no product behind it, so with neither coupon nor featured label.
     */
    fun bindItem(productViewModel: ProductViewModel) {
        bind(productViewModel)
        hideCouponView()
        hideFeaturedLabel()
    }

    fun hideCouponView() {
        couponView?.visibility = View.GONE
    }

    fun hideFeaturedLabel() {
        bindFeaturedLabel(false)
    }

    protected fun bindFeaturedLabel(featured: Boolean) {
        val visibility = if (featured) View.VISIBLE else View.GONE
        featuredImage?.visibility = visibility
        featuredText?.visibility = visibility
    }

    /**
     * Shows [product]'s most relevant coupon, expanded or collapsed, or hides the coupon view
     * when the product has none.
     */
    protected fun bindMostRelevantCoupon(product: EnrichedProduct, isCouponExpanded: Boolean) {
        val view = couponView ?: return
        val hasCoupon = product.couponDetails?.mostRelevantCoupon != null
        couponPresenter.init(product, view, adapterPosition, mostRelevantCouponActionListener)
        couponPresenter.showHideMostRelevantCoupon(hasCoupon, isCouponExpanded)
    }

    /**
     * Builds [EnrichedProductViewHolder]s; a card type extending it passes its own builder as [T]
     * (bounded like the Java parent's raw `T extends Builder`, so `Builder<Builder<*>>` works too).
     */
    open class Builder<T : ProductViewHolder.Builder<*>> : ProductViewHolder.Builder<T> {

        internal var mostRelevantCouponActionListener: MostRelevantCouponActionListener? = null
            private set

        constructor(config: ConfigurationComponent, parent: ViewGroup) : super(config, parent)

        /**
         * For screens holding the user manager; the card itself needs only the configuration.
         */
        constructor(
            userManagerComponent: TaltelinUserManagerComponent,
            config: ConfigurationComponent,
            parent: ViewGroup
        ) : super(config, parent)

        @Suppress("DEPRECATION")
        constructor(taltelinContext: TaltelinContext, parent: ViewGroup) : super(taltelinContext, parent)

        /**
         * Sets who is told about the coupon's analytics actions and its expanding or collapsing.
         */
        @Suppress("UNCHECKED_CAST")
        fun withMostRelevantCouponActionListener(listener: MostRelevantCouponActionListener): T {
            mostRelevantCouponActionListener = listener
            return this as T
        }

        override fun create(): EnrichedProductViewHolder = EnrichedProductViewHolder(this)
    }

    private companion object {
        /**
         * The first coupon view in the card's view tree, or null when its layout has none.
         */
        fun findCouponView(view: View): ProductCardCouponView? {
            if (view is ProductCardCouponView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val found = findCouponView(view.getChildAt(i))
                    if (found != null) return found
                }
            }
            return null
        }
    }
}
