/*
 * Says whether a navigation leaves the app, giving the destination only when leaving.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

sealed class StartNavigateExitApp{
    data class IsLeavingApp(val destination: String):StartNavigateExitApp()
    object IsNotLeavingApp : StartNavigateExitApp()
}
