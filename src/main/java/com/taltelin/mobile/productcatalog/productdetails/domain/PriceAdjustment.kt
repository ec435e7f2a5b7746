package com.taltelin.mobile.productcatalog.productdetails.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * The price changes one way of getting a product brings on its details screen: the fulfillment
 * fee shown for [modalityType] (as the fee list formats it, empty when unknown) and a promotional
 * price adjustment, if that modality has one.
 */
data class PriceAdjustment(
    val modalityType: ModalityType,
    val fulfillmentFee: String,
    val promoPrice: Double?
)
