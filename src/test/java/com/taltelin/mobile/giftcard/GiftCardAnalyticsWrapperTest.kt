/*
 * Checks how GiftCardAnalyticsWrapper reports a failed balance check. The wrapper is given a
 * Telemeter that appends every recorded scenario, or list of facets, to recorded. Each test reads
 * the last entry, expecting a CustomerFacingServiceErrorScenario that carries exactly one
 * customer-facing error.
 */
package com.taltelin.mobile.giftcard

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.giftcard.balance.GiftCardAnalyticsWrapper
import com.taltelin.mobile.giftcard.balance.GiftCardsServiceException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GiftCardAnalyticsWrapperTest {

    private val recorded = mutableListOf<Any?>()

    /** Keeps what the gift card flow records instead of sending it. */
    private val telemeter = object : Telemeter {
        override fun record(scenario: Any?) {
            recorded += scenario
        }
        override fun record(vararg facets: Any?) {
            recorded.add(facets.toList())
        }
        // The named-block form throws, so any wrapper call that used it would fail the test.
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    }

    private val analytics = GiftCardAnalyticsWrapper(RuntimeEnvironment.getApplication(), telemeter)

    /**
     * Fails with a cast error, or an exception from single, unless the last record is that
     * scenario with exactly one error of that type.
     */
    private fun lastError() =
        ((recorded.last() as CustomerFacingServiceErrorScenario).errors.single() as ErrorObject.CustomerFacingError)

    @Test
    fun aFailedBalanceCheckIsReportedWithTheServicesEndpointAndStatus() {
        // usingOcrCapture true yields the "scan - " prefix on the description. The exception's
        // path and status become endpoint and responseCode, with the status as a string.
        analytics.sendCheckBalanceError(
            usingOcrCapture = true,
            applicationException = GiftCardsServiceException("bad pin", "/giftcards/balance", 422)
        )

        val error = lastError()
        assertEquals(
            "scan - We couldn't check this card's balance. Check the number and PIN and try again.",
            error.description
        )
        assertEquals("/giftcards/balance", error.endpoint)
        assertEquals("422", error.responseCode)
    }

    @Test
    fun aManualEntryWithoutStatusIsReportedWithAnEmptyCode() {
        // With neither path nor status, endpoint stays null, while responseCode becomes an empty
        // string rather than null.
        analytics.sendCheckBalanceError(false, GiftCardsServiceException("offline", null, null))

        val error = lastError()
        // Only the manual prefix is checked here, not the message after it.
        assertEquals(true, error.description.startsWith("manual - "))
        assertEquals(null, error.endpoint)
        assertEquals("", error.responseCode)
    }
}
