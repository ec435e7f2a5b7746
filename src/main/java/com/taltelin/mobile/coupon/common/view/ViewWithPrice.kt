package com.taltelin.mobile.coupon.common.view

/**
 * A view showing the savings of a coupon as a price, e.g. "$2" and "off".
 */
interface ViewWithPrice {
    /** The savings in dollars; null when the title holds no amount. */
    var price: Double?

    /** The text after the amount, e.g. "off". */
    var secondaryPriceCharSequence: CharSequence?
    var priceContentDescription: CharSequence?

    fun ViewWithPrice.setPrice(price: Double?) {
        this.price = price
    }

    fun ViewWithPrice.setSecondaryPriceCharSequence(text: CharSequence?) {
        secondaryPriceCharSequence = text
    }

    fun ViewWithPrice.setPriceContentDescription(description: CharSequence?) {
        priceContentDescription = description
    }
}
