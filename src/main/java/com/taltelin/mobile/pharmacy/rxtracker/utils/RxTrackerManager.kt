/*
 * Turns prescription-tracker service responses into results grouped by store and patient. Both
 * public calls make a blocking service request and map its success or failure branch into an
 * RxTrackerResult. The link-based call also returns the session-expired flag and the patient first
 * name in RxTrackerResultWrapper. On success, buildRxTrackerMap flattens and sorts the refills,
 * then folds them into an insertion-ordered map of store to RXTrackerDataWrapper. Each wrapper
 * maps patient to a name-sorted med list and keeps a running cost total. A map with no entries
 * yields Empty rather than Success.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils

import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfoRelationship
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerMedItem
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerPatientItem
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService.RxTrackerLinkServiceResult
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService.RxTrackerStatusServiceResult
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class RxTrackerManager @Inject constructor(private val rxTrackerService: RxTrackerService) {

    @WorkerThread
    fun getRxTrackerForLink(link: String, dob: String): RxTrackerResultWrapper {
        val rxServiceResult = rxTrackerService.getRxTrackerStatusForLink(link = link, dob = dob)

        return when (rxServiceResult) {
            is RxTrackerLinkServiceResult.Success -> {
                RxTrackerResultWrapper(
                    result = with(rxServiceResult.rxTrackerStatusForLinkResult) {
                        // Branch order sets priority: an invalid, expired or locked link, or a
                        // picked-up or returned order, wins over any DOB check. DOB required with
                        // a blank dob asks for one; with a non-blank dob, the supplied value was
                        // not accepted.
                        when {
                            !linkValid -> RxTrackerResult.InvalidLink
                            linkExpired -> RxTrackerResult.Expired
                            linkLocked -> RxTrackerResult.Locked
                            pickedUp -> RxTrackerResult.Picked
                            returnedToStock -> RxTrackerResult.Returned
                            dobRequired && dob.isBlank() -> RxTrackerResult.DOBRequired(patientFirstName)
                            dobRequired && dob.isNotBlank() -> RxTrackerResult.InvalidDOB(patientFirstName)
                            refillGroups.isNullOrEmpty() -> RxTrackerResult.Empty
                            refillGroups.isNotEmpty() -> {
                                // Even with non-empty groups the built map can be empty if no
                                // group holds refills, so emptiness is checked again.
                                buildRxTrackerMap(refillGroups).run {
                                    if (isEmpty()) {
                                        RxTrackerResult.Empty
                                    } else {
                                        RxTrackerResult.Success(this)
                                    }
                                }
                            }
                            else -> RxTrackerResult.Unknown
                        }
                    },
                    sessionExpired = rxServiceResult.rxTrackerStatusForLinkResult.sessionExpired,
                    rxServiceResult.rxTrackerStatusForLinkResult.patientFirstName
                )
            }
            is RxTrackerLinkServiceResult.Failure -> RxTrackerResultWrapper(
                result = RxTrackerResult.Failure(
                    responseCode = rxServiceResult.responseCode,
                    endPoint = rxServiceResult.url
                ),
                sessionExpired = null,
                patientName = null
            )
        }
    }

    /**
     * Returns the bare result with no session flag or patient name; on failure it carries the
     * response code and endpoint.
     */
    @WorkerThread
    fun getRxStatus(): RxTrackerResult {
        val rxServiceResult = rxTrackerService.getRxTrackerStatus()
        return when (rxServiceResult) {
            is RxTrackerStatusServiceResult.Success ->
                buildRxTrackerMap(rxServiceResult.rxList).run {
                    if (isEmpty()) {
                        RxTrackerResult.Empty
                    } else {
                        RxTrackerResult.Success(this)
                    }
                }
            is RxTrackerStatusServiceResult.Failure -> RxTrackerResult.Failure(
                rxServiceResult.responseCode,
                endPoint = rxServiceResult.endpoint
            )
        }
    }

    @Parcelize
    data class RXTrackerDataWrapper(
        val patientMap: LinkedHashMap<RxTrackerPatientItem, MutableList<RxTrackerMedItem>>,
        var total: BigDecimal = BigDecimal(0.0)
    ) : Parcelable {
        /**
         * Lookups rely on RxTrackerPatientItem equality, so equal patients share one list. The
         * list is re-sorted by name after every add. The total is rounded half-even to two
         * decimals after each addition, e.g. 10.00 plus a cost of 2.5 gives 12.50.
         */
        fun addOrUpdate(patient: RxTrackerPatientItem, medItem: RxTrackerMedItem) {
            if (patientMap[patient] == null) patientMap[patient] = mutableListOf()
            patientMap[patient]?.run {
                add(medItem)
                sortBy { it.name } // adding so it stays in name order
            }
            total = total.plus(BigDecimal(medItem.cost)).setScale(2, BigDecimal.ROUND_HALF_EVEN)
        }
    }

    private fun buildRxTrackerMap(
        result: List<RefillsFromListGroup>
    ): LinkedHashMap<RxTrackerStore, RXTrackerDataWrapper> {

        val resultMap = linkedMapOf<RxTrackerStore, RXTrackerDataWrapper>()

        val refills = mutableListOf<PrescriptionRefill>()

        result.forEach { group -> refills.addAll(group.refills) }

        // sort the refills
        val sortedRefills = refills.sortedWith(
            compareBy(
                { !it.patientInfo.personInfo.isPrimary },
                { it.fillLocation.pharmacyLegalName },
                { it.patientInfo.personInfo.relationship?.order ?: PersonInfoRelationship.Unknown.order },
                { it.patientInfo.personInfo.firstName }
            )
        )

        // transform the sorted refills to Store(PayerPatient(N * List(med)))
        sortedRefills.forEach { prescriptionRefill ->
            val store = RxTrackerStore.build(prescriptionRefill.fillLocation)
            val patient = RxTrackerPatientItem.build(prescriptionRefill.patientInfo, prescriptionRefill.patientNumber)
            val med = RxTrackerMedItem.toRxTrackerMedItem(prescriptionRefill)

            // Each wrapper is created with an empty linked map the first time its store appears,
            // so patients keep the order in which they were first seen.
            if (resultMap[store] == null) resultMap[store] = RXTrackerDataWrapper(linkedMapOf())

            resultMap[store]?.run {
                this.addOrUpdate(patient, med)
            }
        }

        return resultMap
    }

    /**
     * On a service failure, sessionExpired and patientName are both null.
     */
    data class RxTrackerResultWrapper(
        val result: RxTrackerResult,
        val sessionExpired: Boolean?,
        val patientName: String?
    )
}
