/*
 * Holds one product's analytics entries as mutable, nullable public fields and takes no
 * constructor arguments. A caller creates an empty instance, assigns the fields its scenario
 * needs, and then reads the entries through getParameters from BaseAnalyticObject. Most fields are
 * typed to one AnalyticsKey item, a few to AnalyticsObject values and one to the general KeyValue,
 * so each field's type limits what can be stored in it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * One product as a scenario reports it, filled in by the product builders.
 *
 * Every entry starts unset (null) and is reported only once a builder sets it, so each kind of
 * product carries just the entries its scenario defines. [category] reports under the same key
 * as [categoryCode], for products that come with a single category. [marketplaceItem] holds either
 * the plain marketplace flag or the marketplace value itself.
 */
class AnalyticsProductObject : BaseAnalyticObject {

    /**
     * JvmField makes each property a plain public Java field with no getter or setter. Removing it
     * leaves a private field behind accessors, so anything that reads public fields, as
     * getParameters is described to do, would no longer see it.
     */
    @JvmField
    var allowSubstitutions: AnalyticsKey.AllowSubstitutes? = null

    @JvmField
    var availableCoupons: AnalyticsKey.AvailableCoupons? = null

    /**
     * This field has the same type as categoryCode, so a value built for one can be assigned to
     * the other without a compile error.
     */
    @JvmField
    var category: AnalyticsKey.CategoryCodes? = null

    @JvmField
    var categoryCode: AnalyticsKey.CategoryCodes? = null

    @JvmField
    var categoryDescription: AnalyticsKey.CategoryDescriptions? = null

    @JvmField
    var currentModality: AnalyticsKey.CurrentModality? = null

    @JvmField
    var deliveryEligible: AnalyticsKey.DeliveryEligible? = null

    @JvmField
    var deliveryPrice: AnalyticsKey.DeliveryPrice? = null

    @JvmField
    var ebtEligible: AnalyticsKey.EbtEligible? = null

    /**
     * exchangeMethod and exchangeStatus take AnalyticsObject values, while exchangeReason and
     * exchangeValue take AnalyticsKey items, so each exchange field needs its own kind of value.
     */
    @JvmField
    var exchangeMethod: AnalyticsObject.ExchangeMethod? = null

    @JvmField
    var exchangeReason: AnalyticsKey.ExchangeReason? = null

    @JvmField
    var exchangeStatus: AnalyticsObject.ExchangeStatus? = null

    @JvmField
    var exchangeValue: AnalyticsKey.ExchangeValue? = null

    @JvmField
    var favoriteProduct: AnalyticsKey.FavoriteProduct? = null

    @JvmField
    var finalRemove: AnalyticsKey.FinalRemove? = null

    @JvmField
    var initialAdd: AnalyticsKey.InitialAdd? = null

    @JvmField
    var itemOOS: AnalyticsKey.ItemOOS? = null

    @JvmField
    var itemReference: AnalyticsKey.Reference? = null

    @JvmField
    var itemWeightNeeded: AnalyticsKey.ItemWeightNeeded? = null

    @JvmField
    var kpm: AnalyticsKey.Monetization? = null

    @JvmField
    var listInput: AnalyticsObject.ListInput? = null

    /**
     * Because the field is typed as the general KeyValue, the compiler accepts any key/value item
     * here, not only the two marketplace forms that the class note names.
     */
    @JvmField
    var marketplaceItem: KeyValue? = null

    @JvmField
    var megaEvent: AnalyticsKey.MegaEvent? = null

    @JvmField
    var megaEventDetails: AnalyticsKey.MegaEventDetails? = null

    @JvmField
    var minimumQuantity: AnalyticsKey.MinimumQuantity? = null

    @JvmField
    var modalityPriceDifference: AnalyticsKey.ModalityPriceDifference? = null

    @JvmField
    var name: AnalyticsKey.Name? = null

    @JvmField
    var newModality: AnalyticsKey.NewModality? = null

    @JvmField
    var numberOfUnits: AnalyticsKey.NumberOfUnits? = null

    @JvmField
    var orderRevenue: AnalyticsKey.OrderRevenue? = null

    @JvmField
    var personalizationObject: AnalyticsKey.PersonalizationObject? = null

    @JvmField
    var pickupEligible: AnalyticsKey.PickupEligible? = null

    @JvmField
    var pickupPrice: AnalyticsKey.PickupPrice? = null

    @JvmField
    var priceIncrease: AnalyticsKey.PriceIncrease? = null

    @JvmField
    var productModalitySelected: AnalyticsObject.ProductModality? = null

    @JvmField
    var productToolValue: AnalyticsObject.ProductToolValue? = null

    @JvmField
    var recipe: AnalyticsKey.Recipe? = null

    @JvmField
    var salePrice: AnalyticsKey.SalePrice? = null

    @JvmField
    var selectedCategory: AnalyticsKey.SelectedCategory? = null

    @JvmField
    var sellerName: AnalyticsKey.SellerName? = null

    @JvmField
    var shipEligible: AnalyticsKey.ShipEligible? = null

    @JvmField
    var shipMethod: AnalyticsKey.ShipMethod? = null

    @JvmField
    var shipPrice: AnalyticsKey.ShipPrice? = null

    @JvmField
    var specialInstructions: AnalyticsKey.SpecialInstructions? = null

    /**
     * The sub fields from subName through subUpc hold their own entries alongside name and upc
     * rather than reusing them, so one product can report both sets at once.
     */
    @JvmField
    var subName: AnalyticsKey.SubName? = null

    @JvmField
    var subStatus: AnalyticsObject.SubStatus? = null

    @JvmField
    var subType: AnalyticsKey.SubType? = null

    @JvmField
    var subUnits: AnalyticsKey.SubUnits? = null

    @JvmField
    var subUpc: AnalyticsKey.SubUPC? = null

    @JvmField
    var substituteMethod: AnalyticsKey.SubstituteMethod? = null

    @JvmField
    var upc: AnalyticsKey.UPC? = null

    @JvmField
    var yellowTag: AnalyticsKey.YellowTag? = null
}
