/*
 * Builds a SubmitOrder analytics event for the third checkout step from a ClickListCheckout, the
 * available payment methods, the cart items and the basket id. Most fields come from
 * ClickListCheckout extension helpers, which return null for delivery-only fields such as tip and
 * delivery service when the modality is not DELIVERY. The basket id has its dashes removed and is
 * cut to 20 characters. Cart products get the checkout's shipping options only for SHIP orders and
 * an empty list otherwise.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType

/**
 * Build a [SubmitOrder] from a [ClickListCheckout]
 */
fun SubmitOrder.Companion.buildForCheckout(
    clicklistCheckout: ClickListCheckout,
    paymentMethodsAvailable: List<SubmitOrder.PaymentMethod>,
    cartItems: List<CartItem>,
    basketId: String
) = SubmitOrder(
    componentName = SubmitOrder.ComponentName.CheckoutStep3,
    fulfillmentMethod = clicklistCheckout.modalityType.toAnalyticsSubmitOrderFulfillmentMethod(),
    orderID = clicklistCheckout.getAnalyticsOrderID(),
    pageName = when (clicklistCheckout.modalityType) {
        // Each supported modality maps to its own review page, and any other modality throws
        // IllegalArgumentException, so no event is built for it.
        ModalityType.PICKUP -> AppPageName.CheckoutPickupReview
        ModalityType.DELIVERY -> AppPageName.CheckoutDeliveryReview
        ModalityType.SHIP -> AppPageName.CheckoutShipReview
        else -> throw IllegalArgumentException("Unsupported Modality Type: ${clicklistCheckout.modalityType}")
    },
    paymentMethod = clicklistCheckout.getAnalyticsSubmitOrderPaymentMethod(),
    paymentMethodsAvailable = paymentMethodsAvailable.map { it.value },
    products = cartItems.map { it.toSubmitOrderProduct(clicklistCheckout.shippingOptions.takeIf { _ -> clicklistCheckout.modalityType == ModalityType.SHIP } ?: emptyList()) },
    salesTax = clicklistCheckout.getAnalyticsSalesTax(),
    sameDayFlag = clicklistCheckout.isSameDayOrder,
    serviceFees = clicklistCheckout.getAnalyticsServiceFees(),
    basketID = basketId.getAnalyticsBasketID(),
    deliveryService = clicklistCheckout.getAnalyticsSubmitOrderDeliveryService(),
    deliverySavingsPass = clicklistCheckout.getAnalyticsDeliverySavingsPass(),
    fallbackDelivery = clicklistCheckout.getAnalyticsFallbackDelivery(),
    orderLeadTime = clicklistCheckout.getAnalyticsOrderLeadTime(),
    promoCode = clicklistCheckout.getAnalyticsPromoCode(),
    promoCodeSavings = clicklistCheckout.getAnalyticsPromoCodeSavings(),
    tipAmount = clicklistCheckout.getAnalyticsTipAmount(),
    totalCouponSavings = 0.0
)
