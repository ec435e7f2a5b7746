package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components a change can be accepted from.
 */
sealed class AcceptAndContinueComponent(val value: ComponentName) {

    /**
     * Linking the customer's delivery partner account.
     *
     * @param showSuccess Whether linking the account succeeded.
     */
    data class InstacartAccount(val showSuccess: Boolean) :
        AcceptAndContinueComponent(ComponentName.InstacartAccount)
}
