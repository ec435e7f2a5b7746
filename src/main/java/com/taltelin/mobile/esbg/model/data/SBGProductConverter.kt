package com.taltelin.mobile.esbg.model.data

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.repository.SbgBagItem
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * Turns the products the app fetches into scan, bag, go bag lines. Holds no state; the bag
 * manager receives it by injection.
 */
class SBGProductConverter @Inject constructor() {

    /**
     * The product as scan, bag, go shows it in the store: its in-store price (the promotional
     * price where there is one), and how many of it the bag holds already.
     */
    fun toSbgProduct(product: EnrichedProduct, quantityInBag: Int): SbgEnrichedProduct {
        val price = product.getPromoPriceValue(ModalityType.IN_STORE)
            ?: product.getRegularPriceValue(ModalityType.IN_STORE)
        return SbgEnrichedProduct(
            upc = product.upc,
            description = product.description ?: product.title.orEmpty(),
            unitPrice = price?.toDouble() ?: 0.0,
            quantityInBag = quantityInBag
        )
    }

    /**
     * The bag line of [quantity] items of [product]; items sold by weight wait for a scale.
     */
    fun toBagItem(product: SbgEnrichedProduct, quantity: Int): SbgBagItem = SbgBagItem(
        upc = product.upc,
        description = product.description,
        quantity = quantity,
        unitPrice = product.unitPrice,
        needsWeighing = product.soldByWeight
    )

    /**
     * The product of a bag line, as the product card shows it again.
     */
    fun toSbgProduct(item: SbgBagItem): SbgEnrichedProduct = SbgEnrichedProduct(
        upc = item.upc,
        description = item.description,
        unitPrice = item.unitPrice,
        quantityInBag = item.quantity
    )
}
