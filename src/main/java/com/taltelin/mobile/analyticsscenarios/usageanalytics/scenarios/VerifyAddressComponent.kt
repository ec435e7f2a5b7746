package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components an address can be verified in.
 */
sealed class VerifyAddressComponent(val value: ComponentName) {

    object CheckoutStep1 : VerifyAddressComponent(ComponentName.CheckoutStep1)
}
