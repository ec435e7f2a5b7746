/*
 * Checks what the on-my-way analytics calls report. A relay added to the global telemetry conduit
 * appends every record it receives to records. Each test calls one OnMyWayScenarios entry point
 * and then reads back the newest record of the scenario type it expects.
 */
package com.taltelin.mobile.checkin

import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.addRelay
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnMyWayScenariosTest {

    /**
     * Tests filter this list by scenario type and take the last match, so other records in it do
     * not affect the checks.
     */
    private val records = mutableListOf<Compound<Any>>()

    /**
     * The relay is registered in init, so it is in place before each test method runs on the
     * instance JUnit creates for it.
     */
    init {
        Conduit.global.configure {
            addRelay("check-in test", object : Relay {
                override fun relay(record: Compound<Any>, settings: Relay.Settings) {
                    records += record
                }
            })
        }
    }

    @Test
    fun onMyWayFromTheOrderListRecordsTheOrdersOneBasedPosition() {
        // A zero-based list position of 0 is expected to come out as itemIndex 1.
        OnMyWayScenarios.navigateFromList(0)

        // getAs picks out StartNavigateScenario records; last() throws if none was recorded, which
        // fails the test.
        val scenario = records.mapNotNull { it.getAs<StartNavigateScenario>() }.last()
        assertEquals(ComponentName.MyPurchases, scenario.componentName)
        assertEquals(1, scenario.itemIndex)
    }

    @Test
    fun aRefusedOnMyWayNoticeRecordsTheServicesEndpointAndCode() {
        OnMyWayScenarios.errorOnSubmit("order not found", "/checkin/onmyway", "404")

        val scenario = records.mapNotNull { it.getAs<CustomerFacingServiceErrorScenario>() }.last()
        // single() fails unless exactly one error was attached, and the cast fails unless that
        // error is a customer-facing one.
        val error = scenario.errors.single() as ErrorObject.CustomerFacingError
        assertEquals(ComponentName.PickupCheckIn, scenario.component)
        // The three fields are compared as one list, in the order they were passed to
        // errorOnSubmit.
        assertEquals(listOf("order not found", "/checkin/onmyway", "404"), listOf(error.description, error.endpoint, error.responseCode))
    }
}
