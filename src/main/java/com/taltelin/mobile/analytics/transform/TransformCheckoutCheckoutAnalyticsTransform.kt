package com.taltelin.mobile.analytics.transform

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * This the vendor ID that is used to represent taltelin ship in the context of shipping
 */
private const val TALTELIN_VENDOR_ID = "KR001"

/**
 * Checks modality of item and if:
 *  PICKUP or DELIVERY - will return the `allowSubstitutes` value from `CartItem`.
 *  SHIP or IN_STORE - will return `null`.
 */
fun EnrichedProduct.getAnalyticsAllowSubstitutes(): Boolean? {
    var allowSubstitutes: Boolean? = null
    // Any EnrichedProduct that is not a CartItem reports null, since the modality and
    // isAllowSubstitutes are read only after the smart cast.
    if (this is CartItem) {
        when (itemFulfillmentToModalityType()) {
            ModalityType.PICKUP,
            ModalityType.DELIVERY -> allowSubstitutes = isAllowSubstitutes
            ModalityType.SHIP -> Unit
            ModalityType.IN_STORE -> Unit
            // An unresolved modality also reports null rather than false, so analytics can tell
            // "not applicable" from "not allowed".
            null -> Unit
        }
    }
    return allowSubstitutes
}

/**
 * Find the analytics ship method for an [EnrichedProduct] based off the shipping options.
 *
 * Checks if:
 *    1. SellerInfo is not null and
 *       a. ShippingOption with matching sellerId is found for the product and
 *       b. vendorName is not null for that ShippingOption then it returns the name
 *    2. if null then it returns the Taltelin vendorName. the Default shipping ProductSellerId is "KR001"
 *       a. if shipping option with vendorId equal to "KR001" is found then returns the vendorName.
 *       b. if not found then returns null
 */
fun EnrichedProduct.analyticsShipMethod(shippingOptions: List<ShipQuoteOptionWrapper>) =
    (
        this.sellerInfo?.let { sellerInfo ->
            shippingOptions
                .firstOrNull { sellerInfo.id == it.vendorId }
                ?.vendorName?.getAnalyticsLowerCase()
        }
        ?: shippingOptions
            .firstOrNull { it.vendorId == TALTELIN_VENDOR_ID }?.vendorName
            ?.getAnalyticsLowerCase()
        )

/**
 * Check if item has special instructions and are pick up or delivery.
 *  True if has special instructions
 *  False if no special instructions
 *  Null if Ship or In Store.
 */
fun CartItem.getAnalyticsSpecialInstructions(): Boolean? {
    // This when is an expression with no else, so a new ModalityType value must be mapped here
    // before it compiles; a null modality yields null, not false.
    return when (itemFulfillmentToModalityType()) {
        // Null or whitespace-only instructions count as none and report false.
        ModalityType.DELIVERY,
        ModalityType.PICKUP -> !specialInstructions.isNullOrBlank()
        ModalityType.SHIP -> null
        ModalityType.IN_STORE -> null
        null -> null
    }
}
