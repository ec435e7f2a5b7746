package com.taltelin.mobile.pharmacy.rxtracker.model

import android.os.Parcelable

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill

import kotlinx.android.parcel.Parcelize

/** RxTrackerMedItem represents basic drug prescription info.  */
@Parcelize
data class RxTrackerMedItem(
  val id: String,
  val image: String?,
  val name: String,
  val ready: Boolean,
  val lastPaid: Double,
  val cost: Double,
  val promiseTime: String,
  val facilityId: String
) : Parcelable {
  /**
   * Outside the constructor, so Parcelize skips it and equals ignores it; init rebuilds it from
   * ready.
   */
  val inProcess: Boolean

  init {
    inProcess = !ready
  }

  fun isMissingLastPaid(): Boolean {
    // A last paid amount of 0.0 stands for a missing patientPay
    return lastPaid == 0.0
  }

  companion object {
    const val STATUS_IN_PROCESS: String = "IN_PROCESS"
    const val STATUS_READY: String = "READY_FOR_PICKUP"
    const val TAG: String = "RxTrackerMedItem"

    /**
     * Converts a PrescriptionRefill into a RxTrackerMedItem.
     *
     * @param rxRefill   The PrescriptionRefill to convert
     * @return [RxTrackerMedItem]
     */
    fun toRxTrackerMedItem(rxRefill: PrescriptionRefill): RxTrackerMedItem {
      // lastPaid and cost both take patientPay; image is always null; a null promise time becomes
      // empty; any status but READY_FOR_PICKUP means in process.
      return RxTrackerMedItem(
          rxRefill.prescriptionNumber,
          null,
          rxRefill.drugName,
          "READY_FOR_PICKUP" == rxRefill.refillStatus,
          rxRefill.patientPay,
          rxRefill.patientPay,
          rxRefill.promiseDateTime ?: "",
          rxRefill.facilityId
      )
    }
  }
}
