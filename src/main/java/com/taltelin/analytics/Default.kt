package com.taltelin.analytics

import java.net.URL
import kotlin.time.ExperimentalTime
import kotlin.time.seconds

/**
 * Holds static default configuration settings for Analytics.
 */
public object Default {

    /**
     * Default [DispatchConfiguration.baseUrl].
     */
    public val baseUrl: URL = URL("https://api.retailer.example")

    /**
     * Default [DispatchConfiguration.qualifier].
     */
    public val qualifier: AnalyticsQualifier = AnalyticsQualifier.V1

    /**
     * Default [DispatchConfiguration.queueCalls].
     */
    public const val queueCalls: Boolean = true

    /**
     * Default [DispatchConfiguration.maxBatchSize].
     */
    public const val maxBatchSize: Int = 10

    /**
     * Default [DispatchConfiguration.minBatchSize]
     */
    public const val minBatchSize: Int = 1

    /**
     * Default [DispatchConfiguration.maxBatchAgeMillis]
     */
    @ExperimentalTime
    public val maxBatchAgeMillis: Long = 10.seconds.toLongMilliseconds()

    /**
     * Default [DispatchConfiguration.maxRetryCount]
     */
    public const val maxRetryCount: Int = 25

    /**
     * Default [DispatchConfiguration.userAgent]
     */
    public const val userAgent: String = "analytics-api/1.1.0/Android"

    /**
     * Default [DispatchConfiguration.includeErrorData]
     */
    public const val includeErrorData: Boolean = true

    /**
     * Default [RequestConfiguration.scenarioNameParameter]
     */
    public const val scenarioNameParameter: Boolean = false

    /**
     * Default [RequestConfiguration.prettyPrint]
     */
    public const val prettyPrint: Boolean = false
}
