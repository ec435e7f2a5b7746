/*
 * Four lifecycle event kinds, each holding its name as a string; being sealed lets a when cover
 * them without an else.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

sealed class StartLifecycleEvents(val value: String) {
    object CrashEvent:StartLifecycleEvents("CrashEvent")
    object InstallEvent:StartLifecycleEvents("InstallEvent")
    object UpgradeEvent:StartLifecycleEvents("UpgradeEvent")
    object LaunchEvent:StartLifecycleEvents("LaunchEvent")
}
