package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components that can be toggled open and closed.
 */
sealed class ToggleItComponent(val value: ComponentName) {

    object StoreModeDrawer : ToggleItComponent(ComponentName.StoreModeDrawer)
}
