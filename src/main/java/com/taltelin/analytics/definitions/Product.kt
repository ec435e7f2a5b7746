/*
 * Describes a product as a serializable, parcelable record whose validate method checks every
 * field in turn and returns every failure found, each tagged with a path built from the caller's
 * prefix.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class Product(
    public val categoryCode: List<String>,
    public val categoryDescription: List<String>,
    public val name: String,
    public val upc: String
) : Parcelable, Validatable {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    public val schemaVersion: String = "1.0.0"

    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()

        // An empty list passes, since any finds no blank entry.
        if (categoryCode.any(String::isBlank)) {
            errors.add(ValidationError("$currentPath.categoryCode", "categoryCode must not contain blank strings"))
        }

        if (categoryDescription.any(String::isBlank)) {
            errors.add(ValidationError("$currentPath.categoryDescription","categoryDescription must not contain blank strings"))
        }

        if (name.isBlank()) {
            errors.add(ValidationError("$currentPath.name", "name must not be blank"))
        }

        // Requires exactly 13 digits: "0123456789012" passes, while 12 digits or a letter fails.
        if (!"^[0-9]{13}$".toRegex().matches(upc)) {
            errors.add(ValidationError("$currentPath.upc", "upc must match the pattern ^[0-9]{13}\$"))
        }

        return errors
    }
}
