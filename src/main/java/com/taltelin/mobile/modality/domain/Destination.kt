package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.taltelin.mobile.addressdomain.Location
import kotlinx.android.parcel.Parcelize

/**
 * Where a modality fulfils: a store (by its location id) for pickup and in-store, an address and
 * location for delivery and ship.
 */
@Parcelize
data class Destination(
    @ColumnInfo(name = "location_id") val locationId: String?,
    @Embedded(prefix = "destination_address_") val address: Address?,
    @Embedded val location: Location?
) : Parcelable
