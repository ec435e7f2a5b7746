/*
 * Keeps the shop-all-items button's state in five plain properties, plus one hook for its click
 * listener. Each extension setter only assigns its property, so binding code can call a setter
 * instead of assigning. How each change is drawn is left to the implementing view.
 */
package com.taltelin.mobile.coupon.common.view

import com.taltelin.design.components.KdsButtonStyle

/**
 * A view with the "shop all items" button of a coupon, which opens the products it applies to.
 */
interface ViewWithQualifyingProductActions {
    var isShopAllItemsVisible: Boolean
    var isShopAllItemsEnabled: Boolean
    /**
     * The interface ties loading, enabled and visible to no rule, so the caller sets each flag on
     * its own.
     */
    var isShopAllItemsLoading: Boolean
    var shopAllItemsStyle: KdsButtonStyle
    var shopAllItemsText: CharSequence?

    fun setShopAllItemsOnClickListener(listener: () -> Unit)

    fun ViewWithQualifyingProductActions.setShopAllItemsVisible(visible: Boolean) {
        isShopAllItemsVisible = visible
    }

    fun ViewWithQualifyingProductActions.setShopAllItemsEnabled(enabled: Boolean) {
        isShopAllItemsEnabled = enabled
    }

    fun ViewWithQualifyingProductActions.setShopAllItemsLoading(loading: Boolean) {
        isShopAllItemsLoading = loading
    }

    fun ViewWithQualifyingProductActions.setShopAllItemsStyle(style: KdsButtonStyle) {
        shopAllItemsStyle = style
    }

    fun ViewWithQualifyingProductActions.setShopAllItemsText(text: CharSequence?) {
        shopAllItemsText = text
    }
}
