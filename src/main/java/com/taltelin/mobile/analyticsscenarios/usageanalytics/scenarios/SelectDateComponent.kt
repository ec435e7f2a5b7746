package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components a fulfillment date can be selected in.
 */
sealed class SelectDateComponent(val value: ComponentName) {

    object CheckoutStep1 : SelectDateComponent(ComponentName.CheckoutStep1)
}
