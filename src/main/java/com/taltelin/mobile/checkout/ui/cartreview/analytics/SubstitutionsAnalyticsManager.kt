/*
 * Sends the analytics events of the cart review step through the shared AnalyticsManager, each
 * scenario passed as a lambda to sendScenarioAnalyticsOrLogError. Every event reads its page name
 * from the checkout's current modality at send time, so a modality change between events changes
 * the page reported. Navigation events share one StartNavigateScenario shape with the
 * CheckoutStep2 component and differ in their custom usage text. Continuing checkout instead
 * reports the basket, the fulfillment method and the product list that SchedulingAnalyticsManager
 * builds from the cart items.
 */
package com.taltelin.mobile.checkout.ui.cartreview.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.checkout.ui.checkoutReviewPageName
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout_service.domain.DeliveryType
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * Analytics of the cart review step, where the customer sets substitutions and special
 * instructions before the order is created.
 */
class SubstitutionsAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val clickListCheckout: ClickListCheckout,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager
) {

    /**
     * A getter, not a stored value: delivery maps to the submit delivery order page, ship to the
     * submit ship order page, and any other modality to the pickup page.
     */
    private val pageName
        get() = clickListCheckout.modalityType.checkoutReviewPageName()

    fun fireSubScreenLoadedEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError { InitAppScenario(pageName) }
    }

    /** "Allow substitutions" was switched for all items. */
    fun fireAllowSubsAllEvent(allowSubstitutionsAllItems: Boolean) = navigate(
        if (allowSubstitutionsAllItems) ALLOW_ALL_SUBS_ON else ALLOW_ALL_SUBS_OFF
    )

    /** Special instructions were added to [cartItem]. */
    fun fireSpecialInstructionsAdded(cartItem: CartItem) {
        // The item's UPC goes in the action field so the event identifies which item got
        // instructions; the usage text is the same for every item.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName,
                ComponentName.CheckoutStep2,
                UsageContext.Custom(SPECIAL_INSTRUCTIONS),
                StartNavigateExitApp.IsNotLeavingApp,
                action = UsageContext.Custom(cartItem.upc)
            )
        }
    }

    /** The customer went back from the order creation error. */
    fun fireNavigateBackOnError() = navigate(BACK_AFTER_ERROR)

    /**
     * The customer continued from cart review with [cartItems] in basket [basketId].
     */
    fun fireContinueCheckoutEvent(cartItems: List<CartItem>, basketId: String) {
        // Delivery also reports whether the delivery type is contactless; any modality other than
        // delivery or ship counts as pickup.
        val fulfillmentMethod = when (clickListCheckout.modalityType) {
            ModalityType.DELIVERY -> ContinueCheckoutFulfillmentMethod.Delivery(
                touchlessDelivery = clickListCheckout.deliveryType == DeliveryType.CONTACTLESS
            )
            ModalityType.SHIP -> ContinueCheckoutFulfillmentMethod.Ship
            else -> ContinueCheckoutFulfillmentMethod.Pickup
        }
        analyticsManager.sendScenarioAnalyticsOrLogError {
            ContinueCheckoutScenario(
                ContinueCheckoutComponent.Step2(basketId, fulfillmentMethod),
                pageName,
                schedulingAnalyticsManager.buildContinueCheckoutProductList(cartItems)
            )
        }
    }

    /**
     * Shared by the all-substitutions switch and the back-after-error event: page, component and
     * the not-leaving-app flag stay fixed, and only the usage text varies.
     */
    private fun navigate(usage: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName,
                ComponentName.CheckoutStep2,
                UsageContext.Custom(usage),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * These texts are sent unchanged as custom usage values, so editing one changes what the
     * reports receive.
     */
    private companion object {
        const val ALLOW_ALL_SUBS_ON = "allow all substitutions on"
        const val ALLOW_ALL_SUBS_OFF = "allow all substitutions off"
        const val SPECIAL_INSTRUCTIONS = "special instructions"
        const val BACK_AFTER_ERROR = "back after error"
    }
}
