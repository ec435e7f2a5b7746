package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Telemetry
import kotlinx.coroutines.coroutineScope

/**
 * The start steps that need not be done before the first screen: run in a coroutine of the
 * application's default scope once the required steps are under way, each recorded in [scope].
 * It returns when all of them are done.
 */
internal suspend fun initInBackground(application: MyApplication, scope: Telemetry.Scope) {
    coroutineScope {
        scope.record("init analytics setup", AnalyticsSetupScope(application))
        // Page views are tracked once, by the lifecycle callbacks of the optional start steps.
        ThreatMetrixInitializer(application).initialize(this)
    }
}
