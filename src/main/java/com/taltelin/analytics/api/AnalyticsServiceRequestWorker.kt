/*
 * Runs one background upload attempt for a batch of analytics events, then reports the outcome to
 * WorkManager. The companion builds the request and packs the configuration, event IDs and request
 * ID into its input data. When the worker runs, its constructor reads those values back from the
 * same keys. doWork either sends the batch or gives it up, depending on how many attempts have
 * already run. Any exception asks WorkManager to schedule another attempt.
 */
package com.taltelin.analytics.api

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("PrivatePropertyName")
internal class AnalyticsServiceRequestWorker @JvmOverloads constructor(
    context: Context,
    params: WorkerParameters,
    private val configuration: AnalyticsServiceRequestConfiguration = AnalyticsServiceRequestConfiguration.from(
        params.inputData
    ),
    private val eventIds: List<String> = params.inputData.getStringArray(EVENT_IDS)?.toList() ?: listOf(),
    private val requestId: String = params.inputData.getString(REQUEST_ID) ?: "",
    private val adapter: AnalyticsServiceAdapter = AnalyticsServiceAdapter(context, configuration)
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Database and network calls in the adapter run on the IO dispatcher instead of the
        // worker's default one.
        return withContext(Dispatchers.IO) {
            try {
                // Send while retries remain, otherwise give the request up
                if (runAttemptCount <= configuration.maxRetryCount) {
                    // runAttemptCount starts at 0. With maxRetryCount 3, attempts 0 to 3 send the
                    // batch, and attempt 4 drops it.
                    adapter.performRequest(eventIds, requestId)
                    Result.success()
                } else {
                    adapter.dropRequest(eventIds, requestId)
                    Result.failure()
                }
            } catch (throwable: Throwable) {
                // Retrying raises runAttemptCount, so repeated throws eventually reach the drop
                // branch.
                Result.retry()
            }
        }
    }

    internal companion object {

        /**
         * Builds a one-shot request that waits for a connected network and is tagged for lookup.
         * Retries back off exponentially from 10 s, roughly 10, 20, 40 s.
         */
        operator fun invoke(
            configuration: AnalyticsServiceRequestConfiguration,
            eventIds: List<String>,
            requestId: String
        ): OneTimeWorkRequest {
            // The input data starts from the configuration's builder, so the constructor can
            // rebuild the configuration with from().
            return OneTimeWorkRequestBuilder<AnalyticsServiceRequestWorker>()
                .setInputData(configuration.dataBuilder
                    .putStringArray(EVENT_IDS, eventIds.toTypedArray())
                    .putString(REQUEST_ID, requestId)
                    .build())
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .addTag(ANALYTICS_SERVICE_REQUEST_TAG)
                .build()
        }

        private const val ANALYTICS_SERVICE_REQUEST_TAG = "ANALYTICS_SERVICE_REQUEST"
        private const val EVENT_IDS = "eventIds"
        private const val REQUEST_ID = "requestId"

    }

}
