package com.taltelin.mobile.pharmacy.rxtracker.model

import android.os.Parcelable

import com.taltelin.mobile.pharmacy.domain.patient.PatientInfo
import com.taltelin.mobile.pharmacy.util.ProfileRelationship

import kotlinx.android.parcel.Parcelize

/** RxTrackerPatientItem used to map user's profile info.  */
@Parcelize
data class RxTrackerPatientItem(
  val id: String,
  val firstName: String,
  val lastName: String,
  var default: Boolean,
  val relationship: ProfileRelationship
) : Parcelable {

  /**
   * build always leaves default false, and default is a var so it can be set afterwards; the id
   * comes from patientNumber rather than from the profile.
   */
  companion object {
    /**
     * Returns RxTrackerPatientItem generated from the patient's profile
     *
     * @param profile patient info
     * @param patientNumber used as the item id
     * @return [RxTrackerPatientItem]
     */
    fun build(profile: PatientInfo, patientNumber: String) = RxTrackerPatientItem(
        patientNumber,
        profile.personInfo.firstName,
        profile.personInfo.lastName,
        false,
        ProfileRelationship.getFromPersonInfoRelationship(profile.personInfo.relationship))
  }
}
