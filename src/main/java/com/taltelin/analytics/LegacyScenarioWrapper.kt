package com.taltelin.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Wraps [legacyScenario] to be sent through the legacy (V0) pipeline.
 */
public open class LegacyScenarioWrapper(public val legacyScenario: Scenario) : AnalyticsWrapper
