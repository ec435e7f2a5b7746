/*
 * A coupon view that can show a carousel of qualifying products or, when there are none, a text in
 * its place. The presenter sets the visibility and the text through the three properties, pushes
 * carousel data through updateProductCarouselAdapter, and registers lambdas that the view calls
 * back on taps, quantity changes and the maximum quantity.
 */
package com.taltelin.mobile.commons.coupon.view

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.ViewWithQualifyingProductActions
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * A coupon view that can show the coupon's qualifying products in a carousel, with the text
 * shown when there are none.
 */
interface ViewWithQualifyingProducts :
    ViewWithQualifyingProductActions,
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    var noQualifyingProductsTextVisible: Boolean

    var noQualifyingProductsText: CharSequence?

    var qualifyingProductsVisible: Boolean

    fun setViewAllOnClickListener(listener: () -> Unit)

    fun updateProductCarouselAdapter(model: ProductCarouselAdapterModel<CartProduct>)

    /**
     * The lambda gets the product, its position and a flag, the same values that
     * onCouponQualifyingProductClick takes after the coupon arguments.
     */
    fun setQualifyingProductOnClickListener(listener: (EnrichedProduct, Position, Boolean) -> Unit)

    /**
     * The lambda gets the product, position, action and quantity, in the order that
     * onCouponQualifyingProductAction takes them after the coupon arguments.
     */
    fun setQualifyingProductActionListener(listener: (CartProduct, Position, ItemAction, Int) -> Unit)

    fun setMaxQuantityReachedListener(listener: () -> Unit)

    /**
     * These member extensions can only be called within the scope of a ViewWithQualifyingProducts.
     * The unqualified property resolves to the extension receiver, so they set the property on the
     * receiver view, which need not be the view in whose scope they run.
     */
    fun ViewWithQualifyingProducts.setNoQualifyingProductsTextVisible(visible: Boolean) {
        noQualifyingProductsTextVisible = visible
    }

    fun ViewWithQualifyingProducts.setNoQualifyingProductsText(text: CharSequence?) {
        noQualifyingProductsText = text
    }

    fun ViewWithQualifyingProducts.setQualifyingProductsVisible(visible: Boolean) {
        qualifyingProductsVisible = visible
    }
}
