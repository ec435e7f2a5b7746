/*
 * Checks the refill order interactor, built with an inline executor, a post-execution thread that
 * only collects the tasks posted to it, and a Retrofit API answered by a local server. Submitting
 * the order model's request emits Loading at once; the outcome is emitted only when the collected
 * tasks run. The cases check the request's method, path and body, and the Content carrying the
 * order id. They also check the messages that tell an expired session, a server error and a
 * network failure apart.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.review

import com.google.gson.Gson
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.pharmacy.PharmacyServer
import com.taltelin.mobile.pharmacy.domain.PhoneNumber
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderStatusSummaryResponse
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.store.model.Address
import java.io.IOException
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The refill order: the refills of the cart are submitted for pickup at the chosen pharmacy,
 * through the real interactor and a Retrofit answered locally.
 */
class RefillsSubmitOrderInteractorTest {

    /**
     * Submits the order and returns every emitted state in order: Loading first, then the outcome.
     */
    private fun submit(server: PharmacyServer, order: RefillsOrderModel = order()): List<Lce<RefillsSubmitOrderStatusSummaryResponse?>> {
        val results = mutableListOf<Lce<RefillsSubmitOrderStatusSummaryResponse?>>()
        val posted = mutableListOf<Runnable>()
        // The executor runs the work on the calling thread, so the request is finished when
        // submitRefillsOrder returns. The post-execution thread holds its tasks back until they
        // are run below.
        val interactor = RefillsSubmitOrderInteractor(Executor { it.run() }, PostExecutionThread { posted += it }, server.api<PharmacyApi>())
        interactor.submitRefillsOrder(order.buildOrderSubmitRequest()) { results += it }
        // Everything after Loading reaches the caller only through the main thread.
        assertEquals(listOf<Lce<*>>(Loading), results.toList())
        // Running the held tasks delivers the outcome, as the main thread would.
        posted.forEach { it.run() }
        return results
    }

    @Test
    fun theCartsRefillsAreOrderedForPickupAtThePharmacy() {
        val server = PharmacyServer { 200 to """{"orderId":"O-77","successful":true,"refillStatusList":[]}""" }

        val results = submit(server)

        // Exactly one request is made.
        val request = server.requests.single()
        assertEquals("POST", request.method)
        assertEquals("/mobilepharmacy/orders/submit-retail-order", request.url.encodedPath)
        val body = server.bodies.single()
        // Each cart refill's prescription number and the pickup store's facility id must appear in
        // the body.
        assertTrue(body, body.contains(""""prescriptionNumber":"RX1""""))
        assertTrue(body, body.contains(""""prescriptionNumber":"RX2""""))
        assertTrue(body, body.contains(""""facilityId":"F9""""))
        val content = results[1] as Content
        assertEquals("O-77", content.data!!.orderId)
        assertTrue(content.data!!.isSuccessful)
        // Exactly two states are emitted: Loading and one Content.
        assertEquals(2, results.size)
    }

    @Test
    fun anExpiredSessionIsToldApartFromOtherFailures() {
        // The second emitted state must be an Error; the message of its exception is what gets
        // compared.
        fun message(server: PharmacyServer) = ((submit(server)[1]) as Error).applicationException.message

        // A 401 reports its status code as the message. A 500 with an empty body and a thrown
        // IOException each get a fixed text of their own.
        assertEquals("401", message(PharmacyServer { 401 to "" }))
        assertEquals("Unknown problem with no details", message(PharmacyServer { 500 to "" }))
        assertEquals("Network error during get cards call", message(PharmacyServer { throw IOException("offline") }))
    }

    private fun order() = RefillsOrderModel().apply {
        prescriptions += refill("RX1", 4.5)
        prescriptions += refill("RX2", 1.25)
        // The pickup store's first argument, F9, is the facility id the request body is checked
        // for.
        pickupStore = PharmacyPickupLocation("F9", "009", "North", PhoneNumber(), Address("1 Main", null, "Columbus", "OH", "43201"), true)
        payAtStore = true
    }

    /**
     * Parses a refill from JSON that sets only the number, the record number (R plus the number),
     * the patient, the pay and the refillable flag.
     */
    private fun refill(rx: String, pay: Double): PrescriptionRefill = Gson().fromJson(
        """{"prescriptionNumber":"$rx","rxRecordNumber":"R$rx","patientNumber":"P1","patientPay":$pay,"refillable":true}""",
        PrescriptionRefill::class.java
    )
}
