package com.taltelin.mobile.commons.viewmodel

import android.os.Parcelable

/**
 * The prices a price view shows for a product.
 */
interface PriceModel : Parcelable {

    /**
     * The regular price as shown, e.g. "$3.99"; null when unknown.
     */
    val regularPrice: String?

    /**
     * The promotional price as shown, or null when there is none.
     */
    val promoPrice: String?

    /**
     * The unit price as shown, e.g. "$0.25/oz", or null when it is not shown.
     */
    val pricePerUnit: String?

    /**
     * True when the price shows in search results, which use the compact layout.
     */
    val isSearch: Boolean

    /**
     * True when the product is sold by weight, so the price is an estimate ("about ... each").
     */
    val isSoldByWeight: Boolean
        get() = false

    fun isPromoPriceAvailable(): Boolean = promoPrice != null
}
