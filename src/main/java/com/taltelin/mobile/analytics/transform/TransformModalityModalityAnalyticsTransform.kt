/*
 * Maps the app's ModalityType onto three analytics enums. Each `when` has no else branch, so
 * adding a ModalityType constant breaks compilation here until every mapping covers it.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.modality.ModalityType

/**
 * The receiver is non-null. Callers holding the nullable result of itemFulfillmentToModalityType
 * must handle null first.
 */
fun ModalityType.toAnalyticsMetaDataModalityType(): MetaData.ModalityType = when (this) {
    ModalityType.PICKUP -> MetaData.ModalityType.Pickup
    ModalityType.DELIVERY -> MetaData.ModalityType.Delivery
    ModalityType.SHIP -> MetaData.ModalityType.Ship
    ModalityType.IN_STORE -> MetaData.ModalityType.InStore
}

/**
 * Gives the per-product modality value, as opposed to the order-level method below.
 */
fun ModalityType.toAnalyticsSubmitOrderProductModalitySelected(): SubmitOrderProduct.ProductModalitySelected =
    when (this) {
        ModalityType.PICKUP -> SubmitOrderProduct.ProductModalitySelected.Pickup
        ModalityType.DELIVERY -> SubmitOrderProduct.ProductModalitySelected.Delivery
        ModalityType.SHIP -> SubmitOrderProduct.ProductModalitySelected.Ship
        ModalityType.IN_STORE -> SubmitOrderProduct.ProductModalitySelected.InStore
    }

/**
 * Gives the order-level fulfillment method.
 */
fun ModalityType.toAnalyticsSubmitOrderFulfillmentMethod(): SubmitOrder.FulfillmentMethod = when (this) {
    ModalityType.PICKUP -> SubmitOrder.FulfillmentMethod.Pickup
    ModalityType.DELIVERY -> SubmitOrder.FulfillmentMethod.Delivery
    ModalityType.SHIP -> SubmitOrder.FulfillmentMethod.Ship
    ModalityType.IN_STORE -> SubmitOrder.FulfillmentMethod.InStore
}
