/*
 * Turns the outcome of an address check into analytics values. The modality sealed type is split
 * into two fields. DeliveryEligible is true only for IsAvailable, and the delivery service is
 * present only in that case. The edit, ship and pickup flags are each wrapped in their own key.
 * The component's ComponentName is read from its sealed wrapper.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An address was verified, with the modalities it is eligible for.
 *
 * @param modality Whether delivery is available to it.
 * @param addressEditedBeyondLevel Whether the customer changed the address beyond what was
 * suggested.
 */
data class VerifyAddressScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: VerifyAddressComponent,
    val modality: VerifyAddressDeliveryEligible,
    val addressEditedBeyondLevel: Boolean,
    val addressSelectedIsShipEligible: Boolean,
    val addressSelectedIsPickupEligible: Boolean
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.VerifyAddress
    @JvmField val usage = UsageContext.VerifyAddress
    @JvmField val componentName: ComponentName = component.value
    /**
     * IsNotAvailable gives DeliveryEligible(false). IsAvailable gives true, whatever its service.
     */
    @JvmField val deliveryEligible = AnalyticsKey.DeliveryEligible(modality is VerifyAddressDeliveryEligible.IsAvailable)
    /**
     * Null for IsNotAvailable, so a service is present exactly when deliveryEligible is true.
     */
    @JvmField val deliveryService: AnalyticsObject.DeliveryService? =
        (modality as? VerifyAddressDeliveryEligible.IsAvailable)?.deliveryService
    @JvmField val addressEdited = AnalyticsKey.AddressEdited(addressEditedBeyondLevel)
    /**
     * Ship and pickup eligibility come from the caller and do not depend on modality. An address
     * can report delivery false together with ship true.
     */
    @JvmField val shipEligible = AnalyticsKey.ShipEligible(addressSelectedIsShipEligible)
    @JvmField val pickupEligible = AnalyticsKey.PickupEligible(addressSelectedIsPickupEligible)
}
