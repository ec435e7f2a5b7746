package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Telemetry

/**
 * Registers [ActivityScreenTracker], which keeps the analytics manager notified of
 * `Activity` and `Fragment` lifecycle calls in order to send page view metrics.
 */
internal class LifecycleCallbacksRegistration(
    private val application: MyApplication
) : (Telemetry.Scope) -> Unit {

    override fun invoke(scope: Telemetry.Scope) {
        // Each call registers a new tracker, so invoking this twice would double every page view.
        application.registerActivityLifecycleCallbacks(ActivityScreenTracker(application))
    }
}
