package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.analytics.transform.getAnalyticsSubmitOrderPaymentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BaseCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CartBasketFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.ModalityType

/**
 * The basket an event is about: the cart basket of the modality selected at the header, or for
 * in-store shopping the Scan, Bag, Go bag. A missing id is reported as an empty one.
 */
fun toFulfillmentBasketIDType(fulfillmentSelectedAtHeader: ModalityType, basketID: String?): FulfillmentBasketIDType =
    when (fulfillmentSelectedAtHeader) {
        ModalityType.PICKUP -> FulfillmentBasketIDType.Cart(basketID.orEmpty(), CartBasketFulfillmentMethod.Pickup)
        ModalityType.DELIVERY -> FulfillmentBasketIDType.Cart(basketID.orEmpty(), CartBasketFulfillmentMethod.Delivery)
        ModalityType.SHIP -> FulfillmentBasketIDType.Cart(basketID.orEmpty(), CartBasketFulfillmentMethod.Ship)
        ModalityType.IN_STORE -> FulfillmentBasketIDType.ScanBagGo(basketID.orEmpty())
    }

/**
 * The basket of this modality, as [toFulfillmentBasketIDType] gives it.
 */
@JvmName("modalityToFulfillmentBasketIDType")
fun ModalityType.toFulfillmentBasketIDType(basketId: String?): FulfillmentBasketIDType =
    toFulfillmentBasketIDType(this, basketId)

/**
 * The page that lists the items of this modality's checkout that cannot be fulfilled.
 */
fun ModalityType?.getFalloutPageName(): AnalyticsPageName = when (this) {
    ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryItemFallout
    ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipItemFallout
    else -> AnalyticsPageName.Checkout.PickupItemFallout
}

/**
 * How the checked out order is paid, the same way the order's action reports it: EBT when the
 * EBT card is selected, credit card otherwise.
 */
fun ClickListCheckout.getAnalyticsPaymentMethod(): AnalyticsObject.PaymentMethod =
    when (getAnalyticsSubmitOrderPaymentMethod()) {
        SubmitOrder.PaymentMethod.Ebt -> AnalyticsObject.PaymentMethod.Ebt
        else -> AnalyticsObject.PaymentMethod.CreditCard
    }

/**
 * The product's coupons as reported with it: its most relevant coupon, or null when it has none.
 */
fun EnrichedProduct.getBaseCoupons(): List<BaseCoupon>? =
    couponDetails?.mostRelevantCoupon?.let { listOf(it.toBaseCoupon()) }

/**
 * The coupon's reported details. Missing values are reported as empty or zero; a redemption
 * count that is not a number (such as "unlimited") is reported as 0.
 */
internal fun MostRelevantCoupon.toBaseCoupon(): BaseCoupon = BaseCoupon(
    couponBrand = brandName.orEmpty(),
    couponCategory = categories,
    couponDescription = shortDescription?.replace(",", "").orEmpty(),
    couponId = id.orEmpty(),
    maxRedemptionsAllowed = redemptionsAllowed?.toIntOrNull() ?: 0,
    minRequiredQuantity = requirementQuantity ?: 0,
    couponSavingsAmount = savings ?: 0.0
)

/**
 * The internal search type of this search type, as reported.
 */
fun SearchType.toInternalSearchAnalyticsObject(): InternalSearchType = when (this) {
    SearchType.PREDICTIVE_SEARCH -> InternalSearchType.PredictiveSearch
    else -> InternalSearchType.Natural
}

/**
 * A predictive search, with the suggestion chosen and its position.
 */
fun SearchType.toInternalSearchAnalyticsObject(
    predictiveOption: PredictiveOption,
    searchTerm: String,
    itemIndex: Int
): InternalSearchType = when (this) {
    SearchType.PREDICTIVE_SEARCH -> InternalSearchType.Predictive(predictiveOption, searchTerm, itemIndex)
    else -> toInternalSearchAnalyticsObject()
}

/**
 * The search a coupon was loaded from, with its term.
 */
fun SearchType.toLoadCouponSearchType(term: String): LoadCouponSearchType = when (this) {
    SearchType.PREDICTIVE_SEARCH -> LoadCouponSearchType.Predictive(term)
    else -> LoadCouponSearchType.Natural(term)
}

/**
 * The search a coupon was viewed from, with its term.
 */
fun SearchType.toViewCouponSearchType(term: String): ViewCouponSearchType = when (this) {
    SearchType.PREDICTIVE_SEARCH -> ViewCouponSearchType.Predictive(term)
    else -> ViewCouponSearchType.Natural(term)
}
