package com.taltelin.analytics.api

import androidx.work.Data
import com.taltelin.analytics.AnalyticsQualifier
import com.taltelin.analytics.Default
import java.net.URL

/**
 * AnalyticsServiceRequestConfiguration provides transmission configuration for analytics batch requests
 *
 * @property baseUrl The analytics service API's base URL
 * @property userAgent The user agent sent with analytics requests.
 * @property qualifier The service to provide as the analytics qualifier.
 * @property prettyPrint Indicates if the request data should be encoded in pretty print format or not.
 * @property maxBatchAgeMillis The maximum age of a batch in milliseconds before its data is sent.
 * @property minBatchSize The minimum number of records in the batch in order to send the data.
 * @property maxBatchSize The maximum number of records to store in the batch.
 * @property maxRetryCount The max retry count to set for failed batch requests.
 * @property scenarioNameParameter Indicates if the scenario name parameter should be included.
 * @property includeErrorData Indicates if error data should be included.
 */
data class AnalyticsServiceRequestConfiguration (
    val baseUrl: URL = Default.baseUrl,
    val userAgent: String = Default.userAgent,
    val qualifier: AnalyticsQualifier = Default.qualifier,
    val prettyPrint: Boolean = Default.prettyPrint,
    val maxBatchAgeMillis: Long? = Default.maxBatchAgeMillis,
    val minBatchSize: Int = Default.minBatchSize,
    val maxBatchSize: Int = Default.maxBatchSize,
    val maxRetryCount: Int = Default.maxRetryCount,
    val scenarioNameParameter: Boolean = Default.scenarioNameParameter,
    val includeErrorData: Boolean = Default.includeErrorData
) {
    /**
     * Flattens this configuration into WorkManager Data, the only form a worker's input can take.
     * It returns the builder so callers can add their own keys before build().
     */
    val dataBuilder: Data.Builder get() {
        return Data.Builder()
            .putString(BASE_URL, baseUrl.toString())
            .putString(USER_AGENT, userAgent)
            .putString(QUALIFIER, qualifier.value)
            .putBoolean(PRETTY_PRINT, prettyPrint)
            // -1 marks a missing max batch age
            .putLong(MAX_BATCH_AGE_MILLIS, maxBatchAgeMillis ?: -1)
            .putInt(MIN_BATCH_SIZE, minBatchSize)
            .putInt(MAX_BATCH_SIZE, maxBatchSize)
            .putInt(MAX_RETRY_COUNT, maxRetryCount)
            .putBoolean(SCENARIO_NAME_PARAMETER, scenarioNameParameter)
            .putBoolean(INCLUDE_ERROR_DATA, includeErrorData)
    }

    /**
     * These keys are shared by getDataBuilder and from. Renaming one means a value written under
     * the old key is read back as its default.
     */
    companion object {
        private const val BASE_URL = "baseUrl"
        private const val USER_AGENT = "userAgent"
        private const val QUALIFIER = "qualifier"
        private const val PRETTY_PRINT = "prettyPrint"
        private const val MAX_BATCH_AGE_MILLIS = "maxBatchAgeMillis"
        private const val MIN_BATCH_SIZE = "minBatchSize"
        private const val MAX_BATCH_SIZE = "maxBatchSize"
        private const val MAX_RETRY_COUNT = "maxRetryCount"
        private const val SCENARIO_NAME_PARAMETER = "scenarioNameParameter"
        private const val INCLUDE_ERROR_DATA = "includeErrorData"

        /**
         * Rebuilds the configuration from worker input. Each missing key falls back to the same
         * default as the constructor. A malformed baseUrl string makes URL throw
         * MalformedURLException.
         */
        fun from(data: Data): AnalyticsServiceRequestConfiguration {
            return AnalyticsServiceRequestConfiguration(
                baseUrl = data.getString(BASE_URL)?.let { URL(it) } ?: Default.baseUrl,
                userAgent = data.getString(USER_AGENT) ?: Default.userAgent,
                qualifier = data.getString(QUALIFIER)?.let {
                    AnalyticsQualifier.valueOf(it)
                } ?: Default.qualifier,
                prettyPrint = data.getBoolean(PRETTY_PRINT, Default.prettyPrint),
                maxBatchAgeMillis = data.getLong(MAX_BATCH_AGE_MILLIS, Default.maxBatchAgeMillis).let {
                    // Reverses the -1 marker written by getDataBuilder, so a stored -1 becomes
                    // null and a real age of -1 cannot round-trip.
                    if (it == -1L) null else it
                },
                minBatchSize = data.getInt(MIN_BATCH_SIZE, Default.minBatchSize),
                maxBatchSize = data.getInt(MAX_BATCH_SIZE, Default.maxBatchSize),
                maxRetryCount = data.getInt(MAX_RETRY_COUNT, Default.maxRetryCount),
                scenarioNameParameter = data.getBoolean(SCENARIO_NAME_PARAMETER, Default.scenarioNameParameter),
                includeErrorData = data.getBoolean(INCLUDE_ERROR_DATA, Default.includeErrorData)
            )
        }
    }
}
