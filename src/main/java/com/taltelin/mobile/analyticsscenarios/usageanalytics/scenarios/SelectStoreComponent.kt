package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components a store can be selected from.
 */
sealed class SelectStoreComponent(val value: ComponentName) {

    object CreateAccount : SelectStoreComponent(ComponentName.CreateAccount)

    object Stores : SelectStoreComponent(ComponentName.Stores)
}
