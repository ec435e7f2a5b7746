/*
 * MVP contract that pairs a passive View, implemented by the product cell, with an abstract
 * Presenter that decides what the cell shows. The View is built from four smaller interfaces
 * (price, inventory, quantity and list icon) plus cell-wide operations. Each Presenter bind method
 * takes the screen flags it needs, such as cart flow, modify order or past purchase, as arguments.
 */
package com.taltelin.mobile.components.recyclerview.contract

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.product_inventory.ProductInventoryViewModel
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.components.recyclerview.ProductViewHolder

/**
 * ProductViewHolder MVP Contract
 */
interface ProductViewHolderContract {
    interface ListIconView {
        fun showAddToListIcon()
        /**
         * Counterpart to showAddToListIcon; takes the count to show and an enabled flag.
         */
        fun showListQuantityIcon(quantity: Int, isEnabled: Boolean)
    }

    interface QuantityView {
        /**
         * Both label and quantity arrive as ready-made strings, so any number formatting happens
         * in the caller.
         */
        fun showAndSetQuantityText(qtyLabel: String, quantity: String)
        fun hideQuantityText()
    }

    interface PriceView {
        /**
         * Returns the price text that goes into the cell's spoken description.
         */
        fun getPriceAccessibilityString(): String
        fun bindPrice(productPriceViewModel: ProductPriceViewModel)
        fun hidePrice()
    }

    interface InventoryView {
        fun bindProductInventoryView(productInventoryViewModel: ProductInventoryViewModel)
        fun hideProductInventoryView()
    }

    /**
     * Full cell view: the four sub-view interfaces plus image loading, accessibility, category
     * text, alerts and title.
     */
    interface View : PriceView, InventoryView, QuantityView, ListIconView {
        fun getAccessibilityString(): String
        fun setCellContentDescription(format: String)
        fun disableClickListener()
        fun loadImage(imageUrl: String?)
        fun bindAvailabilityView(fulfillmentOptions: List<String>, isSoldInStore: Boolean)
        fun hideListIcon()
        fun bindCategoryAndAisleDescription(categoryName: String)
        fun announceListIncrement(listQuantity: Int)
        fun hidePriceChangeAlertIcon()
        fun showPriceChangeAlertIcon()
        fun showFuelIcon()
        fun showTitle(title: String)
        fun bindInternal(productViewModel: ProductViewModel)
    }

    /**
     * attachView takes the concrete ProductViewHolder, not the View interface above.
     */
    abstract class Presenter {
        abstract fun attachView(view: ProductViewHolder)
        abstract fun bind(showAisleLocation: Boolean, productViewModel: ProductViewModel)
        abstract fun bindReadOnlyQuantity(
            qtyLabel: String,
            addToList: Boolean,
            actionListener: ProductViewHolder.ItemActionListener?,
            showQuantity: Boolean
        )
        abstract fun unBindClickListener()
        abstract fun bindAvailabilityView(showFulfillmentAvailabilityMessage: Boolean)
        abstract fun bindCategoryAndAisleDescription(
            defaultCategoryName: String?,
            categoryFirst: Boolean,
            showProductCategory: Boolean
        )
        abstract fun bindRatingsAndReviews()
        abstract fun bindTags()
        abstract fun announceListIncrement()
        abstract fun bindProductInventory(
            addToList: Boolean,
            fromModifyOrder: Boolean,
            isFromCartFlow: Boolean,
            fromPastPurchaseFlow: Boolean,
            currentFulfillment: FulfillmentType?
        )
        /**
         * Shares the category flags with bindCategoryAndAisleDescription, but here
         * defaultCategoryName cannot be null.
         */
        abstract fun bindAccessibilityString(
            fromModifyOrder: Boolean,
            categoryFirst: Boolean,
            showProductCategory: Boolean,
            defaultCategoryName: String,
            showBanner: Boolean,
            showPrice: Boolean
        )
        abstract fun bindPrice(isFromCartFlow: Boolean, showPrice: Boolean)
    }
}
