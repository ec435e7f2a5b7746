/*
 * Names the places checkout can start from, each a singleton wrapping its analytics component
 * name. StartCheckoutScenario reads value to fill its component field, so a new start point means
 * a new object here.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components checkout can be started from.
 */
sealed class StartCheckoutComponent(val value: ComponentName) {

    object AddressBook : StartCheckoutComponent(ComponentName.AddressBook)

    object DeliveryCart : StartCheckoutComponent(ComponentName.DeliveryCart)

    object PickupCart : StartCheckoutComponent(ComponentName.PickupCart)

    object ShipCart : StartCheckoutComponent(ComponentName.ShipCart)

    object Stores : StartCheckoutComponent(ComponentName.Stores)
}
