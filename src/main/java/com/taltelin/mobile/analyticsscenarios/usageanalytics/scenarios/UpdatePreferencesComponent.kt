/*
 * Maps each place that preferences can be changed from onto its ComponentName.
 * UpdatePreferencesScenario reads value into its componentName, so a new source needs a new object
 * here.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components preferences can be updated from.
 */
sealed class UpdatePreferencesComponent(val value: ComponentName) {

    object AccountCommunications : UpdatePreferencesComponent(ComponentName.AccountCommunications)

    object AccountSummary : UpdatePreferencesComponent(ComponentName.AccountSummary)

    object PlusCard : UpdatePreferencesComponent(ComponentName.PlusCard)

    object PushNotificationModal : UpdatePreferencesComponent(ComponentName.PushNotificationModal)
}
