/*
 * Turns a profile's relationship type and gender, matched case-insensitively, into a display label
 * such as "Adult: Female"; pets get "Pet", and any other combination gets null.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile

/**
 * Extension function for [PatientProfile] to derive the patient type.
 */
fun PatientProfile.getType(): String? {
    // Pets are shown without a sex
    if ("PET".equals(relationshipType, true)) {
        // Returned before gender is read, so a pet's gender never affects the label.
        return "Pet"
    }
    val displayType: String? = when {
        "SELF".equals(relationshipType, true) || "OTHER_ADULT".equals(relationshipType, true) -> {
            "Adult"
        }
        "CHILD".equals(relationshipType, true) -> {
            "Child"
        }
        else -> {
            null
        }
    }

    val displaySex: String? = when {
        "M".equals(gender, true) -> {
            "Male"
        }
        "F".equals(gender, true) -> {
            "Female"
        }
        else -> {
            null
        }
    }
    // Both parts are required: a CHILD profile with gender "X" yields null rather than "Child"
    // alone.
    return if (displayType.isNullOrBlank() || displaySex.isNullOrBlank()) {
        null
    } else {
        "$displayType: $displaySex"
    }
}
