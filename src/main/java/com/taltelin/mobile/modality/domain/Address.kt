package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.android.parcel.Parcelize

/**
 * Postal address of a modality destination or of a store, as the modality service sends it and the
 * modality table stores it (embedded, so the column names are part of the stored schema).
 */
@Parcelize
data class Address(
    @ColumnInfo(name = "address_lines") val addressLines: List<String?>?,
    @ColumnInfo(name = "city_town") val cityTown: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "postal_code") val postalCode: String?,
    @ColumnInfo(name = "state_province") val stateProvince: String?,
    @ColumnInfo(name = "residential") val residential: Boolean?,
    @ColumnInfo(name = "country_Code") val countryCode: String?,
    @ColumnInfo(name = "county") val county: String? = null
) : Parcelable {

    /**
     * The first street line, or null when there are no lines.
     */
    val firstAddressLine: String?
        get() = addressLines?.firstOrNull()
}
