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
    @Embedded(prefix = "store_detail_address") val address: Address?,
    @ColumnInfo(name = "division_number") val divisionNumber: String?,
    @ColumnInfo(name = "store_number") val storeNumber: String?,
    @ColumnInfo(name = "vanity_name") val vanityName: String?,
    @Embedded(prefix = "store_detail_location_") val location: Location?,
    @ColumnInfo(name = "store_type") val storeType: FacilityType
) : Parcelable
