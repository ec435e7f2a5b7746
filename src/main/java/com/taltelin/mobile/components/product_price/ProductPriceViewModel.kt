package com.taltelin.mobile.components.product_price

import com.taltelin.mobile.commons.viewmodel.PriceModel

/**
 * What a [ProductPriceView] shows for one product, derived from its [PriceModel]. The display
 * switches may be changed after construction and win over what the model implies.
 */
class ProductPriceViewModel(private val priceModel: PriceModel) {

    val regularPrice: String?
        get() = priceModel.regularPrice

    val promoPrice: String?
        get() = priceModel.promoPrice

    /** True when there is a promotional price to show beside the regular one. */
    val hasPromoPrice: Boolean
        get() = priceModel.isPromoPriceAvailable()

    /** Products sold by weight show "about ... each", as their price is an estimate. */
    val isSoldByWeight: Boolean
        get() = priceModel.isSoldByWeight

    /** Search results use the compact price. */
    val isCompact: Boolean
        get() = priceModel.isSearch

    /** Shows the promotional price alone, without the struck-through regular price. */
    var displayPromoPriceOnly: Boolean = false

    /** Prices shown in the cart flow are plain: no yellow sale tag behind the promotional price. */
    var isFromCartFlow: Boolean = false
        private set

    /** The unit price is shown when the model gives one, until [hidePricePerUnit] is called. */
    var showPricePerUnit: Boolean = priceModel.pricePerUnit != null
        private set

    val pricePerUnit: String?
        get() = priceModel.pricePerUnit.takeIf { showPricePerUnit }

    fun setIsFromCartFlow(isFromCartFlow: Boolean) {
        this.isFromCartFlow = isFromCartFlow
    }

    fun hidePricePerUnit() {
        showPricePerUnit = false
    }
}
