package com.taltelin.mobile.telemetry.metrons

import com.taltelin.bedrock.telemetry.facets.Reports

/**
 * A telemetry facet for a failure the app caught and went on from, such as an optional start-up
 * step that threw. It reports the [throwable].
 */
data class ApplicationFailure(val throwable: Throwable) : Reports<Throwable> {
    override val report: Throwable
        get() = throwable
}
