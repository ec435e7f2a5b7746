/*
 * Turns an EnrichedProduct into a submit-order analytics record for one chosen modality and unit
 * count. Each field comes from an extension property or function on the product. The two builders
 * put those fields into either the SubmitOrderProduct definition or the older ProductValueBuilder
 * form. Revenue and sale price both come from the same promo-or-regular unit price for the
 * modality.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubmitOrderProductModality
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * A null categoryList gives an empty list, and otherwise the codes keep the order of categoryList.
 */
public val EnrichedProduct.analyticsCategoryCode: List<String> get() {
        return categoryList?.map { it.categoryId.toString() }
            .orEmpty()
    }

public val EnrichedProduct.analyticsCategoryDescription: List<String> get() {
        return categoryList?.map { it.categoryName.toString() }
            .orEmpty()
    }

public val EnrichedProduct.analyticsName: String get() {
        return title
    }

public val EnrichedProduct.analyticsUpc: String get() {
        // A typed (free-form) item has no UPC; it is reported as "".
        return upc.orEmpty()
    }

/**
 * True only when a promo price is available for the given modality, so the same product can be
 * tagged for one modality and not another.
 */
public fun EnrichedProduct.analyticsYellowTag(modality: ModalityType):
        Boolean = isPromoPriceAvailable(modality)

public val EnrichedProduct.analyticsDeliveryEligible: Boolean get() {
        // True if at least one fulfillment detail has the DELIVERY type, and an empty
        // fulfillmentDetails gives false. The pickup and ship flags below follow the same rule.
        return fulfillmentDetails.any { it.type == ModalityType.DELIVERY }
    }

public val EnrichedProduct.analyticsEbtEligible: Boolean get() {
        return isEbtItem
    }

public val EnrichedProduct.analyticsMarketplaceItem: Boolean get() {
        // An item counts as marketplace exactly when sellerInfo is present, which is also when
        // analyticsSellerName can be non-null.
        return sellerInfo != null
    }

public val EnrichedProduct.analyticsMegaEvent: Boolean get() {
        // Mega event items are not identified, so this is always false
        return false
    }

/**
 * The multiplication is done in BigDecimal and only converted to Double at the end, so a unit
 * price of 2.49 with quantity 3 gives 7.47. A quantity of 0 gives 0.0.
 */
public fun EnrichedProduct.analyticsOrderRevenue(modality: ModalityType, quantity: Int): Double =
    getPromoUnitPriceOrRegularUnitPrice(modality).multiply(quantity.toBigDecimal()).toDouble()

public val EnrichedProduct.analyticsPickupEligible: Boolean get() {
        return fulfillmentDetails.any { it.type == ModalityType.PICKUP }
    }

public val EnrichedProduct.analyticsShipEligible: Boolean get() {
        return fulfillmentDetails.any { it.type == ModalityType.SHIP }
    }

public val EnrichedProduct.analyticsSellerName: String? get() {
        return sellerInfo?.name
    }

/**
 * This is the unit price alone, not multiplied by quantity, unlike analyticsOrderRevenue.
 */
public fun EnrichedProduct.analyticsSalePrice(modality: ModalityType): Double =
    getPromoUnitPriceOrRegularUnitPrice(modality).toDouble()

public fun EnrichedProduct.toSubmitOrderProduct(
    modalityType: ModalityType,
    numberOfUnits: Int,
    allowSubstitutes: Boolean?,
    shipMethod: String?,
    specialInstructions: Boolean?,
): SubmitOrderProduct {
    // Arguments are positional, so this order must match the SubmitOrderProduct constructor
    // exactly. The count is widened to Long, and the nullable options are passed through
    // unchanged.
    return SubmitOrderProduct(
        analyticsCategoryCode,
        analyticsCategoryDescription,
        analyticsName,
        analyticsUpc,
        analyticsDeliveryEligible,
        analyticsEbtEligible,
        analyticsMarketplaceItem,
        analyticsMegaEvent,
        numberOfUnits.toLong(),
        analyticsOrderRevenue(modalityType,numberOfUnits),
        analyticsPickupEligible,
        modalityType.toAnalyticsSubmitOrderProductModalitySelected(),
        analyticsSalePrice(modalityType),
        analyticsShipEligible,
        analyticsYellowTag(modalityType),
        allowSubstitutes,
        analyticsMegaEventDetails,
        analyticsSellerName,
        shipMethod,
        specialInstructions
    )
}

public fun EnrichedProduct.toLegacySubmitOrderProduct(
    modalityType: ModalityType,
    numberOfUnits: Int,
    allowSubstitutes: Boolean?,
    shipMethod: String?,
    specialInstructions: Boolean?,
): ProductValueBuilder.SubmitOrderProduct {
    // The legacy form wraps the mega-event, modality and marketplace fields in sealed-style values
    // instead of separate flags and strings.
    return ProductValueBuilder.SubmitOrderProduct(
        analyticsDeliveryEligible,
        analyticsEbtEligible,
        if (analyticsMegaEvent) {
            ProductMegaEvent.IsFromMegaEvent(analyticsMegaEventDetails.orEmpty())
        } else {
            ProductMegaEvent.IsNotFromMegaEvent
        },
        analyticsName,
        numberOfUnits,
        analyticsOrderRevenue(modalityType,numberOfUnits),
        analyticsPickupEligible,
        when (modalityType) {
            ModalityType.PICKUP -> SubmitOrderProductModality.Pickup(
                allowSubstitutes ?: false,
                specialInstructions ?: false
            )
            ModalityType.DELIVERY -> SubmitOrderProductModality.Delivery(
                allowSubstitutes ?: false,
                specialInstructions ?: false
            )
            ModalityType.SHIP -> SubmitOrderProductModality.Ship
            ModalityType.IN_STORE -> SubmitOrderProductModality.InStore
        },
        analyticsSalePrice(modalityType),
        analyticsShipEligible,
        analyticsUpc,
        analyticsYellowTag(modalityType),
        if (analyticsMarketplaceItem) {
            // A marketplace item with no seller name is reported with an empty string.
            AnalyticsObject.MarketplaceItem.IsMarketplaceItem(analyticsSellerName ?: "")
        } else {
            AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
        },
        shipMethod
    )
}

// Mega event details are not available, so this is always null
public val EnrichedProduct.analyticsMegaEventDetails: String?
    get() = null
