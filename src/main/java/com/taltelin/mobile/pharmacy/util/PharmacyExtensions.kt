/*
 * Maps a profile's relationshipType string to a ProfileRelationship. Matching is exact and
 * case-sensitive, and any other value falls back to OtherAdult.
 */
package com.taltelin.mobile.pharmacy.util

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile

fun PatientProfile.profileRelationship(): ProfileRelationship {
    return when (this.relationshipType) {
        "SELF" ->  ProfileRelationship.Self
        "CHILD" -> ProfileRelationship.Child
        "PET" -> ProfileRelationship.Pet
        "OTHER_ADULT" -> ProfileRelationship.OtherAdult
        else -> {
            ProfileRelationship.OtherAdult
        }
    }
}
