package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import java.util.Locale

/**
 * Provides information to populate the display for a patient on the patient selection screen.
 *
 * @param name Patient name
 * @param patientNumber UID representing the patient
 * @param dob Date of birth for the patient
 * @param selected Whether or not this patient is presently selected to view prescriptions
 * @param type Patient type
 */
data class PrescriptionHistoryPatient(
    val name: String,
    val patientNumber: String,
    val dob: String,
    val selected: Boolean,
    val type: String
) {
    companion object {
        /**
         * Each name part is lowercased in the default locale, then its first letter is titlecased
         * in the US locale. For example, "JANE" and "DOE" give "Jane Doe". A null part becomes
         * empty, but the space between the parts stays. With the default null, no patient is
         * selected. A null type becomes an empty string.
         */
        fun build(
            patientProfile: PatientProfile,
            selectedPatientNumber: String? = null
        ) = PrescriptionHistoryPatient(
            name = "${
            patientProfile.firstName
                .orEmpty()
                .lowercase(Locale.getDefault())
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
            } " +
                "${
                patientProfile.lastName
                    .orEmpty()
                    .lowercase(Locale.getDefault())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
                }",
            patientNumber = patientProfile.patientNumber,
            dob = patientProfile.dateOfBirth,
            selected = patientProfile.patientNumber == selectedPatientNumber,
            type = patientProfile.getType().orEmpty()
        )
    }
}
