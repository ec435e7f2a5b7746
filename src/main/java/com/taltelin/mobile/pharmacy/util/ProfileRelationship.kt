/*
 * Maps relationship strings and PersonInfoRelationship values onto a fixed set of parcelable
 * ProfileRelationship singletons, each carrying a numeric sortOrder.
 */
package com.taltelin.mobile.pharmacy.util

import android.os.Parcelable

import com.taltelin.mobile.pharmacy.domain.patient.PersonInfoRelationship

import kotlinx.android.parcel.Parcelize

/**
 * sortOrder defaults to 9, so Unknown gets a higher value than every named case, which use 1
 * through 5.
 */
sealed class ProfileRelationship(val sortOrder: Int = 9) : Parcelable {
    @Parcelize
    object Self : ProfileRelationship(1)

    @Parcelize
    object Primary : ProfileRelationship(2)

    @Parcelize
    object Child : ProfileRelationship(3)

    @Parcelize
    object OtherAdult : ProfileRelationship(4)

    @Parcelize
    object Pet : ProfileRelationship(5)

    @Parcelize
    object Unknown : ProfileRelationship()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Child" or any unlisted string yields Unknown.
         */
        fun getRelationship(type: String): ProfileRelationship = when (type) {
            "child" -> Child
            "self" -> Self
            "adult" -> OtherAdult
            "pet" -> Pet
            else -> Unknown
        }

        /**
         * A null relationship and any PersonInfoRelationship value without a branch below both
         * resolve to Unknown.
         */
        fun getFromPersonInfoRelationship(relationship: PersonInfoRelationship?): ProfileRelationship =
            relationship?.let {
                when (it) {
                    PersonInfoRelationship.Pet -> Pet
                    PersonInfoRelationship.Self -> Self
                    PersonInfoRelationship.Child -> Child
                    PersonInfoRelationship.OtherAdult -> OtherAdult
                    else -> Unknown
                }
            } ?: Unknown
    }
}
