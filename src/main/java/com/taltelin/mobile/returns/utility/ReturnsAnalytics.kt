package com.taltelin.mobile.returns.utility

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.HasName

/**
 * Records the screens of the returns flow as they are shown.
 */
object ReturnsAnalytics {

    fun returnsFlowLoaded() {
        Telemetry.record(HasName.Facet("returns flow loaded"))
    }

    fun reviewScreenLoaded() {
        Telemetry.record(HasName.Facet("returns review screen loaded"))
    }

    fun resultsScreenLoaded() {
        Telemetry.record(HasName.Facet("returns results screen loaded"))
    }
}
