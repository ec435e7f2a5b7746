/*
 * Extension helpers for modify-order: one appends a newline to present text, and the other
 * converts a store address into the modality Address.
 */
package com.taltelin.mobile.modifyorder

import com.taltelin.mobile.commons.util.isNull
import com.taltelin.mobile.modality.domain.Address

private const val fallbackCountryCode = "USA"

/**
 * Returns an empty string when isNull reports the receiver as null, so no separator newline is
 * added for missing values.
 */
fun String?.andLineOrEmpty(): String = if (isNull(this)) "" else "$this\n"

/**
 * A null countryCode falls back to fallbackCountryCode, and both street fields are passed together
 * as a two-element list.
 */
fun com.taltelin.mobile.store.model.Address.convertToModalityAddress(
    name: String?,
    residential: Boolean
): Address {
    return Address(
        listOf(streetAddress, addressLine2),
        city,
        name,
        postalCode,
        state,
        residential,
        countryCode ?: fallbackCountryCode,
        county
    )
}
