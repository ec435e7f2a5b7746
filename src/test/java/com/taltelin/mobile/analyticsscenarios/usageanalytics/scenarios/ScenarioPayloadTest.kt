/*
 * Checks the parameter maps that analytics scenarios build for reporting. The order helper builds
 * a SubmitOrderScenario with fixed order details and returns only its parameters, so each case
 * varies just the basket kind and the fulfillment method. Delivery, pickup and ship orders are
 * compared key by key, including keys that must be absent or present with a null value. A
 * navigation case checks the exit and action keys.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScenarioPayloadTest {

    private fun order(basket: BasketIDType, fulfillment: SubmitOrderFulfillmentMethod) = SubmitOrderScenario(
        pageName = AnalyticsPageName.Checkout.PickupOrderConfirmation,
        componentName = SubmitOrderComponent.CheckoutStep3,
        products = emptyList(),
        basketIDType = basket,
        fulfillmentMethod = fulfillment,
        orderId = "1234-5678-9012-3456-7890-ABCD",
        paymentMethod = AnalyticsObject.PaymentMethod.CreditCard,
        paymentMethodsAvailable = listOf("credit card", "ebt"),
        sameDayFlag = true,
        salesTax = 1.25,
        serviceFees = 0.0,
        promoCodes = null,
        promoCodeSavings = null
    ).parameters

    @Test
    fun aSubmittedOrderReportsEncodedIdsAndOnlyTheDataItsFulfillmentCarries() {
        val delivery = order(
            BasketIDType.Cart("aaaa-bbbb-cccc-dddd-eeee-ffff"),
            SubmitOrderFulfillmentMethod.IsDelivery(
                orderLeadTime = 90, tipAmount = 5.0, totalCouponSavings = 2.5,
                deliveryService = SubmitOrderScenario.DeliveryService.HomeDelivery(fallbackDelivery = true),
                deliverySavingsPass = true
            )
        )
        assertEquals("submit-order", delivery["scenarioName"])
        assertEquals("app:checkout:pickup:order-confirmation", delivery["pageName"])
        assertEquals("checkout step 3", delivery["componentName"])
        // The expected ID is the order id with its hyphens removed, giving
        // "12345678901234567890ABCD", then cut to its first 20 characters.
        assertEquals("12345678901234567890", delivery["orderID"])
        // The cart id follows the same rule and drops the trailing "ffff".
        assertEquals("aaaabbbbccccddddeeee", delivery["basketID"])
        // Available payment methods are joined with a vertical bar.
        assertEquals("credit card|ebt", delivery["paymentMethodsAvailable"])
        assertEquals("delivery", delivery["fulfillmentMethod"])
        assertEquals(5.0, delivery["tipAmount"])
        assertEquals(90, delivery["orderLeadTime"])
        // The HomeDelivery service is reported as "homedelivery", with its fallback flag as a
        // separate key.
        assertEquals("homedelivery", delivery["deliveryService"])
        assertEquals(true, delivery["fallbackDelivery"])
        assertEquals(true, delivery["deliverySavingsPass"])

        val pickup = order(BasketIDType.ScanBagGo("bag-1"), SubmitOrderFulfillmentMethod.IsPickup(45, 1.0))
        // A scan-bag-go basket is reported as bagID instead of basketID, with the same hyphen
        // removal: "bag-1" becomes "bag1".
        assertEquals("bag1", pickup["bagID"])
        assertFalse(pickup.containsKey("basketID"))
        assertEquals(45, pickup["orderLeadTime"])
        // containsKey tells a key stored with null apart from a missing key, which get alone
        // cannot do.
        assertTrue("a pickup reports its tip as null", pickup.containsKey("tipAmount") && pickup["tipAmount"] == null)
        assertFalse("no delivery service, no fallback", pickup.containsKey("deliveryService") || pickup.containsKey("fallbackDelivery"))

        val ship = order(BasketIDType.Cart("b"), SubmitOrderFulfillmentMethod.IsShip)
        // assertNull accepts either a missing key or a null value for a ship order.
        assertNull(ship["orderLeadTime"])
        assertNull(ship["totalCouponSavings"])
    }

    @Test
    fun navigationReportsWhereTheAppWasLeftForAndTheActionTaken() {
        val parameters = StartNavigateScenario(
            pageName = AnalyticsPageName.Account.PlusCard,
            componentName = ComponentName.AddPlusCard,
            usageContext = UsageContext.Custom("open site"),
            isLeavingApp = StartNavigateExitApp.IsLeavingApp("https://example.test/help"),
            action = UsageContext.Custom("help")
        ).parameters

        // A navigation that leaves the app reports exitApp as true and its URL as exitLink; the
        // action is reported under myAction.
        assertEquals(true, parameters["exitApp"])
        assertEquals("https://example.test/help", parameters["exitLink"])
        assertEquals("help", parameters["myAction"])
        assertFalse("no position given, none reported", parameters.containsKey("itemIndex"))
    }
}
