package com.taltelin.mobile.commons.viewmodel

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The prices of a product for one modality, taken from its fulfillment details.
 *
 * @param showPricePerUnit whether the unit price is shown with the price.
 */
@Parcelize
class ProductPriceModel(
    private val product: EnrichedProduct,
    val modalityType: ModalityType,
    override val isSearch: Boolean,
    val showPricePerUnit: Boolean
) : PriceModel {

    @IgnoredOnParcel
    override val regularPrice: String? = product.getRegularDisplayPrice(modalityType)

    @IgnoredOnParcel
    override val promoPrice: String? =
        if (product.isPromoPriceAvailable(modalityType)) product.getPromoDisplayPrice(modalityType) else null

    @IgnoredOnParcel
    override val pricePerUnit: String? = if (showPricePerUnit) {
        product.getMatchingFulfillmentDetail(modalityType)?.getPromoOrRegularPricePerUnitString()
    } else {
        null
    }

    /**
     * True when the product is sold by weight, so its price is an estimate.
     */
    override val isSoldByWeight: Boolean
        get() = product.isSoldByWeight
}
