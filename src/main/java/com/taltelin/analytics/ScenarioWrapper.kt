package com.taltelin.analytics

/**
 * Wraps [scenario] to be sent through the action (V1) pipeline.
 */
public open class ScenarioWrapper(public val scenario: ScenarioData) : AnalyticsWrapper
