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
    clickListCheckout: ClickListCheckout,
    paymentMethodsAvailable: List<SubmitOrder.PaymentMethod>,
    products: List<CartItem>,
    basketId: String
) = SubmitOrder(
    componentName = SubmitOrder.ComponentName.CheckoutStep3,
    fulfillmentMethod = clickListCheckout.modalityType.toAnalyticsSubmitOrderFulfillmentMethod(),
    orderID = clickListCheckout.getAnalyticsOrderID(),
    pageName = when (clickListCheckout.modalityType) {
        // Only pickup, delivery and ship map to a review page. Any other modality throws
        // IllegalArgumentException, so building the whole SubmitOrder fails rather than sending a
        // wrong page name.
        ModalityType.PICKUP -> AppPageName.CheckoutPickupReview
        ModalityType.DELIVERY -> AppPageName.CheckoutDeliveryReview
        // Ship is also the only modality whose shipping options are passed to each product. For
        // pickup and delivery the products get an empty list.
        ModalityType.SHIP -> AppPageName.CheckoutShipReview
        else -> throw IllegalArgumentException("Unsupported Modality Type: ${clickListCheckout.modalityType}")
    },
    paymentMethod = clickListCheckout.getAnalyticsSubmitOrderPaymentMethod(),
    paymentMethodsAvailable = paymentMethodsAvailable.map { it.value },
    products = products.map { it.toSubmitOrderProduct(clickListCheckout.shippingOptions.takeIf { _ -> clickListCheckout.modalityType == ModalityType.SHIP } ?: emptyList()) },
    salesTax = clickListCheckout.getAnalyticsSalesTax(),
    sameDayFlag = clickListCheckout.isSameDayOrder,
    serviceFees = clickListCheckout.getAnalyticsServiceFees(),
    basketID = basketId.getAnalyticsBasketID(),
    deliveryService = clickListCheckout.getAnalyticsSubmitOrderDeliveryService(),
    deliverySavingsPass = clickListCheckout.getAnalyticsDeliverySavingsPass(),
    fallbackDelivery = clickListCheckout.getAnalyticsFallbackDelivery(),
    orderLeadTime = clickListCheckout.getAnalyticsOrderLeadTime(),
    promoCode = clickListCheckout.getAnalyticsPromoCode(),
    promoCodeSavings = clickListCheckout.getAnalyticsPromoCodeSavings(),
    tipAmount = clickListCheckout.getAnalyticsTipAmount(),
    totalCouponSavings = 0.0
)
