/*
 * Records an indoor location as aisle, bay and department strings that can be serialized, written
 * to a Parcel, and validated field by field.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IndoorPositioning(
    val aisle: String,
    val bay: String,
    val department: String
) : Parcelable, Validatable {
    /**
     * Reports every blank field rather than stopping at the first; paths append the field name to
     * currentPath, so "pos" with a whitespace-only bay yields "pos.bay".
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        if (aisle.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.aisle",
                    "aisle must not be blank"
                )
            )
        }
        if (bay.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.bay",
                    "bay must not be blank"
                )
            )
        }
        if (department.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.department",
                    "department must not be blank"
                )
            )
        }
        // Callers get an empty list only when all three fields hold non-whitespace text.
        return errors
    }
}
