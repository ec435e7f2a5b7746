/*
 * Converts a cart item into the two submit-order analytics product shapes: the current definition
 * type and the legacy builder type. Both functions gather the same five values and pass them by
 * name to an overload of the same name that accepts them.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper

/**
 * Builds the analytics [SubmitOrderProduct] for this cart item.
 */
fun CartItem.toSubmitOrderProduct(shippingOptions: List<ShipQuoteOptionWrapper>): SubmitOrderProduct {
    // Only shipMethod depends on shippingOptions. allowSubstitutes and specialInstructions stay
    // null unless the item's modality is pickup or delivery.
    return toSubmitOrderProduct(
        modalityType = itemFulfillmentToModalityType(),
        numberOfUnits = cartQuantity,
        allowSubstitutes = getAnalyticsAllowSubstitutes(),
        shipMethod = analyticsShipMethod(shippingOptions),
        specialInstructions = getAnalyticsSpecialInstructions()
    )
}

/**
 * Builds the legacy [ProductValueBuilder.SubmitOrderProduct] for this cart item.
 */
fun CartItem.toLegacySubmitOrderProduct(shippingOptions: List<ShipQuoteOptionWrapper>): ProductValueBuilder.SubmitOrderProduct {
    // Derives its five arguments exactly as the function above does, so a change to any of them
    // belongs in both places.
    return toLegacySubmitOrderProduct(
        modalityType = itemFulfillmentToModalityType(),
        numberOfUnits = cartQuantity,
        allowSubstitutes = getAnalyticsAllowSubstitutes(),
        shipMethod = analyticsShipMethod(shippingOptions),
        specialInstructions = getAnalyticsSpecialInstructions()
    )
}
