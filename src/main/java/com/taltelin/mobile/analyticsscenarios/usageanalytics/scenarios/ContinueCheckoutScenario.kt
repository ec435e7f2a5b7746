package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.BagId
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.BasketId
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.NumberAvailableItems
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.NumberNotAvailableItems
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.ProductsArray
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.SMSPreference
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.SchemaVersion
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.TotalNumberOfItems
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.TouchlessDelivery
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.PayAtCheckout
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.PayWithPhone
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.Step1Delivery
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.Step1Pickup
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.Step1Ship
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent.Step2
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutFulfillmentMethod.Delivery

/**
 * Analytics payload for the continue-checkout event. Every field is derived once, at construction,
 * from the component, the page name and the products. Because this is a data class, equals,
 * hashCode and copy use only those three constructor values, and copy recomputes every derived
 * field. The component type decides which optional keys carry a value. Step1 Ship, Delivery and
 * Pickup, and Step2, fill the basket id. PayWithPhone and PayAtCheckout fill the bag id, and it is
 * also encoded from the component's basket value. Every other component leaves both ids null. The
 * text preference is set only for Step1 Pickup and Delivery. The three item counts are set only
 * for Step1Pickup. Products are built in list order, so an empty list gives an empty
 * ProductsArray.
 */
data class ContinueCheckoutScenario(
    val component: ContinueCheckoutComponent,
    @JvmField val pageName: AnalyticsPageName,
    val products: List<ProductValueBuilder.ContinueCheckoutProduct>
) : Scenario {

    // usage: Schema version for this object
    @JvmField
    val version = SchemaVersion("0.1.3")

    /**
     * usage: Value to be sent as analytics event param
     */
    @JvmField
    val event = EventName.ContinueCheckout

    /**
     * usage: Value to be sent as analytics component name, taken from the component
     */
    @JvmField
    val componentName: ComponentName = component.value

    /**
     * usage: Value to be sent as analytics usage context
     */
    @JvmField
    val usage = UsageContext.ContinueCheckout

    /**
     * usage: List of product items to be sent as analytics element "products"
     */
    @JvmField
    val productArray = ProductsArray(
        products.map { it.build().parameters }
    )

    /**
     * usage: For basket id should be sent only for step 1 Ship/Delivery/Pickup and step 2 Mode component names.
     * Encoded id of the current basket, this key is optional.
     */
    @JvmField
    val basket = BasketId(
        when (component) {
            is Step1Ship -> StringUtil.encodeIdString(component.basket)
            is Step1Delivery -> StringUtil.encodeIdString(component.basket)
            is Step1Pickup -> StringUtil.encodeIdString(component.basket)
            is Step2 -> StringUtil.encodeIdString(component.basket)
            else -> null
        }
    )

    /**
     * usage: Encoded id of the current bag, this key is optional. Sent only for pay with phone and pay at checkout.
     */
    @JvmField
    val bag = BagId(
        when (component) {
            is PayWithPhone -> StringUtil.encodeIdString(component.basket)
            is PayAtCheckout -> StringUtil.encodeIdString(component.basket)
            else -> null
        }
    )

    /**
     * usage: Fulfillment method value of the component
     */
    @JvmField
    val fulfillmentMethod: AnalyticsObject.FulfillmentMethod = component.fulfillment.value

    /**
     * usage: This is an optional key and applicable for Delivery fulfillment.
     */
    @JvmField
    val touchlessDelivery = (component.fulfillment as? Delivery)?.let {
        // Only a Delivery fulfillment yields a TouchlessDelivery here; for any other fulfillment
        // the whole property is null rather than a wrapper holding null. The optional BasketId,
        // BagId and SMSPreference keys work the other way and always wrap a possibly null value.
        // Keep this difference in mind if code reading these fields checks for null.
        TouchlessDelivery(it.touchlessDelivery)
    }

    /**
     * usage: This is an optional key and applicable for Delivery and Pickup fulfillment.
     */
    @JvmField
    val textPreference = SMSPreference(
        when (component) {
            is Step1Pickup -> component.textPreference
            is Step1Delivery -> component.textPreference
            else -> null
        }
    )

    /**
     * usage: This key will be sent only for Pickup component name.
     * Total number of items.
     */
    @JvmField
    val totalNumberOfItems = (component as? Step1Pickup)?.let { pickup ->
        TotalNumberOfItems(
            pickup.totalNumberOfItems
        )
    }

    /**
     * usage: This key will be sent only for Pickup component name.
     * Number of available items.
     */
    @JvmField
    val numberAvailableItems = (component as? Step1Pickup)?.let { pickup ->
        NumberAvailableItems(
            pickup.numberAvailableItems
        )
    }

    /**
     * usage: This key will be sent only for Pickup component name.
     * Number of items that are not available.
     */
    @JvmField
    val numberNotAvailableItems = (component as? Step1Pickup)?.let { pickup ->
        NumberNotAvailableItems(
            pickup.numberNotAvailableItems
        )
    }
}
