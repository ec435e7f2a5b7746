/*
 * Tests the banner analytics pipeline end to end with Robolectric's application context, a real
 * AnalyticsDatabase and a Ktor MockEngine that captures every request. The first test sends one
 * invalid order and checks that it is still posted as JSON without null fields, with its
 * validation errors attached, and that it leaves the V1 queue empty afterward. The second test
 * calls Action.validate directly to see which fields each order fails on.
 */
package com.taltelin.analytics

import com.taltelin.analytics.api.AnalyticsServiceAdapter
import com.taltelin.analytics.api.AnalyticsServiceRequestConfiguration
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.content.TextContent
import io.ktor.http.HttpStatusCode
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerAnalyticsTest {

    private val metaData = MetaData(
        analyticsSdkVersion = "1.1.0", appID = "app", bannerName = "banner", browserHeight = 800,
        browserWidth = 400, deviceModel = "model", deviceOS = "15", devicePlatform = MetaData.DevicePlatform.Android,
        deviceType = MetaData.DeviceType.Phone, environment = MetaData.Environment.Test, loginState = false,
        modalityType = MetaData.ModalityType.Pickup, orderModifyMode = false, pid = "pid-1",
        source = MetaData.Source.BannerApp, timeSinceLaunch = 5, timestamp = 0,
        timestampISO8601 = "1970-01-01T00:00:00Z", timezone = 0.0, appVersion = "1.0",
        buildType = MetaData.BuildType.Debug, connectionType = MetaData.ConnectionType.Wifi,
        inStoreMode = false, scanBagGo = false
    )

    /**
     * Builds an order that varies only in order ID, fulfillment method and basket ID, so each test
     * controls exactly the fields that validation checks.
     */
    private fun order(orderID: String, fulfillment: SubmitOrder.FulfillmentMethod, basketID: String?) = SubmitOrder(
        componentName = SubmitOrder.ComponentName.CheckoutStep4, fulfillmentMethod = fulfillment,
        orderID = orderID, pageName = AppPageName.Onboarding, paymentMethod = SubmitOrder.PaymentMethod.CreditCard,
        paymentMethodsAvailable = listOf("credit card"), products = emptyList(), salesTax = 1.5,
        sameDayFlag = false, serviceFees = 0.0, basketID = basketID, orderLeadTime = 30
    )

    @Test
    fun aScenarioIsValidatedStoredPostedAsJsonWithoutNullsAndDeletedOnceSent() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val requests = mutableListOf<HttpRequestData>()
        // Every request is recorded and answered with 200 and an empty body, so sending succeeds
        // and the queue cleanup can be checked.
        val client = HttpClient(MockEngine { request -> requests += request; respond("", HttpStatusCode.OK) })
        val database = AnalyticsDatabase(context)
        // Each pipeline shares the one database and HTTP client and differs only in qualifier: V0
        // carries raw JsonObject events and V1 carries Action events.
        fun <T : Any> pipeline(type: kotlin.reflect.KClass<T>, qualifier: AnalyticsQualifier): Analytics<T> {
            val configuration = AnalyticsServiceRequestConfiguration(URL("https://analytics.test"), qualifier = qualifier)
            return Analytics(type, context, false, configuration, database,
                AnalyticsServiceAdapter(context, configuration, client, database))
        }
        // validateActions is on, so errors are computed and sent along with the event rather than
        // stopping the send.
        val analytics: BannerAnalytics = DefaultBannerAnalytics(
            object : MetaDataProvider { override val metaData = this@BannerAnalyticsTest.metaData },
            validateActions = true, outputStackTrace = false,
            v0Analytics = pipeline(JsonObject::class, AnalyticsQualifier.V0),
            v1Analytics = pipeline(Action::class, AnalyticsQualifier.V1)
        )

        // The order ID "not valid!" fails validation, but the test expects the event to be posted
        // anyway.
        analytics.send(order("not valid!", SubmitOrder.FulfillmentMethod.Ship, basketID = BASKET))

        // single() fails unless exactly one request was made, so only the V1 pipeline may have
        // posted.
        val request = requests.single()
        assertEquals("https://analytics.test/clickstream/v1/events/banner", request.url.toString())
        val event = Json.parseToJsonElement((request.body as TextContent).text)
            .jsonObject["events"]!!.jsonArray.single().jsonObject
        val scenario = event["scenarioData"]!!.jsonObject
        assertEquals("not valid!", scenario["orderID"]!!.jsonPrimitive.content)
        // The enum value is written in lower case in the JSON.
        assertEquals("ship", scenario["fulfillmentMethod"]!!.jsonPrimitive.content)
        assertFalse("null fields are left out", scenario.containsKey("tipAmount"))
        val errors = event["fudgeBlock"]!!.jsonObject["validationErrors"]!!.jsonArray
        assertEquals(listOf("$.orderID"), errors.map { it.jsonObject["path"]!!.jsonPrimitive.content })
        // The queue is emptied only after the mock server's 200 response.
        assertTrue("sent events are deleted", database.analyticsDao.readQueueIds(AnalyticsQualifier.V1.value).isEmpty())
    }

    @Test
    fun validationChecksWhatEachFulfillmentMethodRequires() {
        // A blank pid and a pickup order without a basket ID each fail, and the errors are
        // expected in that order: pid first, then basketID.
        val pickupWithoutBasket = Action(metaData.copy(pid = " "), order("A1", SubmitOrder.FulfillmentMethod.Pickup, basketID = null))

        assertEquals(listOf("$.pid", "$.basketID"), pickupWithoutBasket.validate().map { it.path })
        assertTrue(Action(metaData, order("A1", SubmitOrder.FulfillmentMethod.Ship, basketID = BASKET)).validate().isEmpty())
    }

    private companion object {
        const val BASKET = "B0000000000000000001"
    }
}
