/*
 * Closed set of internal actions, each carrying its reported string label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

sealed class StartLifeCycleInternalAction(val value: String){
    object Lifecycle : StartLifeCycleInternalAction("Lifecycle")
}
