/*
 * Wraps each reported value in a typed entry that pairs it with a fixed report key, so callers
 * hand over a value together with its key instead of loose strings. Each nested data class passes
 * its key string to the sealed base, which stores it as the KeyValue key, and overrides value with
 * a type chosen for that key, so giving AdLocation a String will not compile. Scalar entries carry
 * strings, numbers or booleans, while nested objects such as products, coupons or errors come in
 * as maps or lists of maps. Entries share no state and need no order of calls.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * The keys a legacy scenario, its metadata and its nested objects report, each with the type of
 * the value it carries.
 *
 * Every subtype fixes its key, the name the value is reported under, so the same entry is always
 * reported the same way; the value is whatever the caller wraps. A subtype wrapping a nullable
 * type reports null when given null, rather than leaving its key out. Being data classes, two
 * entries with the same value are equal.
 */
sealed class AnalyticsKey(override val key: String) : KeyValue {

    /**
     * Nested objects travel as a list of maps whose values may be null; since List and Map compare
     * by contents, two AdMonetization entries built from equal maps in the same order are equal,
     * but the same maps in another order are not.
     */
    data class AdMonetization(override val value: List<Map<String, Any?>>) : AnalyticsKey("adMonetization")

    /**
     * Unlike AdMonetization, each map here holds only non-null strings, so null values have to be
     * dropped or replaced before the entry can be built.
     */
    data class AbTest(override val value: List<Map<String, String>>) : AnalyticsKey("abTest")

    data class AccountLinked(override val value: Boolean) : AnalyticsKey("accountLinked")

    data class AdLocation(override val value: Int) : AnalyticsKey("adLocation")

    data class AddressCount(override val value: Int) : AnalyticsKey("addressCount")

    data class AdobeAudienceManagerBlob(override val value: String?) : AnalyticsKey("adobeAudienceManagerBlob")

    data class AdobeAudienceManagerLocationHint(override val value: String?) : AnalyticsKey("adobeAudienceManagerLocationHint")

    data class AdobeTrackingIdentifier(override val value: String?) : AnalyticsKey("adobeTrackingIdentifier")

    data class AlertMessage(override val value: String) : AnalyticsKey("alertMessage")

    data class AddressEdited(override val value: Boolean) : AnalyticsKey("addressEdited")

    data class AdvertisingOptIn(override val value: Boolean) : AnalyticsKey("advertisingOptIn")

    data class AllowLocation(override val value: String) : AnalyticsKey("allowLocation")

    /**
     * Boolean? gives three reportable states, true, false and null, unlike the plain Boolean keys
     * around it, which must always be true or false.
     */
    data class AllowSubstitutes(override val value: Boolean?) : AnalyticsKey("allowSubstitutes")

    /**
     * The key "appID" keeps ID in uppercase, so a string match against "appId" would not find this
     * entry.
     */
    data class AppID(override val value: String) : AnalyticsKey("appID")

    data class AppVersion(override val value: String) : AnalyticsKey("appVersion")

    data class AppleRelayEmail(override val value: Boolean) : AnalyticsKey("appleRelayEmail")

    data class AuthDiscPerGal(override val value: Double) : AnalyticsKey("authDiscPerGal")

    data class AuthFuelAmt(override val value: String) : AnalyticsKey("authFuelAmt")

    data class AuthPumpNo(override val value: Int) : AnalyticsKey("authPumpNo")

    data class AvailableCoupons(override val value: Int) : AnalyticsKey("availableCoupons")

    /**
     * The report key is read from the constructor argument and cannot be inferred from the class
     * name: BagId reports "bagID", BasketId "basketID" and PZNTag "pznTag".
     */
    data class BagId(override val value: String?) : AnalyticsKey("bagID")

    data class BannerName(override val value: String) : AnalyticsKey("bannerName")

    data class Barcode(override val value: String) : AnalyticsKey("barcode")

    data class BasketId(override val value: String?) : AnalyticsKey("basketID")

    data class BrowserHeight(override val value: Int) : AnalyticsKey("browserHeight")

    data class BrowserWidth(override val value: Int) : AnalyticsKey("browserWidth")

    data class BuildNumber(override val value: String?) : AnalyticsKey("buildNumber")

    data class BuildType(override val value: String) : AnalyticsKey("buildType")

    data class CampaignID(override val value: String?) : AnalyticsKey("campaignID")

    data class CarrierName(override val value: String) : AnalyticsKey("carrierName")

    data class CashBackDealBrand(override val value: String) : AnalyticsKey("cashBackDealBrand")

    data class CashBackDealCategory(override val value: List<String>) : AnalyticsKey("cashBackDealCategory")

    data class CashBackDealDesc(override val value: String) : AnalyticsKey("cashBackDealDesc")

    data class CashBackDealID(override val value: String) : AnalyticsKey("cashBackDealID")

    data class CashBackDealLoaded(override val value: Boolean) : AnalyticsKey("cashBackDealLoaded")

    data class CashBackDealNumberOfUses(override val value: Int) : AnalyticsKey("cashBackDealNumberOfUses")

    data class CashBackDealProductsNeeded(override val value: Int) : AnalyticsKey("cashBackDealProductsNeeded")

    data class CashBackDealSavings(override val value: Double) : AnalyticsKey("cashBackDealSavings")

    data class CashOutAmount(override val value: Double) : AnalyticsKey("cashOutAmount")

    data class CashOutAvailable(override val value: Double) : AnalyticsKey("cashOutAvailable")

    /**
     * The class name is plural but the key is the singular "categoryCode"; the whole list of codes
     * is carried under that one key, and CategoryDescriptions below works the same way with
     * "categoryDescription".
     */
    data class CategoryCodes(override val value: List<String>) : AnalyticsKey("categoryCode")

    data class CategoryDescriptions(override val value: List<String>) : AnalyticsKey("categoryDescription")

    data class ClicklistOffers(override val value: Boolean) : AnalyticsKey("clicklistOffers")

    data class ClickstreamTag(override val value: String) : AnalyticsKey("clickstreamTag")

    data class ColorDepth(override val value: Int) : AnalyticsKey("colorDepth")

    data class ComplaintReason(override val value: String) : AnalyticsKey("complaintReason")

    data class ConnectionType(override val value: String) : AnalyticsKey("connectionType")

    data class CouponBrand(override val value: String) : AnalyticsKey("couponBrand")

    data class CouponCategory(override val value: List<String>) : AnalyticsKey("couponCategory")

    data class CouponDescription(override val value: String) : AnalyticsKey("couponDescription")

    data class CouponID(override val value: String) : AnalyticsKey("couponID")

    data class CouponLoaded(override val value: Boolean) : AnalyticsKey("couponLoaded")

    data class CouponNumberOfUses(override val value: Int) : AnalyticsKey("couponNumberOfUses")

    data class CouponProductsNeeded(override val value: Int) : AnalyticsKey("couponProductsNeeded")

    data class CouponSavings(override val value: Double) : AnalyticsKey("couponSavings")

    /**
     * Reported under "coupons", not the class name; each coupon is one map in the list, in the
     * order the caller gives.
     */
    data class CouponsArray(override val value: List<Map<String, Any?>>) : AnalyticsKey("coupons")

    data class CrashEvent(override val value: String) : AnalyticsKey("crashEvent")

    data class CurrentModality(override val value: String) : AnalyticsKey("currentModality")

    data class CustomerLockedOut(override val value: Boolean?) : AnalyticsKey("customerLockedOut")

    data class DayOfWeek(override val value: Int) : AnalyticsKey("dayOfWeek")

    data class DaysSinceFirstUse(override val value: Int) : AnalyticsKey("daysSinceFirstUse")

    data class DaysSinceLastUpgrade(override val value: Int) : AnalyticsKey("daysSinceLastUpgrade")

    data class DaysSinceLastUse(override val value: Int) : AnalyticsKey("daysSinceLastUse")

    data class DefaultList(override val value: Boolean) : AnalyticsKey("defaultList")

    data class DeliveryEligible(override val value: Boolean) : AnalyticsKey("deliveryEligible")

    data class DeliveryEligibleCoupon(override val value: Boolean) : AnalyticsKey("deliveryEligibleCoupon")

    /**
     * Prices such as DeliveryPrice are Doubles, so they carry binary floating-point rounding, for
     * example 0.1 + 0.2 gives 0.30000000000000004, and equality between two entries is exact
     * Double equality.
     */
    data class DeliveryPrice(override val value: Double) : AnalyticsKey("deliveryPrice")

    data class DeliverySavingsPass(override val value: Boolean?) : AnalyticsKey("deliverySavingsPass")

    data class DestinationDivisionNumber(override val value: String?) : AnalyticsKey("destinationDivisionNumber")

    data class DestinationStoreNumber(override val value: String?) : AnalyticsKey("destinationStoreNumber")

    data class DeviceID(override val value: String?) : AnalyticsKey("deviceID")

    data class DeviceModel(override val value: String) : AnalyticsKey("deviceModel")

    data class DeviceOS(override val value: String) : AnalyticsKey("deviceOS")

    data class DevicePlatform(override val value: String) : AnalyticsKey("devicePlatform")

    data class DeviceType(override val value: String) : AnalyticsKey("deviceType")

    data class DfltDiscPerGal(override val value: Double) : AnalyticsKey("dfltDiscPerGal")

    data class DfltFuelAmt(override val value: String) : AnalyticsKey("dfltFuelAmt")

    data class EmailOptIn(override val value: Boolean) : AnalyticsKey("emailOptIn")

    /**
     * One nested object is passed as a single map rather than a list; its values may be null.
     */
    data class EmailPreferences(override val value: Map<String, Any?>) : AnalyticsKey("emailPreferences")

    data class EbtEligible(override val value: Boolean) : AnalyticsKey("ebtEligible")

    data class Empathy(override val value: Map<String, Any?>) : AnalyticsKey("empathy")

    data class Environment(override val value: String) : AnalyticsKey("environment")

    /**
     * Reported under "errors"; as with CouponsArray, each element is one map, and nothing here
     * checks that the list is non-empty.
     */
    data class ErrorArray(override val value: List<Map<String, Any?>>) : AnalyticsKey("errors")

    data class ErrorDescription(override val value: String) : AnalyticsKey("errorDescription")

    data class ErrorEndpoint(override val value: String) : AnalyticsKey("errorEndpoint")

    data class ErrorResponseCode(override val value: String) : AnalyticsKey("errorResponseCode")

    data class ExchangeReason(override val value: String) : AnalyticsKey("exchangeReason")

    data class ExchangeValue(override val value: Double) : AnalyticsKey("exchangeValue")

    data class ExitApp(override val value: Boolean) : AnalyticsKey("exitApp")

    data class ExitLink(override val value: String) : AnalyticsKey("exitLink")

    data class ExperienceRating(override val value: Int) : AnalyticsKey("experienceRating")

    data class FailedCorrelationId(override val value: String) : AnalyticsKey("failedCorrelationId")

    data class FallbackDelivery(override val value: Boolean) : AnalyticsKey("fallbackDelivery")

    data class FalloutNumber(override val value: Int) : AnalyticsKey("falloutNumber")

    data class FavoriteProduct(override val value: Boolean) : AnalyticsKey("favoriteProduct")

    data class FilterChoices(override val value: List<String>) : AnalyticsKey("filterChoices")

    data class FilterOptions(override val value: List<String>) : AnalyticsKey("filterOptions")

    data class FinalRemove(override val value: Boolean) : AnalyticsKey("finalRemove")

    data class FlowStepDescription(override val value: String) : AnalyticsKey("flowStepDescription")

    data class FulfillmentMethod(override val value: String) : AnalyticsKey("fulfillmentMethod")

    data class FulfillmentTimeSlot(override val value: String?) : AnalyticsKey("fulfillmentTimeSlot")

    data class Geolocation(override val value: Boolean) : AnalyticsKey("geolocation")

    data class Guid(override val value: String?) : AnalyticsKey("guid")

    data class HourOfDay(override val value: Int) : AnalyticsKey("hourOfDay")

    data class ImpressionId(override val value: String?) : AnalyticsKey("impressionId")

    data class InStoreEligibleCoupon(override val value: Boolean) : AnalyticsKey("inStoreEligibleCoupon")

    data class InStoreMode(override val value: Boolean) : AnalyticsKey("inStoreMode")

    /**
     * Index reports under "itemIndex" and its value is a String? rather than a number, so a
     * position has to become text before wrapping, for example Index("3").
     */
    data class Index(override val value: String?) : AnalyticsKey("itemIndex")

    /**
     * The whole map may be null, but a map that is present holds only non-null string values.
     */
    data class IndoorPositioning(override val value: Map<String, String>?) : AnalyticsKey("indoorPositioning")

    data class InfoViewed(override val value: String) : AnalyticsKey("infoViewed")

    data class InitPumpNo(override val value: Int) : AnalyticsKey("initPumpNo")

    data class InitialAdd(override val value: Boolean) : AnalyticsKey("initialAdd")

    data class InstallDate(override val value: String) : AnalyticsKey("installDate")

    data class InstallEvent(override val value: String) : AnalyticsKey("installEvent")

    data class InternalAction(override val value: String) : AnalyticsKey("internalAction")

    data class ItemOOS(override val value: Boolean) : AnalyticsKey("itemOOS")

    data class ItemType(override val value: String) : AnalyticsKey("itemType")

    data class ItemWeighed(override val value: Boolean?) : AnalyticsKey("itemWeighed")

    data class ItemWeightNeeded(override val value: Boolean) : AnalyticsKey("itemWeightNeeded")

    data class KPM(override val value: Boolean) : AnalyticsKey("kpm")

    data class Latitude(override val value: String) : AnalyticsKey("latitude")

    data class LaunchEvent(override val value: String) : AnalyticsKey("launchEvent")

    data class LaunchesSinceUpgrade(override val value: Int) : AnalyticsKey("launchesSinceUpgrade")

    data class LinkSocialLogin(override val value: Boolean) : AnalyticsKey("linkSocialLogin")

    data class ListToCartEligible(override val value: Int) : AnalyticsKey("listToCartEligible")

    data class ListToCartIneligible(override val value: Int) : AnalyticsKey("listToCartIneligible")

    data class Longitude(override val value: String) : AnalyticsKey("longitude")

    data class LoginState(override val value: Boolean) : AnalyticsKey("loginState")

    data class LoyalDate(override val value: Boolean) : AnalyticsKey("loyalDate")

    data class LoyalLevel(override val value: Int) : AnalyticsKey("loyalLevel")

    data class MarketingCloudVisitorID(override val value: String?) : AnalyticsKey("marketingCloudVisitorID")

    data class MarketplaceItem(override val value: Boolean) : AnalyticsKey("marketplaceItem")

    data class MaxDiscPerGal(override val value: Double) : AnalyticsKey("maxDiscPerGal")

    data class MegaEvent(override val value: Boolean) : AnalyticsKey("megaEvent")

    data class MegaEventDetails(override val value: String) : AnalyticsKey("megaEventDetails")

    data class MinDiscPerGal(override val value: Double) : AnalyticsKey("minDiscPerGal")

    data class MinimumQuantity(override val value: Int) : AnalyticsKey("minimumQuantity")

    data class ModalityPriceDifference(override val value: Double) : AnalyticsKey("modalityPriceDifference")

    /**
     * This nested class shares its simple name with com.taltelin.mobile.modality.ModalityType, the
     * type AddAllItemsToListAnalytics takes for the modality; here the value is already a String,
     * so code that imports both has to qualify one, as in AnalyticsKey.ModalityType(name).
     */
    data class ModalityType(override val value: String) : AnalyticsKey("modalityType")

    data class Monetization(override val value: Map<String, Any?>) : AnalyticsKey("monetization")

    data class MonetizationPayload(override val value: String?) : AnalyticsKey("monetizationPayload")

    data class MyAction(override val value: String) : AnalyticsKey("myAction")

    data class Name(override val value: String) : AnalyticsKey("name")

    data class NewModality(override val value: String) : AnalyticsKey("newModality")

    data class NumItemProblems(override val value: Int) : AnalyticsKey("numItemProblems")

    data class NumberAvailableItems(override val value: Int) : AnalyticsKey("numberAvailableItems")

    data class NumberNotAvailableItems(override val value: Int) : AnalyticsKey("numberNotAvailableItems")

    /**
     * Int? lets the count be reported as null, which is a different report from 0.
     */
    data class NumberOfAvailableTimeslots(override val value: Int?) : AnalyticsKey("numberOfAvailableTimeslots")

    data class NumberOfItemsPerRow(override val value: Int) : AnalyticsKey("numberOfItemsPerRow")

    data class NumberOfLists(override val value: Int) : AnalyticsKey("numberOfLists")

    data class NumberOfLaunches(override val value: Int) : AnalyticsKey("numberOfLaunches")

    data class NumberOfOrdersoptup(override val value: Int) : AnalyticsKey("numberOfOrdersoptup")

    data class NumberOfRx(override val value: Int?) : AnalyticsKey("numberOfRx")

    data class NumberOfSubstitutions(override val value: Int) : AnalyticsKey("numberOfSubstitutions")

    data class NumberOfUnits(override val value: Int) : AnalyticsKey("numberOfUnits")

    data class OptupScore(override val value: Int) : AnalyticsKey("optupScore")

    data class OptIn(override val value: Boolean) : AnalyticsKey("optIn")

    /**
     * OrderId takes a non-null String, unlike BasketId, so a nullable order id has to be resolved
     * before it can be wrapped.
     */
    data class OrderId(override val value: String) : AnalyticsKey("orderID")

    data class OriginalItemNumber(override val value: Int) : AnalyticsKey("originalItemNumber")

    /**
     * Unlike its siblings, the constructor property is time and value is a getter over it, so the
     * data-class equals, hashCode, copy and toString use time: OrderLeadTime(30).toString() gives
     * "OrderLeadTime(time=30)", while value still returns 30.
     */
    data class OrderLeadTime(val time: Int?) : AnalyticsKey("orderLeadTime") {
        // The getter reads time on every access; since time is a val, value never changes after
        // construction.
        override val value: Int? get() = time
    }

    data class OrderModifyMode(override val value: Boolean) : AnalyticsKey("orderModifyMode")

    data class OrderRevenue(override val value: Double) : AnalyticsKey("orderRevenue")

    data class OrderTotal(override val value: Double) : AnalyticsKey("orderTotal")

    data class PZNTag(override val value: String) : AnalyticsKey("pznTag")

    data class PageName(override val value: String) : AnalyticsKey("pageName")

    data class PasswordResetMethod(override val value: String) : AnalyticsKey("passwordResetMethod")

    data class PaymentMethodsAvailable(override val value: String) : AnalyticsKey("paymentMethodsAvailable")

    data class PaymentTiming(override val value: String) : AnalyticsKey("paymentTiming")

    data class PaypalAvailable(override val value: Boolean) : AnalyticsKey("paypalAvailable")

    data class PersonalizationObject(override val value: Map<String, Any?>) : AnalyticsKey("personalizationObject")

    data class PhoneNumber(override val value: String) : AnalyticsKey("phoneNumber")

    data class PickupEligible(override val value: Boolean) : AnalyticsKey("pickupEligible")

    data class PickupEligibleCoupon(override val value: Boolean) : AnalyticsKey("pickupEligibleCoupon")

    data class PickupPrice(override val value: Double) : AnalyticsKey("pickupPrice")

    data class PickupTimeAsap(override val value: Boolean?) : AnalyticsKey("pickupTimeAsap")

    data class Pid(override val value: String) : AnalyticsKey("pid")

    data class PlacementId(override val value: String?) : AnalyticsKey("placementId")

    data class PoorServiceReason(override val value: String) : AnalyticsKey("poorServiceReason")

    data class PredictiveChoice(override val value: String) : AnalyticsKey("predictiveChoice")

    data class PredictiveOption(override val value: String) : AnalyticsKey("predictiveOption")

    data class PreferredDivisionNumber(override val value: String?) : AnalyticsKey("preferredDivisionNumber")

    data class PreferredStoreNumber(override val value: String?) : AnalyticsKey("preferredStoreNumber")

    data class PrevSessionLength(override val value: Int) : AnalyticsKey("prevSessionLength")

    data class PreviousSearchTerm(override val value: String?) : AnalyticsKey("previousSearchTerm")

    data class PriceIncrease(override val value: Double) : AnalyticsKey("priceIncrease")

    data class ProductSearchId(override val value: String?) : AnalyticsKey("productSearchId")

    /**
     * The whole product list may be null, while CouponsArray and ErrorArray always hold a list.
     */
    data class ProductsArray(override val value: List<Map<String, Any?>>?) : AnalyticsKey("products")

    /**
     * PromoCode and PromoCodeList both report under "promoCode" and differ only in the shape of
     * the value, one non-null String against a nullable list of strings.
     */
    data class PromoCode(override val value: String) : AnalyticsKey("promoCode")

    /**
     * Being different classes, PromoCodeList(listOf("A")) never equals PromoCode("A"), even though
     * both use the key "promoCode".
     */
    data class PromoCodeList(override val value: List<String>?) : AnalyticsKey("promoCode")

    data class PromoCodeSavings(override val value: Double?) : AnalyticsKey("promoCodeSavings")

    data class Recipe(override val value: Map<String, Any?>) : AnalyticsKey("recipe")

    data class RecipeID(override val value: String) : AnalyticsKey("recipeID")

    data class RecipeName(override val value: String) : AnalyticsKey("recipeName")

    /**
     * Reported under "itemReference", so, as with Index, the class name alone does not give the
     * key.
     */
    data class Reference(override val value: String) : AnalyticsKey("itemReference")

    data class RemainingSpots(override val value: Int?) : AnalyticsKey("remainingSpots")

    data class RememberMe(override val value: Boolean) : AnalyticsKey("rememberMe")

    data class SMSPreference(override val value: Boolean?) : AnalyticsKey("smsPreference")

    data class SalePrice(override val value: Double) : AnalyticsKey("salePrice")

    data class SalesTax(override val value: Double) : AnalyticsKey("salesTax")

    data class SameDayFlag(override val value: Boolean?) : AnalyticsKey("sameDayFlag")

    data class SbgSessionID(override val value: String) : AnalyticsKey("sbgSessionID")

    data class ScanBagGo(override val value: Boolean) : AnalyticsKey("scanBagGo")

    data class ScenariosSdkVersion(override val value: String) : AnalyticsKey("scenariosSdkVersion")

    data class SchemaVersion(override val value: String) : AnalyticsKey("schemaVersion")

    data class Search(override val value: Map<String, Any?>) : AnalyticsKey("search")

    data class SearchResultsCoupons(override val value: Int) : AnalyticsKey("searchResultsCoupons")

    data class SearchResultsProducts(override val value: Int) : AnalyticsKey("searchResultsProducts")

    data class SearchResultsTotal(override val value: Int) : AnalyticsKey("searchResultsTotal")

    data class SearchTerm(override val value: String) : AnalyticsKey("searchTerm")

    data class SelectedCategory(override val value: String) : AnalyticsKey("selectedCategory")

    data class SelectedStore(override val value: String) : AnalyticsKey("selectedStore")

    data class SellerName(override val value: String) : AnalyticsKey("sellerName")

    data class ServiceFees(override val value: Double) : AnalyticsKey("serviceFees")

    data class ShipEligible(override val value: Boolean) : AnalyticsKey("shipEligible")

    data class ShipEligibleCoupon(override val value: Boolean) : AnalyticsKey("shipEligibleCoupon")

    data class ShipMethod(override val value: String?) : AnalyticsKey("shipMethod")

    data class ShipPrice(override val value: Double) : AnalyticsKey("shipPrice")

    data class SoftcoinCouponID(override val value: String) : AnalyticsKey("softcoinCouponID")

    data class SortMethod(override val value: String) : AnalyticsKey("sortMethod")

    data class SpecialInstructions(override val value: Boolean?) : AnalyticsKey("specialInstructions")

    data class SubPageName(override val value: String) : AnalyticsKey("subPageName")

    data class SubName(override val value: String) : AnalyticsKey("subName")

    data class SubType(override val value: String) : AnalyticsKey("subType")

    data class SubUPC(override val value: String) : AnalyticsKey("subUpc")

    data class SubUnits(override val value: String) : AnalyticsKey("subUnits")

    data class SubstituteMethod(override val value: String) : AnalyticsKey("substituteMethod")

    data class SurveyFeedback(override val value: String?) : AnalyticsKey("surveyFeedback")

    data class SurveyName(override val value: String) : AnalyticsKey("surveyName")

    data class Symbology(override val value: String) : AnalyticsKey("symbology")

    /**
     * TakeTheSurvey and ToolValueStringValue both report a String under "toolValue"; data-class
     * equality still checks the class, so TakeTheSurvey("x") and ToolValueStringValue("x") are not
     * equal although they report the same pair.
     */
    data class TakeTheSurvey(override val value: String) : AnalyticsKey("toolValue")

    data class TaltelinCouponID(override val value: String) : AnalyticsKey("taltelinCouponID")

    data class TimeSinceLaunch(override val value: Int) : AnalyticsKey("timeSinceLaunch")

    /**
     * Timestamp carries a Long while TimestampISO8601 carries text, so one moment can be reported
     * under two keys in two forms; nothing here ties one value to the other.
     */
    data class Timestamp(override val value: Long) : AnalyticsKey("timestamp")

    data class TimestampISO8601(override val value: String) : AnalyticsKey("timestampISO8601")

    data class Timezone(override val value: Int) : AnalyticsKey("timezone")

    /**
     * TipAmount is a Double? while TipPercentage below is a plain Double, so only the amount can
     * be reported as null.
     */
    data class TipAmount(override val value: Double?) : AnalyticsKey("tipAmount")

    data class TipPercentage(override val value: Double) : AnalyticsKey("tipPercentage")

    data class ToolValueStringValue(override val value: String) : AnalyticsKey("toolValue")

    data class TotalCouponSavings(override val value: Double?) : AnalyticsKey("totalCouponSavings")

    data class TotalNumberOfItems(override val value: Int) : AnalyticsKey("totalNumberOfItems")

    data class TouchIDCompatible(override val value: Boolean) : AnalyticsKey("touchIDCompatible")

    data class TouchlessDelivery(override val value: Boolean) : AnalyticsKey("touchlessDelivery")

    data class UPC(override val value: String) : AnalyticsKey("upc")

    data class UpdatedItemNumber(override val value: Int) : AnalyticsKey("updatedItemNumber")

    data class UpgradeEvent(override val value: String) : AnalyticsKey("upgradeEvent")

    data class UpdateAccepted(override val value: Boolean) : AnalyticsKey("updateAccepted")

    data class UserCreateAltId(override val value: Boolean) : AnalyticsKey("userCreateAltId")

    data class WeeklyAdId(override val value: String) : AnalyticsKey("weeklyAdID")

    data class WeeklyAdItemId(override val value: String) : AnalyticsKey("weeklyAdItemID")

    data class WeeklyAdName(override val value: String) : AnalyticsKey("weeklyAdName")

    /**
     * A new entry needs only a data class that passes its key and overrides value with the
     * reported type; the base class does not check that keys are unique, as the shared "promoCode"
     * and "toolValue" keys show.
     */
    data class YellowTag(override val value: Boolean) : AnalyticsKey("yellowTag")
}
