package com.taltelin.analytics.api

import android.content.Context
import com.taltelin.analytics.AnalyticsQualifier
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.analytics.db.AnalyticsRequestFailure
import com.taltelin.analytics.db.FullAnalyticsEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.userAgent
import io.ktor.http.withCharset
import io.ktor.util.date.GMTDate
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

///  An adapter used to connect to an AnalyticsService.
internal class AnalyticsServiceAdapter
@Suppress("MemberVisibilityCanBePrivate")
constructor(
    private val applicationContext: Context,
    ///  The configuration for the communication with an AnalyticsService.
    private val configuration: AnalyticsServiceRequestConfiguration,
    ///  The HTTP client used to connect to the AnalyticsService. The ``userAgent`` value from the
    ///  configuration is set on all requests sent to the AnalyticsService.
    ///
    ///  - Parameter client: the ``HttpClient`` instance to use for all requests
    private val client: HttpClient = HttpClient(Android),
    ///  The database in which analytics events are persisted.
    ///
    ///  - Parameter database: the database in which analytics events are persisted
    private val database: AnalyticsDatabase = AnalyticsDatabase(applicationContext)
) {

    // encodeDefaults writes default-valued fields of the failure and data classes. prettyPrint
    // also applies to the request body.
    private val json = Json {
        encodeDefaults = true
        prettyPrint = configuration.prettyPrint
    }

    private fun FullAnalyticsEvent.toJsonObject(): JsonObject {
        // Each event is rebuilt from its stored JSON, so fields added here never change the stored
        // row.
        var jsonObject = json.parseToJsonElement(event.eventJson).jsonObject
        when (configuration.qualifier) {
            // V0 sends the stored JSON unchanged and never carries error data.
            AnalyticsQualifier.`V0` -> {}
            AnalyticsQualifier.`V1`,
            AnalyticsQualifier.`IN_STOCK` -> {
                // Earlier failures are attached only when enabled and only for events that already
                // failed at least once. The timestamp is formatted in UTC, e.g. 0 millis gives
                // "1970-01-01T00:00:00Z".
                if (configuration.includeErrorData && failures.isNotEmpty()) {
                    val fudgeBlock =
                        jsonObject["fudgeBlock"]?.jsonObject ?: JsonObject(emptyMap())
                    val requestErrors = failures.map { failure ->
                        json.encodeToJsonElement(
                            AnalyticsServiceRequestFailure(
                                timestamp =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                        .format(Date(failure.timestampMillis)),
                                type = failure.type,
                                wasBatchRequest = failure.wasBatchRequest,
                                data = failure.data?.let { json.parseToJsonElement(it).jsonObject }
                            )
                        )
                    }
                    // Map plus replaces the existing fudgeBlock key. Other keys inside fudgeBlock
                    // are kept, but any existing requestErrors entry is overwritten.
                    jsonObject = JsonObject(
                        jsonObject + Pair(
                            "fudgeBlock",
                            JsonObject(fudgeBlock + Pair("requestErrors", JsonArray(requestErrors)))
                        )
                    )
                }
            }
        }
        return jsonObject
    }

    ///  Builds and performs a request to the AnalyticsService.
    ///
    ///  After the events provided in this method have been sent to the AnalyticsService, they are
    ///  deleted from the database.
    ///
    ///  If an error occurs while performing the request, an entry for each event is inserted into
    ///  the database. The error is rethrown by this method after being added to the database.
    ///
    ///  - Parameters:
    ///    - eventIds: a list of IDs indicating the events that should be included in the
    ///      request
    ///    - requestId: an optional ID indicating the events that should be included in the
    ///      request
    suspend fun performRequest(eventIds: List<String>, requestId: String? = null) {
        withContext(Dispatchers.IO) {
            val events = database.analyticsDao.readEvents(
                eventIds = eventIds,
                analyticsVersion = configuration.qualifier.value,
                requestId = requestId
            )

            // Events are converted before the try, so a stored event whose JSON is not an object
            // throws from here with no failure rows written and nothing deleted.
            val requestObjects = events.map { it.toJsonObject() }

            // Taken once before sending, so every failure row from this attempt shares one
            // timestamp.
            val requestTime = GMTDate()
            try {
                val response = HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    userAgent(configuration.userAgent)
                    contentType(ContentType.Application.Json.withCharset(Charset.defaultCharset()))
                    // A fresh correlation ID is generated on every attempt, including retries of
                    // the same events.
                    header("X-Correlation-ID", UUID.randomUUID().toString())
                    url {
                        // Only an exact, case-sensitive "http" selects plain HTTP. Every other
                        // protocol value is sent over HTTPS.
                        protocol =
                            if (configuration.baseUrl.protocol == URLProtocol.HTTP.name)
                                URLProtocol.HTTP else URLProtocol.HTTPS
                        host = configuration.baseUrl.host
                        if (configuration.baseUrl.port != -1) port = configuration.baseUrl.port
                        when (configuration.qualifier) {
                            AnalyticsQualifier.`V0` ->
                                path("clickstream/v1/actions")
                            AnalyticsQualifier.`V1` ->
                                path("clickstream/v1/events/banner")
                            AnalyticsQualifier.`IN_STOCK` ->
                                path("clickstream/v1/events/instock")
                        }
                        // V0 wraps the list under "actions" and the other qualifiers under
                        // "events". Both branches use the same converted objects.
                        when (configuration.qualifier) {
                            AnalyticsQualifier.`V0` ->
                                body =
                                    json.encodeToString(
                                        JsonObject(
                                            mapOf(
                                                "actions" to json.encodeToJsonElement(requestObjects)
                                            )
                                        )
                                    )
                            AnalyticsQualifier.`V1`,
                            AnalyticsQualifier.`IN_STOCK` ->
                                body =
                                    json.encodeToString(
                                        JsonObject(
                                            mapOf(
                                                "events" to json.encodeToJsonElement(requestObjects)
                                            )
                                        )
                                    )
                        }
                        // Distinct scenario names become repeated query parameters. For names "a",
                        // "b", "a" this adds scenarioName=a&scenarioName=b. A non-primitive
                        // scenarioName value throws here.
                        if (configuration.scenarioNameParameter) {
                            val scenarioNames = requestObjects
                                .mapNotNull { it["scenarioName"]?.jsonPrimitive?.content }
                                .toSet()
                            if (scenarioNames.isNotEmpty()) {
                                parameters.appendAll("scenarioName", scenarioNames)
                            }
                        }
                    }
                }.let { HttpStatement(it, client) }.execute()
                // A non-success status is thrown into the catch below, so it is recorded as a
                // Service failure carrying the status code, e.g. 503.
                if (!response.status.isSuccess()) {
                    throw AnalyticsServiceException(
                        type = AnalyticsRequestFailureType.Service.value,
                        data = json.encodeToString(
                            AnalyticsRequestFailureType.Service.Data(responseCode = response.status.value)
                        )
                    )
                }
                // Events are removed only after a successful status, so failed events stay stored
                // for a later attempt.
                database.analyticsDao.delete(
                    analyticsEvents = events.map { it.event }
                )
            } catch (exception: Exception) {
                // Each event gets its own failure row for this attempt. The type and data come
                // from an AnalyticsServiceException; any other exception is stored as Other, with
                // null data when it has no message.
                events.forEach { event ->
                    database.analyticsDao.insert(
                        analyticsRequestFailure =
                            AnalyticsRequestFailure(
                                analyticsEventId = event.event.id,
                                timestampMillis = requestTime.timestamp,
                                wasBatchRequest = events.size > 1,
                                type = (exception as? AnalyticsServiceException)?.type
                                    ?: AnalyticsRequestFailureType.Other.value,
                                data = (exception as? AnalyticsServiceException)?.data
                                    ?: exception.message?.let { message ->
                                        json.encodeToString(
                                            AnalyticsRequestFailureType.Other.Data(
                                                message = message
                                            )
                                        )
                                    }
                            )
                    )
                }
                // The exception is rethrown after recording, so callers still see the failure.
                throw exception
            }
        }
    }

    ///  Drops the analytics events related to an attempted request from the database.
    ///
    ///  - Parameter eventIds: a list of IDs indicating the events that will be dropped from the
    ///    database
    ///  - Parameter requestId: an optional ID indicating the events that will be dropped from the
    ///    database
    suspend fun dropRequest(eventIds: List<String>, requestId: String? = null) {
        // Uses the same selection as performRequest, so the events dropped are the ones a request
        // with these arguments would have sent.
        database.analyticsDao.delete(
            analyticsEvents =
                database.analyticsDao.readEvents(
                    eventIds = eventIds,
                    analyticsVersion = configuration.qualifier.value,
                    requestId = requestId
                ).map { analyticsRequestEvents -> analyticsRequestEvents.event }
        )
    }

}
