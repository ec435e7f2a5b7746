package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components in-store mode can be left from.
 */
sealed class ExitInStoreComponent(val value: ComponentName) {

    object StoreModeDrawer : ExitInStoreComponent(ComponentName.StoreModeDrawer)
}
