package com.taltelin.analytics

/**
 * Wraps a scenario of either pipeline, so that one call can send either kind:
 * a [ScenarioWrapper] is sent as an action, a [LegacyScenarioWrapper] as a legacy scenario.
 */
public interface AnalyticsWrapper
