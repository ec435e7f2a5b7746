/*
 * Builds the analytics payload for a submitted order. Every constructor argument is turned, once
 * at construction, into an AnalyticsKey or AnalyticsObject value exposed as a JVM field. The
 * fulfillment method drives several of these fields: the tip, savings-pass, delivery-service and
 * fallback fields are filled only for delivery and are null otherwise. Lead time and coupon
 * savings are read from either the delivery or the pickup variant.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

import kotlin.jvm.JvmField

/**
 * The derived fields below run in declaration order from the constructor values. Because this is a
 * data class, equals, hashCode and copy use only the constructor parameters, and a copy recomputes
 * every derived field.
 */
data class SubmitOrderScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: SubmitOrderComponent,
    val products: List<ProductValueBuilder.SubmitOrderProduct>,
    val basketIDType: BasketIDType,
    val fulfillmentMethod: SubmitOrderFulfillmentMethod,
    val orderId: String,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod,
    val paymentMethodsAvailable: List<String>,
    val sameDayFlag: Boolean,
    val salesTax: Double,
    val serviceFees: Double,
    val promoCodes: List<String>?, // Optional
    val promoCodeSavings: Double? // optional
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.8")
    @JvmField val event = EventName.SubmitOrder
    @JvmField val component = componentName.value
    @JvmField val usage = UsageContext.SubmitOrder
    /**
     * Each product's build() runs once here, and only its parameters are kept; an empty product
     * list gives an empty array.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(
        products
            .map { it.build().parameters }
    )
    @JvmField val basketId = basketIDType.toAnalyticsKeyValue()
    /**
     * The raw order id is passed through StringUtil.encodeIdString before it is stored.
     */
    @JvmField val order = AnalyticsKey.OrderId(StringUtil.encodeIdString(orderId))
    /**
     * Method names are joined with a pipe, so ["Card", "Wallet"] becomes "Card|Wallet".
     */
    @JvmField val availablePaymentMethods = AnalyticsKey.PaymentMethodsAvailable(paymentMethodsAvailable.joinToString("|"))
    @JvmField val sameday = AnalyticsKey.SameDayFlag(sameDayFlag)
    @JvmField val tax = AnalyticsKey.SalesTax(salesTax)
    @JvmField val fulfillment = fulfillmentMethod.value
    /**
     * The safe cast yields null for any non-delivery method, so the key then carries null.
     */
    @JvmField val deliverySavingsPass = AnalyticsKey.DeliverySavingsPass(
        (fulfillmentMethod as? SubmitOrderFulfillmentMethod.IsDelivery)?.deliverySavingsPass
    )

    /**
     * The when checks the type so each branch can read the variant's own orderLeadTime; any other
     * fulfillment type gives null.
     */
    @JvmField val leadTime: AnalyticsKey.OrderLeadTime = AnalyticsKey.OrderLeadTime(
        time = when {
            fulfillmentMethod is SubmitOrderFulfillmentMethod.IsDelivery -> {
                fulfillmentMethod.orderLeadTime
            }
            fulfillmentMethod is SubmitOrderFulfillmentMethod.IsPickup -> {
                fulfillmentMethod.orderLeadTime
            }
            else -> null
        }
    )
    @JvmField val promo = AnalyticsKey.PromoCodeList(promoCodes)
    @JvmField val promoSavings = AnalyticsKey.PromoCodeSavings(promoCodeSavings)
    @JvmField val fees = AnalyticsKey.ServiceFees(serviceFees)
    @JvmField val tip = AnalyticsKey.TipAmount(
        (fulfillmentMethod as? SubmitOrderFulfillmentMethod.IsDelivery)?.tipAmount
    )
    /**
     * This uses the same delivery-or-pickup selection as leadTime, with null for any other method.
     */
    @JvmField val totalCouponSavings: AnalyticsKey.TotalCouponSavings = AnalyticsKey.TotalCouponSavings(
        value = when {
            fulfillmentMethod is SubmitOrderFulfillmentMethod.IsDelivery -> {
                fulfillmentMethod.totalCouponSavings
            }
            fulfillmentMethod is SubmitOrderFulfillmentMethod.IsPickup -> {
                fulfillmentMethod.totalCouponSavings
            }
            else -> null
        }
    )
    @JvmField val deliveryService: AnalyticsObject.DeliveryService? = when (fulfillmentMethod) {
        is SubmitOrderFulfillmentMethod.IsDelivery -> fulfillmentMethod.deliveryService.value
        else -> null
    }
    /**
     * Because `let` follows `?.` without its own `?.`, it also runs when the cast fails, so
     * delivery can be null and falls to else. Only HomeDelivery produces a FallbackDelivery key;
     * Instacart and non-delivery orders give null.
     */
    @JvmField val fallbackDelivery = (fulfillmentMethod as?
        SubmitOrderFulfillmentMethod.IsDelivery)
        ?.deliveryService.let { delivery ->
            when (delivery) {
                is DeliveryService.HomeDelivery ->
                    AnalyticsKey.FallbackDelivery(delivery.fallbackDelivery)
                else -> null
            }
        }
    /**
     * Ties each delivery service to its AnalyticsObject value, which deliveryService reads through
     * `value`.
     */
    sealed class DeliveryService(val value: AnalyticsObject.DeliveryService) {
        data class HomeDelivery(val fallbackDelivery: Boolean) :
            DeliveryService(AnalyticsObject.DeliveryService.HomeDelivery)

        /**
         * A singleton with no fallback flag, so it never produces a fallback key.
         */
        object Instacart : DeliveryService(AnalyticsObject.DeliveryService.Instacart)
    }
}
