/*
 * Stores each event of one serializable type in a Room database and gets it delivered, either in
 * batches through WorkManager or right away through the service adapter. send serializes the event
 * and inserts it. Inside the same transaction it then either updates the batch queue or makes a
 * direct call. The secondary constructors build the request configuration, the database and the
 * adapter from a context and plain settings, while the primary one accepts them ready-made.
 */
package com.taltelin.analytics

import android.content.Context
import androidx.room.withTransaction
import androidx.work.WorkManager
import com.taltelin.analytics.api.AnalyticsServiceAdapter
import com.taltelin.analytics.api.AnalyticsServiceRequestConfiguration
import com.taltelin.analytics.api.AnalyticsServiceRequestQueueWorker
import com.taltelin.analytics.api.AnalyticsServiceRequestWorker
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.analytics.db.AnalyticsEvent
import com.taltelin.analytics.util.encodeToStringWithoutNull
import io.ktor.util.date.GMTDate
import java.net.URL
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class Analytics<EventType : Any> internal constructor(
    private val eventType: KClass<EventType>,
    private val context: Context,
    private val queueCalls: Boolean,
    private val configuration: AnalyticsServiceRequestConfiguration,
    private val database: AnalyticsDatabase,
    private val adapter: AnalyticsServiceAdapter
) {
    internal constructor(
        eventType: KClass<EventType>,
        context: Context,
        queueCalls: Boolean,
        configuration: AnalyticsServiceRequestConfiguration
    ) : this(
        eventType,
        context,
        queueCalls,
        configuration,
        AnalyticsDatabase(context),
        AnalyticsServiceAdapter(context, configuration)
    )

    /**
     * Each setting defaults to the matching Default value. BannerAnalytics calls this constructor
     * and passes scenarioNameParameter and includeErrorData by name, so the batch settings before
     * them keep their defaults.
     */
    internal constructor(
        eventType: KClass<EventType>,
        context: Context,
        baseUrl: URL = Default.baseUrl,
        userAgent: String = Default.userAgent,
        qualifier: AnalyticsQualifier = Default.qualifier,
        prettyPrint: Boolean = Default.prettyPrint,
        queueCalls: Boolean = Default.queueCalls,
        maxBatchAgeMillis: Long? = Default.maxBatchAgeMillis,
        minBatchSize: Int = Default.minBatchSize,
        maxBatchSize: Int = Default.maxBatchSize,
        maxRetryCount: Int = Default.maxRetryCount,
        scenarioNameParameter: Boolean = Default.scenarioNameParameter,
        includeErrorData: Boolean = Default.includeErrorData
    ) : this(
        eventType,
        context,
        queueCalls,
        AnalyticsServiceRequestConfiguration(
            baseUrl,
            userAgent,
            qualifier,
            prettyPrint,
            maxBatchAgeMillis,
            minBatchSize,
            maxBatchSize,
            maxRetryCount,
            scenarioNameParameter,
            includeErrorData
        )
    )
    
    public companion object
    
    /**
     * Created on first use. Pretty printing is switched on only when the configuration asks for
     * it; otherwise the Json defaults apply.
     */
    private val json by lazy {
        Json {
            if (configuration.prettyPrint) prettyPrint = true
        }
    }

    /**
     * Reads the ids still queued for this qualifier. Once there are at least maxBatchSize of them
     * (and at least minBatchSize), the first maxBatchSize ids go to a new work request under a
     * fresh request id. For example, with maxBatchSize 50 and 60 queued ids, 50 are tagged and
     * enqueued and 10 stay queued; with 30 ids nothing is sent yet.
     */
    private suspend fun updateQueue() {
        val analyticsDao = database.analyticsDao
        val qualifier = configuration.qualifier.value
        val queue = analyticsDao.readQueueIds(qualifier)
        if (queue.count() >=
            configuration.maxBatchSize && queue.count() >= configuration.minBatchSize
        ) {
            // The queue worker is stopped, and the call waits on the operation's result before the
            // batch is taken, blocking the current thread meanwhile.
            AnalyticsServiceRequestQueueWorker.stop(
                context,
                configuration
            ).result.get()
            val requestId = UUID.randomUUID().toString()
            val ids = queue.take(configuration.maxBatchSize)
            analyticsDao.updateRequestId(ids, requestId)
            val request = AnalyticsServiceRequestWorker(
                configuration,
                ids,
                requestId
            )
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
        }
        // When a maximum batch age is set, the queue worker is started again after every insert,
        // including after it was stopped above; with no age set it is not started here.
        configuration.maxBatchAgeMillis?.let {
            AnalyticsServiceRequestQueueWorker.start(
                context,
                configuration
            )
        }
    }

    /**
     * Sends one event immediately. Any Throwable, cancellation included, is caught here, so send
     * does not fail; instead the adapter is told to drop that id.
     */
    private suspend fun performCall(id: String) {
        try {
            adapter.performRequest(listOf(id))
        } catch (_: Throwable) {
            // The event is discarded when the direct request fails
            adapter.dropRequest(listOf(id))
        }
    }

    /**
     * Runs on the IO dispatcher. The insert and the following queue update or direct call share
     * one database transaction, so a direct network request is made while that transaction is
     * open.
     */
    public suspend fun send(event: EventType) = withContext(Dispatchers.IO) {
        // This random UUID is both the stored event's key and, for a direct call, the only id
        // handed to the adapter.
        val id = UUID.randomUUID().toString()
        database.withTransaction {
            val analyticsDao = database.analyticsDao
            val analyticsEvent = AnalyticsEvent(
                id,
                GMTDate().timestamp,
                configuration.qualifier.value,
                json.encodeToStringWithoutNull(eventType.serializer(), event),
                null
            )
            analyticsDao.insert(analyticsEvent)
            if (queueCalls) updateQueue()
            else performCall(id)
        }
    }
}
