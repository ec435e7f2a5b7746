package com.taltelin.analytics

/**
 * Marks analytics API that may still change.
 */
@RequiresOptIn(
    message = "This analytics API is experimental and may change.",
    level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class ExperimentalAnalyticsApi
