/*
 * Checks that the prescription history manager, built on the real service over a fake API, loads
 * two things. It loads a patient's history, split into recent and past orders, and one
 * prescription's details, each from its own path carrying the ids. Each call's path is read back
 * from the fake's recorded calls. Failures come back as a Failure holding a status and the
 * endpoint constant: the HTTP status, an httpStatus from the error body when one is given, or -1
 * when the call throws.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.pharmacy.FakePrescriptionHistoryApi
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryApi
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryService
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Prescription history: a patient's recent and past prescriptions and one prescription's details,
 * through the real service and manager over a fake of the history service interface.
 */
class PrescriptionHistoryManagerTest {

    /**
     * Builds a fresh manager per fake, so each case sees only its own answer and its own recorded
     * calls.
     */
    private fun manager(api: FakePrescriptionHistoryApi) = PrescriptionHistoryManager(PrescriptionHistoryService(api))

    @Test
    fun aPatientsHistoryIsLoadedSplitIntoRecentAndPast() {
        val server = FakePrescriptionHistoryApi { 200 to """{"recentOrders":[${history("111", "Zoloft")}],"pastOrders":[${history("222", "Insulin")}]}""" }

        val result = manager(server).getPrescriptionHistory("P1") as PrescriptionHistoryResult.Success

        // The patient id is appended to the history path, and exactly one request is made.
        assertEquals(listOf("/mobilepharmacy/transaction-history/P1"), server.calls)
        assertEquals(listOf("Zoloft"), result.wrapper.recentOrders.map { it.dispensedProduct.productName })
        assertEquals(listOf("222"), result.wrapper.pastOrders.map { it.rxNumber })
    }

    @Test
    fun aListTheServerLeavesOutIsEmptyAndFailuresKeepTheirStatus() {
        // This answer has no pastOrders key at all, yet the assertion below expects an empty list
        // back.
        val partial = manager(FakePrescriptionHistoryApi { 200 to """{"recentOrders":[${history("111", "Zoloft")}]}""" })
            .getPrescriptionHistory("P1") as PrescriptionHistoryResult.Success
        assertTrue(partial.wrapper.pastOrders.isEmpty())

        val endpoint = PrescriptionHistoryApi.PRESCRIPTION_HISTORY_END_POINT
        assertEquals(PrescriptionHistoryResult.Failure(401, endpoint), manager(FakePrescriptionHistoryApi { 401 to "" }).getPrescriptionHistory("P1"))
        // A 500 whose body carries httpStatus 422 is reported as 422, so the error body's status
        // wins over the HTTP one.
        assertEquals(PrescriptionHistoryResult.Failure(422, endpoint), manager(FakePrescriptionHistoryApi { 500 to """{"httpStatus":422}""" }).getPrescriptionHistory("P1"))
        // A 200 whose body is the JSON literal null still counts as a failure, reported with
        // status 200.
        assertEquals(PrescriptionHistoryResult.Failure(200, endpoint), manager(FakePrescriptionHistoryApi { 200 to "null" }).getPrescriptionHistory("P1"))
        // A thrown IOException, as when offline, becomes status -1.
        assertEquals(PrescriptionHistoryResult.Failure(-1, endpoint), manager(FakePrescriptionHistoryApi { throw IOException("offline") }).getPrescriptionHistory("P1"))
    }

    @Test
    fun aPrescriptionsDetailsAreLoadedByPatientAndPrescription() {
        val server = FakePrescriptionHistoryApi {
            200 to """{"patientName":"Ann Lee","prescriber":{"fullName":"Dr Who"},"drugName":"Zoloft","rxNumber":"111",
                "drugDirections":"daily","prescribedDate":"2026-01-01","expirationDate":"2027-01-01","refillsRemainingCount":2,
                "nextRefillDueDate":"2026-02-01","isRetail":true}"""
        }

        val result = manager(server).getPrescriptionDetail("P1", "R9") as PrescriptionDetailResult.Success

        // Both ids go into the detail path, patient id first, then prescription id.
        assertEquals(listOf("/mobilepharmacy/prescription/detail/P1/R9"), server.calls)
        assertEquals("Zoloft", result.prescriptionDetail.drugName)
        assertEquals(2, result.prescriptionDetail.refillsRemainingCount)

        val detailEndpoint = PrescriptionHistoryApi.PRESCRIPTION_DETAILS_END_POINT
        assertEquals(PrescriptionDetailResult.Failure(404, detailEndpoint), manager(FakePrescriptionHistoryApi { 404 to "" }).getPrescriptionDetail("P1", "R9"))
    }

    /**
     * Builds one order's JSON from the given prescription number and product name; the record
     * number is R plus that number, and every other field is fixed.
     */
    private fun history(rx: String, drug: String) =
        """{"rxNumber":"$rx","rxRecordNum":"R$rx","dispensedProduct":{"productName":"$drug"},"fillStatus":"SOLD",
            "humanReadableFillStatus":"Picked up","patientPay":5.0,"totalBilledAmt":9.0,"lastFilledDateAsDate":"2026-03-04",
            "fillDispenseQuantity":"30","prescriberDetails":{"fullName":"Dr Who"},"lastFillDaysSupply":"30","sourceOfFill":"retail",
            "insurers":[],"facilityID":"F1","shippingInfo":{}}"""
}
