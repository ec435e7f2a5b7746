/*
 * Sends analytics scenarios to one of two sinks. Legacy Scenario parameters become a JSON object
 * merged with legacy metadata and a fixed tag, while ScenarioData becomes an Action. Every send
 * runs on the IO dispatcher under one supervisor job whose exception handler records failures
 * through Telemetry, using the error factory supplied by initialize. The non-suspending methods
 * launch fire-and-forget coroutines in that context and return at once.
 */
package com.taltelin.analytics

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Default implementation interface to both versions of banner analytics.
 */
internal class DefaultBannerAnalytics(
    private val metaDataProvider: MetaDataProvider,
    private val validateActions: Boolean,
    private val outputStackTrace: Boolean,
    private val v0Analytics: Analytics<JsonObject>,
    private val v1Analytics: Analytics<Action>
) : BannerAnalytics {

    /**
     * A supervisor job lets one failed launched send fail without cancelling the job or the other
     * sends in flight.
     */
    private val analyticsJob: CompletableJob = SupervisorJob()
    /**
     * The handler catches only exceptions escaping launched coroutines. Failures inside the
     * suspending send methods propagate to their callers.
     */
    private val coroutineContext: CoroutineContext = analyticsJob + Dispatchers.IO +
        CoroutineExceptionHandler { _, throwable -> reportFailure(throwable) }

    /**
     * Volatile so a factory set by initialize on one thread is seen by the IO threads that run
     * reportFailure.
     */
    @Volatile
    private var errorFactory: ((String) -> Throwable)? = null

    override fun initialize(errorFactory: (String) -> Throwable) {
        this.errorFactory = errorFactory
    }

    private fun reportFailure(throwable: Throwable) {
        Telemetry.record(errorFactory?.invoke("Sending analytics failed: $throwable"), throwable)
    }

    /**
     * parse and return the JSOnElement representation from the object passed in
     * for nested objects, this function's invoked recursively
     *
     * @param entry object parsed from scenario.parameters
     * @return JsonElement parsed from input entry object
     */
    private fun getJsonElement(entry: Any?): JsonElement {
        // Converts values recursively, with map keys turned into strings by toString. For example,
        // mapOf(1 to listOf(true, 'x')) becomes {"1":[true,null]}, because a Char matches no
        // branch and becomes JsonNull.
        return when (entry) {
            is Boolean -> JsonPrimitive(entry)
            is Number -> JsonPrimitive(entry)
            is String -> JsonPrimitive(entry)
            is List<*> -> JsonArray(entry.map { getJsonElement(it) })
            is Map<*, *> -> JsonObject(entry.map { (key, value) -> key.toString() to getJsonElement(value) }.toMap())
            else -> JsonNull
        }
    }

    override suspend fun send(scenario: Scenario) = withContext(coroutineContext) {
        // Throws ClassCastException to the caller when the provider is not a
        // LegacyMetaDataProvider.
        val legacyMetaData = (metaDataProvider as LegacyMetaDataProvider).legacyMetaData

        // jsonObject throws if the parameters did not convert to a JSON object, such as when they
        // are null or a list.
        val jsonParams =
            getJsonElement(scenario.parameters).jsonObject
        // In the map plus, the right-hand map wins, so these two keys override any same-named
        // scenario parameters.
        v0Analytics.send(
            JsonObject(
                jsonParams + mapOf(
                    "metaData" to getJsonElement(legacyMetaData),
                    "clickstreamTag" to JsonPrimitive("MCUDL")
                )
            )
        )
    }

    override suspend fun send(scenario: ScenarioData) = withContext(coroutineContext) {
        val action = Action(metaDataProvider.metaData, scenario)
        v1Analytics.send(
            if (validateActions || outputStackTrace) {
                action.withFudge(validateActions, outputStackTrace)
            } else {
                action
            }
        )
    }

    override suspend fun send(scenario: AnalyticsWrapper) = withContext(coroutineContext) {
        // A wrapper of neither type sends nothing.
        if (scenario is ScenarioWrapper) {
            send(scenario.scenario)
        }
        if (scenario is LegacyScenarioWrapper) {
            send(scenario.legacyScenario)
        }
    }

    /**
     * Because block runs inside the coroutine, its exceptions go to reportFailure rather than to
     * the caller.
     */
    override fun send(block: suspend () -> ScenarioData) {
        CoroutineScope(coroutineContext).launch {
            send(block())
        }
    }

    override fun sendScenario(block: suspend () -> Scenario) {
        CoroutineScope(coroutineContext).launch {
            send(block())
        }
    }

    override fun sendWrapper(block: suspend () -> AnalyticsWrapper) {
        CoroutineScope(coroutineContext).launch {
            send(block())
        }
    }

    @ExperimentalAnalyticsApi
    override fun launch(block: suspend BannerAnalytics.() -> Unit) {
        CoroutineScope(coroutineContext).launch {
            block()
        }
    }

    /**
     * Despite the name, this hands the send to launch and returns without waiting for it.
     */
    override fun sendBlocking(scenario: Scenario) {
        launch {
            send(scenario)
        }
    }

    override fun sendBlocking(scenario: ScenarioData) {
        launch {
            send(scenario)
        }
    }

    override fun sendBlocking(scenario: AnalyticsWrapper) {
        launch {
            send(scenario)
        }
    }
}
