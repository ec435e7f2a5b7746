/*
 * Sends order-confirmation analytics to a banner analytics client and to a Firebase interceptor,
 * using the injected ClickListCheckout as the source of order data. The checkout's modality type
 * decides the page names and the fulfillment details, and any modality other than pickup, delivery
 * or ship throws when a page name or fulfillment method is built. Submitting an order sends two
 * events from the same inputs: a SubmitOrderScenario assembled here from promo and tax
 * adjustments, fees and mapped cart items, then a legacy SubmitOrder event. The Firebase purchase
 * event is built separately and defaults missing tax, total, modality and store values instead of
 * throwing.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete.analytics

import android.content.Context

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsPaymentMethod
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.EcommercePurchaseScenario
import com.taltelin.mobile.analytics.transform.buildForCheckout
import com.taltelin.mobile.analytics.transform.getAnalyticsOrderLeadTime
import com.taltelin.mobile.analytics.transform.toLegacySubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType

import javax.inject.Inject
import kotlin.math.abs

/**
 * Firing the analytic for the Order Completed Page
 */
class OrderCompleteAnalyticManager @Inject constructor(
    private val bannerAnalytics: BannerAnalytics,
    private val clicklistCheckout: ClickListCheckout,
    private val firebaseAnalytics: FirebaseAnalyticsInterceptor,
    private val context: Context
) {

    /**
     * Uses the confirmation page name, so this throws through pageName if the checkout's modality
     * is not pickup, delivery or ship.
     */
    fun pageViewEvent() {
        bannerAnalytics.sendScenario { InitAppScenario(pageName = pageName) }
    }

    fun fireSubmitOrderEvent(
        cartItems: List<CartItem>,
        basketId: String,
        paymentMethodsAvailable: List<SubmitOrder.PaymentMethod>
    ) {
        // Only PROMO adjustments are passed; the result pairs the promo names sorted by name with
        // the sum of their absolute amounts.
        val promoForAnalytics = getPromoForAnalytics(
            clicklistCheckout.adjustmentsList.filter {
                it.orderAdjustmentType == OrderAdjustmentType.PROMO
            }
        )

        bannerAnalytics.sendScenario {
            // Building this scenario can throw: pageNameForSubmit rejects unsupported modalities,
            // and pickup or delivery orders without a lead time fail in getFulfillmentMethod.
            // Service fees use finalFee when present, otherwise the summed costs of all shipping
            // options.
            SubmitOrderScenario(
                pageName = pageNameForSubmit,
                componentName = SubmitOrderComponent.CheckoutStep3,
                products = cartItems.map {
                    // takeIf yields null unless the modality is SHIP, so the trailing orEmpty
                    // hands every item an empty list for pickup and delivery orders.
                    it.toLegacySubmitOrderProduct(clicklistCheckout.shippingOptions.orEmpty().takeIf { _ ->
                        clicklistCheckout.modalityType == ModalityType.SHIP
                    }.orEmpty())
                },
                basketIDType = BasketIDType.Cart(basketId),
                fulfillmentMethod = getFulfillmentMethod(
                    clicklistCheckout.getAnalyticsOrderLeadTime()?.toInt(),
                    clicklistCheckout.newTipAmount
                ),
                orderId = clicklistCheckout.newOrderId,
                paymentMethod = clicklistCheckout.getAnalyticsPaymentMethod(),
                paymentMethodsAvailable = paymentMethodsAvailable.map { it.value },
                sameDayFlag = clicklistCheckout.isSameDayOrder,
                salesTax = clicklistCheckout.adjustmentsList
                    .filter { it.orderAdjustmentType == OrderAdjustmentType.TAX }
                    .sumOf { it.adjustmentAmount },
                serviceFees = clicklistCheckout.finalFee
                    ?: clicklistCheckout.shippingOptions.sumOf { it.option.costValue },
                promoCodes = promoForAnalytics.first,
                promoCodeSavings = promoForAnalytics.second
            )
        }

        // Sent after the scenario on every call, so one submit produces both the new scenario
        // event and the legacy SubmitOrder event.
        bannerAnalytics.send {
            SubmitOrder.buildForCheckout(
                clicklistCheckout = clicklistCheckout,
                paymentMethodsAvailable = paymentMethodsAvailable,
                cartItems = cartItems,
                basketId = basketId
            )
        }
    }

    fun logFirebaseEcommercePurchaseEvent(cartItems: List<CartItem>, orderId: String) {
        // Sums only TAX adjustments and falls back to 0.0 when the list is null; for example, tax
        // amounts 1.25 and 0.75 give 2.0.
        val tax = clicklistCheckout.adjustmentsList
            ?.filter { it.orderAdjustmentType == OrderAdjustmentType.TAX }
            ?.sumOf { it.adjustmentAmount } ?: 0.0
        // Same fee rule as the submit scenario: finalFee wins, otherwise shipping option costs are
        // added up.
        val shipping = clicklistCheckout.finalFee
            ?: clicklistCheckout.shippingOptions.sumOf { it.option.costValue }
        // At most the first five UPCs are sent, and the separator is reduced to a bare comma, so
        // "111, 222" becomes "111,222".
        val items =
            cartItems.take(5).joinToString(", ") { it.upc }
                .replace(", ", ",")
        // Missing total, modality and store fall back to 0.0 or empty strings so this event is
        // still logged for incomplete checkouts.
        val value = clicklistCheckout.orderTotal ?: 0.0
        val type = clicklistCheckout.modalityType?.toString() ?: ""
        val storeId: String = clicklistCheckout.checkoutModality?.divStore ?: ""
        // The currency is always reported as USD, whatever the order.
        firebaseAnalytics.logEvent(
            scenario = EcommercePurchaseScenario(
                orderId = orderId,
                fulfillmentMethod = type,
                storeId = storeId,
                upcs = items,
                currency = "USD",
                value = value,
                shipping = shipping,
                tax = tax
            ),
            context = context
        )
    }

    /**
     * Sends the same StartNavigateScenario as fireNavigateToFeatureEvent, with the caller's link
     * text as the usage context.
     */
    fun fireBackToHomeEvent(linkText: String) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = pageName,
                componentName = ComponentName.OrderComplete,
                usageContext = UsageContext.Custom(linkText),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * The caller's text is reported unchanged and always tagged as an announcement alert.
     */
    fun fireWarningMessageShownAnalytic(message: String) {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.OrderComplete,
                scenarioPageName = pageName,
                displayAlertMessage = DisplayAlertMessage.Message(message),
                alert = AnalyticsObject.AlertType.Announcement
            )
        }
    }

    /**
     * Reports a single checkout-category error and fills in defaults for any missing part.
     */
    fun fireErrorAnalytic(
        message: String?,
        errorCode: Int?,
        endpoint: String? = null
    ) {
        // A null message is replaced by the generic checkout error string from resources.
        val errorMessage = message ?: context.getString(
            R.string.checkout_generic_error
        )
        // A null error code is reported as the string "-1".
        val code = errorCode?.toString() ?: "-1"
        bannerAnalytics.sendScenario {
            CustomerFacingServiceErrorScenario(
                component = ComponentName.OrderComplete,
                pageName = pageName,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Checkout,
                        description = errorMessage,
                        endpoint = endpoint ?: API_RELEASE_ENDPOINT,
                        responseCode = code
                    )
                )
            )
        }
    }

    /**
     * The phone number is passed through as given.
     */
    fun firePhoneNumberClicked(phoneNumber: String) {
        bannerAnalytics.sendScenario {
            ClickToCallScenario(
                componentName = ComponentName.OrderComplete,
                pageName = pageName,
                phoneNumber = phoneNumber
            )
        }
    }
    /**
     * The link text becomes a custom usage context; the event is marked as not leaving the app.
     */
    fun fireNavigateToFeatureEvent(
        linkText: String
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = pageName,
                componentName = ComponentName.OrderComplete,
                usageContext = UsageContext.Custom(linkText),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Carries no order data, only the confirmation component and page name.
     */
    fun fireAddToCalendarEvent() {
        bannerAnalytics.sendScenario {
            AddToCalendarScenario(
                component = ComponentName.OrderComplete,
                pageName = pageName
            )
        }
    }

    /**
     * Uses the fixed feedback usage context and passes null as the fifth positional argument.
     */
    fun fireSurveyLinkStartNavigateEvent() {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = pageName,
                componentName = ComponentName.OrderComplete,
                usageContext = UsageContext.Custom(UC_GIVE_FEEDBACK),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                null
            )
        }
    }

    /**
     * Returns an empty list and 0.0 for null input. Names are collected in sorted order while
     * folding, and amounts are summed by absolute value, so promos A10 at -10.0 and SAVE5 at -5.0
     * give (["A10", "SAVE5"], 15.0).
     */
    private fun getPromoForAnalytics(promo: List<OrderAdjustment>?): Pair<List<String>, Double> {
        val promoList = mutableListOf<String>()
        val totalDiscount =
            promo?.sortedBy { it.adjustmentName }
                ?.fold(0.0) { total, promo ->
                    promoList.add(promo.adjustmentName)
                    // abs counts a negative adjustment as a positive saving.
                    total + abs(promo.adjustmentAmount)
                } ?: 0.0

        return Pair(promoList, totalDiscount)
    }

    /**
     * Picks the fulfillment variant from the modality; any other modality throws
     * IllegalStateException.
     */
    private fun getFulfillmentMethod(
        orderLeadTime: Int?,
        tipAmount: Double?
    ) =
        when (clicklistCheckout.modalityType) {
            // Pickup orders need a lead time, and their tip is always reported as 0.
            ModalityType.PICKUP -> submitOrderFulfillmentDataValidForPickup(orderLeadTime)
            // Delivery orders need a lead time; a null tip becomes 0, and the delivery service and
            // DSP flag come from the checkout.
            ModalityType.DELIVERY -> submitOrderFulfillmentDataValidForDelivery(
                orderLeadTime,
                tipAmount
            )
            // Shipping reports neither a lead time nor a tip.
            ModalityType.SHIP -> SubmitOrderFulfillmentMethod.IsShip
            else -> throw IllegalStateException("Unknown ModalityType")
        }

    /**
     * Throws when the lead time is null; the second value is fixed at 0.0.
     */
    private fun submitOrderFulfillmentDataValidForPickup(orderLeadTime: Int?) =
        SubmitOrderFulfillmentMethod.IsPickup(
            orderLeadTime ?: throw IllegalStateException("Order lead time is missing"),
            0.toDouble()
        )

    /**
     * Besides the lead time and tip, sends a fixed 0.0, the Instacart or home-delivery service and
     * the checkout's DSP flag.
     */
    private fun submitOrderFulfillmentDataValidForDelivery(
        orderLeadTime: Int?,
        tipAmount: Double?
    ) = (
        SubmitOrderFulfillmentMethod.IsDelivery(
            orderLeadTime ?: throw IllegalStateException("Order lead time is missing"),
            tipAmount ?: 0.toDouble(),
            0.toDouble(),
            deliveryService,
            clicklistCheckout.isDspCustomer
        )
        )

    /**
     * True only when the item's special instructions contain non-whitespace text.
     */
    private val CartItem.hasSpecialInstructions
        get() = specialInstructions.isNullOrBlank().not()

    /**
     * Submit-step page names, distinct from the confirmation names in pageName; both throw for
     * unsupported modalities.
     */
    private val pageNameForSubmit
        get() = when (clicklistCheckout.modalityType) {
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.SubmitPickupOrder
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.SubmitDeliveryOrder
            ModalityType.SHIP -> AnalyticsPageName.Checkout.SubmitShipOrder
            else -> error("Not Supported Modality Type ${clicklistCheckout.modalityType}")
        }

    /**
     * Read on every event, so the modality must be pickup, delivery or ship before any
     * confirmation analytic fires.
     */
    private val pageName
        get() = when (clicklistCheckout.modalityType) {
            ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipOrderConfirmation
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryOrderConfirmation
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.PickupOrderConfirmation
            else -> error("Not Supported Modality Type ${clicklistCheckout.modalityType}")
        }

    /**
     * Instacart orders take priority; every other order is home delivery, carrying the checkout's
     * fallback flag.
     */
    private val deliveryService
        get() = if (clicklistCheckout.isInstacartOrder) {
            SubmitOrderScenario.DeliveryService.Instacart
        } else {
            SubmitOrderScenario.DeliveryService.HomeDelivery(clicklistCheckout.isFallbackDelivery)
        }
    companion object {
        /**
         * Reported as the error endpoint whenever fireErrorAnalytic gets no endpoint.
         */
        private const val API_RELEASE_ENDPOINT = "/mobilecheckout/api/v6/order/release"
        /**
         * Usage context text for the survey feedback link.
         */
        private const val UC_GIVE_FEEDBACK = "give feedback"
    }
}
