package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.AnalyticsProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import kotlinx.android.parcel.Parcelize

/**
 * The products a scenario can report, one kind per scenario, each holding exactly the product
 * details that scenario sends. [build] turns a product into the [AnalyticsProductObject] that is
 * reported.
 *
 * Category codes are category ids, as text or as numbers depending on the source; eligibility is
 * either a plain flag or, where a price is reported with it, a [DeliveryEligibility],
 * [PickupEligibility] or [ShipEligibility].
 */
sealed class ProductValueBuilder {

    /**
     * A product whose price went up, kept in the cart by accepting the change.
     */
    class AcceptAndContinueProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: PickupEligibility,
        val priceIncrease: Double,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean
    ) : ProductValueBuilder()

    /**
     * A cart product the customer wrote special instructions for.
     */
    class AddSpecialInstructionsProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A product added to the cart. [modalityPriceDifference] names the modality the product is
     * bought through and the one the customer shops in; the reported sale price and price
     * difference come from them.
     */
    class AddToCartProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val favoriteProduct: Boolean,
        val initialAdd: Boolean,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val isRecipe: ProductRecipe,
        val minimumQuantity: Int,
        val modalityPriceDifference: ModalitySelection,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val itemReference: String? = null,
        val selectedCategory: String? = null,
        val pznTag: String? = null,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder()

    /**
     * An entry added to a shopping list, from a product, a weekly ad item or free text.
     */
    class AddToListProduct(
        productName: String,
        inputMethod: AddToListInput,
        isProductRecipe: ProductRecipe,
        recipeId: String? = null,
        recipeName: String? = null,
        val pznTag: String? = null,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder() {
        val name: String = productName
        val listInput: AddToListInput = inputMethod
        val isRecipe: ProductRecipe = isProductRecipe

        /**
         * The entry's item reference, when it has one.
         */
        val itemReference: String? = recipeId

        /**
         * The category the entry was chosen from, when it has one.
         */
        val selectedCategory: String? = recipeName
    }

    /**
     * A product added to the customer's regulars.
     */
    class AddToRegularsProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val initialAdd: Boolean,
        val isMonetized: ProductKPM,
        val megaEvent: ProductMegaEvent,
        val minimumQuantity: Int,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: PickupEligibility,
        val salePrice: Double,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val selectedCategory: String? = null
    ) : ProductValueBuilder()

    /**
     * A shopping list entry checked off.
     */
    class CheckItemsProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A purchased product in an exchange flow. The reported exchange value is the sale price
     * times the units.
     */
    @Parcelize
    class CompleteFlowProduct(
        val exchangeMethod: AnalyticsObject.ExchangeMethod,
        val exchangeReason: String,
        val exchangeStatus: AnalyticsObject.ExchangeStatus,
        val name: String,
        val numberOfUnits: Int,
        val salePrice: Double,
        val upc: String,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder(), Parcelable

    /**
     * A cart product going on to checkout, with the shipping option chosen for it if any.
     */
    class ContinueCheckoutProduct(
        productCategory: List<String>,
        productCategoryPath: List<String>,
        isDeliveryAvailable: Boolean,
        productDescription: String,
        quantityPurchased: Int,
        isPickupAvailable: Boolean,
        productModality: AnalyticsObject.ProductModality,
        productPrice: Double,
        isShipAvailable: Boolean,
        productUpc: String,
        productSellerInfo: AnalyticsObject.MarketplaceItem,
        productShippingOption: String? = null
    ) : ProductValueBuilder() {
        val categoryCode: List<String> = productCategory
        val categoryDescription: List<String> = productCategoryPath
        val deliveryEligible: Boolean = isDeliveryAvailable
        val name: String = productDescription
        val numberOfUnits: Int = quantityPurchased
        val pickupEligible: Boolean = isPickupAvailable
        val productModalitySelected: AnalyticsObject.ProductModality = productModality
        val salePrice: Double = productPrice
        val shipEligible: Boolean = isShipAvailable
        val upc: String = productUpc
        val marketplaceItem: AnalyticsObject.MarketplaceItem = productSellerInfo
        val shipMethod: String? = productShippingOption
    }

    /**
     * A product an alert was shown for, such as a quantity limit. Parcelable, as the alert type
     * that carries it is.
     */
    @Parcelize
    class DisplayAlertProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder(), Parcelable

    /**
     * A product shown in the modality drawer, with whether it is out of stock.
     */
    class EngageModalityDrawerProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val itemOOS: Boolean,
        val name: String,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val selectedCategory: String? = null
    ) : ProductValueBuilder()

    /**
     * A product found in place of an item the customer looked for.
     */
    class FindNewItemProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val itemReference: String,
        val name: String,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * The item an internal search was made for; only a search for a replacement of an
     * unavailable item names one.
     */
    class InternalSearchProduct(
        val isUnavailableItem: UnavailableInternalSearch
    ) : ProductValueBuilder()

    /**
     * A product a coupon was loaded for.
     */
    class LoadCouponProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val isRecipe: LoadCouponProductRecipe,
        val name: String,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val pznTag: String? = null
    ) : ProductValueBuilder()

    /**
     * A product of an order being modified. [allowSubs] and [specialInstructions] are reported
     * only when known.
     */
    class ModifyOrderProduct(
        val deliveryEligible: Boolean,
        val megaEvent: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val orderRevenue: Double,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val substituteMethod: String,
        val upc: String,
        val yellowTag: Boolean,
        val allowSubs: Boolean? = null,
        val specialInstructions: Boolean? = null
    ) : ProductValueBuilder()

    /**
     * An unavailable product removed so that checkout can go on.
     */
    class RemoveAndContinueProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val removedItem: AnalyticsObject.ProductToolValue? = null,
        val upc: String? = null
    ) : ProductValueBuilder()

    /**
     * A product removed from the cart. [finalRemove] and [priceIncrease] are reported only when
     * known.
     */
    class RemoveItProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: PickupEligibility,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val finalRemove: Boolean? = null,
        val priceIncrease: Double? = null
    ) : ProductValueBuilder()

    /**
     * A product scanned in the store, with its coupons and whether it must be weighed.
     */
    class ScanItemProduct(
        val availableCoupons: Int,
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val itemWeightNeeded: Boolean,
        val name: String,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean
    ) : ProductValueBuilder()

    /**
     * A cart product moved from one modality to another.
     */
    class SelectProductModalityProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val currentModality: AnalyticsObject.ProductModality,
        val deliveryEligible: Boolean,
        val name: String,
        val newModality: AnalyticsObject.ProductModality,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A shopping list entry shared, by its single category.
     */
    class ShareItemsProduct(
        val category: Int,
        val categoryDescription: String,
        val name: String,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A cart product as checkout starts; its modality carries the eligibility reported with it.
     */
    class StartCheckoutProduct(
        productCategory: List<String>,
        productCategoryPath: List<String>,
        productDescription: String,
        quantityPurchased: Int,
        productModality: StartCheckoutProductModality,
        productPrice: Double,
        productUpc: String,
        productSellerInfo: AnalyticsObject.MarketplaceItem,
        productShippingOption: String? = null
    ) : ProductValueBuilder() {
        val categoryCode: List<String> = productCategory
        val categoryDescription: List<String> = productCategoryPath
        val name: String = productDescription
        val numberOfUnits: Int = quantityPurchased
        val productModalitySelected: StartCheckoutProductModality = productModality
        val salePrice: Double = productPrice
        val upc: String = productUpc
        val marketplaceItem: AnalyticsObject.MarketplaceItem = productSellerInfo
        val shipMethod: String? = productShippingOption
    }

    /**
     * A product feedback was sent about.
     */
    class SubmitFeedbackProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val name: String,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A product of a submitted order; its modality carries the substitution and special
     * instruction choices reported with it.
     */
    class SubmitOrderProduct(
        val deliveryEligible: Boolean,
        val ebtEligible: Boolean,
        val megaEvent: ProductMegaEvent,
        val name: String,
        val numberOfUnits: Int,
        val orderRevenue: Double,
        val pickupEligible: Boolean,
        val productModalitySelected: SubmitOrderProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String,
        val yellowTag: Boolean,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem,
        val shipMethod: String? = null
    ) : ProductValueBuilder()

    /**
     * An ordered product and the substitutions the customer was offered for it. The substitutes'
     * types, units and UPCs are reported joined by underscores.
     */
    class SubmitSubPreferencesProduct(
        subBrandMatches: List<Int>,
        subBrandPreferences: List<String>,
        substitutionError: Boolean,
        originalProductName: String,
        originalProductQty: Int,
        onOffer: Boolean,
        subProductModality: AnalyticsObject.ProductModality,
        substitutedProductCartTotal: Double,
        substitutionAutoApplied: Boolean,
        substitutedProductName: String,
        substitutionStatus: AnalyticsObject.SubStatus,
        subProductType: List<SubType>,
        substitutionQuantities: List<Int>,
        subProductIDs: List<String>,
        substitutedProductIds: String
    ) : ProductValueBuilder() {
        val categoryCode: List<Int> = subBrandMatches
        val categoryDescription: List<String> = subBrandPreferences
        val deliveryEligible: Boolean = substitutionError
        val name: String = originalProductName
        val numberOfUnits: Int = originalProductQty
        val pickupEligible: Boolean = onOffer
        val productModalitySelected: AnalyticsObject.ProductModality = subProductModality
        val salePrice: Double = substitutedProductCartTotal
        val shipEligible: Boolean = substitutionAutoApplied
        val subName: String = substitutedProductName
        val subStatus: AnalyticsObject.SubStatus = substitutionStatus
        val subType: List<SubType> = subProductType
        val subUnits: List<Int> = substitutionQuantities
        val subUPC: List<String> = subProductIDs
        val upc: String = substitutedProductIds
    }

    /**
     * A cart product whose availability changed with the chosen modality.
     */
    class UpdateItemAvailabilityProduct(
        productCategory: List<Int>,
        productCategoryPath: List<String>,
        isDeliveryAvailable: Boolean,
        productDescription: String,
        quantityPurchased: Int,
        isPickupAvailable: Boolean,
        productModality: AnalyticsObject.ProductModality,
        productPrice: Double,
        isShipAvailable: Boolean,
        productUpc: String,
        productSellerInfo: AnalyticsObject.MarketplaceItem
    ) : ProductValueBuilder() {
        val categoryCode: List<Int> = productCategory
        val categoryDescription: List<String> = productCategoryPath
        val deliveryEligible: Boolean = isDeliveryAvailable
        val name: String = productDescription
        val numberOfUnits: Int = quantityPurchased
        val pickupEligible: Boolean = isPickupAvailable
        val productModalitySelected: AnalyticsObject.ProductModality = productModality
        val salePrice: Double = productPrice
        val shipEligible: Boolean = isShipAvailable
        val upc: String = productUpc
        val marketplaceItem: AnalyticsObject.MarketplaceItem = productSellerInfo
    }

    /**
     * A product in the viewed cart.
     */
    class ViewCartProduct(
        val categoryCode: List<String>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val productModalitySelected: AnalyticsObject.ProductModality,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder()

    /**
     * A product shown with a coupon the customer viewed.
     */
    class ViewCouponProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val isRecipe: ProductRecipe,
        val name: String,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val pznTag: String? = null
    ) : ProductValueBuilder()

    /**
     * A product of a viewed collection.
     */
    class ViewCollectionProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val name: String,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A product of the order viewed among leftovers (items not fulfilled).
     */
    class ViewLeftoversProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: Boolean,
        val name: String,
        val numberOfUnits: Int,
        val pickupEligible: Boolean,
        val salePrice: Double,
        val shipEligible: Boolean,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * A product whose information (nutrition, description) was viewed.
     */
    class ViewInfoProduct(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val name: String,
        val upc: String
    ) : ProductValueBuilder()

    /**
     * An entry of a viewed shopping list.
     */
    class ViewListProduct(
        val name: String,
        val numberOfUnits: Int,
        val listInput: ViewListInput
    ) : ProductValueBuilder()

    /**
     * A viewed product; a weekly ad item carries none of the product details.
     */
    class ViewProductProduct(
        productId: List<String>,
        productName: List<String>,
        category: String,
        val isFromWeeklyAd: ViewProductProductWeeklyAd,
        val isRecipe: ProductRecipe,
        val itemReference: String?,
        val selectedCategory: String?,
        val pznTag: String? = null,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder() {
        val categoryCode: List<String> = productId
        val categoryDescription: List<String> = productName
        val name: String = category
    }
}

/**
 * Builds the reported object of [product]; the same as [ProductValueBuilder.build], for callers
 * that pass the product instead of calling on it.
 */
fun build(product: ProductValueBuilder): AnalyticsProductObject = product.build()

/**
 * The modality a cart product is bought through and the modality the customer shops in.
 */
data class ModalitySelection(
    val productModalitySelected: AnalyticsObject.ProductModality,
    val shoppingModalitySelected: AnalyticsObject.ShoppingModality
)
