/*
 * Describes one A/B test as three strings that can be serialized, written to a Parcel, and
 * validated field by field.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Abtest(
    val testOrigin: String,
    val testID: String,
    val testVersion: String
) : Parcelable, Validatable {
    /**
     * Checks each field independently, so an instance with all three blank yields three errors,
     * and each error path is currentPath plus the field name, e.g. "abtest" gives "abtest.testID".
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        // isBlank treats empty and whitespace-only strings alike.
        if (testOrigin.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.testOrigin",
                    "testOrigin must not be blank"
                )
            )
        }
        if (testID.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.testID",
                    "testID must not be blank"
                )
            )
        }
        if (testVersion.isBlank()) {
            errors.add(
                ValidationError(
                    "${currentPath}.testVersion",
                    "testVersion must not be blank"
                )
            )
        }
        // An empty list means every field has non-whitespace content.
        return errors
    }
}
