package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components item availability can be updated from.
 */
sealed class UpdateItemAvailabilityComponent(val value: ComponentName) {

    object ItemFallout : UpdateItemAvailabilityComponent(ComponentName.UnavailableItems)
}
