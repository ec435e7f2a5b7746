package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components an item can be removed from.
 */
sealed class RemoveItComponent(val value: ComponentName) {

    object PredictiveSearch : RemoveItComponent(ComponentName.PredictiveSearch)
}
