package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The checkout step being continued from, with the basket it is about and how that basket is
 * fulfilled. Step 1 of pickup and delivery also reports the text message preference; step 1 of
 * pickup reports how many items are available.
 */
sealed class ContinueCheckoutComponent(
    val value: ComponentName,
    val fulfillment: ContinueCheckoutFulfillmentMethod
) {

    /**
     * @param smsOptIn Whether the customer asked for text messages about the order.
     * @param hasSpecialInstructions Whether the delivery is touchless.
     */
    class Step1Delivery(
        smsOptIn: Boolean,
        basketId: String,
        hasSpecialInstructions: Boolean
    ) : ContinueCheckoutComponent(
        ComponentName.CheckoutStep1,
        ContinueCheckoutFulfillmentMethod.Delivery(hasSpecialInstructions)
    ) {
        val textPreference: Boolean = smsOptIn
        val basket: String = basketId
    }

    /**
     * @param smsOptIn Whether the customer asked for text messages about the order.
     */
    class Step1Pickup(
        smsOptIn: Boolean,
        basketId: String,
        val numberAvailableItems: Int,
        val numberNotAvailableItems: Int,
        val totalNumberOfItems: Int
    ) : ContinueCheckoutComponent(ComponentName.CheckoutStep1, ContinueCheckoutFulfillmentMethod.Pickup) {
        val textPreference: Boolean = smsOptIn
        val basket: String = basketId
    }

    class Step1Ship(basketId: String) :
        ContinueCheckoutComponent(ComponentName.CheckoutStep1, ContinueCheckoutFulfillmentMethod.Ship) {
        val basket: String = basketId
    }

    class Step2(basketId: String, fulfillmentMethod: ContinueCheckoutFulfillmentMethod) :
        ContinueCheckoutComponent(ComponentName.CheckoutStep2, fulfillmentMethod) {
        val basket: String = basketId
    }

    /**
     * Scan, Bag, Go checkout paid in the app; [basket] is the bag.
     */
    class PayWithPhone(bagId: String) :
        ContinueCheckoutComponent(ComponentName.PayWithPhone, ContinueCheckoutFulfillmentMethod.InStore) {
        val basket: String = bagId
    }

    /**
     * Scan, Bag, Go checkout paid at a register; [basket] is the bag.
     */
    class PayAtCheckout(bagId: String) :
        ContinueCheckoutComponent(ComponentName.PayAtCheckout, ContinueCheckoutFulfillmentMethod.InStore) {
        val basket: String = bagId
    }
}
