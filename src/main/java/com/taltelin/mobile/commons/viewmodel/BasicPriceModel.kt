package com.taltelin.mobile.commons.viewmodel

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A price model with one price already formatted, e.g. the price paid for an item of an order.
 */
@Parcelize
data class BasicPriceModel(val formattedPrice: String?) : PriceModel {

    @IgnoredOnParcel
    override val regularPrice: String? = formattedPrice

    @IgnoredOnParcel
    override val promoPrice: String? = null

    @IgnoredOnParcel
    override val pricePerUnit: String? = null

    @IgnoredOnParcel
    override val isSearch: Boolean = false
}
