/*
 * Sends one navigation scenario through DefaultAnalyticsManager and DefaultBannerAnalytics, then
 * checks the JSON that the actions endpoint receives. Both analytics pipelines are built on one
 * database and a Ktor MockEngine client. The engine records each request's URL and text body into
 * a blocking queue, because posting happens away from the test thread; the test polls that queue
 * with a timeout. The metadata provider supplies only legacy metadata, and reading its other
 * metadata throws, which shows this scenario uses the legacy map.
 */
package com.taltelin.mobile.analyticsmanager

import com.taltelin.analytics.Action
import com.taltelin.analytics.Analytics
import com.taltelin.analytics.AnalyticsQualifier
import com.taltelin.analytics.DefaultBannerAnalytics
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.MetaDataProvider
import com.taltelin.analytics.api.AnalyticsServiceAdapter
import com.taltelin.analytics.api.AnalyticsServiceRequestConfiguration
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.content.TextContent
import io.ktor.http.HttpStatusCode
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultAnalyticsManagerTest {

    @Test
    fun aNavigationScenarioReachesTheActionsServiceAsJsonWithTheLegacyMetaData() {
        val context = RuntimeEnvironment.getApplication()
        val posted = LinkedBlockingQueue<Pair<String, String>>()
        // Every request is answered with 200 and an empty body; the body is cast to TextContent,
        // so a request with another body type would throw inside the engine.
        val client = HttpClient(MockEngine { request ->
            posted += request.url.toString() to (request.body as TextContent).text
            respond("", HttpStatusCode.OK)
        })
        val database = AnalyticsDatabase(context)
        // Each pipeline gets its own request configuration for its qualifier but shares the
        // database and the client.
        fun <T : Any> pipeline(type: KClass<T>, qualifier: AnalyticsQualifier): Analytics<T> {
            val configuration = AnalyticsServiceRequestConfiguration(URL("https://analytics.test"), qualifier = qualifier)
            return Analytics(type, context, false, configuration, database,
                AnalyticsServiceAdapter(context, configuration, client, database))
        }
        val metaData = object : MetaDataProvider, LegacyMetaDataProvider {
            override val metaData: MetaData get() = error("legacy scenarios carry the legacy metadata only")
            override val legacyMetaData: Map<String, Any> = mapOf("appID" to "app", "loginState" to true)
        }
        val analyticsManager: AnalyticsManager = DefaultAnalyticsManager(
            DefaultBannerAnalytics(metaData, validateActions = true, outputStackTrace = false,
                v0Analytics = pipeline(JsonObject::class, AnalyticsQualifier.V0),
                v1Analytics = pipeline(Action::class, AnalyticsQualifier.V1))
        )

        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Account.PlusCard,
                componentName = ComponentName.AddPlusCard,
                usageContext = UsageContext.Custom("scan card"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = 2
            )
        )

        // Waits up to 20 seconds for the first post; an empty queue fails the test.
        val (url, body) = posted.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("nothing was posted")
        // The actions path is appended to the configured base URL.
        assertEquals("https://analytics.test/clickstream/v1/actions", url)
        val action = Json.parseToJsonElement(body).jsonObject["actions"]!!.jsonArray.single().jsonObject
        fun text(key: String) = action[key]!!.jsonPrimitive.content
        assertEquals("start-navigate", text("scenarioName"))
        assertEquals("0.1.3", text("schemaVersion"))
        // Page and component names are posted in their reporting forms: Account.PlusCard becomes
        // "app:account:plus-card" and AddPlusCard becomes "add plus card".
        assertEquals("app:account:plus-card", text("pageName"))
        assertEquals("add plus card", text("componentName"))
        assertEquals("scan card", text("usageContext"))
        // The item index 2 is posted as the string "2".
        assertEquals("2", text("itemIndex"))
        assertFalse(action["exitApp"]!!.jsonPrimitive.boolean)
        assertFalse("no exit link while staying in the app", action.containsKey("exitLink"))
        assertEquals("MCUDL", text("clickstreamTag"))
        // The legacy metadata map is nested under "metaData" in the action.
        assertEquals("app", action["metaData"]!!.jsonObject["appID"]!!.jsonPrimitive.content)
    }
}
