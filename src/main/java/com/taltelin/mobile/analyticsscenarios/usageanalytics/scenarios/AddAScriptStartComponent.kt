package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components adding a prescription can be started from.
 */
sealed class AddAScriptStartComponent(val value: ComponentName) {

    object MyPrescriptions : AddAScriptStartComponent(ComponentName.MyPrescriptions)
}
