package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.store.model.FacilityType
import kotlinx.android.parcel.Parcelize

/**
 * The store a pickup or in-store modality points at.
 *
 * @property locationId the division and store number of the store, e.g. "01400512".
 */
@Parcelize
data class StoreDetails(
    @ColumnInfo(name = "locationId") val locationId: String?,
    @ColumnInfo(name = "banner") val banner: String?,
    @ColumnInfo(name = "brand") val brand: String?,
    @Embedded(prefix = "store_detail_address") val address: Address,
    @ColumnInfo(name = "division_number") val divisionNumber: String?,
    @ColumnInfo(name = "store_number") val storeNumber: String?,
    @ColumnInfo(name = "vanity_name") val vanityName: String?,
    @Embedded(prefix = "store_detail_location_") val location: Location,
    @ColumnInfo(name = "store_type") val storeType: FacilityType
) : Parcelable {

    /**
     * @param includeName whether the store's name comes first.
     * @return the store's address on several lines, e.g. "12 Main St\nSpringfield, OH 45501",
     * with lines it has no data for left out.
     */
    fun toMultiLineFormat(includeName: Boolean): String {
        val cityLine = listOfNotNull(
            address.cityTown,
            listOfNotNull(address.stateProvince, address.postalCode)
                .filter { it.isNotBlank() }
                .joinToString(" ")
        ).filter { it.isNotBlank() }.joinToString(", ")
        return (listOf(if (includeName) vanityName else null) + address.addressLines.orEmpty() + cityLine)
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
    }
}
