/*
 * Declares the public entry point for sending banner analytics, plus a factory that builds its
 * default implementation. The factory wires up two Analytics instances that share one base URL and
 * user agent: raw JsonObject events are sent under qualifier V0 and Action events under V1.
 * Callers can send a Scenario, ScenarioData or AnalyticsWrapper from a coroutine, through a
 * deprecated blocking call, or as a suspend block. initialize sets how background failures are
 * reported.
 */
package com.taltelin.analytics

import android.content.Context
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import java.net.URL
import kotlin.ReplaceWith
import kotlinx.serialization.json.JsonObject

public interface BannerAnalytics {
    public companion object {
        /**
         * Setting debug switches on all six options that default to it, unless they are passed
         * explicitly. queueCalls receives the negation of disableQueuing, so in debug every event
         * goes out as a direct call instead of joining a batch.
         */
        public operator fun invoke(
            context: Context,
            baseUrl: URL,
            userAgent: String,
            metaDataProvider: MetaDataProvider,
            debug: Boolean = false,
            validateActions: Boolean = debug,
            outputStackTrace: Boolean = debug,
            prettyPrint: Boolean = debug,
            disableQueuing: Boolean = debug,
            scenarioNameParameter: Boolean = debug,
            includeErrorData: Boolean = debug,
        ) : BannerAnalytics = DefaultBannerAnalytics(
            metaDataProvider,
            validateActions,
            outputStackTrace,
            Analytics(
                JsonObject::class,
                context,
                baseUrl,
                userAgent,
                AnalyticsQualifier.V0,
                prettyPrint,
                !disableQueuing,
                scenarioNameParameter = scenarioNameParameter,
                includeErrorData = includeErrorData
            ),
            Analytics(
                Action::class,
                context,
                baseUrl,
                userAgent,
                AnalyticsQualifier.V1,
                prettyPrint,
                !disableQueuing,
                scenarioNameParameter = scenarioNameParameter,
                includeErrorData = includeErrorData
            )
        )
    }

    public suspend fun send(scenario: AnalyticsWrapper)

    public suspend fun send(scenario: Scenario)

    public suspend fun send(scenario: ScenarioData)

    /**
     * For compatibility only, use suspend functions in Kotlin
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    public fun sendBlocking(scenario: AnalyticsWrapper)

    /**
     * For compatibility only, use suspend functions in Kotlin
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    public fun sendBlocking(scenario: Scenario)

    /**
     * For compatibility only, use suspend functions in Kotlin
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    public fun sendBlocking(scenario: ScenarioData)

    /**
     * These non-suspending forms take a suspend block that produces the payload. The Scenario and
     * AnalyticsWrapper forms need distinct names, because suspend function types that differ only
     * in return type erase to the same JVM signature.
     */
    public fun sendScenario(block: suspend () -> Scenario)

    public fun sendWrapper(block: suspend () -> AnalyticsWrapper)

    public fun send(block: suspend () -> ScenarioData)

    @ExperimentalAnalyticsApi
    public fun launch(block: suspend BannerAnalytics.() -> Unit)

    /**
     * Sets how a send that fails in the background is reported: the failure is described, turned
     * into a throwable by [errorFactory] and recorded through Telemetry, with the failure itself.
     */
    public fun initialize(errorFactory: (String) -> Throwable)
}
