/*
 * Checks the rx tracker manager over the real service and a fake API. The refill status call
 * groups refills by pharmacy and then by patient, with a BigDecimal total for each pharmacy and
 * tidied pharmacy names and addresses. The primary patient's pharmacy comes first. The link call
 * sends the link id and date of birth, then turns the link's flags into one result by a fixed
 * precedence. Failures carry a status and the endpoint: the error body's httpStatus when present,
 * otherwise the HTTP status, or -1 in the cases checked here.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils

import com.taltelin.mobile.pharmacy.FakeRxTrackerApi
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerApi
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkRequest
import com.taltelin.mobile.pharmacy.util.ProfileRelationship
import java.io.IOException
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rx tracker: the status of the patient's refills, grouped by pharmacy and patient, and the
 * status behind an rx tracker link, through the real service over a fake of its service interface.
 */
class RxTrackerManagerTest {

    /**
     * A fresh manager per fake, so recorded calls and link requests belong to one case only.
     */
    private fun manager(api: FakeRxTrackerApi) = RxTrackerManager(RxTrackerService(api))

    @Test
    fun refillStatusesAreGroupedByStoreAndPatientWithTheirTotal() {
        val server = FakeRxTrackerApi {
            200 to """[{"refills":[
                ${refill("RX1", "Zoloft", "READY_FOR_PICKUP", 3.10, "P1", "Ann", "self", true, "F1", "NORTH STORE 0042")},
                ${refill("RX2", "Amoxicillin", "IN_PROCESS", 2.25, "P1", "Ann", "self", true, "F1", "NORTH STORE 0042")}
            ]}]"""
        }

        val result = manager(server).getRxStatus() as RxTrackerResult.Success

        // Exactly one call is made, to the status endpoint constant.
        assertEquals(listOf(RxTrackerApi.RX_TRACKER_END_POINT), server.calls)
        val (store, data) = result.resultMap.entries.single()
        assertEquals("F1", store.facilityId)
        // The legal name NORTH STORE 0042 comes back as North Store: title-cased, with the
        // trailing number dropped.
        assertEquals("North Store", store.name)
        // The second address line joins the city, the state and the postal code; COLUMBUS and oh
        // become Columbus, OH 43201.
        assertEquals("Columbus, OH 43201", store.address2)
        val (patient, meds) = data.patientMap.entries.single()
        assertEquals("P1", patient.id)
        // The lower-case relationship self maps to ProfileRelationship.Self.
        assertEquals(ProfileRelationship.Self, patient.relationship)
        // Amoxicillin, which is in process, comes before Zoloft, which is ready for pickup,
        // although the server sent them in the other order.
        assertEquals(listOf("Amoxicillin", "Zoloft"), meds.map { it.name })
        // IN_PROCESS reads as inProcess true, and READY_FOR_PICKUP as false.
        assertEquals(listOf(true, false), meds.map { it.inProcess })
        // 3.10 plus 2.25 is 5.35; BigDecimal equality also compares scale, so the total must carry
        // exactly two decimals.
        assertEquals(BigDecimal("5.35"), data.total)
    }

    @Test
    fun thePrimaryPatientsPharmacyComesFirstAndEmptyGroupsAreEmpty() {
        val server = FakeRxTrackerApi {
            200 to """[{"refills":[
                ${refill("RX1", "Zoloft", "IN_PROCESS", 1.0, "P2", "Bo", "child", false, "F1", "ALPHA STORE 1")},
                ${refill("RX2", "Insulin", "IN_PROCESS", 1.0, "P1", "Ann", "self", true, "F2", "ZULU STORE 2")}
            ]}]"""
        }
        val stores = (manager(server).getRxStatus() as RxTrackerResult.Success).resultMap.keys.map { it.facilityId }
        // F2 comes first because its patient is the primary one, although F1 was sent first and
        // ALPHA sorts before ZULU.
        assertEquals(listOf("F2", "F1"), stores)

        // A group with no refills gives Empty, not an empty Success.
        assertEquals(RxTrackerResult.Empty, manager(FakeRxTrackerApi { 200 to """[{"refills":[]}]""" }).getRxStatus())
    }

    @Test
    fun linkStatusFollowsTheLinkStateBeforeTheDateOfBirthAndTheRefills() {
        // Fetches one link's result and checks that exactly one request was sent, with the link id
        // and the date passed in.
        fun linkResult(json: String, dob: String = ""): RxTrackerResult {
            val server = FakeRxTrackerApi { 200 to json }
            val wrapper = manager(server).getRxTrackerForLink("abc123", dob)
            assertEquals(listOf(RxTrackerStatusForLinkRequest("abc123", dob)), server.linkRequests)
            return wrapper.result
        }

        // Each case sets the flag under test together with the next one down, so a pass shows
        // which flag wins. The order is: invalid before expired, expired before locked, locked
        // before picked up, picked up before date required; returned is then checked alone.
        assertEquals(RxTrackerResult.InvalidLink, linkResult(link(valid = false, expired = true)))
        assertEquals(RxTrackerResult.Expired, linkResult(link(expired = true, locked = true)))
        assertEquals(RxTrackerResult.Locked, linkResult(link(locked = true, pickedUp = true)))
        assertEquals(RxTrackerResult.Picked, linkResult(link(pickedUp = true, dobRequired = true)))
        assertEquals(RxTrackerResult.Returned, linkResult(link(returned = true)))
        // When a date is required, sending none asks for one and sending one counts as a wrong
        // date; both results carry the patient's first name.
        assertEquals(RxTrackerResult.DOBRequired("Ann"), linkResult(link(dobRequired = true)))
        assertEquals(RxTrackerResult.InvalidDOB("Ann"), linkResult(link(dobRequired = true), dob = "01/02/1980"))
        // With no flag set and no refill groups the result is Empty; a group holding a refill
        // gives Success.
        assertEquals(RxTrackerResult.Empty, linkResult(link()))
        val withRefills = link(groups = """[{"refills":[${refill("RX1", "Zoloft", "READY_FOR_PICKUP", 4.0, "P1", "Ann", "self", true, "F1", "NORTH STORE 1")}]}]""")
        assertTrue(linkResult(withRefills) is RxTrackerResult.Success)
    }

    @Test
    fun failuresKeepTheServersStatusAndTheEndpoint() {
        val link = RxTrackerApi.RX_FOR_LINK_END_POINT
        // A 400 whose body carries httpStatus 423 is reported as 423, and no patient name comes
        // back.
        val byErrorBody = manager(FakeRxTrackerApi { 400 to """{"httpStatus":423}""" }).getRxTrackerForLink("l", "")
        assertEquals(RxTrackerResult.Failure(423, link), byErrorBody.result)
        assertEquals(null, byErrorBody.patientName)
        assertEquals(RxTrackerResult.Failure(404, link), manager(FakeRxTrackerApi { 404 to "" }).getRxTrackerForLink("l", "").result)
        assertEquals(
            RxTrackerResult.Failure(-1, link),
            manager(FakeRxTrackerApi { throw IOException("offline") }).getRxTrackerForLink("l", "").result
        )

        val status = RxTrackerApi.RX_TRACKER_END_POINT
        // On the status call a 500 keeps its status, while a 200 whose body is null is reported as
        // -1.
        assertEquals(RxTrackerResult.Failure(500, status), manager(FakeRxTrackerApi { 500 to "" }).getRxStatus())
        assertEquals(RxTrackerResult.Failure(-1, status), manager(FakeRxTrackerApi { 200 to "null" }).getRxStatus())
    }

    /**
     * A link answer whose flags default to a valid, open link; groups is inserted into the JSON as
     * it stands.
     */
    private fun link(
        valid: Boolean = true,
        expired: Boolean = false,
        locked: Boolean = false,
        dobRequired: Boolean = false,
        pickedUp: Boolean = false,
        returned: Boolean = false,
        groups: String = "[]"
    ) = """{"valid":$valid,"expired":$expired,"locked":$locked,"dobRequired":$dobRequired,"pickedUp":$pickedUp,
        "returned":$returned,"patientFirstName":"Ann","message":"m","refillGroups":$groups}"""

    /**
     * One refill's JSON with its patient and fill location; the city and store name are sent
     * upper-case and the state lower-case, and the assertions above depend on this.
     */
    private fun refill(
        rx: String,
        drug: String,
        status: String,
        pay: Double,
        patient: String,
        firstName: String,
        relationship: String,
        primary: Boolean,
        facility: String,
        storeName: String
    ) = """{"prescriptionNumber":"$rx","rxRecordNumber":"R$rx","refillable":true,"refillStatus":"$status",
        "drugName":"$drug","patientNumber":"$patient","patientPay":$pay,"facilityId":"$facility",
        "patientInfo":{"personInfo":{"firstName":"$firstName","lastName":"Lee","relationship":"$relationship","primary":$primary}},
        "fillLocation":{"facilityId":"$facility","pharmacyLegalName":"$storeName",
          "address":{"streetAddress":"1 MAIN ST","city":"COLUMBUS","state":"oh","postalCode":"43201"},
          "pharmacySchedule":{"pharmacyOperationHours":[]}}}"""
}
